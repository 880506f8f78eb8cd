/*
 * Reply of the property list: a status plus one Properties entry per property, every field a
 * string as the server sent it. Properties implements Serializable, so a whole entry can be put
 * into an Intent.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's properties.
 */
public class PropertyResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<Properties> data;

    public int getStatus() {
        return status;
    }

    public List<Properties> getData() {
        return data;
    }

    /**
     * One property; image holds comma-separated URLs.
     */
    public static class Properties implements Serializable {
        private String id;
        /**
         * Price, area, room counts and parking are strings; nothing here parses or checks them, so
         * a caller doing arithmetic must handle text that is not a number.
         */
        private String price;
        private String area_sqft;
        private String bedrooms;
        private String bathrooms;
        private String car_parking_garage;
        private String address;
        private String description;
        private String agent_name;
        private String agent_contact;
        /**
         * Splitting on commas gives each URL. For example, "a.jpg,b.jpg" yields two parts, and a
         * single URL with no comma yields one.
         */
        private String image;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getArea_sqft() {
            return area_sqft;
        }

        public String getBedrooms() {
            return bedrooms;
        }

        public String getBathrooms() {
            return bathrooms;
        }

        public String getCar_parking_garage() {
            return car_parking_garage;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_contact() {
            return agent_contact;
        }

        public String getImage() {
            return image;
        }
    }
}
