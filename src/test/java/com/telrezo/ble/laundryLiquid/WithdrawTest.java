/*
 * Tests the withdraw dialog opened from the main screen's fourth page and the records screen it
 * leads to, against a local back-end started before each test and stopped after. The dialog is
 * found as a tagged child fragment of MineFragment. The balance it shows is the value SPUtil
 * saved, which tests overwrite to set up local checks and then watch change as the server answers.
 * The records screen is a CommonActivity whose pager tabs are reached through the pager's adapter.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.ui.fragment.MineFragment;
import com.telrezo.ble.laundryLiquid.utli.SPUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private BackendServer backend;

    /**
     * Every test gets the default data; one test stops this server and starts its own with extra
     * incomes.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Taps the Mine tab's withdraw row and returns the dialog's view. */
    private static View openDialog(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.llTiXian) != null);
        main.findViewById(R.id.llTiXian).performClick();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand the fragment out.
        Fragment[] dialog = new Fragment[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The dialog is looked up by tag in MineFragment's child fragment manager, not in
                // the activity's.
                if (f instanceof MineFragment) dialog[0] = f.getChildFragmentManager().findFragmentByTag("提现");
            }
            // The fragment can be found before its view is created, so both must be present.
            return dialog[0] != null && dialog[0].getView() != null;
        });
        return dialog[0].getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast right after the click, so it suits checks the dialog makes on the
     * spot, not ones awaiting the server.
     */
    private static String tapWithdraw(View dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.etAmount)).setText(amount);
        dialog.findViewById(R.id.btWithdraw).performClick();
        return AppTestSupport.lastToast();
    }

    /** The balance the app saved at login, as the dialog reads it (one stale since, say, another device withdrew). */
    private static void savedBalance(float balance) {
        SPUtil.INSTANCE.put(RuntimeEnvironment.getApplication(), Constant.balanceKey, balance);
    }

    private static void waitForSavedBalance(float balance) throws Exception {
        // Float.equals compares exact bits, and 0f comes back when nothing is saved; 268.5 and 258
        // are exact in binary, so the comparison can match.
        AppTestSupport.waitFor(() -> Float.valueOf(balance).equals(SPUtil.INSTANCE.get(RuntimeEnvironment.getApplication(), Constant.balanceKey, 0f)));
    }

    private static View page(CommonActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // A newly created fragment would have no view, so this works only if getItem hands back
        // the fragment already on screen.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.mRecy)).getAdapter().getItemCount();
    }

    /** Refresh and load more on one tab of the records page: the rows stay (one page on the server). */
    private static void refreshAndLoadMore(View page, String firstRow) throws Exception {
        int count = rows(page);
        ((TextView) ((RecyclerView) page.findViewById(R.id.mRecy)).getChildAt(0).findViewById(R.id.tvOrderId)).setText("");
        ((SmartRefreshLayout) page).autoRefresh();
        AppTestSupport.waitFor(() -> firstRow.equals(text(((RecyclerView) page.findViewById(R.id.mRecy)).getChildAt(0), R.id.tvOrderId)));
        ((SmartRefreshLayout) page).autoLoadMore();
        AppTestSupport.waitFor(() -> true);
        // The server has one page only, so load-more must leave the count unchanged.
        assertEquals(count, rows(page));
    }

    @Test
    public void withdrawTransfersAndTheRecordsListIt() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        // Saved after login so the dialog shows 1000 whatever the server sent.
        savedBalance(1000f);
        View dialog = openDialog(main);
        assertEquals("1000.0元", text(dialog, R.id.tvMoney));
        // 500 is below the saved 1000, so the dialog sends it; the server, holding a smaller
        // balance, refuses.
        tapWithdraw(dialog, "500");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("提现失败,余额不足"));
        waitForSavedBalance(268.5f); // the tap on the row reloads the account

        View again = openDialog(main);
        assertEquals("268.5元", text(again, R.id.tvMoney));
        // The withdraw-total button copies the shown balance, 268.5, into the amount field.
        again.findViewById(R.id.btWithdrawTotal).performClick();
        assertEquals("268.5", text(again, R.id.etAmount));
        tapWithdraw(again, "10.5");
        AppTestSupport.waitFor(() -> again.findViewById(R.id.llWithdraw).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("提现成功"));
        assertEquals(View.GONE, again.findViewById(R.id.ll_container).getVisibility());
        again.findViewById(R.id.btSure).performClick();
        // 268.5 minus 10.5 leaves 258, which the saved balance reaches after the confirm tap.
        waitForSavedBalance(258f);

        View third = openDialog(main);
        assertEquals("258.0元", text(third, R.id.tvMoney));
        third.findViewById(R.id.tvWithdrawRecord).performClick();
        CommonActivity records = AppTestSupport.next(main, CommonActivity.class);
        View page = page(records, 0);
        // The three default withdrawals plus the new one make 4 rows, newest first.
        AppTestSupport.waitFor(() -> rows(page) == 4);
        assertEquals("提现记录", ((com.hjq.bar.TitleBar) records.findViewById(R.id.titleBar)).getTitle().toString());
        RecyclerView list = page.findViewById(R.id.mRecy);
        View newest = list.getChildAt(0);
        assertEquals("状态：提取成功", text(newest, R.id.tvOrderState));
        assertEquals("提取方式：微信", text(newest, R.id.tvPayStatus));
        assertEquals("提现金额：10.5元", text(newest, R.id.tvTotalTime));
        assertEquals("提现单号：WX0004", text(newest, R.id.tvOrderId));
        assertEquals("提取申请人：张三", text(newest, R.id.tv_title));
        assertTrue(text(newest, R.id.tv_content).startsWith("提现完成时间：20"));
        // The second row is the failed withdrawal: it shows a failure reason and a placeholder
        // where the order number would be.
        View failed = list.getChildAt(1);
        assertEquals("状态：提取失败", text(failed, R.id.tvOrderState));
        assertEquals("失败原因：微信账户未实名", text(failed, R.id.tvErrorMsg));
        assertEquals("提现单号：暂无单号", text(failed, R.id.tvOrderId));
        refreshAndLoadMore(page, "提现单号：WX0004");

        backend.stop();
        // With the server stopped, refresh must fail with exactly one toast: the count is taken
        // first, the test waits for a rise, then sleeps 500 ms and pumps again so a late second
        // toast would be counted.
        int shown = ShadowToast.shownToastCount();
        ((SmartRefreshLayout) page).autoRefresh();
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > shown);
        Thread.sleep(500);
        AppTestSupport.waitFor(() -> true);
        assertEquals(shown + 1, ShadowToast.shownToastCount()); // one failure, one message
        assertEquals("连接失败", AppTestSupport.lastToast());
        // A fresh server is what stopBackend stops after this test.
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void incomeDetailShowsTheSharesOfTheSavedLevel() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        openDialog(main).findViewById(R.id.tvIncomeDetail).performClick();
        CommonActivity income = AppTestSupport.next(main, CommonActivity.class);
        ViewPager pager = income.findViewById(R.id.mViewPager);
        // Opened from the income link, the records screen starts on tab 1.
        assertEquals(1, pager.getCurrentItem());
        View page = page(income, 1);
        // The default data holds 6 incomes.
        AppTestSupport.waitFor(() -> rows(page) == 6);
        View first = ((RecyclerView) page.findViewById(R.id.mRecy)).getChildAt(0);
        assertEquals("状态：未分润", text(first, R.id.tvOrderState));
        assertEquals("代理商等级：一级代理商", text(first, R.id.tvPayStatus));
        assertEquals("分润金额：3.6元", text(first, R.id.tvTotalTime));
        assertEquals("分润单号：SO0004", text(first, R.id.tvOrderId));
        assertEquals("场地：阳光小区", text(first, R.id.tv_title));
        assertTrue(text(first, R.id.tv_content).startsWith("分润时间：20"));
        assertEquals("状态：已分润", text(((RecyclerView) page.findViewById(R.id.mRecy)).getChildAt(1), R.id.tvOrderState));
        refreshAndLoadMore(page, "分润单号：SO0004");

        com.hjq.bar.TitleBar title = income.findViewById(R.id.titleBar);
        assertEquals("收入明细", title.getTitle().toString());
        pager.setCurrentItem(0);
        assertEquals("提现记录", title.getTitle().toString());
    }

    @Test
    public void aRowReusedAfterAFailedWithdrawalShowsNoFailureReason() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        openDialog(main).findViewById(R.id.tvWithdrawRecord).performClick();
        View page = page(AppTestSupport.next(main, CommonActivity.class), 0);
        RecyclerView list = page.findViewById(R.id.mRecy);
        // Before the new withdrawal, the first of the 3 rows is the failed one.
        AppTestSupport.waitFor(() -> rows(page) == 3 && list.getChildCount() > 0);
        assertEquals("状态：提取失败", text(list.getChildAt(0), R.id.tvOrderState));
        // A withdrawal made straight through the server, so only a refresh brings it into the
        // list.
        AppTestSupport.serverCall(Constant.transfersPath + "?extractMoney=10&extractWay=1&extractRemark=x", null); // on another phone
        ((SmartRefreshLayout) page).autoRefresh();
        // The new withdrawal takes the top row, so a view that showed the failed row may now be
        // bound to a successful one.
        AppTestSupport.waitFor(() -> rows(page) == 4 && list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean failed = text(row, R.id.tvOrderState).equals("状态：提取失败");
            // The failure reason must be visible on failed rows and hidden on all others, whatever
            // a view showed before.
            assertEquals(failed ? View.VISIBLE : View.GONE, row.findViewById(R.id.tvErrorMsg).getVisibility());
        }
    }

    @Test
    public void aFailedLoadMoreOfIncomesKeepsTheRowsAndIsAskedAgain() throws Exception {
        backend.stop();
        backend = AppTestSupport.startBackend(data -> {
            JsonArray incomes = data.getAsJsonArray("incomes");
            // Copies the first income 15 times with ids 7 to 21, so 6 + 15 = 21 incomes: 20 on the
            // first page and 1 more after the retried load-more.
            for (int id = 7; id <= 21; id++) {
                JsonObject income = incomes.get(0).getAsJsonObject().deepCopy();
                income.addProperty("id", id);
                incomes.add(income);
            }
        });
        MainActivity main = AppTestSupport.loginToMain("staff01", "123456");
        openDialog(main).findViewById(R.id.tvIncomeDetail).performClick();
        View page = page(AppTestSupport.next(main, CommonActivity.class), 1);
        AppTestSupport.waitFor(() -> rows(page) == 20);
        AppTestSupport.loadMoreFailsThenAgain((SmartRefreshLayout) page, "连接失败");
        AppTestSupport.waitFor(() -> rows(page) == 21);
    }

    @Test
    public void withdrawChecksTheAmountAndTheWeChatBinding() throws Exception {
        MainActivity main = AppTestSupport.loginToMain("staff02", "654321");
        // 6000 is the balance the checks below compare against.
        savedBalance(6000f);
        View dialog = openDialog(main);
        EditText amount = dialog.findViewById(R.id.etAmount);
        amount.setText("12.34");
        // The amount field drops a third decimal, so appending 5 to 12.34 changes nothing.
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());

        // Checks run in order: empty, above balance (6000.01 > 6000), the 0.3 to 5000 range, then
        // the WeChat binding; 5000.01 is below the balance so it reaches the range check, and 10
        // passes both to reach the binding check.
        assertEquals("请输入提现金额", tapWithdraw(dialog, ""));
        assertEquals("提现金额须小于当前余额", tapWithdraw(dialog, "6000.01"));
        assertEquals("提现金额须大于0.3元且小于5000元", tapWithdraw(dialog, "0.29"));
        assertEquals("提现金额须大于0.3元且小于5000元", tapWithdraw(dialog, "5000.01"));
        assertEquals("请先绑定微信，否者无法提现", tapWithdraw(dialog, "10"));
    }
}
