/*
 * Carries one page of income records: a code, a message, a type value, and a DataBean with paging
 * counters and a list of RecordsBean rows. Each row splits an order's income into five numbered
 * admin and income slots, plus a sensor share and a total, along with team, order, status and date
 * fields. Values are held exactly as set. Nothing here computes, sums or validates them, so totals
 * and page counts are only as consistent as the data put in.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

public class IncomeDetailResponse {

    private int code;
    private String msg;
    private DataBean data;
    /**
     * A plain int that defaults to 0. The class gives its values no meaning and attaches no
     * behaviour to them.
     */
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
     * Paging wrapper. total, size, current and pages are stored independently, so pages is never
     * derived here. With total 45 and size 10, pages still holds whatever was set, not a computed
     * 5.
     */
    public static class DataBean {

        private int total;
        private int size;
        private int current;
        private int pages;
        private boolean searchCount;
        /**
         * Declared as ArrayList rather than List, so setRecords accepts only ArrayList instances.
         * getRecords returns the stored list itself, so appending to it changes this object.
         */
        private ArrayList<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One income row whose field types differ between slots. firstIncome, secondIncome,
         * fourthIncome and fifthIncome are doubles, but thirdIncome is Object. firstName is a
         * String, but the other four names are Object. Code that loops over the five slots must
         * handle each type separately.
         */
        public static class RecordsBean {

            private String status;
            /**
             * edate, sdate and incomeFlag are typed Object, so they can hold any value or null.
             * Check them with instanceof before use.
             */
            private Object edate;
            private String fourthAdmin;
            /**
             * The numbered income doubles default to 0.0 when unset, so a zero share and a missing
             * share look the same.
             */
            private double fourthIncome;
            private String secondAdmin;
            private String thirdAdmin;
            /**
             * createDate is a String while sdate and edate are Object, so the three dates cannot
             * be compared without converting them first.
             */
            private String createDate;
            private Object incomeFlag;
            private Object sdate;
            private Object fourthName;
            /**
             * An int that reads 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private double firstIncome;
            private double fifthIncome;
            private String orderCode;
            /**
             * teamCode and teamName are stored separately; nothing here keeps the pair consistent.
             */
            private String teamCode;
            private String firstName;
            private double secondIncome;
            private String fifthAdmin;
            /**
             * sensorIncome sits outside the five numbered slots and is kept as its own double.
             */
            private double sensorIncome;
            private Object thirdIncome;
            private Object fifthName;
            /**
             * totalAmount is stored, not computed. With firstIncome 3.0, secondIncome 2.0 and
             * every other share unset, totalAmount still reads 0.0 unless it was set. Do not
             * assume it equals the sum of the shares.
             */
            private double totalAmount;
            private String firstAdmin;
            private String teamName;
            private Object secondName;
            private Object thirdName;

            public String getStatus() {
                return status;
            }

            public Object getEdate() {
                return edate;
            }

            public String getFourthAdmin() {
                return fourthAdmin;
            }

            public double getFourthIncome() {
                return fourthIncome;
            }

            public String getSecondAdmin() {
                return secondAdmin;
            }

            public String getThirdAdmin() {
                return thirdAdmin;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * The flag is Object-typed, and this class does not fix its runtime type, so test it
             * before casting.
             */
            public Object getIncomeFlag() {
                return incomeFlag;
            }

            public Object getSdate() {
                return sdate;
            }

            /**
             * Returns Object, unlike getFirstName, so casting to String without a check can throw
             * ClassCastException.
             */
            public Object getFourthName() {
                return fourthName;
            }

            public int getId() {
                return id;
            }

            public double getFirstIncome() {
                return firstIncome;
            }

            public double getFifthIncome() {
                return fifthIncome;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getTeamCode() {
                return teamCode;
            }

            public String getFirstName() {
                return firstName;
            }

            public double getSecondIncome() {
                return secondIncome;
            }

            public String getFifthAdmin() {
                return fifthAdmin;
            }

            public double getSensorIncome() {
                return sensorIncome;
            }

            /**
             * Returns Object, so the third share could be any type or null. Check its runtime type
             * before doing arithmetic, unlike the double-typed shares.
             */
            public Object getThirdIncome() {
                return thirdIncome;
            }

            public Object getFifthName() {
                return fifthName;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public String getFirstAdmin() {
                return firstAdmin;
            }

            public String getTeamName() {
                return teamName;
            }

            public Object getSecondName() {
                return secondName;
            }

            public Object getThirdName() {
                return thirdName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setEdate(Object edate) {
                this.edate = edate;
            }

            public void setFourthAdmin(String fourthAdmin) {
                this.fourthAdmin = fourthAdmin;
            }

            public void setFourthIncome(double fourthIncome) {
                this.fourthIncome = fourthIncome;
            }

            public void setSecondAdmin(String secondAdmin) {
                this.secondAdmin = secondAdmin;
            }

            public void setThirdAdmin(String thirdAdmin) {
                this.thirdAdmin = thirdAdmin;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setIncomeFlag(Object incomeFlag) {
                this.incomeFlag = incomeFlag;
            }

            public void setSdate(Object sdate) {
                this.sdate = sdate;
            }

            public void setFourthName(Object fourthName) {
                this.fourthName = fourthName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setFirstIncome(double firstIncome) {
                this.firstIncome = firstIncome;
            }

            public void setFifthIncome(double fifthIncome) {
                this.fifthIncome = fifthIncome;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setTeamCode(String teamCode) {
                this.teamCode = teamCode;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setSecondIncome(double secondIncome) {
                this.secondIncome = secondIncome;
            }

            public void setFifthAdmin(String fifthAdmin) {
                this.fifthAdmin = fifthAdmin;
            }

            public void setSensorIncome(double sensorIncome) {
                this.sensorIncome = sensorIncome;
            }

            /**
             * Accepts any Object, so a caller can store a value of a different type than readers
             * of getThirdIncome expect.
             */
            public void setThirdIncome(Object thirdIncome) {
                this.thirdIncome = thirdIncome;
            }

            public void setFifthName(Object fifthName) {
                this.fifthName = fifthName;
            }

            /**
             * Setting the total leaves the individual shares untouched, and setting a share never
             * updates the total.
             */
            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setFirstAdmin(String firstAdmin) {
                this.firstAdmin = firstAdmin;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setSecondName(Object secondName) {
                this.secondName = secondName;
            }

            public void setThirdName(Object thirdName) {
                this.thirdName = thirdName;
            }
        }
    }
}
