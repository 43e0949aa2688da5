// Stand-in for netmonitorlibrary's NetUtils (com.caption.netmonitorlibrary.netStateLib): the kind of network now active.
package com.caption.netmonitorlibrary.netStateLib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    public enum NetType {
        WIFI, MOBILE, NONE
    }

    @SuppressWarnings("deprecation")
    public static NetType getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetType.NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
