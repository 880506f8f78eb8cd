/*
 * Request body for setting one task's done state for a user. The caller fills it through setters
 * only, and every field it never sets stays null. It has no getters, so nothing on the client
 * reads the values back after they are set.
 */
package com.example.model.request;

/**
 * Marks a task done ("1") or undone ("0"); amount_1 to amount_4 are sent only for calculation tasks.
 */
public class AddTaskRequest {
    private String user_id;
    private String task_id;
    private String milestone_cat_id;
    private String method_name;
    private String milestone_id;
    /**
     * Held as a string, not a number, so callers must pass the text form.
     */
    private String status;
    /**
     * The four amounts are plain strings; nothing here checks that they parse as numbers.
     */
    private String amount_1;
    private String amount_2;
    private String amount_3;
    private String amount_4;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setMilestone_cat_id(String milestone_cat_id) {
        this.milestone_cat_id = milestone_cat_id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setMilestone_id(String milestone_id) {
        this.milestone_id = milestone_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAmount_1(String amount_1) {
        this.amount_1 = amount_1;
    }

    public void setAmount_2(String amount_2) {
        this.amount_2 = amount_2;
    }

    public void setAmount_3(String amount_3) {
        this.amount_3 = amount_3;
    }

    public void setAmount_4(String amount_4) {
        this.amount_4 = amount_4;
    }
}
