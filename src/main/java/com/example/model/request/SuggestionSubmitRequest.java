/*
 * Sends a whole checklist at once. It carries the category and the user, plus one SuggestionData
 * per item, each pairing an item id with its status.
 */
package com.example.model.request;

import java.util.List;

/**
 * Saves the checked state of every checklist item of a milestone category.
 */
public class SuggestionSubmitRequest {
    private String method_name;
    private String milestone_cat_id;
    private String user_id;
    /**
     * The setter stores the list it is given, so changes the caller makes to that list before
     * serialization still show in the body.
     */
    private List<SuggestionData> userdata;

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setMilestone_cat_id(String milestone_cat_id) {
        this.milestone_cat_id = milestone_cat_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserdata(List<SuggestionData> userdata) {
        this.userdata = userdata;
    }

    /**
     * One checklist item and its status ("0" or "1").
     */
    public static class SuggestionData {
        private String id;
        private String status;

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
