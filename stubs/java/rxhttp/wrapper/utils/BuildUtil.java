// Stand-in for RxHttp 1.1.x's BuildUtil (rxhttp.wrapper.utils): JSON request bodies.
package rxhttp.wrapper.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuildUtil {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody buildJsonRequestBody(String json) {
        return RequestBody.create(JSON_TYPE, json);
    }

    /** The map as one JSON object; null values are left out. */
    public static RequestBody buildJsonRequestBody(Map<?, ?> map) {
        return buildJsonRequestBody(JSON.toJSONString(map));
    }
}
