/*
 * Carries a login reply: a code, a message, and a DataBean holding the signed-in user's record, a
 * list of integer roles and a list of permission strings. The nested SysUserBean only stores
 * account fields such as ids, names, flags, balance and timestamps. Nothing here validates, parses
 * or copies any value, so callers read exactly what was set.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.List;

public class LoginResponse {

    private String msg;
    private DataBean data;
    /**
     * A plain int that defaults to 0 when never set; this class attaches no meaning to particular
     * codes.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private SysUserBean sysUser;
        /**
         * Roles are Integer ids and permissions are Strings. Both getters return the stored lists
         * themselves, so editing a returned list changes this response. Either list may be null
         * when unset.
         */
        private List<Integer> roles;
        private List<String> permissions;

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public List<Integer> getRoles() {
            return roles;
        }

        public List<String> getPermissions() {
            return permissions;
        }

        public void setSysUser(SysUserBean sysUser) {
            this.sysUser = sysUser;
        }

        public void setRoles(List<Integer> roles) {
            this.roles = roles;
        }

        public void setPermissions(List<String> permissions) {
            this.permissions = permissions;
        }

        /**
         * Account record. deptId, userId and parentId are ints that read 0 when unset, so a 0
         * cannot be told apart from a missing id.
         */
        public static class SysUserBean {

            private String phone;
            private String password;
            /**
             * email, avatar and qqOpenid are typed Object while wxOpenid is a String. The first
             * three need a runtime type check before being used as text.
             */
            private Object email;
            private int deptId;
            private int userId;
            private int parentId;
            /**
             * delFlag and lockFlag are Strings, not booleans. Compare them with equals against the
             * expected text, because == on Strings tests identity, not content.
             */
            private String delFlag;
            private String remarks;
            /**
             * An int that defaults to 0; nothing here limits its range.
             */
            private int level;
            /**
             * Balance is a double, so adding 0.1 ten times gives 0.9999999999999999, not 1.0.
             * Round before display or comparison.
             */
            private double balance;
            /**
             * updateTime and createTime stay raw Strings; nothing here parses them or checks their
             * order.
             */
            private String updateTime;
            private String lockFlag;
            private String username;
            private String realName;
            private Object avatar;
            private Object qqOpenid;
            private String createTime;
            private String wxOpenid;

            public String getPhone() {
                return phone;
            }

            public String getPassword() {
                return password;
            }

            public Object getEmail() {
                return email;
            }

            public int getDeptId() {
                return deptId;
            }

            public int getUserId() {
                return userId;
            }

            public int getParentId() {
                return parentId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getLevel() {
                return level;
            }

            public double getBalance() {
                return balance;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getLockFlag() {
                return lockFlag;
            }

            public String getUsername() {
                return username;
            }

            public String getRealName() {
                return realName;
            }

            /**
             * Returns Object, so treat the value as possibly null or not text.
             */
            public Object getAvatar() {
                return avatar;
            }

            public Object getQqOpenid() {
                return qqOpenid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getWxOpenid() {
                return wxOpenid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setLockFlag(String lockFlag) {
                this.lockFlag = lockFlag;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setQqOpenid(Object qqOpenid) {
                this.qqOpenid = qqOpenid;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setWxOpenid(String wxOpenid) {
                this.wxOpenid = wxOpenid;
            }
        }
    }
}
