/*
 * Drives the sales-record screen end to end under Robolectric against a local back-end that each
 * test starts, sometimes with its JSON data edited first. Each test logs in, switches the main
 * pager to its fourth page, taps the sales row and waits for the list. It then checks paging,
 * refresh, the order detail screen, a sale with no order code and an empty result. The backend
 * field is set inside each test and stopped after it.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.SalesRecordActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SalesRecordTest {

    private BackendServer backend;

    /**
     * Runs after every test, passed or failed, so the server a test started does not outlive it.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The back-end on its data with the sales replaced by the given ones (and no refunds of the old). */
    private static BackendServer backendWithSales(JsonArray sales) throws Exception {
        // The lambda edits the back-end's JSON data before it starts: the sales array is swapped
        // whole and the refunds array emptied.
        return AppTestSupport.startBackend(data -> {
            data.add("sales", sales);
            data.add("refunds", new JsonArray());
        });
    }

    private static SalesRecordActivity openSalesRecords() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Index 3 is the fourth page, and its view may not exist right after setCurrentItem, so
        // the test waits for the row before clicking it.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.llXiaoShouJiLu) != null);
        main.findViewById(R.id.llXiaoShouJiLu).performClick();
        return AppTestSupport.next(main, SalesRecordActivity.class);
    }

    /**
     * Counts the adapter's items, which can exceed the laid-out child views; tests that read a
     * row's text also wait for getChildCount above zero.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void salesRecordsPageLoadMoreAndOrderDetail() throws Exception {
        backend = AppTestSupport.startBackend();
        SalesRecordActivity records = openSalesRecords();
        RecyclerView list = records.findViewById(R.id.mRecy);
        SmartRefreshLayout refresh = records.findViewById(R.id.mRefreshLayout);
        // With the default data the first page holds 20 sales.
        AppTestSupport.waitFor(() -> rows(list) == 20 && list.getChildCount() > 0);
        AppTestSupport.assertNoLoadingDialog();
        View row = list.getChildAt(0);
        assertEquals("订单号：SO0001", ((TextView) row.findViewById(R.id.tvOrderCode)).getText().toString());
        // The amount must have exactly two decimals, so a price such as 12.50 matches and 12.5
        // does not.
        assertTrue(((TextView) row.findViewById(R.id.tvOrderPrice)).getText().toString().matches("订单金额：\\d+\\.\\d\\d元"));

        refresh.autoLoadMore();
        // The second page adds 4 rows, 24 sales in all.
        AppTestSupport.waitFor(() -> rows(list) == 24);
        refresh.autoLoadMore(); // past the last page: nothing more is asked
        AppTestSupport.waitFor(() -> true);
        assertEquals(24, rows(list));
        refresh.autoRefresh();
        // Refresh reloads page one and replaces the list instead of adding to it, so the count
        // drops from 24 back to 20.
        AppTestSupport.waitFor(() -> rows(list) == 20);

        row.findViewById(R.id.btnDetail).performClick();
        CommonActivity detail = AppTestSupport.next(records, CommonActivity.class);
        RecyclerView items = detail.findViewById(R.id.mRecy);
        AppTestSupport.waitFor(() -> items.getAdapter().getItemCount() > 0 && items.getChildCount() > 0);
        // The first item of the detail for SO0001 is checked on its cabinet and channel labels.
        assertEquals("柜门号：C10001", ((TextView) items.getChildAt(0).findViewById(R.id.tvCabinetNo)).getText().toString());
        assertEquals("货道号：1号货道", ((TextView) items.getChildAt(0).findViewById(R.id.tvChannelNo)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndIsAskedAgain() throws Exception {
        // Gives the first sale 21 channel entries so that the detail screen needs a second page
        // after its first 20.
        backend = AppTestSupport.startBackend(data -> {
            JsonArray items = new JsonArray();
            for (int i = 0; i < 21; i++) items.add(1);
            data.getAsJsonArray("sales").get(0).getAsJsonObject().add("channels", items); // SO0001, 21 items
            data.add("refunds", new JsonArray());
        });
        SalesRecordActivity records = openSalesRecords();
        RecyclerView list = records.findViewById(R.id.mRecy);
        AppTestSupport.waitFor(() -> rows(list) == 20 && list.getChildCount() > 0);
        // A load-more that fails with the given toast must leave the 20 rows in place; the later
        // retry brings the count to 24.
        AppTestSupport.loadMoreFailsThenAgain(records.findViewById(R.id.mRefreshLayout), "获取销售记录失败，连接失败");
        AppTestSupport.waitFor(() -> rows(list) == 24);

        list.getChildAt(0).findViewById(R.id.btnDetail).performClick();
        CommonActivity detail = AppTestSupport.next(records, CommonActivity.class);
        RecyclerView items = detail.findViewById(R.id.mRecy);
        // The detail list pages at 20 items, so 21 channels show as 20 rows until the retried
        // load-more adds the last.
        AppTestSupport.waitFor(() -> rows(items) == 20);
        AppTestSupport.loadMoreFailsThenAgain(detail.findViewById(R.id.mRefreshLayout), "连接失败");
        AppTestSupport.waitFor(() -> rows(items) == 21);
    }

    @Test
    public void aSaleWithoutOrderCodeShowsItsError() throws Exception {
        // The sale has the fields the list shows but no order code; Gson's parseString reads the
        // single-quoted JSON leniently.
        JsonObject sale = JsonParser.parseString("{'id':1,'cabinetNo':'C10001','orderStatus':'1','daysAgo':0,'time':'08:05:12','channels':[1]}").getAsJsonObject();
        JsonArray sales = new JsonArray();
        sales.add(sale);
        backend = backendWithSales(sales);
        RecyclerView list = openSalesRecords().findViewById(R.id.mRecy);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        // Tapping detail on such a row gives a toast rather than opening the detail screen.
        list.getChildAt(0).findViewById(R.id.btnDetail).performClick();
        assertEquals("订单编号错误", AppTestSupport.lastToast());
    }

    @Test
    public void noSalesShowsTheEmptyView() throws Exception {
        backend = backendWithSales(new JsonArray());
        SalesRecordActivity records = openSalesRecords();
        // An empty sales array shows the empty view and hides the list.
        AppTestSupport.waitFor(() -> records.findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.mRecy).getVisibility());
    }
}
