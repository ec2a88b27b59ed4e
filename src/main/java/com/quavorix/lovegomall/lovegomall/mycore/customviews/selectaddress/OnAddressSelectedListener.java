/*
 * Callback contract for the address selector: it reports the chosen province, city, county and
 * street together, and separately reports that the dialog has closed.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
    /**
     * 关闭dialog
     */
    void onDialogClose();
}
