/*
 * Empty class whose nested DataBean holds only an empty SysUserBean class.
 */
package com.telrezo.ble.cabinetbox.data.domain;

public class LoginResponse {

    public static class DataBean {

        public static class SysUserBean {

        }
    }
}
