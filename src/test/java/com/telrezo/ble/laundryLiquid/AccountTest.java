/*
 * Robolectric tests for login, password change, the version page and the messages shown when
 * requests fail. Each test runs the real screens against a back-end server that is started fresh
 * before it and stopped after it. Screens are driven by clicking their views, and
 * AppTestSupport.waitFor runs the main looper until an answer from another thread shows, usually
 * as the latest toast. Because the server's data is reloaded for every test, a password changed or
 * a token revoked in one test does not reach the next.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.SplashActivity;
import com.telrezo.ble.laundryLiquid.utli.SPUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Logs in and switches the pager to page index 3. Views on that page may not be in the tree
     * yet, so it waits, running the looper, until llGuanyu is found.
     */
    private static MainActivity mine() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.llGuanyu) != null);
        return main;
    }

    /** Taps a button that takes one tap every two seconds. */
    private static void tap(View button) throws Exception {
        // 2100 ms is just past the two-second window, so the earlier tap no longer blocks this
        // one; idle then runs the work the click posted.
        Thread.sleep(2100);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoLoginOnlyWhenTicked() throws Exception {
        // The first login leaves cbAutoLogin unticked, so the fresh login screen built next must
        // stay open rather than finish itself.
        AppTestSupport.loginToMain("staff01", "123456");
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(form.isFinishing());

        ((CheckBox) form.findViewById(R.id.cbAutoLogin)).setChecked(true);
        ((EditText) form.findViewById(R.id.etUserName)).setText("staff01");
        ((EditText) form.findViewById(R.id.etPassword)).setText("123456");
        form.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock two seconds, so work that the splash posted with a
        // delay runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity next = AppTestSupport.next(splash, LoginActivity.class);
        // With the box ticked, the login screen that the splash opens finishes at once, having
        // already started MainActivity.
        assertTrue(next.isFinishing());
        AppTestSupport.next(next, MainActivity.class);
    }

    @Test
    public void changePasswordChecksThenChangesItOnTheServer() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.ivEditpwd).performClick();
        CommonActivity page = AppTestSupport.next(main, CommonActivity.class);
        EditText old = page.findViewById(R.id.tie_old_pwd);
        EditText new1 = page.findViewById(R.id.tie_new_pwd1);
        EditText new2 = page.findViewById(R.id.tie_new_pwd2);
        View sure = page.findViewById(R.id.mBtnSure);

        // The first click needs no pause because the button has not been tapped yet. The checks
        // then run in order: old password, new password, then the two new entries matching.
        sure.performClick();
        assertEquals("请输入旧密码", AppTestSupport.lastToast());
        old.setText("123456");
        tap(sure);
        assertEquals("请输入新密码", AppTestSupport.lastToast());
        new1.setText("abc123");
        new2.setText("abc124");
        tap(sure);
        assertEquals("输入的新密码不一致,请重新输入", AppTestSupport.lastToast());

        // With both new entries equal, the local checks pass and the request reaches the server,
        // which rejects the wrong old password.
        old.setText("wrong");
        new2.setText("abc123");
        tap(sure);
        AppTestSupport.waitFor(() -> AppTestSupport.lastToast().equals("登录失败,原密码错误"));
        // The refusal gives two toasts; lastToast sees only the latest, so showedToast confirms
        // that the other one was shown as well.
        assertTrue(ShadowToast.showedToast("修改密码失败"));
        old.setText("123456");
        tap(sure);
        AppTestSupport.waitFor(() -> "修改密码成功".equals(AppTestSupport.lastToast()));
        assertTrue(page.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("staff01");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.lastToast().startsWith("登录失败"));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.llGuanyu).performClick();
        CommonActivity about = AppTestSupport.next(main, CommonActivity.class);
        AppTestSupport.waitFor(() -> AppTestSupport.text(about, R.id.tvVersion).equals("版本：1.0.0"));
    }

    @Test
    public void sessionExpiryLeadsBackToLogin() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        Context context = main.getApplicationContext();
        // A GET with the token the app saved makes the server revoke it, so the refresh below is
        // answered as expired.
        AppTestSupport.serverCall(Constant.removeTokenPath, null);
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        AppTestSupport.waitFor(() -> "登录过期，请退出后重新登录".equals(AppTestSupport.lastToast()));

        View action = main.getWindow().getDecorView().getRootView().findViewById(com.nispok.snackbar.R.id.sb__action);
        assertEquals("去登录", ((android.widget.TextView) action).getText().toString());
        action.performClick();
        AppTestSupport.next(main, LoginActivity.class);
        // The default passed is also false, so this passes whether the flag was written as false
        // or removed.
        assertEquals(false, SPUtil.INSTANCE.get(context, Constant.isLoginKey, false));
    }

    @Test
    public void offlineShowsTheNetworkMessageAndSendsNothing() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        Context context = main.getApplicationContext();
        // Clears the shadow's active network, so a check of the active network finds none.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppTestSupport.serverCall(Constant.removeTokenPath, null); // revoked: a request sent would come back expired
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        AppTestSupport.waitFor(() -> "网络不可用,请检查网络".equals(AppTestSupport.lastToast()));
        // Waits a second and runs the looper. If a request had gone out, its expired answer would
        // replace the network toast, so the toast still being last shows that nothing was sent.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不可用,请检查网络", AppTestSupport.lastToast());
    }

    @Test
    public void unresolvedHostAndFailedHandshakeShowTheirOwnMessages() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        SmartRefreshLayout refresh = main.findViewById(R.id.mRefreshLayout);
        // The saved setting decides where requests go, so a host that can't be resolved makes the
        // refresh fail before any connection.
        SPUtil.INSTANCE.put(main, Constant.urlTypeKey, "https://unknown.cabinet.example"); // not in stubs/hosts
        refresh.autoRefresh();
        AppTestSupport.waitFor(() -> "当前网络异常".equals(AppTestSupport.lastToast()));

        try (ServerSocket mute = new ServerSocket(0)) { // takes each connection and ends it before any TLS answer
            // The loop ends when the try block closes the socket: accept then throws an
            // IOException, which is caught, and the thread ends.
            new Thread(() -> { try { while (true) mute.accept().shutdownOutput(); } catch (IOException closed) { } }).start();
            // A name that resolves, on the silent socket's port, so connecting succeeds and only
            // the TLS handshake fails, with its own message.
            SPUtil.INSTANCE.put(main, Constant.urlTypeKey, "https://xyg.cabinet.example:" + mute.getLocalPort());
            refresh.autoRefresh();
            AppTestSupport.waitFor(() -> "证书验证失败".equals(AppTestSupport.lastToast()));
        }
    }
}
