/*
 * Defines a POST request exposed as postParam. It builds a JSON body holding only the "username"
 * and "password" parameters and drops every other parameter from the body.
 */
package com.telrezo.ble.laundryLiquid.net;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

/**
 * 自定义POST请求，将用户名和密码组装为map作为请求体上传
 */
@Param(methodName = "postParam")
public class PostParam extends AbstractPostParam {

    public PostParam(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        String username = String.valueOf(getParams().get("username"));
        String password = String.valueOf(getParams().get("password"));

        Logger.d("username:" + username);
        // A fresh map is built so that only the two credential fields reach the JSON body. If
        // either parameter is absent, String.valueOf stores the text "null" for it rather than
        // leaving it out.
        Map map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        return BuildUtil.buildJsonRequestBody(map);
    }

}
