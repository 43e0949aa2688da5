// Stand-in for netmonitorlibrary's NetStateReceiver (com.caption.netmonitorlibrary.netStateLib): on a connectivity broadcast, tells every observer.
package com.caption.netmonitorlibrary.netStateLib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeObserver> observers = new ArrayList<>();

    public static synchronized void registerObserver(NetChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public static synchronized void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getNetType(context);
        List<NetChangeObserver> copy;
        synchronized (NetStateReceiver.class) {
            copy = new ArrayList<>(observers);
        }
        for (NetChangeObserver observer : copy) {
            if (type == NetUtils.NetType.NONE) observer.onNetDisConnect();
            else observer.onNetConnected(type);
        }
    }
}
