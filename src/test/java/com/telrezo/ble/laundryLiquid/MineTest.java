/*
 * Checks the mine tab (pager page 3) after a real login: it shows the user name and the phone
 * number from the server, and its log-out icon leads back to LoginActivity. The auto-login
 * preference is set to true before logging in, so the last check covers the case where
 * LoginActivity could otherwise skip its form.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.utli.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void mineShowsProfileAndLogOutReturnsToLogin() throws Exception {
        SPUtil.INSTANCE.put(RuntimeEnvironment.getApplication(), Constant.isAutoLoginKey, true);
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // The views of page 3 may not exist right after setCurrentItem, so wait for the log-out
        // icon before reading any fields.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.ivLoginOut) != null);
        assertEquals("staff01", AppTestSupport.text(main, R.id.tvUserName));
        assertEquals("13800000001", AppTestSupport.text(main, R.id.tvJianJie));

        main.findViewById(R.id.ivLoginOut).performClick();
        // Log out replies asynchronously; its success toast marks the point at which the next
        // activity can be read.
        AppTestSupport.waitFor(() -> "退出登录成功".equals(AppTestSupport.lastToast()));
        assertFalse(AppTestSupport.next(main, LoginActivity.class).isFinishing()); // the form, not auto-login
    }
}
