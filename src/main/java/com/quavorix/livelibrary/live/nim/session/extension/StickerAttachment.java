/*
 * Sticker message identified by a catalog and a chartlet name.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴图表情消息：表情目录与名称
 */
public class StickerAttachment extends CustomAttachment {

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys give "" for that field, not null.
        catalog = data.optString("catalog");
        chartlet = data.optString("chartlet");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // A null field is left out of the JSON. After a round trip it then reads back as "".
            data.put("catalog", catalog);
            data.put("chartlet", chartlet);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
