package com.example.model.response;

/**
 * Plain status (1 = success) and msg reply.
 */
public class ResetResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
