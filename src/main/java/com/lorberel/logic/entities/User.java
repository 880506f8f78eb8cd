/*
 * Plain mutable holder of the signed-in user's profile plus a reply message, filled field by field
 * through setters. Every field starts null until it is set. No field is checked or derived, so
 * each value a service wants here must be copied in explicitly; LoginResponse.DataBean's
 * pin_number and phone_number, for example, would go into userPin and phoneNo under different
 * names.
 */
package com.lorberel.logic.entities;

/**
 * The signed-in user as the services hand it to the screens; it is not read from JSON.
 */
public class User {
    /**
     * Holds the message passed along with the user, kept apart from the profile fields.
     */
    private String responseMessage;
    private String email;
    private String userName;
    private String id;
    /**
     * Stores whatever string is set. Per LoginResponse, an empty string means no PIN, so check for
     * empty as well as null.
     */
    private String userPin;
    private String image;
    private String address;
    private String phoneNo;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
