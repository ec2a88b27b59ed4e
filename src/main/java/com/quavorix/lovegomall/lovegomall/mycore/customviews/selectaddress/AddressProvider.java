package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;

import java.util.List;

/**
 * Source of the region picker's data, level by level: the provinces, then the cities of a
 * province, the counties of a city and the streets of a county. Each level is handed back through
 * an AddressReceiver (at once or later); null means the level has no entries.
 */
public interface AddressProvider {

    /**
     * Each method may answer through the receiver at once or later. Each id comes from getId() of
     * the entry picked one level up.
     */
    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(String provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(String cityId, AddressReceiver<County> addressReceiver);

    void provideStreetsWith(String countyId, AddressReceiver<Street> addressReceiver);

    /**
     * Takes one level of the picker's data.
     */
    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
