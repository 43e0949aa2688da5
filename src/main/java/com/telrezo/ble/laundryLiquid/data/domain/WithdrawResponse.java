package com.telrezo.ble.laundryLiquid.data.domain;

/**
 * <p>Title: WithdrawResponse</p>
 *
 * data is the server's true/false result; on failure the managers set code and msg.
 */
public class WithdrawResponse {

    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
