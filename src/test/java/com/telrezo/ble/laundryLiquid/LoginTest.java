/*
 * Drives LoginActivity through its form. typeAndLogin sets up a fresh activity, fills both fields
 * and taps login, and each test then checks where the app went. A good login must start
 * MainActivity with four pager tabs whose title follows the selected page. Empty fields or a wrong
 * password must leave the login screen in place and show a toast. Each test gets its own
 * BackendServer from the @Before and @After pair.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.hjq.bar.TitleBar;
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
     * Returns the activity right after the tap. Any network reply arrives later, so callers must
     * wait for its effect before asserting.
     */
    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void loginOpensMainScreenWithFourTabs() throws Exception {
        LoginActivity login = typeAndLogin("staff01", "123456");
        // The login reply is asynchronous, so poll until an activity start has been recorded
        // before reading it.
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = AppTestSupport.next(login, MainActivity.class);
        TitleBar titleBar = main.findViewById(R.id.titleBar);
        assertEquals("首页", titleBar.getTitle().toString());
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 2 is the pricing tab, and the title bar must change to match it.
        pager.setCurrentItem(2);
        AppTestSupport.waitFor(() -> true);
        assertEquals("定价维护", titleBar.getTitle().toString());
    }

    @Test
    public void emptyFieldsShowTheirToastAndStay() throws Exception {
        LoginActivity login = typeAndLogin("", "123456");
        // An empty user name is refused before any request, so the toast can be read straight
        // after the tap.
        assertEquals("请输入用户名", AppTestSupport.lastToast());
        ((EditText) login.findViewById(R.id.etUserName)).setText("staff01");
        ((EditText) login.findViewById(R.id.etPassword)).setText("");
        Thread.sleep(1000); // the button takes one tap a second
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入密码", AppTestSupport.lastToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        LoginActivity login = typeAndLogin("staff01", "wrong");
        // The wait matches only the toast's prefix, because the text after it comes from the
        // server's reply.
        AppTestSupport.waitFor(() -> AppTestSupport.lastToast().startsWith("登录失败"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(!login.isFinishing());
    }
}
