/*
 * Models a table response parsed by Gson: an integer status, a message and a list of rows. Each
 * row is a DataBean whose fields are filled from JSON keys; where a key holds spaces or symbols,
 * @SerializedName maps it to a Java field, and other fields are matched by their own names. Every
 * cell is kept as a String, so callers parse any numeric column themselves.
 */
package com.example.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableResponseModel {

    /**
     * Stays 0 when the JSON has no status key, since Gson leaves an absent primitive at its
     * default.
     */
    private int status;
    private String message;
    /**
     * Null, not empty, when the JSON lacks a data key, so callers check for null before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so Gson can build rows without an enclosing TableResponseModel instance.
     */
    public static class DataBean {

        /**
         * Mixed-case key; the all-caps key is mapped separately to propertyNameUpper, so a row
         * holding "Property Name":"A" and "PROPERTY NAME":"B" gives getPropertyName() "A" and
         * getPropertyNameUpper() "B".
         */
        @SerializedName("Property Name")
        private String propertyName;
        /**
         * Vacancy, YearBuilt, Date and Price carry no annotation, so under Gson's default naming
         * their JSON keys must match these capitalized names exactly.
         */
        private String Vacancy;
        private String YearBuilt;
        private String Date;
        private String Price;
        /**
         * The "$/RSF" key lands here, while the plain "RSF" key fills the separate RSF field
         * below; they are two columns.
         */
        @SerializedName("$/RSF")
        private String rsf_report;
        @SerializedName("Cap Rate")
        private String capRate;


        /**
         * "Occ." is a different column from Vacancy; both are read independently.
         */
        @SerializedName("Occ.")
        private String  occupancy;
        /**
         * No annotation, so this matches only the key "RSF" in that exact case.
         */
        private String  RSF;
        @SerializedName("Net Rate")
        private String  netRate;
        private String  OpEx;
        @SerializedName("Gross Rate")
        private String  grossRate;
        @SerializedName("Repl. Cost")
        private String  replCost;
        /**
         * The three tier columns each need their own annotation because the keys contain spaces
         * and Roman numerals.
         */
        @SerializedName("TIER I")
        private String  tierI;
        @SerializedName("TIER II")
        private String  tierII;
        @SerializedName("TIER III")
        private String  tierIII;
        private String Owner;
        @SerializedName("In-Place Property Manager")
        private String  inPlacePropertyManager;
        @SerializedName("Property Manager")
        private String  propertyManager;
        @SerializedName("Leasing Agent")
        private String  leasingAgent;
        /**
         * These four fields have no annotation, so they fill only when the JSON uses exactly the
         * keys blank1, blank2, blank3 and wgt; otherwise they stay null.
         */
        private String blank1;
        private String blank2;
        private String blank3;
        private String wgt;
        @SerializedName("Net Absorption")
        private String  netAbsorption;
        @SerializedName("Parking Ratio")
        private String  parkingRatio;
        /**
         * All-caps key kept apart from the mixed-case "Property Name" key mapped at the top of the
         * class.
         */
        @SerializedName("PROPERTY NAME")
        private String  propertyNameUpper;

        /**
         * Gson reads and writes the fields directly, so these accessor names do not affect
         * parsing.
         */
        public String getTierI() {
            return tierI;
        }

        public void setTierI(String tierI) {
            this.tierI = tierI;
        }

        public String getBlank1() {
            return blank1;
        }

        public void setBlank1(String blank1) {
            this.blank1 = blank1;
        }

        public String getPropertyNameUpper() {
            return propertyNameUpper;
        }

        public void setPropertyNameUpper(String propertyNameUpper) {
            this.propertyNameUpper = propertyNameUpper;
        }

        public String getWgt() {
            return wgt;
        }

        public void setWgt(String wgt) {
            this.wgt = wgt;
        }

        /**
         * Returns the plain "RSF" column; the "$/RSF" column comes from getRsfReport.
         */
        public String getRSF() {
            return RSF;
        }

        public void setRSF(String RSF) {
            this.RSF = RSF;
        }

        public String getYearBuilt() {
            return YearBuilt;
        }

        public void setYearBuilt(String YearBuilt) {
            this.YearBuilt = YearBuilt;
        }

        public String getVacancy() {
            return Vacancy;
        }

        public void setVacancy(String Vacancy) {
            this.Vacancy = Vacancy;
        }



        public String getNetRate() {
            return netRate;
        }

        public void setNetRate(String netRate) {
            this.netRate = netRate;
        }

        public String getOpEx() {
            return OpEx;
        }

        public void setOpEx(String OpEx) {
            this.OpEx = OpEx;
        }

        public String getGrossRate() {
            return grossRate;
        }

        public void setGrossRate(String grossRate) {
            this.grossRate = grossRate;
        }

        public String getNetAbsorption() {
            return netAbsorption;
        }

        public void setNetAbsorption(String netAbsorption) {
            this.netAbsorption = netAbsorption;
        }

        public String getParkingRatio() {
            return parkingRatio;
        }

        public void setParkingRatio(String parkingRatio) {
            this.parkingRatio = parkingRatio;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getOwner() {
            return Owner;
        }

        public void setOwner(String owner) {
            Owner = owner;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getRsfReport() {
            return rsf_report;
        }

        public void setRsfReport(String rsf_report) {
            this.rsf_report = rsf_report;
        }

        public String getCapRate() {
            return capRate;
        }

        public void setCapRate(String capRate) {
            this.capRate = capRate;
        }

        public String getOccupancy() {
            return occupancy;
        }

        public void setOccupancy(String occupancy) {
            this.occupancy = occupancy;
        }


        public String getReplCost() {
            return replCost;
        }

        public void setReplCost(String replCost) {
            this.replCost = replCost;
        }

        public String getInPlacePropertyManager() {
            return inPlacePropertyManager;
        }

        public void setInPlacePropertyManager(String inPlacePropertyManager) {
            this.inPlacePropertyManager = inPlacePropertyManager;
        }

        public String getPropertyManager() {
            return propertyManager;
        }

        public void setPropertyManager(String propertyManager) {
            this.propertyManager = propertyManager;
        }

        public String getLeasingAgent() {
            return leasingAgent;
        }

        public void setLeasingAgent(String leasingAgent) {
            this.leasingAgent = leasingAgent;
        }

        public String getTierII() {
            return tierII;
        }

        public void setTierII(String tierII) {
            this.tierII = tierII;
        }

        public String getBlank2() {
            return blank2;
        }

        public void setBlank2(String blank2) {
            this.blank2 = blank2;
        }

        public String getTierIII() {
            return tierIII;
        }

        public void setTierIII(String tierIII) {
            this.tierIII = tierIII;
        }

        public String getBlank3() {
            return blank3;
        }

        public void setBlank3(String blank3) {
            this.blank3 = blank3;
        }
    }
}
