/*
 * A form screen that creates a traveller, or edits one passed in as the "TravellerBean" extra. It
 * holds name, mobile, ID number and an ID type chosen from a picker. initData fills the ID-type
 * map first and then reads the extras, filling the fields in edit mode. Tapping tv_right sends the
 * form to the presenter, and the outcome arrives through the IAddTravellerView callbacks. On
 * success the screen can return the saved traveller with result code 2001, and then it closes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage.AddTravellerPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.AddTravPersonActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AddTravellerActivity extends BaseActivity<AddTravellerPresenter> implements IAddTravellerView {


    @BindView(R.id.et_user_name)
    ClearEditView etUserName;
    @BindView(R.id.et_id_type)
    EditText et_id_type;
    @BindView(R.id.et_mobile)
    ClearEditView et_mobile;
    @BindView(R.id.activity_provider_user_address)
    LinearLayout activityProviderUserAddress;
    @BindView(R.id.et_id_card)
    ClearEditView et_id_card;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.rl_select_id_type)
    RelativeLayout rl_select_id_type;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.rl_type_top)
    RelativeLayout rl_type_top;

    /**
     * Starts as an empty bean and is replaced by the intent extra in edit mode.
     */
    private TravellerBean travellerBean = new TravellerBean();
    private boolean editFlag = false;
    /**
     * needFeedBack becomes true whenever the "needFeedBack" extra exists, whatever its value.
     */
    private boolean needFeedBack = false, isEffective = true;
    /**
     * An ID-type key from idTypeMap (1 to 3). It stays 0 for a new traveller until the picker is
     * used, and is then sent as "0".
     */
    int currentType;
    List<String> mIdTypes;
    OptionsPickerView mIdTypePickerView;
    /**
     * The edited traveller's id. It stays null for a new traveller and is passed to the presenter
     * as the first argument.
     */
    String id;
    /**
     * Insertion-ordered, so picker index i maps back to key i + 1.
     */
    LinkedHashMap<Integer, String> idTypeMap = new LinkedHashMap<>();

    @Override
    protected AddTravellerPresenter createPresenter() {
        return new AddTravellerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveller;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the edit branch below, which reads idTypeMap to show the type's name.
        initIdType();
        if (getIntent().hasExtra("needFeedBack")) {
            needFeedBack=true;
        }
        if (getIntent().hasExtra("TravellerBean")) {
            setTitle("修改出行人");
            travellerBean = (TravellerBean) getIntent().getSerializableExtra("TravellerBean");
            editFlag = true;
        } else {
            setTitle("新增出行人");
            editFlag = false;
        }

        if (editFlag) {
            id = travellerBean.getId();
            currentType = travellerBean.getIdType();
            etUserName.setText(travellerBean.getUserName());
            // An idType outside 1 to 3 gets null from the map, so the field is left empty.
            et_id_type.setText(idTypeMap.get(travellerBean.getIdType()));
            et_mobile.setText(travellerBean.getMobile());
            et_id_card.setText(travellerBean.getIdNum());
        }
    }

    private void initIdType() {
        idTypeMap.put(1, "身份证");
        idTypeMap.put(2, "护照");
        idTypeMap.put(3, "户口薄");
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initLisenners() {
        // Focuses the name field and keeps the soft keyboard visible when the screen opens.
        showSoftInputFromWindow(etUserName);
    }

    public void showSoftInputFromWindow(ClearEditView editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            Window window = getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onRightText(View view) {
    }

    @OnClick({R.id.btn_save, R.id.rl_select_id_type, R.id.tv_right, R.id.rl_type_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_id_type:
            case R.id.rl_type_top:
                selectIdType();
                break;
            case R.id.tv_right:
                // Reads each field's text at click time. The order is id, ID number, type, mobile
                // and name, and currentType 2 is sent as "2".
                addTraveller(id, et_id_card.getEditableText().toString(), currentType + "", et_mobile.getEditableText().toString(), etUserName.getEditableText().toString());
                break;
        }
    }

    /**
     * Rebuilds the option list and the picker on every call. Picking the second entry (index 1)
     * sets currentType to 2 and writes that entry's name into et_id_type.
     */
    private void selectIdType() {
        mIdTypes = new ArrayList<>();
        Set<Integer> set = idTypeMap.keySet();
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            mIdTypes.add(idTypeMap.get(iterator.next()));
        }
        mIdTypePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                currentType = options1 + 1;
                et_id_type.setText(mIdTypes.get(options1));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.color_F2_64_64))
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        mIdTypePickerView.setPicker(mIdTypes);
        // 弹窗为 Dialog 时交给统计 SDK 展示
        if (!((Object) mIdTypePickerView instanceof Dialog)) {
            mIdTypePickerView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) mIdTypePickerView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On each touch-down, the keyboard is hidden for the focused view when
            // CommonUtils.isShouldHideInput returns true.
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window handles the event first; the activity's default dispatch runs only when no
        // view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addTraveller(String userId, String idCardNum, final String type, String idCardPhone, String idCardName) {
        mPresenter.addTraveller(userId, idCardNum, type, idCardPhone, idCardName);
    }

    @Override
    public void addTravellerSuccess(TravellerBean travellerBean) {
        showConfirmToastMessage("保存地址成功");
        // A result is set only in feed-back mode: code 2001, with the traveller under
        // "TravellerBean" when one was received. The activity finishes in both cases.
        if(needFeedBack){
            Intent intent = new Intent(AddTravellerActivity.this, AddTravPersonActivity.class);
            if(travellerBean!=null){
                intent.putExtra("TravellerBean", travellerBean);
            }
            setResult(2001,intent);
        }
        finishSelfAct();
    }

    @Override
    public void addTravellerError(String error) {
        // Passes the error text through unchanged, with no fallback message.
        showConfirmToastMessage(error);
    }
}
