/*
 * Carries the fields for a PIN request: user id, method name, new PIN, previous PIN and an email
 * field.
 */
package com.example.model.request;

public class GeneratePinRequest {
    private String user_id;
    private String email;
    private String method_name;
    private String pin_number;
    private String old_pin;

    public String getOld_pin() {
        return old_pin;
    }

    public void setOld_pin(String old_pin) {
        this.old_pin = old_pin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
     * Arguments are all Strings in the order user id, method name, PIN, old PIN; email is not
     * among them and stays null until setEmail is called.
     */
    public GeneratePinRequest(String user_id, String method_name, String pin_number,String old_pin) {

        this.method_name = method_name;
        this.user_id = user_id;
        this.pin_number = pin_number;
        this.old_pin = old_pin;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
