package com.example.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope holding a status code, a message and one DataBean per table row.
 */
public class TableResponseModel {

    private int status;
    private String message;
    /**
     * Stays null when the response has no data key, so check it before iterating.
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

    public static class DataBean {

        @SerializedName("Property Name")
        private String propertyName;
        /**
         * Unannotated fields such as Vacancy, YearBuilt, Date and Price are matched by their exact
         * name. Renaming one stops it from being filled.
         */
        private String Vacancy;
        private String YearBuilt;
        private String Date;
        private String Price;
        /**
         * "$/RSF" and the plain RSF key below are separate keys held in separate fields.
         */
        @SerializedName("$/RSF")
        private String rsf_report;
        @SerializedName("Cap Rate")
        private String capRate;


        @SerializedName("Occ.")
        private String  occupancy;
        /**
         * Matches only the key "RSF" exactly, not "$/RSF".
         */
        private String  RSF;
        @SerializedName("Net Rate")
        private String  netRate;
        private String  OpEx;
        @SerializedName("Gross Rate")
        private String  grossRate;
        @SerializedName("Repl. Cost")
        private String  replCost;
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
         * blank1 to blank3 and wgt are filled only from keys with exactly these names.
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
         * "PROPERTY NAME" differs from "Property Name" only by case. Because matching is
         * case-sensitive, each fills its own field, and a row may carry either one.
         */
        @SerializedName("PROPERTY NAME")
        private String  propertyNameUpper;

        /**
         * Gson reads and writes the fields directly, so these accessor names do not affect
         * parsing. Callers must use them exactly as named.
         */
        public String get_$TIERI304() {
            return tierI;
        }

        public void set_$TIERI304(String tierI) {
            this.tierI = tierI;
        }

        public String getBlank1() {
            return blank1;
        }

        public void setBlank1(String blank1) {
            this.blank1 = blank1;
        }

        public String get_$PROPERTYNAME266() {
            return propertyNameUpper;
        }

        public void set_$PROPERTYNAME266(String propertyNameUpper) {
            this.propertyNameUpper = propertyNameUpper;
        }

        public String getWgt() {
            return wgt;
        }

        public void setWgt(String wgt) {
            this.wgt = wgt;
        }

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



        public String get_$NetRate61() {
            return netRate;
        }

        public void set_$NetRate61(String netRate) {
            this.netRate = netRate;
        }

        public String getOpEx() {
            return OpEx;
        }

        public void setOpEx(String OpEx) {
            this.OpEx = OpEx;
        }

        public String get_$GrossRate100() {
            return grossRate;
        }

        public void set_$GrossRate100(String grossRate) {
            this.grossRate = grossRate;
        }

        public String get_$NetAbsorption251() {
            return netAbsorption;
        }

        public void set_$NetAbsorption251(String netAbsorption) {
            this.netAbsorption = netAbsorption;
        }

        public String get_$ParkingRatio173() {
            return parkingRatio;
        }

        public void set_$ParkingRatio173(String parkingRatio) {
            this.parkingRatio = parkingRatio;
        }

        public String get_$PropertyName280() {
            return propertyName;
        }

        public void set_$PropertyName280(String propertyName) {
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

        public String get_$RSF114() {
            return rsf_report;
        }

        public void set_$RSF114(String rsf_report) {
            this.rsf_report = rsf_report;
        }

        public String get_$CapRate66() {
            return capRate;
        }

        public void set_$CapRate66(String capRate) {
            this.capRate = capRate;
        }

        public String get_$Occ129() {
            return occupancy;
        }

        public void set_$Occ129(String occupancy) {
            this.occupancy = occupancy;
        }


        public String get_$ReplCost50() {
            return replCost;
        }

        public void set_$ReplCost50(String replCost) {
            this.replCost = replCost;
        }

        public String get_$InPlacePropertyManager270() {
            return inPlacePropertyManager;
        }

        public void set_$InPlacePropertyManager270(String inPlacePropertyManager) {
            this.inPlacePropertyManager = inPlacePropertyManager;
        }

        public String get_$PropertyManager190() {
            return propertyManager;
        }

        public void set_$PropertyManager190(String propertyManager) {
            this.propertyManager = propertyManager;
        }

        public String get_$LeasingAgent214() {
            return leasingAgent;
        }

        public void set_$LeasingAgent214(String leasingAgent) {
            this.leasingAgent = leasingAgent;
        }

        public String get_$TIERII184() {
            return tierII;
        }

        public void set_$TIERII184(String tierII) {
            this.tierII = tierII;
        }

        public String getBlank2() {
            return blank2;
        }

        public void setBlank2(String blank2) {
            this.blank2 = blank2;
        }

        public String get_$TIERIII220() {
            return tierIII;
        }

        public void set_$TIERIII220(String tierIII) {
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
