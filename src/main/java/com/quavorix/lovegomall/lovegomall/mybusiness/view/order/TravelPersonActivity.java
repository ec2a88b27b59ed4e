/*
 * Shows the travellers and the contact person recorded for one order. initData reads the order id
 * from the launching intent and asks the presenter for the data. The presenter answers through the
 * IOrderTravelView callbacks. These either fill a RecyclerView and two text views prepared in
 * initView, or show a warning toast on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderTravelPersonAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderBenifitPeopleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderTravelPersonPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TravelPersonActivity extends BaseActivity<OrderTravelPersonPresenter> implements IOrderTravelView {


  @BindView(R.id.ry_travel_person)
  RecyclerView ry_travel_person;

  @BindView(R.id.tv_contract_name)
  TextView tv_contract_name;

  @BindView(R.id.tv_contract_mobile)
  TextView tv_contract_mobile;

  /**
   * Created only in initRecycleView. The success callback dereferences it, so that setup has to
   * have run before any result arrives.
   */
  OrderTravelPersonAdapter orderTravelPersonAdapter;


  List<TravellerBean> travellerBeanList;


  /**
   * Stays empty when the intent carries no "OrderId" extra, and the request is still sent with
   * that empty value.
   */
  private String orderId = "";


  @Override
  protected OrderTravelPersonPresenter createPresenter() {
    return new OrderTravelPersonPresenter();
  }

  @Override
  protected void initView() {
    setTitle("出行人信息");
    initRecycleView();
  }

  @Override
  protected void initLisenners() {

  }

  private void initRecycleView() {
    ry_travel_person.setHasFixedSize(true);
    ry_travel_person.setLayoutManager(new LinearLayoutManager(TravelPersonActivity.this));
    ry_travel_person.addItemDecoration(new DividerItemDecoration(TravelPersonActivity.this, 0, 1,
        ContextCompat.getColor(TravelPersonActivity.this, R.color.color_F6_F5_F6)));

    // Starts the adapter on an empty list so the RecyclerView has data to draw before the
    // presenter replies. travellerBeanList is not touched again, and setNewData replaces it
    // wholesale on success.
    orderTravelPersonAdapter = new OrderTravelPersonAdapter(TravelPersonActivity.this, R.layout.item_travel_person);
    ry_travel_person.setAdapter(orderTravelPersonAdapter);
    travellerBeanList = new ArrayList<>();

    orderTravelPersonAdapter.setNewData(travellerBeanList);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    if (getIntent().hasExtra("OrderId")) {
      orderId = getIntent().getStringExtra("OrderId");
    }
    reqeustOrderTravelBean(orderId);

  }


  public void reqeustOrderTravelBean(String orderId) {

    mPresenter.reqeustOrderTravelBean(orderId);
  }

  @Override
  public void reqeustOrderTravelBeanSucess(OrderBenifitPeopleBean orderTravelPersonResult) {

    // Updates the screen only when a non-empty traveller list arrives. A null result, a null list
    // or an empty list leaves the empty list and the contact fields untouched, and no message is
    // shown.
    if (orderTravelPersonResult!=null&&orderTravelPersonResult.getBenifitPeopleList()!=null&&orderTravelPersonResult.getBenifitPeopleList().size()>0) {
      orderTravelPersonAdapter.setNewData(orderTravelPersonResult.getBenifitPeopleList());
      tv_contract_name.setText(orderTravelPersonResult.getContactPeople().getUserName());
      tv_contract_mobile.setText(orderTravelPersonResult.getContactPeople().getMobile());
    }

  }

  @Override
  public void reqeustOrderTravelBeanFailed(String msg) {
    showWarningToastMessage(msg);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_travel_person;
  }
}
