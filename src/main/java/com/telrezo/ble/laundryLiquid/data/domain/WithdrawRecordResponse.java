/*
 * Holds one withdrawal-history reply with the same shape as TeamsResponse: code, msg and type at
 * the top, and a DataBean with paging counters and an ArrayList of RecordsBean. Fields sit below
 * their accessors in the top class, which changes nothing at runtime. Every class only stores and
 * returns values; nothing here checks, converts or links them.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

public class WithdrawRecordResponse {

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 0 until set; as in TeamsResponse, no success value is defined here.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until setData runs, so chained reads such as getData().getRecords() need a null check.
     */
    private DataBean data;
    private String msg;
    private int type;

    /**
     * Paging ints are never derived from the list, so records.size() is the only bound that
     * matches the stored records.
     */
    public static class DataBean {

        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        private ArrayList<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Returns the live list, not a copy, so changes through it alter this object.
         */
        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One withdrawal row, with its three money amounts as double and every other field as
         * String or Object.
         */
        public static class RecordsBean {

            /**
             * The id is a String here while TeamsResponse records use int, and it is never parsed.
             */
            private String id;
            private String openid;
            /**
             * The three amounts are independent doubles; nothing derives one from the others, so a
             * record with 100.0 before and 30.0 taken keeps whatever after value was set rather
             * than a computed 70.0.
             */
            private double extractMoney;
            /**
             * Raw text; no date parsing or format check happens here.
             */
            private String extractDate;
            private double extractAfterBalance;
            private double extractBeforeBalance;
            private String extractPer;
            private String extractPerName;
            private String extractWay;
            /**
             * orgNo, sdate and edate are Object, so callers must test and cast them; each is null
             * when unset.
             */
            private Object orgNo;
            private Object sdate;
            private Object edate;
            /**
             * Status is free text that this class never compares; callers comparing it should use
             * equals, not ==.
             */
            private String extractStatus;
            /**
             * Object, unlike the String remark below, so it needs a type check before being used
             * as text.
             */
            private Object extractFailReason;
            private String extractRemark;
            private String transNo;
            /**
             * arriveDate is Object while extractDate is String, so the two dates need different
             * handling.
             */
            private Object arriveDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public double getExtractMoney() {
                return extractMoney;
            }

            public void setExtractMoney(double extractMoney) {
                this.extractMoney = extractMoney;
            }

            public String getExtractDate() {
                return extractDate;
            }

            public void setExtractDate(String extractDate) {
                this.extractDate = extractDate;
            }

            public double getExtractAfterBalance() {
                return extractAfterBalance;
            }

            public void setExtractAfterBalance(double extractAfterBalance) {
                this.extractAfterBalance = extractAfterBalance;
            }

            public double getExtractBeforeBalance() {
                return extractBeforeBalance;
            }

            public void setExtractBeforeBalance(double extractBeforeBalance) {
                this.extractBeforeBalance = extractBeforeBalance;
            }

            public String getExtractPer() {
                return extractPer;
            }

            public void setExtractPer(String extractPer) {
                this.extractPer = extractPer;
            }

            public String getExtractPerName() {
                return extractPerName;
            }

            public void setExtractPerName(String extractPerName) {
                this.extractPerName = extractPerName;
            }

            public String getExtractWay() {
                return extractWay;
            }

            public void setExtractWay(String extractWay) {
                this.extractWay = extractWay;
            }

            public Object getOrgNo() {
                return orgNo;
            }

            public void setOrgNo(Object orgNo) {
                this.orgNo = orgNo;
            }

            public Object getSdate() {
                return sdate;
            }

            public void setSdate(Object sdate) {
                this.sdate = sdate;
            }

            public Object getEdate() {
                return edate;
            }

            public void setEdate(Object edate) {
                this.edate = edate;
            }

            public String getExtractStatus() {
                return extractStatus;
            }

            public void setExtractStatus(String extractStatus) {
                this.extractStatus = extractStatus;
            }

            public Object getExtractFailReason() {
                return extractFailReason;
            }

            public void setExtractFailReason(Object extractFailReason) {
                this.extractFailReason = extractFailReason;
            }

            public String getExtractRemark() {
                return extractRemark;
            }

            public void setExtractRemark(String extractRemark) {
                this.extractRemark = extractRemark;
            }

            public String getTransNo() {
                return transNo;
            }

            public void setTransNo(String transNo) {
                this.transNo = transNo;
            }

            public Object getArriveDate() {
                return arriveDate;
            }

            /**
             * Stores by reference; like every setter here, it touches only its own field.
             */
            public void setArriveDate(Object arriveDate) {
                this.arriveDate = arriveDate;
            }
        }
    }
}
