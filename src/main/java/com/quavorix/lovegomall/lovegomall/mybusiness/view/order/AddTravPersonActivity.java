/*
 * Collects the travellers and the contact person for an order and submits them through
 * AddTravPersonPresenter. Saved travellers come back in requestMyTravelPeopleSuccess and appear as
 * toggle tags. Each toggle flips the bean's checked flag and rebuilds selectedTraPeopleList, which
 * feeds the RecyclerView and the count label. Adding or editing a traveller opens
 * AddTravellerActivity with request code 1001, and a 2001 result reloads the list. The contact can
 * be typed or picked from the phone's contacts with request code 10010. Submit validates the
 * selection and the contact, lets the presenter merge them with orderId, and closes the screen on
 * success.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.AddTravPeosonAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.AddTravPersonPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller.AddTravellerActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * @Describer: 添加出行人
 */

public class AddTravPersonActivity extends BaseActivity<AddTravPersonPresenter> implements IAddTravPersonView {

    @BindView(R.id.fl_add_travelpeople)
    TagFlowLayout fl_add_travelpeople;
    @BindView(R.id.btn_add_travperson)
    Button btn_add_travperson;
    @BindView(R.id.tv_add_travel_num)
    TextView tv_add_travel_num;
    @BindView(R.id.btn_submit_travperson)
    Button btn_submit_travperson;
    @BindView(R.id.rcy_travel_people)
    RecyclerView rcy_travel_people;
    @BindView(R.id.ll_select_contract)
    LinearLayout ll_select_contract;
    @BindView(R.id.et_user_name)
    ClearEditView et_user_name;
    @BindView(R.id.et_phone_num)
    ClearEditView et_phone_num;

    /**
     * Replaced wholesale by each successful load; selection lives in each bean's checked flag, not
     * in a separate set.
     */
    private List<TravellerBean> allTraPeopleList = new ArrayList<>();  //所有出行人
    /**
     * Cleared and refilled in place rather than reassigned, so it stays the instance the adapter
     * was first built with.
     */
    private List<TravellerBean> selectedTraPeopleList = new ArrayList<>();  //已选择出行人
    private AddTravPeosonAdapater addTravPeosonAdapater;
    /**
     * Stays empty when no OrderId extra is passed, and is handed to the presenter unchanged.
     */
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_travperson;
    }

    @Override
    protected AddTravPersonPresenter createPresenter() {
        return new AddTravPersonPresenter();
    }

    @Override
    protected void initView() {
        setTitle("添加出行人");
        TextView rightView = (TextView) findViewById(R.id.tv_right);
        rightView.setBackgroundResource(R.mipmap.apply_aftersale_customer_img);
        rcy_travel_people.setHasFixedSize(true);
        rcy_travel_people.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The hasExtra guard keeps orderId as "" instead of the null getStringExtra returns for an
        // absent key.
        if (getIntent().hasExtra("OrderId")) {
            orderId = getIntent().getStringExtra("OrderId");
        }
        requestMyTravelPeople();
    }

    @Override
    protected void initLisenners() {
        btn_add_travperson.setOnClickListener(new View.OnClickListener() {  //添加出行人

            @Override
            public void onClick(View v) {
                Intent addTravellerIntent = new Intent(AddTravPersonActivity.this, AddTravellerActivity.class);
                // needFeedBack asks the add screen to return a result; only result code 2001 with
                // data triggers a reload in onActivityResult.
                addTravellerIntent.putExtra("needFeedBack", true);
                startActivityForResult(addTravellerIntent, 1001);
            }
        });
        btn_submit_travperson.setOnClickListener(new View.OnClickListener() {   //提交出行人列表
            @Override
            public void onClick(View v) {
                submitOrderBenifitPeople();
            }
        });
        ll_select_contract.setOnClickListener(new View.OnClickListener() {   //获取输入手机联系人
            @Override
            public void onClick(View v) {
                // Only when READ_CONTACTS is granted does the picker open on Phone.CONTENT_URI.
                // That returns a URI to a single phone row, so getPhoneContacts can read both name
                // and number from one cursor row.
                RxPermissions.getInstance(AddTravPersonActivity.this).request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                            startActivityForResult(intent1, 10010);
                        } else {
                            showNomalToastMessage("您禁止了访问通讯录，无法获取联系人");
                        }
                    }
                });
            }
        });
    }

    /**
     * @Describer 获取我的出行人列表
     */
    public void requestMyTravelPeople() {
        mPresenter.requestMyTravelPeople();
    }

    @Override
    public void requestMyTravelPeopleSuccess(List<TravellerBean> travellerBeanList) {
        // An empty or null result returns early and keeps any previous tags and selection; the
        // no-records toast comes only from the error callback.
        if (travellerBeanList == null || travellerBeanList.size() == 0) {
            return;
        }
        allTraPeopleList = travellerBeanList;
        TagAdapter tagAdapter = new TagAdapter<TravellerBean>(allTraPeopleList) {
            @Override
            public View getView(FlowLayout parent, final int position, final TravellerBean travllerBean) {
                View view = LayoutInflater.from(AddTravPersonActivity.this).inflate(R.layout.item_add_trav_label_tv, parent, false);
                // The bean is re-read from allTraPeopleList by position rather than taken from the
                // travllerBean parameter, so the tag always reflects the current list.
                TravellerBean tagBean = allTraPeopleList.get(position);
                final TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                if (position >= 0 && position < allTraPeopleList.size()) {
                    tv_tag.setText(tagBean.getUserName());
                }
                // Drawing from the checked flag means beans that arrive already checked show as
                // selected.
                if (tagBean.isChecked()) {
                    tv_tag.setBackgroundResource(R.mipmap.proxlassify_filter_select);
                } else {
                    tv_tag.setBackgroundResource(R.mipmap.proxlassify_filter_unselect);
                }
                tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click flips the flag and background directly without redrawing the
                        // flow layout, then recomputes the selected list from all flags.
                        if (position >= 0 && position < allTraPeopleList.size()) {
                            if (allTraPeopleList.get(position).isChecked()) {
                                tv_tag.setBackgroundResource(R.mipmap.proxlassify_filter_unselect);
                                allTraPeopleList.get(position).setChecked(false);
                            } else {
                                tv_tag.setBackgroundResource(R.mipmap.proxlassify_filter_select);
                                allTraPeopleList.get(position).setChecked(true);
                            }
                            updateSelectedItemList();
                        }
                    }
                });
                return view;
            }
        };
        fl_add_travelpeople.setAdapter(tagAdapter);
        // Run after the new adapter is set so the list and count match the new beans; with two of
        // five returned checked, the list shows those two and the label reads "2人".
        updateSelectedItemList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add returns without data or with another code and changes nothing. The
        // contacts branch accepts any result code as long as data is present.
        if (requestCode == 1001 && resultCode == 2001 && data != null) {
            requestMyTravelPeople();
        } else if (requestCode == 10010 && data != null) {
            String[] contracts = getPhoneContacts(data.getData());
            if (contracts == null || contracts.length < 2) {
                showNomalToastMessage("获取联系人电话信息失败");
            } else {
                // Either slot can still be null, for example a contact with no display name; that
                // becomes an empty field.
                et_user_name.setText(TextUtils.isEmpty(contracts[0]) ? "" : contracts[0]);
                et_phone_num.setText(TextUtils.isEmpty(contracts[1]) ? "" : contracts[1]);
            }
        }
    }

    /**
     * Returns {name, digits-only number} from the first row of the picked URI, or null when the
     * query yields no cursor or no rows.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cResolver = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cResolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int phoneFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String phoneValue = cursor.getString(phoneFieldColumnIndex);
            contact[1] = formatPhoneNum(phoneValue);
            cursor.close();
            return contact;
        } else {
            return null;
        }
    }

    private String formatPhoneNum(String phoneNum) {
        // Removes a "+86" prefix and then every non-digit; "+86 139-1234 5678" becomes
        // "13912345678", which suits the China mobile check at submit.
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.replaceAll("");
    }

    /**
     * @Describer 更新已经选择出行人列表
     */
    private void updateSelectedItemList() {
        // The field is initialised at declaration, so the clear branch is the usual path, keeping
        // the adapter's list instance.
        if (selectedTraPeopleList == null) {
            selectedTraPeopleList = new ArrayList<>();
        } else {
            selectedTraPeopleList.clear();
        }
        if (allTraPeopleList != null) {
            for (TravellerBean travellerBean : allTraPeopleList) {
                if (travellerBean.isChecked()) {
                    selectedTraPeopleList.add(travellerBean);
                }
            }
            // The adapter is built only on the first call. Its item click reopens
            // AddTravellerActivity with the chosen bean for editing under the same 1001 code, so a
            // saved edit reloads the list. Later calls pass the refreshed list through setNewData.
            if (addTravPeosonAdapater == null) {
                addTravPeosonAdapater = new AddTravPeosonAdapater(selectedTraPeopleList);
                addTravPeosonAdapater.setOnItemClickListener(new AddTravPeosonAdapater.OnItemClickListener() {
                    @Override
                    public void onItemClick(TravellerBean travellerBean) {
                        Intent addTravellerIntent = new Intent(AddTravPersonActivity.this, AddTravellerActivity.class);
                        addTravellerIntent.putExtra("TravellerBean", travellerBean);
                        addTravellerIntent.putExtra("needFeedBack", true);
                        startActivityForResult(addTravellerIntent, 1001);
                    }
                });
                rcy_travel_people.setAdapter(addTravPeosonAdapater);
            } else {
                addTravPeosonAdapater.setNewData(selectedTraPeopleList);
            }
            tv_add_travel_num.setText(String.valueOf(selectedTraPeopleList.size()) + "人");
        }
    }

    @Override
    public void requestMyTravelPeopleError(String errorMessage) {
        // The server message is ignored in favour of a fixed hint to add travellers.
        showNomalToastMessage("暂无相关出行人记录，请添加");
    }

    /**
     * @Describer 提交受益人信息
     */
    public void submitOrderBenifitPeople() {
        // Checks run in order: selection, name, empty phone, phone format. The first failure shows
        // its toast and stops the submit.
        if (selectedTraPeopleList == null || selectedTraPeopleList.size() == 0) {
            showNomalToastMessage("请选择或添加出行人");
            return;
        }
        String userName = et_user_name.getText().toString();       //获取的是输入的手机联系人姓名和号码
        String phoneNum = et_phone_num.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showNomalToastMessage("请填写联系人姓名");
            return;
        } else if (TextUtils.isEmpty(phoneNum)) {
            showNomalToastMessage("请填写联系人手机号码");
            return;
        } else if (!MobileUtil.isChinaPhoneNum(phoneNum)) {
            showNomalToastMessage("联系人手机号码不合法");
            return;
        }
        // The contact is wrapped as a TravellerBean so the presenter can merge it with the
        // selected travellers and orderId into the single list it submits.
        TravellerBean mContractTraveller = new TravellerBean(userName, phoneNum);
        List<TravellerBean> submitTraPeopleList = mPresenter.getSelectedAndContactPeople(selectedTraPeopleList, mContractTraveller, orderId);
        mPresenter.submitOrderBenifitPeople(submitTraPeopleList);
    }

    @Override
    public void submitOrderBenifitPeopleSuccess() {
        // The screen is closed only after the presenter reports success; on error it stays open
        // with the message shown.
        finishSelfAct();
    }

    @Override
    public void submitOrderBenifitPeopleError(String errorMessage) {
        showNomalToastMessage(errorMessage);
    }
}
