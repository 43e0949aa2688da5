/*
 * Carries a container query result: a numeric code, a message and a list of DataBean entries. Each
 * entry describes one product in a cabinet channel, with its prices, stock count, status, image
 * string and start and end date strings. The class only stores values. It never checks the code,
 * and it never orders, filters or copies the list.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.List;

public class ContainerInfoRespose {

    private String msg;
    private int code;
    /**
     * Null when never set. Callers may get either an empty list or null and must handle both.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product row. Each field is independent; nothing here ties channelNo to cabinetNo or
     * checks that currentNum is not negative.
     */
    public static class DataBean {

        /**
         * Prices are doubles, so 0.1 plus 0.2 gives 0.30000000000000004, not exactly 0.3. Round
         * before showing or comparing them.
         */
        private double currentPrice;
        private String productCode;
        private int currentNum;
        private String cabinetNo;
        private int channelNo;
        private int id;
        private String productName;
        private String productStatus;
        /**
         * Kept as a separate value beside currentPrice; this class never chooses between the two.
         */
        private double temporaryprice;
        /**
         * Stored as one string and never split here.
         */
        private String productImages;
        /**
         * Both dates stay as raw strings; nothing here parses them or checks that the start comes
         * before the end.
         */
        private String effictSdate;
        private String effictEdate;

        public double getCurrentPrice() {
            return currentPrice;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public String getCabinetNo() {
            return cabinetNo;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public double getTemporaryprice() {
            return temporaryprice;
        }

        public String getProductImages() {
            return productImages;
        }

        public String getEffictSdate() {
            return effictSdate;
        }

        public String getEffictEdate() {
            return effictEdate;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public void setCabinetNo(String cabinetNo) {
            this.cabinetNo = cabinetNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public void setTemporaryprice(double temporaryprice) {
            this.temporaryprice = temporaryprice;
        }

        public void setProductImages(String productImages) {
            this.productImages = productImages;
        }

        public void setEffictSdate(String effictSdate) {
            this.effictSdate = effictSdate;
        }

        public void setEffictEdate(String effictEdate) {
            this.effictEdate = effictEdate;
        }
    }
}
