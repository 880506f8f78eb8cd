/*
 * Carries a user id, a PIN and a method name for a PIN verification call.
 */
package com.example.model.request;

public class PinVerificationRequest {
    private String user_id;
    private String pin_number;
    private String method_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPin_number() {
        return pin_number;
    }

    public void setPin_number(String pin_number) {
        this.pin_number = pin_number;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    /**
     * Order is user id, PIN, method name, which differs from the String order in
     * GeneratePinRequest's constructor; a swap compiles silently.
     */
    public PinVerificationRequest(String user_id, String pin_number, String method_name) {
        this.user_id = user_id;
        this.pin_number = pin_number;
        this.method_name = method_name;
    }
}
