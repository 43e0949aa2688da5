// Hand-written stand-in for the RxHttp class that RxHttp 1.1.x's annotation processor generated for this project's @Param/@Parser classes.
package rxhttp.wrapper.param;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrezo.ble.laundryLiquid.common.JsonParser;
import com.telrezo.ble.laundryLiquid.net.MyPost;
import com.telrezo.ble.laundryLiquid.net.PostEncryptJsonParam;
import com.telrezo.ble.laundryLiquid.net.PostParam;
import com.telrezo.ble.laundryLiquid.net.PostSaveProductList;
import com.telrezo.ble.laundryLiquid.net.Url;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.HttpSender;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.BuildUtil;

public class RxHttp {
    private final AbstractParam param;

    private RxHttp(AbstractParam param) {
        this.param = param;
    }

    /** A path without a scheme is put after the @DefaultDomain base URL. */
    private static String domain(String url) {
        return url.startsWith("http") ? url : Url.baseUrl + url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new Plain(domain(url), "GET", Plain.QUERY));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(new Plain(domain(url), "POST", Plain.FORM));
    }

    public static RxHttp putJson(String url) {
        return new RxHttp(new Plain(domain(url), "PUT", Plain.JSON_BODY));
    }

    public static RxHttp post(String url) {
        return new RxHttp(new MyPost(domain(url)));
    }

    public static RxHttp postEncryptJson(String url) {
        return new RxHttp(new PostEncryptJsonParam(domain(url)));
    }

    public static RxHttp postParam(String url) {
        return new RxHttp(new PostParam(domain(url)));
    }

    public static RxHttp postSaveProductList(String url) {
        return new RxHttp(new PostSaveProductList(domain(url)));
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    /** The body parsed by fastjson into the class (a String class gets the raw text). */
    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(new AbstractParser<T>(type) {
            @Override
            @SuppressWarnings("unchecked")
            public T onParse(Response response) throws IOException {
                String text = getResult(response);
                if (mType == String.class) return (T) text;
                T data = JSON.parseObject(text, mType);
                if (data == null) throw new ParseException("data parse error");
                return data;
            }
        });
    }

    /** @Parser(name = "jsonParser"): common/JsonParser. */
    public <T> Observable<T> asJsonParser(Class<T> type) {
        return asParser(new JsonParser<T>(type));
    }

    /** Sends the request on the io scheduler and delivers the parsed value on the main thread. */
    private <T> Observable<T> asParser(final Parser<T> parser) {
        return Observable.fromCallable(() -> {
            Request request = param.buildRequest();
            try (Response response = HttpSender.getOkHttpClient().newCall(request).execute()) {
                if (HttpSender.isDebug()) Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code());
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The plain kinds: params in the query string, as a form, or as one JSON object. */
    private static final class Plain extends AbstractParam {
        static final int QUERY = 0, FORM = 1, JSON_BODY = 2;
        private final int kind;

        Plain(String url, String method, int kind) {
            super(url, method);
            this.kind = kind;
        }

        @Override
        public RequestBody getRequestBody() {
            if (kind == JSON_BODY) return BuildUtil.buildJsonRequestBody(getParams());
            if (kind != FORM) return null;
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : getParams().entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
    }
}
