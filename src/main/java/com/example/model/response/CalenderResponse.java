package com.example.model.response;

/**
 * Plain status (1 = success) and msg reply, shared by several calls.
 */
public class CalenderResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
