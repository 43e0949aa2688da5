/*
 * Logs in as staff01 against a freshly started BackendServer and checks that the home tab fills
 * its order count and sales total from the server. It then blanks the count and pulls to refresh,
 * which shows that the value is fetched again.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void homeShowsTheServersSalesSummaryAndRefreshes() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        AppTestSupport.waitFor(() -> AppTestSupport.text(main, R.id.tvOrders).endsWith("条"));
        assertEquals("22条", AppTestSupport.text(main, R.id.tvOrders)); // the paid orders
        assertTrue(AppTestSupport.text(main, R.id.tvSales).endsWith("元"));

        ((android.widget.TextView) main.findViewById(R.id.tvOrders)).setText("");
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // Blanking the text first means this wait can only pass once the refresh has written the
        // count back.
        AppTestSupport.waitFor(() -> AppTestSupport.text(main, R.id.tvOrders).equals("22条"));
    }
}
