/*
 * Holds a sales-record list reply: the status fields code, msg and type with a DataBean page of
 * RecordsBean rows. Each row is one order, with its code, cabinet, payment date, cabinet address,
 * status and price. All members are plain fields with direct getters and setters, and nothing is
 * validated, derived or copied. Unset numbers read 0 and unset references read null.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

/**
 * <p>Title: SalesRecordResponse</p>
 *
 * code, msg and type are set by the managers; data is the page the server returns.
 */
public class SalesRecordResponse {

    private int code;
    private String msg;
    /**
     * Null until a page is bound or set, so test it before use.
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
         * Stored as given: with total 45 and size 20, pages reads 0 unless set, since nothing
         * computes it.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * The same list object comes back from getRecords, so edits through it change this bean.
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

            private String orderCode;
            private String cabinetNo;
            /**
             * A raw String; no date parsing or format check happens here.
             */
            private String payDate;
            private String cabinetAddress;
            /**
             * Free text; this class enforces no set of statuses.
             */
            private String orderStatus;
            /**
             * A double, so totals built from several rows can show binary rounding, e.g. 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double orderPrice;

            public String getOrderCode() {
                return orderCode;
            }

            public String getCabinetNo() {
                return cabinetNo;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getCabinetAddress() {
                return cabinetAddress;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setCabinetNo(String cabinetNo) {
                this.cabinetNo = cabinetNo;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setCabinetAddress(String cabinetAddress) {
                this.cabinetAddress = cabinetAddress;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }
        }
    }
}
