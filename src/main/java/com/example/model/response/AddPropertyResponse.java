package com.example.model.response;

/**
 * Only the status (1 = success) is read.
 */
public class AddPropertyResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
