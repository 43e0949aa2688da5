/*
 * Tests the two pages opened from the mine tab's llBuHuoInfo and llSupplementaryElectricityInfo
 * rows. Each opens in a CommonActivity with a RecyclerView, mRecy, inside a SmartRefreshLayout.
 * The first lists the cabinet channels waiting for restock at a site picked from a paging popup
 * grid; the second lists cabinets waiting for power. Tests change server state through direct
 * server calls so that a refresh must empty the list, or stop the backend to count failure toasts.
 * serve restarts the backend with generated rows so paging beyond 20 can be checked.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.ui.adapter.TeamsListAdapter;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReplenishmentInfoTest {

    private BackendServer backend;
    /**
     * Set by open and read by text, count and assertEmptyView.
     */
    private CommonActivity page;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Serves the stand-in's data with these rows added to the named list instead. */
    private void serve(String list, int from, int to, String row) throws Exception {
        backend.stop();
        backend = AppTestSupport.startBackend(data -> {
            // Every # in the row template is replaced by the index, and Gson's lenient parser
            // accepts the single quotes. For example, teams 4 to 21 adds 18 sites to the three
            // already served.
            for (int i = from; i <= to; i++) data.getAsJsonArray(list).add(JsonParser.parseString(row.replace("#", "" + i)));
        });
    }

    /** Mine tab, then the given row, then the page it opens. */
    private void open(int row) throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // The page 3 row may not exist right after setCurrentItem, so wait for it before clicking.
        AppTestSupport.waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        page = AppTestSupport.next(main, CommonActivity.class);
    }

    private String text(int row, int id) throws Exception {
        RecyclerView list = page.findViewById(R.id.mRecy);
        list.scrollToPosition(row);
        // Scroll first, because RecyclerView binds only rows it lays out, and wait for that
        // position's holder.
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private int count() {
        return ((RecyclerView) page.findViewById(R.id.mRecy)).getAdapter().getItemCount();
    }

    private void pull(SmartRefreshLayout layout, boolean more) throws Exception {
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        // Waits until both refresh and load more have finished, so one helper covers either
        // gesture.
        AppTestSupport.waitFor(() -> !layout.isRefreshing() && !layout.isLoading());
    }

    private void assertEmptyView() {
        assertEquals(View.VISIBLE, page.findViewById(R.id.llEmptyView).getVisibility());
        // The empty state shows llEmptyView and hides the list itself.
        assertEquals(View.GONE, page.findViewById(R.id.mRecy).getVisibility());
    }

    @Test
    public void replenishmentInfoListsTheChosenSitesChannelsWaitingForRestock() throws Exception {
        open(R.id.llBuHuoInfo);
        page.findViewById(R.id.llShowTeams).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView sites = popup.getContentView().findViewById(R.id.gv_select);
        AppTestSupport.waitFor(() -> sites.getAdapter().getCount() == 3);
        // Refresh plus load more in the popup must keep exactly three sites.
        pull(popup.getContentView().findViewById(R.id.freshLayout), false);
        pull(popup.getContentView().findViewById(R.id.freshLayout), true);
        assertEquals(3, sites.getAdapter().getCount());
        // Drains pending main-thread work so the grid has laid out the child that is read next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("阳光小区", ((TextView) sites.getChildAt(0).findViewById(R.id.tvTeam)).getText().toString());

        sites.getChildAt(0).findViewById(R.id.llTeam).performClick();
        // Picking a site closes the popup, shows its name and loads that site's channels.
        assertFalse(popup.isShowing());
        assertEquals("阳光小区", AppTestSupport.text(page, R.id.tvSelectTeam));
        // 阳光小区 starts with two channels waiting for restock, both on C10001, at doors 2 and 4.
        AppTestSupport.waitFor(() -> count() == 2);
        AppTestSupport.assertNoLoadingDialog();
        assertEquals("设备编号：C10001", text(0, R.id.tvCabinetNo));
        assertEquals("柜门号：2", text(0, R.id.tvChannelNo));
        assertEquals("商品名称：柔顺剂500ml", text(0, R.id.tvProductName));
        assertEquals("设备地址：阳光小区东门洗衣房", text(0, R.id.tvCabinetAddress));
        assertEquals("柜门号：4", text(1, R.id.tvChannelNo));
        SmartRefreshLayout list = page.findViewById(R.id.mRefreshLayout);
        // Load more adds nothing past those two rows.
        pull(list, true);
        assertEquals(2, count());

        // Restocks both listed channels on the server, so the next refresh finds none waiting and
        // shows the empty view.
        AppTestSupport.serverCall(Constant.addRunCabinetProductBatchPath, "{\"runCabinetProductDtoList\":["
                + "{\"id\":2,\"productCode\":\"P02\",\"currentNum\":1},{\"id\":4,\"productCode\":\"P01\",\"currentNum\":1}]}");
        pull(list, false);
        assertEmptyView();
    }

    @Test
    public void theSiteGridPagesOnItsOwnAfterASiteIsPicked() throws Exception {
        // Gives 21 sites, one more than the 20 the grid's first page shows.
        serve("teams", 4, 21, "{'id':#,'teamCode':'T#','teamName':'场地#'}");
        open(R.id.llBuHuoInfo);
        page.findViewById(R.id.llShowTeams).performClick();
        GridView sites = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_select);
        AppTestSupport.waitFor(() -> sites.getAdapter().getCount() == 20 && sites.getChildCount() > 0);
        sites.getChildAt(0).findViewById(R.id.llTeam).performClick();
        AppTestSupport.waitFor(() -> count() == 2);

        // Reopening the popup shows the same grid object, so loading more there fetches page 2 and
        // brings it to 21 sites, with 场地21 last.
        page.findViewById(R.id.llShowTeams).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pull(popup.getContentView().findViewById(R.id.freshLayout), true);
        assertEquals(21, sites.getAdapter().getCount()); // the prices tab's grid got the same answer
        assertEquals("场地21", ((TeamsListAdapter) sites.getAdapter()).getItems().get(20).getTeamName());
    }

    @Test
    public void electricityLoadMoreKeepsTheRowsAndAsksForAFailedPageAgain() throws Exception {
        // Adds 19 cabinets at electric 5 to the two already waiting, making 21, so the first page
        // shows 20.
        serve("cabinets", 1, 19, "{'id':10#,'cabinetNo':'C9#','teamCode':'T001','cabinetAddress':'阳光小区#号楼','electric':5,'specs':'2','channels':[]}");
        open(R.id.llSupplementaryElectricityInfo);
        AppTestSupport.waitFor(() -> count() == 20);
        SmartRefreshLayout list = page.findViewById(R.id.mRefreshLayout);
        // Charging C10002 to 90 leaves 20 waiting, so page 2 is empty. Load more must keep the 20
        // rows and must not show the empty view.
        AppTestSupport.serverCall(Constant.updateBatteryPath + "?cabinetNo=C10002&electric=90", null);
        pull(list, true);                                   // page 2 is empty by now
        assertEquals(20, count());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRecy).getVisibility());

        // Setting C10002 back to 5 and refreshing restores 21 waiting, so page 2 has a row again.
        AppTestSupport.serverCall(Constant.updateBatteryPath + "?cabinetNo=C10002&electric=5", null);
        pull(list, false);
        backend.stop();
        int toasts = ShadowToast.shownToastCount();
        // With the server down, each of the two load-more pulls adds a toast, so the failed page
        // is requested again rather than skipped.
        pull(list, true);
        pull(list, true);                                   // asks for page 2 again
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // A fresh server is started so the @After has a running one to stop.
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void supplementaryElectricityInfoListsCabinetsWaitingForPower() throws Exception {
        open(R.id.llSupplementaryElectricityInfo);
        // Two cabinets wait for power at the start: C10002 and C30001.
        AppTestSupport.waitFor(() -> count() == 2);
        AppTestSupport.assertNoLoadingDialog();
        assertEquals("设备编号：C10002", text(0, R.id.tvCabinetNo));
        assertEquals("设备地址：阳光小区8号楼", text(0, R.id.tvCabinetAddress));
        assertEquals("设备编号：C30001", text(1, R.id.tvCabinetNo));
        SmartRefreshLayout list = page.findViewById(R.id.mRefreshLayout);
        pull(list, true);
        assertEquals(2, count());

        // Charging both cabinets to 90 on the server leaves none waiting, so a refresh shows the
        // empty view.
        AppTestSupport.serverCall(Constant.updateBatteryPath + "?cabinetNo=C10002&electric=90", null);
        AppTestSupport.serverCall(Constant.updateBatteryPath + "?cabinetNo=C30001&electric=90", null);
        pull(list, false);
        assertEmptyView();

        backend.stop();
        int toasts = ShadowToast.shownToastCount();
        list.autoRefresh();
        // After the first failure toast, the half-second sleep and looper drain give any second
        // toast the chance to appear. Exactly one may have been shown.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts && !list.isRefreshing());
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("获取待补电信息失败，连接失败", AppTestSupport.lastToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Restart the server so the @After has a running one to stop.
        backend = AppTestSupport.startBackend();
    }
}
