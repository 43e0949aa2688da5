/*
 * Covers the refund page reached from the mine tab's 退款 row. It is a CommonActivity whose pager
 * holds a review list (tab 0: refunds waiting for review, with agree and refuse buttons) and a
 * records list (tab 1: every refund with its status). openRefunds must run first in each test,
 * because it sets the page and pager fields that tab, list, row and text read. Tests cover row
 * contents, paging, the agree confirmation and its channel check, the refuse dialog's reason
 * check, and how a refusal appears in the records.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.ui.adapter.RefundReviewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    private BackendServer backend;
    /**
     * Both fields are set by openRefunds and read by every helper below.
     */
    private CommonActivity page;
    private ViewPager pager;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }


    /** Mine tab, row 退款, the page it opens: tab 0 review, tab 1 records. */
    private void openRefunds() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.llTuikuan) != null);
        main.findViewById(R.id.llTuikuan).performClick();
        page = AppTestSupport.next(main, CommonActivity.class);
        pager = page.findViewById(R.id.mViewPager);
        // The server starts with three refunds waiting for review, and later counts in these tests
        // are measured from this.
        AppTestSupport.waitFor(() -> list(0).getAdapter().getItemCount() == 3);
        // Once the rows are shown, no loading dialog may remain.
        AppTestSupport.assertNoLoadingDialog();
    }

    private View tab(int i) {
        // Returns the pager's child at index i, used as tab 0 for review and tab 1 for records.
        return pager.getChildAt(i);
    }

    private RecyclerView list(int tab) {
        return tab(tab).findViewById(R.id.mRecy);
    }

    private String text(int tab, int row, int id) throws Exception {
        return ((TextView) row(tab, row).findViewById(id)).getText().toString();
    }

    private View row(int tab, int row) throws Exception {
        // RecyclerView binds only rows it lays out, so scroll first and wait for a holder at that
        // position before reading its views.
        list(tab).scrollToPosition(row);
        AppTestSupport.waitFor(() -> list(tab).findViewHolderForAdapterPosition(row) != null);
        return list(tab).findViewHolderForAdapterPosition(row).itemView;
    }

    private void waitForCount(int tab, int n) throws Exception {
        AppTestSupport.waitFor(() -> list(tab).getAdapter().getItemCount() == n);
    }

    @Test
    public void reviewListShowsRefundsWaitingForReview() throws Exception {
        openRefunds();
        // The application time carries today's date, so the expected text is built from the device
        // clock through todayAt.
        assertEquals("申请时间：" + todayAt("09:00:00"), text(0, 0, R.id.tvTime));
        assertEquals("订单编号：SO0001", text(0, 0, R.id.tvOrder));
        assertEquals("货柜信息：C10001", text(0, 0, R.id.tvCabinetNo));
        assertEquals("设备地址：阳光小区东门洗衣房", text(0, 0, R.id.tvCabinetAddress));
        assertEquals("货品名称：洗衣液500ml", text(0, 0, R.id.tvGoods));
        assertEquals("退款金额：9.90元", text(0, 0, R.id.tvRefundAmount));
        assertEquals("退款状态：等待审核", text(0, 0, R.id.tvStatus));
        assertEquals(View.VISIBLE, row(0, 0).findViewById(R.id.btnAgree).getVisibility());
        assertEquals(View.VISIBLE, row(0, 0).findViewById(R.id.btnRefuse).getVisibility());
        RefundReviewAdapter review = (RefundReviewAdapter) list(0).getAdapter();
        review.getItem(1).setRefundStatus("3");     // a row shows a refused refund, then is bound again
        review.notifyDataSetChanged();
        // The reason line appears once the row is rebound with status 3, so binding sets its
        // visibility for each row.
        AppTestSupport.waitFor(() -> row(0, 1).findViewById(R.id.tvReason).getVisibility() == View.VISIBLE);

        // Refresh reloads the rows from the server, so the edited item is replaced and every row
        // again hides its reason. Load more adds nothing to the three rows.
        SmartRefreshLayout refresh = tab(0).findViewById(R.id.mRefreshLayout);
        refresh.autoLoadMore();
        AppTestSupport.waitFor(() -> !refresh.isLoading());
        refresh.autoRefresh();
        AppTestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(3, list(0).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(0, i).findViewById(R.id.tvReason).getVisibility());
        }
    }

    @Test
    public void agreeAsksFirstAndNeedsAChannel() throws Exception {
        openRefunds();
        ((RefundReviewAdapter) list(0).getAdapter()).getItem(0).setChannelNo(null);
        row(0, 0).findViewById(R.id.btnAgree).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否同意退款?", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("channelNo为空", AppTestSupport.lastToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();

        // Refreshing reloads the top row from the server with its channel number restored, so
        // agree can succeed.
        SmartRefreshLayout refresh = tab(0).findViewById(R.id.mRefreshLayout);
        refresh.autoRefresh();
        AppTestSupport.waitFor(() -> !refresh.isRefreshing());
        // Agrees to the top row three times. Each success removes it, taking the count from 3 to 2
        // to 1, and after the last one the empty view appears. Taps are spaced more than a second
        // apart.
        for (int left = 2; left >= 0; left--) {
            Thread.sleep(1100);
            row(0, 0).findViewById(R.id.btnAgree).performClick();
            ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            if (left > 0) {
                waitForCount(0, left);
            } else {
                AppTestSupport.waitFor(() -> tab(0).findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE);
            }
            assertEquals("同意成功", AppTestSupport.lastToast());
        }
    }

    @Test
    public void refuseAsksForAReasonAndRecordsShowIt() throws Exception {
        openRefunds();
        row(0, 1).findViewById(R.id.btnRefuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The refuse dialog's confirm button also has the id btnAgree. An empty reason is refused
        // and the dialog stays open.
        dialog.findViewById(R.id.btnAgree).performClick();
        assertEquals("请输入拒绝原因", AppTestSupport.lastToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etReason)).setText("已补发");
        dialog.findViewById(R.id.btnAgree).performClick();
        AppTestSupport.waitFor(() -> "拒绝成功".equals(AppTestSupport.lastToast()));
        // Refusing row 1 leaves two rows, and row 1 now shows SO0007.
        waitForCount(0, 2);
        assertEquals("订单编号：SO0007", text(0, 1, R.id.tvOrder));

        pager.setCurrentItem(1);
        // The records tab still lists five refunds, with the refused SO0005 at row 1 showing its
        // reason.
        waitForCount(1, 5);
        assertEquals("订单编号：SO0005", text(1, 1, R.id.tvOrder));
        assertEquals("退款状态：已驳回", text(1, 1, R.id.tvStatus));
        assertEquals("拒绝原因:已补发", text(1, 1, R.id.tvReason));
    }

    @Test
    public void recordsListEveryRefundWithItsStatus() throws Exception {
        openRefunds();
        pager.setCurrentItem(1);
        assertEquals("退款记录", ((TitleBar) page.findViewById(R.id.titleBar)).getTitle().toString());
        waitForCount(1, 5);
        AppTestSupport.assertNoLoadingDialog();
        // The expected record order from the server is three waiting, one approved and one
        // refused. Only the refused row shows a reason.
        String[] status = {"等待审核", "等待审核", "等待审核", "已审核通过", "已驳回"};
        for (int i = 0; i < 5; i++) {
            assertEquals("退款状态：" + status[i], text(1, i, R.id.tvStatus));
        }
        assertEquals("拒绝原因:商品已使用", text(1, 4, R.id.tvReason));
        assertEquals(View.GONE, row(1, 3).findViewById(R.id.tvReason).getVisibility());

        // Refresh and load more must leave exactly five rows.
        SmartRefreshLayout refresh = tab(1).findViewById(R.id.mRefreshLayout);
        refresh.autoRefresh();
        AppTestSupport.waitFor(() -> !refresh.isRefreshing());
        refresh.autoLoadMore();
        AppTestSupport.waitFor(() -> !refresh.isLoading());
        assertEquals(5, list(1).getAdapter().getItemCount());

        // The title bar follows the selected tab.
        pager.setCurrentItem(0);
        assertEquals("退款审核", ((TitleBar) page.findViewById(R.id.titleBar)).getTitle().toString());
    }

    /**
     * Formats today's date as yyyy-MM-dd in the default time zone and appends the given time.
     */
    private static String todayAt(String time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " " + time;
    }
}
