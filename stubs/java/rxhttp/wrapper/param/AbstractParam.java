// Stand-in for RxHttp 1.1.x's AbstractParam (rxhttp.wrapper.param): URL, method, params and headers of one request.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AbstractParam {
    private final String url;
    private final String method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    protected AbstractParam(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public AbstractParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AbstractParam addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** The body to send, or null to send the params in the query string. */
    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        RequestBody body = getRequestBody();
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return new Request.Builder().url(httpUrl.build()).headers(headers.build()).method(method, body).build();
    }
}
