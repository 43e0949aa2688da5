// Stand-in for RxHttp 1.1.x's Parser (rxhttp.wrapper.parse): turns an okhttp Response into a value.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public interface Parser<T> {
    T onParse(Response response) throws IOException;

    /**
     * The body text. A non-2xx status fails with an IOException carrying the HTTP reason phrase
     * (for example "Unauthorized"), which is what the app's ExceptionHandle looks for.
     */
    default String getResult(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new IOException(response.message());
        }
        return text;
    }
}
