/*
 * Two-field body naming the user and the operation; a field left unset stays null.
 */
package com.example.model.request;

/**
 * Resets the user's milestone progress.
 */
public class ResetRequest {
    private String user_id;
    private String method_name;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }
}
