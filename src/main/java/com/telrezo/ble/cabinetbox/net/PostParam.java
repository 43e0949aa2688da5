/*
 * Builds the body of postParam requests as JSON made from just the username and password
 * parameters, logging parameter names and the username but never the password value.
 */
package com.telrezo.ble.cabinetbox.net;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractPostParam;
import rxhttp.wrapper.utils.BuildUtil;

@Param(methodName = "postParam")
public class PostParam extends AbstractPostParam {

    public PostParam(String url) {
        super(url);
    }

    @Override
    public RequestBody getRequestBody() {
        // only the parameter names are logged, the values contain the password
        Logger.d("this=" + getParams().keySet());
        String username = String.valueOf(getParams().get("username"));
        String password = String.valueOf(getParams().get("password"));
        Logger.d("username:" + username);
        // A new map holds only these two entries, so any other added parameter is dropped from the
        // body; an absent one is sent as the text "null".
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return BuildUtil.buildJsonRequestBody(params);
    }
}
