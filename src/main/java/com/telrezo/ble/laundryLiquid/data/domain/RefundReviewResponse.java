/*
 * Holds a refund-review list reply: the status fields code, msg and type plus a DataBean page of
 * RecordsBean rows. Each row carries the same ten fields as the rows in RefundResponse, except
 * that channelNo is a boxed Integer that can be null. Accessors read and write fields directly,
 * without checks or copies. Unset primitives read 0 and unset references read null.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

/**
 * <p>Title: RefundReviewResponse</p>
 *
 * code, msg and type are set by the managers; data is the page the server returns.
 */
public class RefundReviewResponse {

    private int code;
    private String msg;
    /**
     * Null when no page has been bound or set; check it before reaching into records.
     */
    private DataBean data;
    private int type;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested beans can be created without an outer instance, as JSON binding needs.
     */
    public static class DataBean {

        /**
         * The counters are stored independently: total 45 with size 20 leaves pages at 0 unless it
         * is set explicitly.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * The same list object is returned by getRecords, so changes through it affect this bean.
         * It may be null or empty.
         */
        private ArrayList<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int id;
            private String orderCode;
            /**
             * Boxed, so a row without a channel reads null rather than 0. Assigning getChannelNo()
             * to an int unboxes it and throws NullPointerException when the value is null.
             */
            private Integer channelNo;
            /**
             * A double amount; adding rows can carry binary rounding, such as 0.1 + 0.2 giving
             * 0.30000000000000004.
             */
            private double refundMoney;
            private String createDate;
            private String cabinetNo;
            private String cabinetAddress;
            private String productName;
            private String refundStatus;
            /**
             * Free text, null when unset; no allowed reasons or statuses are enforced here.
             */
            private String refuseReason;

            public int getId() {
                return id;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public Integer getChannelNo() {
                return channelNo;
            }

            public double getRefundMoney() {
                return refundMoney;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCabinetNo() {
                return cabinetNo;
            }

            public String getCabinetAddress() {
                return cabinetAddress;
            }

            public String getProductName() {
                return productName;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getRefuseReason() {
                return refuseReason;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            /**
             * Accepts null, and that is how a row holds an absent channel.
             */
            public void setChannelNo(Integer channelNo) {
                this.channelNo = channelNo;
            }

            public void setRefundMoney(double refundMoney) {
                this.refundMoney = refundMoney;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCabinetNo(String cabinetNo) {
                this.cabinetNo = cabinetNo;
            }

            public void setCabinetAddress(String cabinetAddress) {
                this.cabinetAddress = cabinetAddress;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefuseReason(String refuseReason) {
                this.refuseReason = refuseReason;
            }
        }
    }
}
