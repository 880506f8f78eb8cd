package com.example.model.request;

/**
 * Adds a user task (name, milestone_cat_id) or deletes one (id); unset fields are left out of the JSON.
 */
public class AddNewTaskRequest {
    private String user_id;
    private String milestone_cat_id;
    private String name;
    private String id;
    private String method_name;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMilestone_cat_id(String milestone_cat_id) {
        this.milestone_cat_id = milestone_cat_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }
}
