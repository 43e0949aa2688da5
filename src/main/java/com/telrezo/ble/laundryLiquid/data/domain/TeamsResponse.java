/*
 * Holds one team-list reply: code, msg and type at the top, and a DataBean with paging counters
 * and an ArrayList of RecordsBean, one per team. Every class here only stores what its setters
 * receive and returns it from its getters, with no checks, conversion or defaults beyond Java's
 * own. So null, 0, 0.0 or false can mean either unset or a real value. Reading a team goes
 * getData(), then getRecords(), then an index, and each step can meet null if its setter never
 * ran.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

import java.util.ArrayList;

public class TeamsResponse {

    /**
     * Stays 0 until setCode is called; nothing here compares it to a success value, so callers
     * decide which codes count as success.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getRecords() throws NullPointerException on a
     * reply that carried no data.
     */
    private DataBean data;
    private String msg;
    private int type;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Paging block whose ints and flag are never checked against each other or against
     * records.size(), so a loop over teams must use the list length rather than size or total.
     */
    public static class DataBean {

        private int current;
        private int pages;
        /**
         * Null until setRecords runs, so a missing list and an empty list are separate cases for a
         * caller.
         */
        private ArrayList<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this object's contents.
         */
        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show up here.
         */
        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One team row: code, name and description, a device count, five numbered admin, name and
         * rate slots, a separate sensor rate, and create and update stamps. An unset rate reads
         * back as 0.0, so a zero rate cannot be told apart from a missing one.
         */
        public static class RecordsBean {

            /**
             * Kept as raw text; nothing here parses or checks the date format, so sorting or
             * comparing needs the caller to parse it.
             */
            private String createDate;
            /**
             * Typed as Object, so callers must test and cast before using it as a specific type;
             * null when unset.
             */
            private Object createUser;
            private int deviceSize;
            private String fifthAdmin;
            /**
             * Declared Object while firstName and secondName are String, so a loop over all five
             * names must convert this, thirdName and fourthName, for example with String.valueOf,
             * which turns null into the text null.
             */
            private Object fifthName;
            /**
             * Stored as given with no range check; nothing here relates the five slot rates to
             * each other or to sensorRate.
             */
            private double fifthRate;
            private String firstAdmin;
            private String firstName;
            private double firstRate;
            private String fourthAdmin;
            private Object fourthName;
            private double fourthRate;
            /**
             * Int identifier, 0 when unset, unlike the String id in WithdrawRecordResponse
             * records.
             */
            private int id;
            private String secondAdmin;
            private String secondName;
            private double secondRate;
            private double sensorRate;
            /**
             * teamCode, teamName and teamDescribe are independent strings; nothing here requires
             * any of them to be set or distinct.
             */
            private String teamCode;
            private String teamDescribe;
            private String teamName;
            private String thirdAdmin;
            private Object thirdName;
            private double thirdRate;
            private String updateDate;
            private Object updateUser;

            public String getCreateDate() {
                return createDate;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public int getDeviceSize() {
                return deviceSize;
            }

            public String getFifthAdmin() {
                return fifthAdmin;
            }

            public Object getFifthName() {
                return fifthName;
            }

            public double getFifthRate() {
                return fifthRate;
            }

            public String getFirstAdmin() {
                return firstAdmin;
            }

            public String getFirstName() {
                return firstName;
            }

            public double getFirstRate() {
                return firstRate;
            }

            public String getFourthAdmin() {
                return fourthAdmin;
            }

            public Object getFourthName() {
                return fourthName;
            }

            public double getFourthRate() {
                return fourthRate;
            }

            public int getId() {
                return id;
            }

            public String getSecondAdmin() {
                return secondAdmin;
            }

            public String getSecondName() {
                return secondName;
            }

            public double getSecondRate() {
                return secondRate;
            }

            public double getSensorRate() {
                return sensorRate;
            }

            public String getTeamCode() {
                return teamCode;
            }

            public String getTeamDescribe() {
                return teamDescribe;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getThirdAdmin() {
                return thirdAdmin;
            }

            public Object getThirdName() {
                return thirdName;
            }

            public double getThirdRate() {
                return thirdRate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            /**
             * Each setter below writes only its own field and can run in any order or not at all,
             * so a partly filled record is acceptable to this class.
             */
            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public void setDeviceSize(int deviceSize) {
                this.deviceSize = deviceSize;
            }

            public void setFifthAdmin(String fifthAdmin) {
                this.fifthAdmin = fifthAdmin;
            }

            public void setFifthName(Object fifthName) {
                this.fifthName = fifthName;
            }

            public void setFifthRate(double fifthRate) {
                this.fifthRate = fifthRate;
            }

            public void setFirstAdmin(String firstAdmin) {
                this.firstAdmin = firstAdmin;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setFirstRate(double firstRate) {
                this.firstRate = firstRate;
            }

            public void setFourthAdmin(String fourthAdmin) {
                this.fourthAdmin = fourthAdmin;
            }

            public void setFourthName(Object fourthName) {
                this.fourthName = fourthName;
            }

            public void setFourthRate(double fourthRate) {
                this.fourthRate = fourthRate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSecondAdmin(String secondAdmin) {
                this.secondAdmin = secondAdmin;
            }

            public void setSecondName(String secondName) {
                this.secondName = secondName;
            }

            public void setSecondRate(double secondRate) {
                this.secondRate = secondRate;
            }

            /**
             * Changing sensorRate never updates any slot rate, and no slot setter touches it.
             */
            public void setSensorRate(double sensorRate) {
                this.sensorRate = sensorRate;
            }

            public void setTeamCode(String teamCode) {
                this.teamCode = teamCode;
            }

            public void setTeamDescribe(String teamDescribe) {
                this.teamDescribe = teamDescribe;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThirdAdmin(String thirdAdmin) {
                this.thirdAdmin = thirdAdmin;
            }

            public void setThirdName(Object thirdName) {
                this.thirdName = thirdName;
            }

            public void setThirdRate(double thirdRate) {
                this.thirdRate = thirdRate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
