/*
 * Defines a POST request registered under the method name post. Its body is only the value stored
 * under the parameter "key", turned into a string and sent through BuildUtil as JSON. Every other
 * parameter is logged but left out of the body.
 */
package com.telrezo.ble.laundryLiquid.net;

import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

/**
 * 自定义POST请求，将参数key的值作为请求体上传
 */
@Param(methodName = "post")
public class MyPost extends AbstractPostParam {

    public MyPost(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        Logger.d("this=" + getParams());
        // String.valueOf turns a missing "key" into the text "null", and that text then becomes
        // the body.
        String key = String.valueOf(getParams().get("key"));

        Logger.d("key=" + key);
        return BuildUtil.buildJsonRequestBody(key);
    }

}
