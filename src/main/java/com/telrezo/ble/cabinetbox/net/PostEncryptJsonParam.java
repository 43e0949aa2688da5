/*
 * Builds the body of postEncryptJson requests from the parameter named key alone and passes it to
 * BuildUtil.buildJsonRequestBody, so any other added parameter is left out of the body.
 */
package com.telrezo.ble.cabinetbox.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

@Param(methodName = "postEncryptJson")
public class PostEncryptJsonParam extends AbstractPostParam {
    private static final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");

    public PostEncryptJsonParam(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        // String.valueOf turns an absent key into the text "null" instead of throwing.
        String key = String.valueOf(getParams().get("key"));
        return BuildUtil.buildJsonRequestBody(key);
    }
}
