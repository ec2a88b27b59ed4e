/*
 * Shows a list of ProClassBase entries as tiles with an image and a name, and routes a tap on a
 * tile to another screen. The entry's virtual type picks the destination: a web page, one of three
 * thematic screens, a keyword search, or a category list. For the thematic case, the content type
 * picks which of the three screens opens. Taps on category entries are also reported to two
 * analytics trackers. The list can be null and is swapped whole through setThirdBeanList, which
 * rebinds every tile.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassBase;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicFirstCopyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicSecondActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicThirdActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

import org.json.JSONObject;

public class ProClassifyThirdAdapter extends RecyclerView.Adapter<ProClassifyThirdAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Backing list. When it is null, getItemCount reports zero tiles. Replacing it through
     * setThirdBeanList triggers a full rebind.
     */
    private List<ProClassBase> thirdBeanList;

    public void setThirdBeanList(List<ProClassBase> thirdBeanList) {
        this.thirdBeanList = thirdBeanList;
        notifyDataSetChanged();
    }

    public ProClassifyThirdAdapter(Context mContext, List<ProClassBase> thirdBeanList) {
        this.mContext = mContext;
        this.thirdBeanList = thirdBeanList;
    }

    @Override
    public int getItemCount() {
        return thirdBeanList == null ? 0 : thirdBeanList.size();
    }


    @Override
    public ProClassifyThirdAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_classify_second, null, false);
        ProClassifyThirdAdapter.MyViewHolder myViewHolder = new ProClassifyThirdAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Skips positions outside the current list, such as a bind that arrives after
        // setThirdBeanList swapped in a shorter list.
        if (position < 0 || thirdBeanList == null || position >= thirdBeanList.size()) {
            return;
        }
        ProClassBase strBean = thirdBeanList.get(position);
        ImageManager.loadImg(strBean.getProClassImg(), holder.imgv_pro_class_trd);
        holder.tv_pro_class_trd.setText(strBean.getProClassName());
        // The listener keeps the bind-time position and reads the entry again when tapped, rather
        // than reusing strBean.
        holder.lv_class_third.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click goes to the GrowingIO agent first, so it is reported even when a guard
                // below returns.
                VdsAgent.onClick(this, v);
                if (mContext == null) {
                    return;
                }
                // Checked again because the list can be replaced between binding and the tap.
                if (position < 0 || position >= thirdBeanList.size()) {
                    return;
                }
                ProClassBase proClassBase = thirdBeanList.get(position);
                // An entry without a class id does nothing on tap, whatever its virtual type.
                if (TextUtils.isEmpty(proClassBase.getProClassId())) {
                    return;
                }
                String virTualId = proClassBase.getProClassId();
                String virTualName = proClassBase.getProClassName();
                Intent intent = null;
                int virTualType = proClassBase.getVirtualType();
                String skipTarget = proClassBase.getSkipTarget();
                int contentType = proClassBase.getContentType();
                // Virtual types outside 0 to 4 match no case, so the tap has no effect.
                switch (virTualType) {
                    case 0://网页
                        intent = new Intent(mContext, LGWebPageActivity.class);
                        intent.putExtra("WebUrl", skipTarget);//链接
                        intent.putExtra("WebTitle", virTualName);
                        intent.putExtra("WebShare", false);
                        mContext.startActivity(intent);
                        break;
                    case 1://主题活动
                        // Content types 1, 2 and 3 each open a different thematic screen, passing
                        // skipTarget as ThematicId. Any other content type leaves intent null, so
                        // nothing starts.
                        if (1 == contentType) {
                            intent = new Intent(mContext, ThematicFirstCopyActivity.class);
                            intent.putExtra("ThematicId", skipTarget);
                        } else if (2 == contentType) {
                            intent = new Intent(mContext, ThematicSecondActivity.class);
                            intent.putExtra("ThematicId", skipTarget);
                        } else if (3 == contentType) {
                            intent = new Intent(mContext, ThematicThirdActivity.class);
                            intent.putExtra("ThematicId", skipTarget);
                        }
                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                        break;
                    case 2://跳转到搜索商品
                        // Here skipTarget is passed as the search word. OpenIndex is 0, while the
                        // category path below passes 1.
                        intent = new Intent(mContext, ProClassifyListActivity.class);
                        intent.putExtra("LoveGoSearchWord", skipTarget);
                        intent.putExtra("OpenIndex", 0);
                        mContext.startActivity(intent);
                        break;
                    // Types 3 and 4 share this path. The same JSON goes to GrowingIO as
                    // product_class and to StateDataHandel as product_class_click, and then the
                    // category list opens with the class id and name.
                    case 3:
                    case 4:
                        JSONObject jsonObject = GIOAppDataUtil.getProductClassJson("2",virTualId,virTualName,position,"0","","");
                        GrowingIO.getInstance().track("product_class", jsonObject);
                        StateDataHandel.getInstance().track("product_class_click", jsonObject);
                        intent = new Intent(mContext, ProClassifyListActivity.class);
                        intent.putExtra("CategoryID", virTualId);
                        intent.putExtra("CategoryName", virTualName);
                        intent.putExtra("OpenIndex", 1);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });


    }


    /**
     * Holds one tile. lv_class_third receives the click, while the image and text views show the
     * entry's picture and name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lv_class_third;
        ImageView imgv_pro_class_trd;
        TextView tv_pro_class_trd;

        public MyViewHolder(View itemView) {
            super(itemView);
            lv_class_third = (LinearLayout) itemView.findViewById(R.id.lv_class_third);
            imgv_pro_class_trd = (ImageView) itemView.findViewById(R.id.imgv_pro_class_trd);
            tv_pro_class_trd = (TextView) itemView.findViewById(R.id.tv_pro_class_trd);
        }
    }
}
