/*
 * Shows a horizontal, scrollable strip of floor items with a toggle that expands or collapses a
 * full floor picker. Tapping an item or the toggle updates the toggle icon and tells the delegate
 * through onFloorExpended. Tapping a new item also sends onFloorClicked with that floor's id.
 * selectFloorIndex and switchOnOff are the shared state. The adapter and the delegate callbacks
 * read them, and setNewThematicFloorList replaces the list that both this view and the adapter
 * work from.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicOneFloorAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFloor;

import java.util.ArrayList;
import java.util.List;

public class LGPullDownSelectView extends RelativeLayout {

    private RecyclerView rcy_thematic_one;
    private LinearLayout lv_thematic_switch;
    private ImageView imagv_thematic_switch;
    private LGPullDownSelectViewDelegate delegate;
    private ThematicOneFloorAdapater thematicFloorHorinzontalAdapater;
    /**
     * true means expanded and shows the "open" icon; false shows the "close" icon.
     */
    private boolean switchOnOff = false;
    private int selectFloorIndex = 0;
    private List<ThematicFloor> thematicFloorList = new ArrayList<>();

    public LGPullDownSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_thematic_floor_select, this);
        initViews();
        initData();
        initLisenners();
    }

    public int getSelectFloorIndex() {
        return selectFloorIndex;
    }

    public String getSelectFloorId(){
        // If the index falls outside the list, the index itself is returned as a string. For
        // example, an empty list with index 0 gives "0".
        if (thematicFloorList != null
                && selectFloorIndex >= 0 && selectFloorIndex < thematicFloorList.size()){
            return thematicFloorList.get(selectFloorIndex).getFloorId();
        }
        return String.valueOf(selectFloorIndex);
    }

    public void regisDelegate(LGPullDownSelectViewDelegate delegate) {
        this.delegate = delegate;
    }

    private void initViews() {
        rcy_thematic_one = (RecyclerView) findViewById(R.id.rcy_thematic_one);
        lv_thematic_switch = (LinearLayout) findViewById(R.id.lv_thematic_switch);
        imagv_thematic_switch = (ImageView) findViewById(R.id.imagv_thematic_switch);
        imagv_thematic_switch.setBackground(getResources().getDrawable(R.mipmap.thematic_one_close));
        rcy_thematic_one.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcy_thematic_one.setHasFixedSize(true);
        // The adapter starts out holding the initial empty list. setNewThematicFloorList later
        // hands it the replacement list.
        thematicFloorHorinzontalAdapater = new ThematicOneFloorAdapater(getContext(), this.thematicFloorList, true);
        rcy_thematic_one.setAdapter(thematicFloorHorinzontalAdapater);
    }

    /**
     * The list reference is replaced but selectFloorIndex is left as it is, so it may point past
     * the end of a shorter new list.
     */
    public void setNewThematicFloorList(List<ThematicFloor> thematicFloorList) {
        this.thematicFloorList = thematicFloorList;
        thematicFloorHorinzontalAdapater.setNewData(this.thematicFloorList);
    }

    private void initLisenners() {
        lv_thematic_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);

                // Tapping the toggle flips the state and reports it with the current selection,
                // without changing which floor is selected.
                switchOnOff = !switchOnOff;

                onSiwtchOnOff(selectFloorIndex);
            }
        });

        thematicFloorHorinzontalAdapater.regisDelegate(new ThematicOneFloorAdapater.ThematicOneFloorAdapaterDelegate() {
            @Override
            public void onItemClick(int position) {
                // Tapping the floor that is already selected does nothing: no collapse and no
                // delegate calls.
                if (selectFloorIndex == position ) {
                    return;
                }
                selectFloorIndex = position;

                // Picking a new floor always collapses the picker before the delegate is told
                // about the click.
                switchOnOff = false;

                onSiwtchOnOff(position);

                // The size check keeps a position from the adapter that is beyond the current list
                // from reaching get().
                if (delegate != null && position < thematicFloorList.size()){
                    delegate.onFloorClicked(thematicFloorList.get(position).getFloorId(), position);
                }

            }
        });
    }

    /**
     * This only changes the checked flags shown by the adapter; selectFloorIndex stays the same. A
     * negative position passes the guard and leaves every floor unchecked.
     */
    public void setItemClick(int position){
        if (thematicFloorList == null || position >= thematicFloorList.size() || thematicFloorHorinzontalAdapater == null){
            return;
        }

        // Exactly one floor ends up checked, for example position 2 in a list of 4 gives false,
        // false, true, false.
        for (int index = 0 ; index < thematicFloorList.size() ; index ++){

            if (index == position){
                thematicFloorList.get(index).setChecked(true);
            }else {
                thematicFloorList.get(index).setChecked(false);
            }

        }

        thematicFloorHorinzontalAdapater.notifyDataSetChanged();

    }

    /**
     * This collapses the picker and notifies the delegate. The no-argument overload below only
     * resets the icon and makes no callback.
     */
    public void onSiwtchOff(int position) {
        switchOnOff = false;
        onSiwtchOnOff(position);
    }

    public void onSiwtchOff() {
        switchOnOff = false;
        imagv_thematic_switch.setBackground(getResources().getDrawable(R.mipmap.thematic_one_close));
    }

    private void onSiwtchOnOff(int position) {
        if (switchOnOff) {
            imagv_thematic_switch.setBackground(getResources().getDrawable(R.mipmap.thematic_one_open));
        } else {
            imagv_thematic_switch.setBackground(getResources().getDrawable(R.mipmap.thematic_one_close));
        }

        if (delegate!=null){
            delegate.onFloorExpended(switchOnOff,position);
        }
    }

    private void initData() {

    }

    public interface LGPullDownSelectViewDelegate{
        void onFloorExpended(boolean isExpended,int position);

        void onFloorClicked(String floor_id,int position);
    }
}
