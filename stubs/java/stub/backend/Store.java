// Back-end stand-in (stubs/): the data of the stand-in HTTP server, loaded from stubs/backend-data.json
// and kept in memory; replaces the real back-end's database. Changes are not written back.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Store {
    final List<JsonObject> accounts, teams, products, cabinets, sales, refunds, withdrawals, incomes;
    /** The runCabinetProduct rows: every channel of every cabinet, with its cabinetNo and teamCode. */
    final List<JsonObject> channels = new ArrayList<>();

    Store(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        JsonObject root = new Gson().fromJson(text, JsonObject.class);
        accounts = rows(root, "accounts");
        teams = rows(root, "teams");
        products = rows(root, "products");
        cabinets = rows(root, "cabinets");
        sales = rows(root, "sales");
        refunds = rows(root, "refunds");
        withdrawals = rows(root, "withdrawals");
        incomes = rows(root, "incomes");
        for (JsonObject cabinet : cabinets) {
            for (JsonElement e : cabinet.getAsJsonArray("channels")) {
                JsonObject ch = e.getAsJsonObject();
                ch.addProperty("cabinetNo", str(cabinet, "cabinetNo"));
                ch.addProperty("teamCode", str(cabinet, "teamCode"));
                ch.addProperty("productName", str(find(products, "productCode", str(ch, "productCode")), "productName"));
                channels.add(ch);
            }
            cabinet.remove("channels");
        }
        int itemId = 0;
        for (JsonObject sale : sales) {
            // Each listed channel is one item at the channel's price of today.
            JsonObject cabinet = find(cabinets, "cabinetNo", str(sale, "cabinetNo"));
            JsonArray items = new JsonArray();
            BigDecimal price = BigDecimal.ZERO;
            for (JsonElement no : sale.getAsJsonArray("channels")) {
                JsonObject ch = channel(str(cabinet, "cabinetNo"), no.getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("id", ++itemId);
                item.addProperty("channelNo", no.getAsInt());
                item.addProperty("productCode", str(ch, "productCode"));
                item.addProperty("productName", str(ch, "productName"));
                item.add("payAmount", ch.get("currentPrice"));
                price = price.add(money(ch, "currentPrice"));
                items.add(item);
            }
            sale.remove("channels");
            sale.add("items", items);
            sale.addProperty("teamCode", str(cabinet, "teamCode"));
            sale.addProperty("cabinetAddress", str(cabinet, "cabinetAddress"));
            sale.addProperty("orderPrice", price);
            dated(sale, "payDate");
        }
        for (JsonObject refund : refunds) {
            JsonObject sale = find(sales, "orderCode", str(refund, "orderCode"));
            JsonObject item = item(sale, refund.get("channelNo").getAsInt());
            refund.addProperty("cabinetNo", str(sale, "cabinetNo"));
            refund.addProperty("cabinetAddress", str(sale, "cabinetAddress"));
            refund.addProperty("teamCode", str(sale, "teamCode"));
            refund.addProperty("productCode", str(item, "productCode"));
            refund.addProperty("productName", str(item, "productName"));
            refund.add("refundMoney", item.get("payAmount"));
            dated(refund, "createDate");
        }
        for (JsonObject w : withdrawals) {
            JsonObject account = find(accounts, "username", str(w, "extractPer"));
            w.addProperty("extractPerName", str(account, "realName"));
            w.addProperty("openid", str(account, "wxOpenid"));
            dated(w, "extractDate");
        }
        for (JsonObject income : incomes) {
            income.addProperty("teamName", str(find(teams, "teamCode", str(income, "teamCode")), "teamName"));
            dated(income, "createDate");
        }
        newestFirst(sales, "payDate");
        newestFirst(refunds, "createDate");
        newestFirst(withdrawals, "extractDate");
        newestFirst(incomes, "createDate");
    }

    JsonObject channel(String cabinetNo, int channelNo) {
        for (JsonObject ch : channels) {
            if (str(ch, "cabinetNo").equals(cabinetNo) && ch.get("channelNo").getAsInt() == channelNo) return ch;
        }
        return null;
    }

    static JsonObject item(JsonObject sale, int channelNo) {
        for (JsonElement e : sale.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("channelNo").getAsInt() == channelNo) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject row : rows) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    /** A field as text; null when absent or JSON null. */
    static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static BigDecimal money(JsonObject row, String field) {
        return row.get(field).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    private static List<JsonObject> rows(JsonObject root, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    /** Turns daysAgo + time into a "yyyy-MM-dd HH:mm:ss" field dated back from today. */
    private static void dated(JsonObject row, String field) {
        if (!row.has("daysAgo")) return;
        LocalDate day = LocalDate.now().minusDays(row.remove("daysAgo").getAsLong());
        row.addProperty(field, day + " " + row.remove("time").getAsString());
    }

    private static void newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, field)).reversed());
    }
}
