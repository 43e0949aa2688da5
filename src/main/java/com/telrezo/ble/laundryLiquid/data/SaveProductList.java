/*
 * Holds a list of cabinet product entries through plain getters and setters. Each entry pairs an
 * id and a product code with a current count.
 */
package com.telrezo.ble.laundryLiquid.data;

import java.util.List;

public class SaveProductList {

    /**
     * Null until setRunCabinetProductDtoList is called. The setter keeps the given list reference,
     * so later changes to that list show up here.
     */
    private List<RunCabinetProductDtoListBean> runCabinetProductDtoList;

    public List<RunCabinetProductDtoListBean> getRunCabinetProductDtoList() {
        return runCabinetProductDtoList;
    }

    public void setRunCabinetProductDtoList(List<RunCabinetProductDtoListBean> runCabinetProductDtoList) {
        this.runCabinetProductDtoList = runCabinetProductDtoList;
    }

    public static class RunCabinetProductDtoListBean {
        private int id;
        private String productCode;
        /**
         * An int that stays 0 when never set, so a 0 here cannot be told apart from a missing
         * count.
         */
        private int currentNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }
    }
}
