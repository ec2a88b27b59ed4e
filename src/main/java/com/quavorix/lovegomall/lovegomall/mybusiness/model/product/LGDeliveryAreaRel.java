/*
 * Describes one region linked to a freight area template. Gson fills each field from the JSON key
 * named in its SerializedName, and the id key is stored under the field areaRelId. The class is
 * Serializable and has only getters and setters, so it carries no logic or checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//   "id": "7118b3f144eaa20a98a260785979895c",
//           "areaFreightId": "",        商品模板主键 ID
//           "areaId": "347823764",      区域编码
//           "areaName": "北京"          区域名称

public class LGDeliveryAreaRel implements Serializable {
    @SerializedName("id")
    private String areaRelId;
    /**
     * May arrive as an empty string rather than a template id, as the sample payload above shows.
     */
    @SerializedName("areaFreightId")
    private String areaFreightId;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("areaName")
    private String areaName;

    public String getAreaRelId() {
        return areaRelId;
    }

    public void setAreaRelId(String areaRelId) {
        this.areaRelId = areaRelId;
    }

    public String getAreaFreightId() {
        return areaFreightId;
    }

    public void setAreaFreightId(String areaFreightId) {
        this.areaFreightId = areaFreightId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
