/*
 * Immutable sign-up body: all four fields come from the one constructor, and no getter reads them
 * back. The password is held as plain text inside this object.
 */
package com.example.model.request;

/**
 * New account details; SignUpActivity passes "signUp" as method_name.
 */
public class SignUpRequest {
    private String userName;
    private String email;
    private String password;
    private String method_name;

    public SignUpRequest(String userName, String email, String password, String method_name) {
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.method_name = method_name;
    }
}
