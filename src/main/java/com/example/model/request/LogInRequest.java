package com.example.model.request;

/**
 * Login credentials; the login screen passes "login" as method_name.
 */
public class LogInRequest {
    private String email;
    private String password;
    private String method_name;

    public LogInRequest(String email, String password, String method_name) {
        this.email = email;
        this.password = password;
        this.method_name = method_name;
    }
}
