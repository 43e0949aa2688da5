/*
 * Wraps a response as a return code, a message and a payload of type T.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.io.Serializable;

/**
 * Java serialization of an instance only succeeds at runtime if the payload T is itself
 * serializable.
 */
public class BaseResp<T> implements Serializable {

    private String returnCode;
    private String returnMsg;
    private T retnrnJson;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Returns the payload as Object, so a caller that wants T must cast it.
     */
    public Object getRetnrnJson() {
        return retnrnJson;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setRetnrnJson(T retnrnJson) {
        this.retnrnJson = retnrnJson;
    }


}
