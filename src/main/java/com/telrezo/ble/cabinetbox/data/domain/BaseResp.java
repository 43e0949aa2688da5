/*
 * Serializable response wrapper that pairs a payload of type T with returnCode and returnMsg
 * strings, each exposed through a plain getter and setter.
 */
package com.telrezo.ble.cabinetbox.data.domain;

import java.io.Serializable;

public class BaseResp<T> implements Serializable {
    /**
     * 公共返回类
     */
    private T retnrnJson;
    private String returnCode;
    private String returnMsg;

    /**
     * Declared to return Object rather than T, so callers must cast to use the payload as its real
     * type.
     */
    public Object getRetnrnJson() {
        return retnrnJson;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setRetnrnJson(T retnrnJson) {
        this.retnrnJson = retnrnJson;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

}
