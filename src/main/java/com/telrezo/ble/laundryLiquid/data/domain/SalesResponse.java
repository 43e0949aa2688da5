/*
 * Carries a sales-summary reply: code and msg beside one DataBean that holds four double sale
 * figures and four int bill counts. Unlike the list replies, it has no type field and no page or
 * records. Getters return fields as stored, and setters overwrite them without checks.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

/**
 * <p>Title: SalesResponse</p>
 *
 * Sales summary: amounts in yuan and order counts.
 */
public class SalesResponse {

    private int code;
    private String msg;
    /**
     * Null until bound or set, so dereferencing getData() before then throws NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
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

    /**
     * Static, so JSON binding can create it without an enclosing instance.
     */
    public static class DataBean {

        /**
         * The names keep the spelling totolSale and totolBill. Renaming a field or its accessors
         * changes the name that binding by name looks for.
         */
        private double totolSale;
        private double monthSale;
        private double yesterdaySale;
        private double todaySale;
        /**
         * Bill counts are ints and sale figures are doubles, and nothing here relates them.
         * todaySale can hold 12.5 while todayBill holds 0 without any check failing.
         */
        private int totolBill;
        private int monthBill;
        private int yesterdayBill;
        private int todayBill;

        public double getTotolSale() {
            return totolSale;
        }

        public double getMonthSale() {
            return monthSale;
        }

        public double getYesterdaySale() {
            return yesterdaySale;
        }

        public double getTodaySale() {
            return todaySale;
        }

        public int getTotolBill() {
            return totolBill;
        }

        public int getMonthBill() {
            return monthBill;
        }

        public int getYesterdayBill() {
            return yesterdayBill;
        }

        public int getTodayBill() {
            return todayBill;
        }

        public void setTotolSale(double totolSale) {
            this.totolSale = totolSale;
        }

        public void setMonthSale(double monthSale) {
            this.monthSale = monthSale;
        }

        public void setYesterdaySale(double yesterdaySale) {
            this.yesterdaySale = yesterdaySale;
        }

        public void setTodaySale(double todaySale) {
            this.todaySale = todaySale;
        }

        public void setTotolBill(int totolBill) {
            this.totolBill = totolBill;
        }

        public void setMonthBill(int monthBill) {
            this.monthBill = monthBill;
        }

        public void setYesterdayBill(int yesterdayBill) {
            this.yesterdayBill = yesterdayBill;
        }

        public void setTodayBill(int todayBill) {
            this.todayBill = todayBill;
        }
    }
}
