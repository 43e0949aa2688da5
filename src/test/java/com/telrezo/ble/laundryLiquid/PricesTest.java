/*
 * Tests the pricing tab (pager page 2): picking a site and a product from popup grids, saving a
 * price, and confirming on the server that only that site changed. Other tests cover form
 * validation, the save throttle, a server with no sites, and a server that stops. The helpers
 * chain in order: pricesTab logs in and opens the tab, popup taps a row and waits for its grid,
 * pick taps a named cell, save types and taps, and serverPrice reads back through a direct server
 * call. serve must run before pricesTab so the screens load the edited data.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;

import java.util.function.Consumer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PricesTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Serves the stand-in's data changed by the given edit instead. */
    private void serve(Consumer<JsonObject> edit) throws Exception {
        // Stop the current server before starting its replacement, so the field always holds the
        // one the @After will stop.
        backend.stop();
        backend = AppTestSupport.startBackend(edit);
    }

    private static MainActivity pricesTab(String user, String password) throws Exception {
        MainActivity main = AppTestSupport.loginToMain(user, password);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.llShowTeams) != null);
        return main;
    }

    /** Taps the row and returns the grid of the popup it opens, once it holds the given count. */
    private static GridView popup(MainActivity main, int row, int count) throws Exception {
        main.findViewById(row).performClick();
        // Robolectric keeps the most recently shown popup on the application's shadow, so this
        // read must follow the click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gv_select);
        // Both counts are checked because the adapter can hold data before the grid has laid out
        // child views, and pick reads children.
        AppTestSupport.waitFor(() -> grid.getAdapter().getCount() == count && grid.getChildCount() == count);
        return grid;
    }

    private static void pick(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tvTeam);
            // Site cells carry tvTeam and product cells carry tvGoods, so one helper serves both
            // grids. The click goes to the label's parent cell.
            label = label != null ? label : grid.getChildAt(i).findViewById(R.id.tvGoods);
            if (name.equals(label.getText().toString())) {
                ((View) label.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps save (throttled to once per 2 s) and returns the toast it shows at once. */
    private static String save(MainActivity main, String price) throws Exception {
        ((EditText) main.findViewById(R.id.etPrice)).setText(price);
        main.findViewById(R.id.btnUpdateGoodsPrice).performClick();
        // The toast is read straight after the tap so that an immediate validation refusal is
        // returned. The 2.1 s sleep then clears the throttle for the next save.
        String toast = AppTestSupport.lastToast();
        Thread.sleep(2100);
        return toast;
    }

    /** The price the server now holds for the product at the site. */
    private static String serverPrice(String teamCode, String productCode) throws Exception {
        String body = AppTestSupport.serverCall(Constant.productByTeamCodePath + "?teamCode=" + teamCode, null);
        // Walks data.records in the JSON reply and returns currentPrice as a string for the
        // matching productCode, or null if no row matches.
        for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("records")) {
            if (productCode.equals(row.getAsJsonObject().get("productCode").getAsString())) return row.getAsJsonObject().get("currentPrice").getAsString();
        }
        return null;
    }

    @Test
    public void pickASiteAndAProductAndSetItsPrice() throws Exception {
        MainActivity main = pricesTab("staff01", "123456");
        GridView sites = popup(main, R.id.llShowTeams, 3);
        SmartRefreshLayout paging = (SmartRefreshLayout) sites.getParent();
        paging.autoRefresh();
        paging.autoLoadMore();
        // Refresh plus load more on the site grid must leave exactly the three sites, with no
        // duplicates.
        AppTestSupport.waitFor(() -> sites.getAdapter().getCount() == 3);
        pick(sites, "阳光小区");
        assertEquals("阳光小区", AppTestSupport.text(main, R.id.tvSelectTeam));
        GridView products = popup(main, R.id.llShowGoods, 4);
        // The first product cell shows the default_goods mipmap; the check compares the resource
        // id the drawable was created from.
        assertEquals(R.mipmap.default_goods, shadowOf(((ImageView) products.getChildAt(0).findViewById(R.id.ivGoods)).getDrawable()).getCreatedFromResId());
        pick(products, "柔顺剂500ml");
        assertEquals("柔顺剂500ml", AppTestSupport.text(main, R.id.tvGoodsName));

        // Changing the site resets the product picker to its prompt, and 翠湖花园 offers three
        // products, not four.
        pick(popup(main, R.id.llShowTeams, 3), "翠湖花园");
        assertEquals("请选择定价商品", AppTestSupport.text(main, R.id.tvGoodsName));
        pick(popup(main, R.id.llShowGoods, 3), "消毒液500ml");
        save(main, "11.25");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("改价成功"));
        // P03 now costs 11.25 at T002 while T001 keeps 12.00, so the save changed only one site's
        // price.
        assertEquals("11.25", serverPrice("T002", "P03"));
        assertEquals("12.00", serverPrice("T001", "P03"));
        // After a successful save the form resets: both pickers show their prompts and the price
        // field is empty.
        assertEquals("请选择定价场地", AppTestSupport.text(main, R.id.tvSelectTeam));
        assertEquals("请选择定价商品", AppTestSupport.text(main, R.id.tvGoodsName));
        assertEquals("", AppTestSupport.text(main, R.id.etPrice));
    }

    @Test
    public void savingChecksTheFormAndShowsARefusal() throws Exception {
        // Adds a fourth site, T004. Picking it later gives the no-products toast.
        serve(data -> data.getAsJsonArray("teams").add(JsonParser.parseString("{'id':4,'teamCode':'T004','teamName':'新开场地'}")));
        MainActivity main = pricesTab("staff01", "123456");
        main.findViewById(R.id.llShowGoods).performClick();
        assertEquals("请先选择场地", AppTestSupport.lastToast());
        // Toasts are counted before two quick taps, and only the first tap may add one.
        int shown = ShadowToast.shownToastCount();
        main.findViewById(R.id.btnUpdateGoodsPrice).performClick();
        main.findViewById(R.id.btnUpdateGoodsPrice).performClick();
        assertEquals("请选择场地", AppTestSupport.lastToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount()); // the second tap within 2 s does nothing
        Thread.sleep(2100);

        // Picking the site without products shows a toast and leaves no product chosen, so save
        // refuses with 请选择商品.
        pick(popup(main, R.id.llShowTeams, 4), "新开场地");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("未获取到商品信息"));
        assertEquals("请选择商品", save(main, "9.9"));
        pick(popup(main, R.id.llShowTeams, 4), "阳光小区");
        pick(popup(main, R.id.llShowGoods, 4), "洗衣液500ml");
        // Validation refuses an empty amount, a zero amount and 10000 itself, each with its own
        // toast, before any request.
        assertEquals("请输入改价金额（元）", save(main, ""));
        assertEquals("请输入正确金额（元）", save(main, "0.00"));
        assertEquals("输入金额不能大于10000（元）", save(main, "10000"));
        EditText price = main.findViewById(R.id.etPrice);
        // The field keeps at most two decimals, so appending a third digit to 12.34 leaves it
        // unchanged.
        price.setText("12.34");
        price.append("5");
        assertEquals("12.34", price.getText().toString());

        // With the server down, save reports the connection failure and still resets the site
        // picker.
        backend.stop();
        save(main, "9.9");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("改价失败，原因：连接失败"));
        assertEquals("请选择定价场地", AppTestSupport.text(main, R.id.tvSelectTeam));
        // A fresh server is started so the @After has a running one to stop.
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void noSitesIsTold() throws Exception {
        // Replaces the teams array with an empty one, so the site request returns no sites.
        serve(data -> data.add("teams", new com.google.gson.JsonArray()));
        MainActivity main = pricesTab("staff01", "123456");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("未获取到场地信息"));
        // The popup still opens, but its grid is empty.
        GridView sites = popup(main, R.id.llShowTeams, 0);
        assertFalse(sites.getAdapter().getCount() > 0);
    }
}
