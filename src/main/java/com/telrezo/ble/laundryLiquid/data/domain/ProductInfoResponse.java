/*
 * Carries a product-list reply: the status fields code, msg and type beside a DataBean page whose
 * records are RecordsBean rows of product code, name and images. All members are plain fields
 * behind getters and setters with no validation or copying, so what goes in comes back unchanged.
 * Unset ints read 0 and unset references read null.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

/**
 * <p>Title: ProductInfoResponse</p>
 *
 * code, msg and type are set by the managers; data is the page the server returns.
 */
public class ProductInfoResponse {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so a caller reaching for getData().getRecords() needs a null check
     * first.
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
         * current, pages, size and total are independent ints. None is computed from the others,
         * so keeping them consistent is up to whoever sets them.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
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

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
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

            private String productCode;
            private String productName;
            /**
             * A single String rather than a list; this class does not parse or split it.
             */
            private String productImages;

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImages() {
                return productImages;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
            }
        }
    }
}
