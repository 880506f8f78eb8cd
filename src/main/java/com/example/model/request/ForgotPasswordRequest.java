/*
 * Carries an email address and a method name that together ask a remote endpoint to start password
 * or PIN recovery.
 */
package com.example.model.request;

public class ForgotPasswordRequest {
    private String email;
    private String method_name;



    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }



    /**
     * Both arguments are Strings, so passing them in the wrong order still compiles.
     */
    public ForgotPasswordRequest(String email, String method_name) {
        this.email = email;
        this.method_name = method_name;
    }
}
