// Back-end stand-in (stubs/): a small HTTP server for every back-end call the app makes (Constant's
// paths), working on its own data (Store, from stubs/backend-data.json); replaces the real back-end.
// Answers use the app's envelope {code, msg, data}: code 0 and msg "success" when a call succeeds.
// It serves HTTPS with the certificate in stubs/backend.p12 (the app's hosts, made to resolve to this
// machine by stubs/hosts; clients trust stubs/backend-trust.p12).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** Must match the app's AppEncrypt.signKey and AppEncrypt.salt: the password key is MD5(signKey + salt). */
    static final String SIGN_KEY = "<sign-key>";
    static final String SALT = "<salt>";
    /** The app's client credentials (Constant.basicAuthHeader): "app:app". */
    static final String CLIENT_AUTH = "Basic YXBwOmFwcA==";
    /** A cabinet whose stored battery level is below this waits for power. */
    static final int LOW_ELECTRIC = 20;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final Store store;
    private final Gson gson = new Gson();
    /** access_token -> username; removeToken revokes. Only the server's single dispatcher thread touches the data. */
    private final Map<String, String> tokens = new HashMap<>();

    private BackendServer(int port, String dataFile) throws IOException {
        store = new Store(dataFile);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server = https;
        server.createContext("/", this::handle);
        server.start();
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = "changeit".toCharArray();
        try (FileInputStream in = new FileInputStream("stubs/backend.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        BackendServer s = start(port, args.length > 1 ? args[1] : "stubs/backend-data.json");
        System.out.println("back-end stand-in at https://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if ("/auth/oauth/token".equals(path)) {
                token(ex, q, body);
                return;
            }
            String[] auth = bearer(ex);
            JsonObject user = auth == null ? null : Store.find(store.accounts, "username", tokens.get(auth[1]));
            if (user == null) {
                send(ex, 401, fail("Unauthorized"));
                return;
            }
            JsonObject answer = route(ex.getRequestMethod() + " " + path, user, auth[1], q, body);
            send(ex, answer == null ? 404 : 200, answer == null ? fail("Not Found") : answer);
        } catch (RuntimeException e) {
            send(ex, 400, fail("参数错误: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String call, JsonObject user, String token, Map<String, String> q, String body) {
        switch (call) {
            case "GET /admin/user/info": return userInfo(user);
            case "GET /auth/oauth/removeToken": tokens.remove(token); return ok(true);
            case "PUT /admin/user/edit": return editUser(user, json(body));
            case "GET /sellCabinet/extractcashrecord/transfers": return transfer(user, q);
            case "GET /sellCabinet/extractcashrecord/page": return ok(page(where(store.withdrawals, "extractPer", str(user, "username")), q));
            case "GET /sellCabinet/payinfo/getSaleCount": return ok(saleCount());
            case "GET /sellCabinet/payinfo/page": return ok(page(salesRows(), q));
            case "GET /sellCabinet/paydetail/page": return ok(page(payDetails(q.get("orderCode")), q));
            case "GET /sellCabinet/income/page": return ok(page(store.incomes, q));
            case "GET /sellCabinet/team/page": return ok(page(teamRows(), q));
            case "GET /sellCabinet/productinfo/page": return ok(page(store.products, q));
            case "GET /sellCabinet/productinfo/getProductByTeamCode": return ok(page(teamProducts(q.get("teamCode")), q));
            case "POST /sellCabinet/runcabinetproduct/updateProductPrice": return updatePrice(q);
            case "GET /sellCabinet/refund/page": return ok(page(store.refunds, q));
            case "GET /sellCabinet/refund/getRefundList": return ok(page(where(store.refunds, "refundStatus", "0"), q));
            case "POST /sellCabinet/refund/confirmRefund": return reviewRefund(json(body), "2", null);
            case "PUT /sellCabinet/refund": {
                JsonObject b = json(body);
                return reviewRefund(b, b.has("refundStatus") ? str(b, "refundStatus") : "3", str(b, "refuseReason"));
            }
            case "GET /sellCabinet/runcabinetproduct/getRunCabinetProductList": {
                List<JsonObject> rows = where(store.channels, "cabinetNo", q.get("cabinetNo"));
                JsonArray data = new JsonArray();
                for (JsonObject row : rows) data.add(row);
                return ok(data);
            }
            case "POST /sellCabinet/runcabinetproduct/addRunCabinetProductBatch": return saveCounts(json(body));
            case "GET /sellCabinet/runcabinetproduct/page": return ok(page(waitingChannels(q), q));
            case "GET /sellCabinet/cabinetinfo/reportElectric": return ok(page(cabinetsByPower(q.get("currentNum")), q));
            case "GET /sellCabinet/wechat/updateBattery": return updateBattery(q);
            default: return null;
        }
    }

    // ---- the token ----

    private void token(HttpExchange ex, Map<String, String> q, String body) throws IOException {
        if (!CLIENT_AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, fail("Unauthorized"));
            return;
        }
        Map<String, String> p = new HashMap<>(q);
        p.putAll(form(body));
        if (!"password".equals(p.get("grant_type"))) {
            send(ex, 400, fail("不支持的授权方式"));
            return;
        }
        JsonObject account = Store.find(store.accounts, "username", p.get("username"));
        String password = p.get("password") == null ? null : decrypt(p.get("password"));
        if (account == null || password == null || !password.equals(str(account, "password"))) {
            send(ex, 400, fail("用户名或密码错误"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(account, "username"));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", 43199);
        answer.addProperty("scope", "server");
        send(ex, 200, answer);
    }

    /** AES/ECB/PKCS5Padding under MD5(SIGN_KEY + SALT), Base64 text in; null when it does not decrypt. */
    static String decrypt(String base64) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest((SIGN_KEY + SALT).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** {scheme, token} from "Authorization: bearer <token>" (scheme in any case), or null. */
    private static String[] bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String[] parts = h == null ? new String[0] : h.trim().split("\\s+");
        return parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? parts : null;
    }

    // ---- the account ----

    private JsonObject userInfo(JsonObject user) {
        JsonObject sysUser = user.deepCopy();
        sysUser.remove("password");
        sysUser.addProperty("lockFlag", "0");
        sysUser.addProperty("delFlag", "0");
        JsonObject data = new JsonObject();
        data.add("sysUser", sysUser);
        data.add("roles", gson.toJsonTree(new int[] {1}));
        data.add("permissions", new JsonArray());
        return ok(data);
    }

    private JsonObject editUser(JsonObject user, JsonObject b) {
        String new1 = str(b, "newpassword1");
        if (!str(user, "password").equals(str(b, "password"))) return fail("原密码错误");
        if (new1 == null || new1.isEmpty()) return fail("新密码不能为空");
        if (!new1.equals(str(b, "newpassword2"))) return fail("两次输入的新密码不一致");
        user.addProperty("password", new1);
        return ok(true);
    }

    private JsonObject transfer(JsonObject user, Map<String, String> q) {
        BigDecimal amount = new BigDecimal(q.get("extractMoney")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal balance = Store.money(user, "balance");
        if (amount.signum() <= 0) return fail("提现金额须大于0");
        if (amount.compareTo(balance) > 0) return fail("余额不足");
        String openid = str(user, "wxOpenid");
        if (openid == null || openid.isEmpty()) return fail("未绑定微信");
        user.addProperty("balance", balance.subtract(amount));
        String id = String.valueOf(store.withdrawals.size() + 1);
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("extractPer", str(user, "username"));
        w.addProperty("extractPerName", str(user, "realName"));
        w.addProperty("openid", openid);
        w.addProperty("extractMoney", amount);
        w.addProperty("extractBeforeBalance", balance);
        w.addProperty("extractAfterBalance", balance.subtract(amount));
        w.addProperty("extractWay", q.get("extractWay"));
        w.addProperty("extractRemark", q.get("extractRemark"));
        w.addProperty("extractStatus", "1");
        w.addProperty("orgNo", "WX" + String.format("%04d", Integer.parseInt(id)));
        w.addProperty("transNo", "WX" + String.format("%04d", Integer.parseInt(id)));
        w.addProperty("extractDate", LocalDateTime.now().format(TIME));
        store.withdrawals.add(0, w);
        return ok(true);
    }

    // ---- sales ----

    private JsonObject saleCount() {
        LocalDate today = LocalDate.now();
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] bills = new int[4];
        for (JsonObject sale : store.sales) {
            if (!"1".equals(str(sale, "orderStatus"))) continue;
            LocalDate day = LocalDate.parse(str(sale, "payDate").substring(0, 10));
            boolean[] in = {true, day.getYear() == today.getYear() && day.getMonth() == today.getMonth(),
                day.equals(today.minusDays(1)), day.equals(today)};
            for (int i = 0; i < 4; i++) {
                if (!in[i]) continue;
                sum[i] = sum[i].add(Store.money(sale, "orderPrice"));
                bills[i]++;
            }
        }
        JsonObject data = new JsonObject();
        String[] names = {"totol", "month", "yesterday", "today"};
        for (int i = 0; i < 4; i++) {
            data.addProperty(names[i] + "Sale", sum[i]);
            data.addProperty(names[i] + "Bill", bills[i]);
        }
        return data;
    }

    private List<JsonObject> salesRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : store.sales) {
            JsonObject row = sale.deepCopy();
            row.remove("items");
            rows.add(row);
        }
        return rows;
    }

    /** The items of one order; payStatus follows the order and any refund of that item. */
    private List<JsonObject> payDetails(String orderCode) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject sale = Store.find(store.sales, "orderCode", orderCode);
        if (sale == null) return rows;
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            for (String f : new String[] {"orderCode", "cabinetNo", "teamCode", "payDate"}) row.add(f, sale.get(f));
            String status = str(sale, "orderStatus");
            for (JsonObject r : where(store.refunds, "orderCode", orderCode)) {
                if (r.get("channelNo").getAsInt() != row.get("channelNo").getAsInt()) continue;
                String rs = str(r, "refundStatus");
                status = "2".equals(rs) ? "3" : "3".equals(rs) ? status : "2";
            }
            row.addProperty("payStatus", status);
            rows.add(row);
        }
        return rows;
    }

    // ---- refunds ----

    /** Agree (status "2") or refuse (status "3", with a reason) a refund that waits for review. */
    private JsonObject reviewRefund(JsonObject b, String status, String reason) {
        JsonObject refund = Store.find(store.refunds, "id", str(b, "id"));
        if (refund == null || !str(refund, "orderCode").equals(str(b, "orderCode"))) return fail("退款记录不存在");
        if (!"0".equals(str(refund, "refundStatus"))) return fail("该退款已处理");
        refund.addProperty("refundStatus", status);
        if (reason != null) refund.addProperty("refuseReason", reason);
        return ok(true);
    }

    // ---- sites, products, cabinets ----

    private List<JsonObject> teamRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject team : store.teams) {
            JsonObject row = team.deepCopy();
            row.addProperty("deviceSize", where(store.cabinets, "teamCode", str(team, "teamCode")).size());
            rows.add(row);
        }
        return rows;
    }

    /** The products sold at one site, each with that site's price. */
    private List<JsonObject> teamProducts(String teamCode) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ch : where(store.channels, "teamCode", teamCode)) {
            if (Store.find(rows, "productCode", str(ch, "productCode")) != null) continue;
            JsonObject row = Store.find(store.products, "productCode", str(ch, "productCode")).deepCopy();
            row.addProperty("teamCode", teamCode);
            row.add("currentPrice", ch.get("currentPrice"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject updatePrice(Map<String, String> q) {
        BigDecimal price = new BigDecimal(q.get("currentPrice")).setScale(2, RoundingMode.HALF_UP);
        if (price.signum() <= 0) return fail("价格须大于0");
        boolean found = false;
        for (JsonObject ch : where(store.channels, "teamCode", q.get("teamCode"))) {
            if (!str(ch, "productCode").equals(q.get("productCode"))) continue;
            ch.addProperty("currentPrice", price);
            found = true;
        }
        return found ? ok(true) : fail("该场地没有此商品");
    }

    /** Stores new counts and products: body {"runCabinetProductDtoList": [{id, productCode, currentNum}]}. */
    private JsonObject saveCounts(JsonObject b) {
        JsonArray list = b.getAsJsonArray("runCabinetProductDtoList");
        if (list == null || list.size() == 0) return fail("没有要保存的商品");
        for (JsonElement e : list) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject ch = Store.find(store.channels, "id", str(dto, "id"));
            if (ch == null) return fail("货道不存在: " + str(dto, "id"));
            if (Store.find(store.products, "productCode", str(dto, "productCode")) == null) return fail("商品不存在: " + str(dto, "productCode"));
        }
        for (JsonElement e : list) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject ch = Store.find(store.channels, "id", str(dto, "id"));
            ch.addProperty("currentNum", dto.get("currentNum").getAsInt());
            // 换货: the channel takes the product the app sends
            ch.addProperty("productCode", str(dto, "productCode"));
            ch.addProperty("productName", str(Store.find(store.products, "productCode", str(dto, "productCode")), "productName"));
        }
        return ok(true);
    }

    /** Channels with the asked currentNum (0: waiting for restock), of one site when teamCode is given. */
    private List<JsonObject> waitingChannels(Map<String, String> q) {
        List<JsonObject> rows = new ArrayList<>();
        String teamCode = q.get("teamCode");
        for (JsonObject ch : store.channels) {
            if (teamCode != null && !teamCode.isEmpty() && !teamCode.equals(str(ch, "teamCode"))) continue;
            if (q.get("currentNum") != null && ch.get("currentNum").getAsInt() != Integer.parseInt(q.get("currentNum"))) continue;
            JsonObject row = ch.deepCopy();
            row.addProperty("cabinetAddress", str(Store.find(store.cabinets, "cabinetNo", str(ch, "cabinetNo")), "cabinetAddress"));
            rows.add(row);
        }
        return rows;
    }

    /** Cabinets by power flag: currentNum 0 lists those below LOW_ELECTRIC (waiting for power), 1 the others. */
    private List<JsonObject> cabinetsByPower(String currentNum) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cabinet : store.cabinets) {
            int flag = cabinet.get("electric").getAsInt() < LOW_ELECTRIC ? 0 : 1;
            if (currentNum != null && flag != Integer.parseInt(currentNum)) continue;
            JsonObject row = cabinet.deepCopy();
            row.addProperty("currentNum", flag);
            row.addProperty("teamName", str(Store.find(store.teams, "teamCode", str(cabinet, "teamCode")), "teamName"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject updateBattery(Map<String, String> q) {
        JsonObject cabinet = Store.find(store.cabinets, "cabinetNo", q.get("cabinetNo"));
        if (cabinet == null) return fail("货柜不存在");
        cabinet.addProperty("electric", Integer.parseInt(q.get("electric")));
        if (q.get("specs") != null) cabinet.addProperty("specs", q.get("specs"));
        return ok(true);
    }

    // ---- helpers ----

    private static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value != null && value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    /** One page of rows by the query's current (from 1) and size, as the app reads it. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int size = q.containsKey("size") ? Math.max(1, Integer.parseInt(q.get("size"))) : 20;
        int current = q.containsKey("current") ? Math.max(1, Integer.parseInt(q.get("current"))) : 1;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) records.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", rows.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.addProperty("searchCount", true);
        return data;
    }

    private static String str(JsonObject row, String field) {
        return Store.str(row, field);
    }

    private JsonObject json(String body) {
        JsonObject o = body.isEmpty() ? null : gson.fromJson(body, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        o.addProperty("data", false);
        return o;
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Status 401 goes out with the JDK's reason phrase "Unauthorized", which the app's ExceptionHandle reads. */
    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
