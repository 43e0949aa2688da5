// Stand-in for RxHttp 1.1.x's HttpSender (rxhttp): holds the OkHttpClient that sends every request.
package rxhttp;

import okhttp3.OkHttpClient;

public final class HttpSender {
    private static OkHttpClient client;
    private static boolean debug;

    private HttpSender() {
    }

    /** A null client means a default OkHttpClient; debug logs each request and its status. */
    public static void init(OkHttpClient okHttpClient, boolean debugMode) {
        client = okHttpClient != null ? okHttpClient : new OkHttpClient();
        debug = debugMode;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static boolean isDebug() {
        return debug;
    }
}
