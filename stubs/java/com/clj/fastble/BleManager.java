// Stand-in for FastBle's BleManager (com.clj.fastble): links to peers registered by MAC instead of a radio.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final Map<String, BleDevicePeer> PEERS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> connected = new HashMap<>();
    private final Map<String, BleGattCallback> gattCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>(); // key: mac + "/" + characteristic
    private Application context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    /**
     * Stored but never read in this stub, so a connect never times out, unlike FastBle, which
     * fails an attempt that takes longer than this.
     */
    private long connectOverTime = 10000;
    /**
     * Also stored and never read here, unlike FastBle, which fails writes and notify setups that
     * get no answer within it.
     */
    private long operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Makes a device with this MAC reachable; frames written to it go to the peer. */
    public static synchronized void addPeer(String mac, BleDevicePeer peer) {
        PEERS.put(mac.toUpperCase(), peer);
    }

    public static synchronized void removePeer(String mac) {
        PEERS.remove(mac.toUpperCase());
    }

    private static synchronized BleDevicePeer peer(String mac) {
        return PEERS.get(mac.toUpperCase());
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(count, 0);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    public void connect(final String mac, final BleGattCallback callback) {
        synchronized (this) {
            gattCallbacks.put(mac, callback);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
                attempt(mac, callback, reConnectCount);
            }
        });
    }

    /**
     * Success depends only on a peer registered for the MAC; no Bluetooth adapter or radio is
     * involved, unlike FastBle.
     */
    private void attempt(final String mac, final BleGattCallback callback, final int retriesLeft) {
        BleDevice device = new BleDevice(mac);
        if (peer(mac) != null) {
            synchronized (this) {
                connected.put(mac, device);
            }
            callback.onConnectSuccess(device, null, 0);
        } else if (retriesLeft > 0) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attempt(mac, callback, retriesLeft - 1);
                }
            }, reConnectInterval);
        } else {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_NO_DEVICE, "no device answers at " + mac));
        }
    }

    public synchronized void notify(BleDevice device, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        if (!isConnected(device)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "device not connected"));
                }
            });
            return;
        }
        notifyCallbacks.put(device.getMac() + "/" + notifyUuid, callback);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifySuccess();
            }
        });
    }

    public void write(final BleDevice device, String serviceUuid, String writeUuid, final byte[] data, final BleWriteCallback callback) {
        final BleDevicePeer peer = isConnected(device) ? peer(device.getMac()) : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (peer == null || data == null) {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "device not connected"));
                    return;
                }
                int total = (data.length + splitWriteNum - 1) / splitWriteNum;
                for (int i = 0; i < total; i++) {
                    int from = i * splitWriteNum;
                    byte[] packet = new byte[Math.min(splitWriteNum, data.length - from)];
                    System.arraycopy(data, from, packet, 0, packet.length);
                    callback.onWriteSuccess(i + 1, total, packet);
                }
                if (log) Log.d("BleManager", "write " + device.getMac() + ": " + HexUtil.formatHexString(data));
                // The whole frame reaches the peer in one call, and its reply goes to every notify
                // callback of that MAC whatever characteristic it was set up for, while in FastBle
                // a notification arrives only on the characteristic that sends it.
                byte[] reply = peer.onWrite(data);
                if (reply != null) {
                    for (BleNotifyCallback cb : notifyCallbacksOf(device.getMac())) {
                        cb.onCharacteristicChanged(reply);
                    }
                }
            }
        });
    }

    public synchronized boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        return device != null && notifyCallbacks.remove(device.getMac() + "/" + notifyUuid) != null;
    }

    public synchronized void removeNotifyCallback(BleDevice device, String notifyUuid) {
        if (device != null) notifyCallbacks.remove(device.getMac() + "/" + notifyUuid);
    }

    public synchronized void removeConnectGattCallback(BleDevice device) {
        if (device != null) gattCallbacks.remove(device.getMac());
    }

    public synchronized void clearCharacterCallback(BleDevice device) {
        if (device == null) return;
        Iterator<String> keys = notifyCallbacks.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().startsWith(device.getMac() + "/")) keys.remove();
        }
    }

    /** Drops every link; each device's connect callback, if still registered when delivered, hears it. */
    public synchronized void disconnectAllDevice() {
        for (final BleDevice device : connected.values()) {
            clearCharacterCallback(device);
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleGattCallback callback;
                    synchronized (BleManager.this) {
                        callback = gattCallbacks.get(device.getMac());
                    }
                    if (callback != null) callback.onDisConnected(true, device, null, 0);
                }
            });
        }
        connected.clear();
    }

    public synchronized void destroy() {
        disconnectAllDevice();
        gattCallbacks.clear();
        notifyCallbacks.clear();
    }

    private synchronized boolean isConnected(BleDevice device) {
        return device != null && connected.containsKey(device.getMac());
    }

    private synchronized List<BleNotifyCallback> notifyCallbacksOf(String mac) {
        List<BleNotifyCallback> list = new ArrayList<>();
        for (Map.Entry<String, BleNotifyCallback> e : notifyCallbacks.entrySet()) {
            if (e.getKey().startsWith(mac + "/")) list.add(e.getValue());
        }
        return list;
    }
}
