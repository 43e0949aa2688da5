/*
 * Builds the body of requests made through RxHttp's post method from the one parameter named key,
 * after logging all added parameters.
 */
package com.telrezo.ble.cabinetbox.net;

import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

@Param(methodName = "post")
public class MyPost extends AbstractPostParam {

    public MyPost(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        Logger.d("this=" + getParams());
        // An absent key turns into the text "null" through String.valueOf, and that text is what
        // BuildUtil.buildJsonRequestBody receives.
        String key = String.valueOf(getParams().get("key"));
        Logger.d("key=" + key);
        return BuildUtil.buildJsonRequestBody(key);
    }
}
