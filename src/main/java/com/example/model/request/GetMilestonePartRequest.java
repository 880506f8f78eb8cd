/*
 * Holds the identifiers sent when asking for milestone data: category id, milestone id, user id,
 * method name and free-form additional info.
 */
package com.example.model.request;

/**
 * There is no explicit constructor, so every field starts null and callers fill only the setters
 * they need.
 */
public class GetMilestonePartRequest {

    private String milestone_cat_id;

    public String getMilestone_cat_id() {
        return milestone_cat_id;
    }

    public void setMilestone_cat_id(String milestone_cat_id) {
        this.milestone_cat_id = milestone_cat_id;
    }


    private String method_name;
    private String milestone_id;
    private String user_id;
    private String additional_info;

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getMilestone_id() {
        return milestone_id;
    }

    public void setMilestone_id(String milestone_id) {
        this.milestone_id = milestone_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }
}
