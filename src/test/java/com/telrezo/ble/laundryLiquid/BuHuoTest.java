/*
 * Robolectric tests of the restock tab at page index 1 and of the exchange page opened from page
 * index 3. Each test gets a fresh back-end and a Cabinet installed under one address and cabinet
 * number. The cabinet's settable state (battery, fault flags, open failures, replenish flag)
 * decides what the screens must show. Its readings (open count, dispense time, standard value)
 * check what the app sent to it.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.cabinet.Cabinet;

/** 扫码补货 and 换货 against the back-end, cabinet and scanner stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BuHuoTest {

    /**
     * Its parts match the number and address given to Cabinet.install;
     * scanChecksPermissionBluetoothAndQrText shows that the same text without the part after # is
     * rejected.
     */
    private static final String QR = "x?c10001#aabbccddeeff";
    private BackendServer backend;
    private Cabinet cabinet;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        cabinet = Cabinet.install("AA:BB:CC:DD:EE:FF", "C10001");
        // Camera permission and an enabled adapter are granted up front so a scan goes ahead; one
        // test withdraws each in turn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        // BleManager.getInstance returns one shared object, so it is torn down here along with the
        // cabinet and the server.
        cabinet.uninstall();
        BleManager.getInstance().destroy();
        backend.stop();
    }

    /** As AppTestSupport.waitFor, but the main looper's clock runs on, for the screen's delayed BLE steps. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Unlike the shared version, this tests the condition before any looper run, and it gives
        // up after ten seconds of wall time.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void waitForToast(String text) throws Exception {
        // showedToast matches any toast shown so far in the test, not only the latest, so a toast
        // from earlier in the same test already satisfies it.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    private static MainActivity tab1() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.tvScan) != null);
        return main;
    }

    /** Taps a scan entry and hands the scanner stand-in's result back to the screen. */
    private static void scan(Activity host, int entry, String qr) throws Exception {
        // The text is set before the tap. The capture screen is then built from the intent the
        // host started for a result, and its result code and intent go back to the host as an
        // activity result.
        CaptureActivity.scannedText = qr;
        host.findViewById(entry).performClick();
        // Runs the looper and moves its clock one second, so the tap, including any delayed work,
        // has issued the scan request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        shadowOf(host).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Tab 扫码补货, scanned; returns once the status reply shows the battery. */
    private static MainActivity scanned() throws Exception {
        MainActivity main = tab1();
        scan(main, R.id.tvScan, QR);
        // The battery text ending in % shows that the cabinet's status reply has arrived, the sign
        // that scanning and connecting are done.
        waitFor(() -> AppTestSupport.text(main, R.id.tvElectricity).endsWith("%"));
        return main;
    }

    private static View row(Activity a, int i) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rvBox);
        // Waits for exactly four rows, so indexes 0 to 3 are valid; any other row count times out.
        waitFor(() -> rv.getChildCount() == 4);
        return rv.getChildAt(i);
    }

    private static String rowText(Activity a, int i, int id) throws Exception {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }

    private static void enter(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitForDisconnect(Activity a) throws Exception {
        waitFor(() -> "蓝牙:已断开连接".equals(AppTestSupport.text(a, R.id.tvBleSate)));
    }

    /** The text of the snackbar showing the calibration time. */
    private static String snack(View v) {
        // Searches the view tree depth-first and returns the first TextView text starting with
        // 校准出液, or null if there is none.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("校准出液")) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { String t = snack(((android.view.ViewGroup) v).getChildAt(i)); if (t != null) return t; }
        return null;
    }

    @Test
    public void scanLoadsChannelsConnectsAndShowsBattery() throws Exception {
        cabinet.setBattery(76);
        MainActivity main = scanned();
        // The scanned number shows with the 货柜 prefix, and the battery of 76 set on the cabinet
        // appears as 76%.
        assertEquals("货柜C10001", AppTestSupport.text(main, R.id.tvBoxNum));
        assertEquals("蓝牙:连接成功", AppTestSupport.text(main, R.id.tvBleSate));
        assertEquals("设备电量：76%", AppTestSupport.text(main, R.id.tvElectricity));
        assertEquals("洗衣液500ml", rowText(main, 0, R.id.tvProductName));
        assertEquals("0", rowText(main, 1, R.id.tvCount));
    }

    @Test
    public void scanChecksPermissionBluetoothAndQrText() throws Exception {
        MainActivity main = tab1();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tvScan).performClick();
        waitForToast("没开启摄像头权限");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main.findViewById(R.id.tvScan).performClick();
        waitForToast("请先开启蓝牙");
        // Scanning with Bluetooth off shows the toast, and the adapter is enabled afterwards.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        scan(main, R.id.tvScan, "x?C10001");
        waitForToast("二维码格式错误");
        // After the malformed text nothing is loaded: the box number stays empty and no connection
        // is made.
        assertEquals("", AppTestSupport.text(main, R.id.tvBoxNum));
        assertEquals("蓝牙:未连接", AppTestSupport.text(main, R.id.tvBleSate));
    }

    @Test
    public void statusFlagsWarnAndSlaveInitialisingIsRestarted() throws Exception {
        cabinet.setBattery(15);
        cabinet.setUndervoltage(true);
        MainActivity main = scanned();
        // A battery of 15 together with the undervoltage flag gives two separate warnings.
        waitForToast("设备电池欠压，请及时充电");
        waitForToast("设备电量过低，请更换电源");

        cabinet.setUndervoltage(false);
        cabinet.setSlaveInitialising(3);
        // Scans after the first in these tests go through rlScan.
        scan(main, R.id.rlScan, QR);
        waitFor(() -> AppTestSupport.text(main, R.id.tvBleSate).equals("蓝牙:连接成功"));
        // With a slave initialising value of 3, the first unlock is refused, and the repeated taps
        // below succeed once the slave is ready.
        main.findViewById(R.id.mBtnUnLock).performClick();
        waitForToast("开柜失败,电池欠压或者从机初始化中");
        waitFor(() -> {     // the slave is restarted until ready; the button takes one tap in 2 s
            main.findViewById(R.id.mBtnUnLock).performClick();
            return ShadowToast.showedToast("开柜成功");
        });
    }

    @Test
    public void cabinetFault() throws Exception {
        cabinet.setSlaveInitialising(8);
        MainActivity main = scanned();
        // With 8, the app reports a fault and drops the connection instead of ever opening.
        waitForToast("设备故障");
        waitForDisconnect(main);

        cabinet.setSlaveInitialising(0);
        cabinet.setSlaveFault(true);
        scan(main, R.id.rlScan, QR);
        // A slave fault has its own message and also ends the connection.
        waitForToast("设备分机故障");
        waitForDisconnect(main);
    }

    @Test
    public void unlockShowsTheCabinetsAnswer() throws Exception {
        MainActivity main = scanned();
        cabinet.setOpenFailure(3);
        main.findViewById(R.id.mBtnUnLock).performClick();
        // An open failure value of 3 shows the busy message.
        waitForToast("开柜失败，设备忙");
        cabinet.setOpenFailure(0);
        // Waits out the button's two-second window before the second tap.
        Thread.sleep(2100);
        main.findViewById(R.id.mBtnUnLock).performClick();
        waitForToast("开柜成功");
        // Only the successful open is counted by the cabinet.
        assertEquals(1, cabinet.getOpenCount());
    }

    @Test
    public void restockSavesCountsAndClearsTheFlag() throws Exception {
        MainActivity main = scanned();
        row(main, 3);                       // the channels are listed before the flag is seen
        cabinet.setReplenishFlag(true);
        scan(main, R.id.rlScan, QR);
        // Rescanning with the flag set makes the app clear it on the cabinet; the server's counts
        // are then read as another client would.
        waitFor(() -> !cabinet.isReplenishFlag());
        String counts = AppTestSupport.serverCall(Constant.runCabinetProductListPath + "?cabinetNo=C10001", null);
        assertTrue(counts, counts.contains("\"currentNum\":0") && !counts.contains("\"currentNum\":2")); // the flag keeps the stock
        main.findViewById(R.id.mBtnReplenishment).performClick();
        enter(main, R.id.etCapacity, "255");
        main.findViewById(R.id.mBtnSure).performClick();
        // 255 is refused, matching the message's bound of strictly less than 255.
        waitForToast("补液容量需大于0升，且小于255L");
        enter(main, R.id.etCapacity, "20");
        Thread.sleep(2100);
        main.findViewById(R.id.mBtnSure).performClick();
        waitForToast("补货成功");
        // Entering 20 shows 20000 in row 1, the entered amount times 1000.
        waitFor(() -> "20000".equals(rowText(main, 1, R.id.tvCount)));
    }

    @Test
    public void standardCalibration() throws Exception {
        MainActivity main = scanned();
        main.findViewById(R.id.mBtnCalibration).performClick();
        main.findViewById(R.id.mBtnStartCalibration).performClick();
        // Starting standard calibration sends a 15000 dispense time to the cabinet.
        waitFor(() -> cabinet.getDispenseTime() == 15000);
        enter(main, R.id.etLiquidDischargeCapacity, "0");
        main.findViewById(R.id.mBtnSureCalibration).performClick();
        // 0 counts as no entry and is refused with the prompt.
        waitForToast("请输入出液容量");
        Thread.sleep(2100);
        enter(main, R.id.etLiquidDischargeCapacity, "50");
        main.findViewById(R.id.mBtnSureCalibration).performClick();
        waitForToast("设定标准值成功");
        // With 50 entered after that 15000 run, the cabinet receives a standard value of 300.
        assertEquals(300, cabinet.getStandardValue());
    }

    @Test
    public void accurateCalibration() throws Exception {
        MainActivity main = scanned();
        main.findViewById(R.id.mBtnAccurateCalibration).performClick();
        enter(main, R.id.etTime, "5");
        main.findViewById(R.id.mBtnSureTime).performClick();
        // The 5 entered is sent as 5000, and the snackbar shows it as 5s.
        waitFor(() -> cabinet.getDispenseTime() == 5000);
        assertEquals("校准出液时间5s", snack(main.getWindow().getDecorView()));
        enter(main, R.id.etLiquidCapacity, "30");
        main.findViewById(R.id.mBtnSureCapacity).performClick();
        enter(main, R.id.etLiquidCapacity, "50");
        main.findViewById(R.id.mBtnSureCapacity).performClick();
        // Readings of 30 and 50 give an expected value of 133.0, saved to the cabinet as 133.
        assertEquals("133.0", AppTestSupport.text(main, R.id.etExpected));
        main.findViewById(R.id.mBtnSureAverage).performClick();
        waitForToast("设定标准值成功");
        assertEquals(133, cabinet.getStandardValue());

        // A reading of 0 is refused. The nine readings after it go past the cap of eight, so the
        // limit toast shows and the list holds 8.
        enter(main, R.id.etLiquidCapacity, "0");
        main.findViewById(R.id.mBtnSureCapacity).performClick();
        waitForToast("请输入实际出液容量（mL）");
        for (int i = 0; i < 9; i++) {
            enter(main, R.id.etLiquidCapacity, "50");
            main.findViewById(R.id.mBtnSureCapacity).performClick();
        }
        waitForToast("最多只能添加8个标定值");
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void exchangeSavesTheNewProduct() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        waitFor(() -> main.findViewById(R.id.llHuanHuo) != null);
        main.findViewById(R.id.llHuanHuo).performClick();
        CommonActivity common = AppTestSupport.next(main, CommonActivity.class);
        scan(common, R.id.tvScan, QR);
        // Row 0's change button opens a popup whose grid lists four products; choosing the fourth
        // replaces the row's product.
        row(common, 0).findViewById(R.id.btnChange).performClick();
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_select);
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(3).findViewById(R.id.llGoods).performClick();
        waitFor(() -> "洗衣液1L".equals(rowText(common, 0, R.id.tvProductName)));
        common.findViewById(R.id.mBtnReplenishment).performClick();
        enter(common, R.id.etCapacity, "10");
        common.findViewById(R.id.mBtnSure).performClick();
        waitForToast("补货成功");
        // Entering 10 gives 10000, and the new product name still shows after the restock.
        waitFor(() -> "10000".equals(rowText(common, 0, R.id.tvCount)));
        assertEquals("洗衣液1L", rowText(common, 0, R.id.tvProductName));
    }
}
