/*
 * Reply whose data holds three totals for the profile screen.
 */
package com.example.model.response;

/**
 * Counts shown on the profile screen.
 */
public class ProfileDataResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before reading the totals.
     */
    private ProfileData data;

    public int getStatus() {
        return status;
    }

    public ProfileData getData() {
        return data;
    }

    /**
     * Completed milestones, contacts and properties of the user.
     */
    public static class ProfileData {
        /**
         * The totals arrive as strings, so parse them before adding or comparing them.
         */
        private String total_milestone;
        private String total_contact;
        private String total_property;

        public String getTotal_milestone() {
            return total_milestone;
        }

        public String getTotal_contact() {
            return total_contact;
        }

        public String getTotal_property() {
            return total_property;
        }
    }
}
