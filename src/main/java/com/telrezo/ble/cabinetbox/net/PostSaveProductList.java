/*
 * Builds the body of postSaveProductList requests from the parameter named key, logging all added
 * parameters first; other parameters are not put in the body.
 */
package com.telrezo.ble.cabinetbox.net;

import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

@Param(methodName = "postSaveProductList")
public class PostSaveProductList extends AbstractPostParam {

    public PostSaveProductList(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        Logger.d("this=" + getParams());
        // An absent key becomes the text "null" through String.valueOf.
        String productList = String.valueOf(getParams().get("key"));
        return BuildUtil.buildJsonRequestBody(productList);
    }
}
