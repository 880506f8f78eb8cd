package com.example.model.request;

/**
 * Carries only the user and the operation; used for the milestone list and the gallery.
 */
public class RequestMilestone {
    private String user_id;
    private String method_name;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }
}
