/*
 * Flattens a nested province, city and county bean tree into flat lookup tables that the address
 * picker reads one level at a time. setAddressData rebuilds the province list and two maps keyed
 * by parent code, and each provide method hands the list stored under the given id to the
 * receiver. Until setAddressData runs with non-null input, the province list is empty and every
 * map lookup yields null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddBaseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.CityBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.AddressProvider;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LGAddressProvider implements AddressProvider {
    /**
     * Top level of the picker, in input order. It holds every province, including those with no
     * cities.
     */
    private List<Province> provinces = new ArrayList<>();

    // key : provinceId, value : City
    private Map<String, List<City>> provinceMap = new HashMap<>();

    // key : cityId, value : County
    private Map<String, List<County>> cityMap = new HashMap<>();

    // key : countyId, value : Street
    private Map<String, List<Street>> countyMap = new HashMap<>();

    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {

        addressReceiver.send(provinces);
    }

    @Override
    public void provideCitiesWith(String provinceId, AddressReceiver<City> addressReceiver) {

        // A province id with no cities is never put in the map, so get returns null and the
        // receiver is sent null rather than an empty list.
        addressReceiver.send(provinceMap.get(provinceId));
    }

    @Override
    public void provideCountiesWith(String cityId, AddressReceiver<County> addressReceiver) {

        addressReceiver.send(cityMap.get(cityId));
    }

    @Override
    public void provideStreetsWith(String countyId, AddressReceiver<Street> addressReceiver) {

        addressReceiver.send(countyMap.get(countyId));
    }

    /**
     * A null list returns at once and keeps whatever data an earlier call loaded.
     */
    public void setAddressData(List<ProvinceBean> provinceBeanList) {
        if (provinceBeanList == null) {
            return;
        }
        //初始化值；
        provinces = new ArrayList<>();
        provinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
        for (int i = 0; i < provinceBeanList.size(); i++) {
            Province province = new Province();
            province.setId(provinceBeanList.get(i).getUaCode());
            province.setName(provinceBeanList.get(i).getUaName());

            // 添加每个省市对应的 县区
            if (provinceBeanList.get(i) != null && provinceBeanList.get(i).getCityBean() != null && provinceBeanList.get(i).getCityBean().size() > 0) {
                for (int j = 0; j < provinceBeanList.get(i).getCityBean().size(); j++) {
                    CityBean cityBean = provinceBeanList.get(i).getCityBean().get(j);
                    City city = new City();
                    city.setId(cityBean.getUaCode());
                    city.setName(cityBean.getUaName());
                    // Links the city back to its province code, which is also its key in
                    // provinceMap.
                    city.setProvince_id(province.getId());
                    // 县或区
                    if (cityBean.getAreaBean() != null && cityBean.getAreaBean().size() > 0) {
                        for (int k = 0; k < cityBean.getAreaBean().size(); k++) {
                            AddBaseBean addBaseBean = cityBean.getAreaBean().get(k);
                            County county = new County();
                            county.setId(addBaseBean.getUaCode());
                            county.setName(addBaseBean.getUaName());
                            county.setCity_id(city.getId());
                            // 存入实体类
                            if (!cityMap.containsKey(city.getId())) {
                                List<County> mList = new ArrayList<>();
                                mList.add(county);
                                cityMap.put(city.getId(), mList);
                            } else {
                                cityMap.get(city.getId()).add(county);
                            }
                        }
                    }
                    // The city is filed after its counties and regardless of whether it had any,
                    // e.g. province "11" with cities "1101" and "1102" gives
                    // provinceMap{"11":[1101,1102]}.
                    if (!provinceMap.containsKey(province.getId())) {
                        List<City> mList = new ArrayList<>();
                        mList.add(city);
                        provinceMap.put(province.getId(), mList);
                    } else {
                        provinceMap.get(province.getId()).add(city);
                    }
                }
            }
            // The province is added even when its bean has no cities, so it appears in the list
            // while provideCitiesWith sends null for it.
            provinces.add(province);
        }

    }
}
