/*
 * Defines a POST request exposed as postEncryptJson. It sends the value stored under the parameter
 * "key", converted to a string, as a JSON body, and ignores all other parameters.
 */
package com.telrezo.ble.laundryLiquid.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

/**
 * 自定义POST请求，将参数key的值作为请求体上传
 */
@Param(methodName = "postEncryptJson")
public class PostEncryptJsonParam extends AbstractPostParam {

    private static final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");


    public PostEncryptJsonParam(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        // If "key" was never added, String.valueOf yields the text "null", which is sent as the
        // body.
        return BuildUtil.buildJsonRequestBody(String.valueOf(getParams().get("key")));
    }

}
