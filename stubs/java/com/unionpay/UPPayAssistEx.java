// Stand-in for the UnionPay payment control's UPPayAssistEx (com.unionpay), which Maven Central
// does not serve. A billing service that can't be had: no payment is ever made, the order stays
// unpaid, and the user is told so. It never answers success.
package com.unionpay;

import android.content.Context;
import android.widget.Toast;

public class UPPayAssistEx {

    /** The UnionPay payment control is not on this device. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (context != null) {
            Toast.makeText(context, "银联支付不可用，订单未支付", Toast.LENGTH_SHORT).show();
        }
        return PLUGIN_NOT_FOUND;
    }
}
