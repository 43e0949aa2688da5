// Stand-in for netmonitorlibrary's NetChangeObserver (com.caption.netmonitorlibrary.netStateLib): told when the network comes and goes.
package com.caption.netmonitorlibrary.netStateLib;

public interface NetChangeObserver {
    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
