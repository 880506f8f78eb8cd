/*
 * Immutable holder of the profile fields. The constructor sets all seven at once and only getters
 * follow, so changing a value means building a new instance. The getters exist because the service
 * reads each field back out, unlike the setter-only JSON bodies.
 */
package com.example.model.request;

/**
 * Never sent as JSON: EditProfileService turns each field into a multipart part, so none may be null.
 */
public class EditProfileRequest {
    private String user_id;
    private String userName;
    private String address;
    private String email;
    private String phone_number;
    private String image;
    private String method_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getImage() {
        return image;
    }

    public String getMethod_name() {
        return method_name;
    }

    /**
     * Nothing here checks for null, so the caller must pass a non-null string for every argument,
     * including image and method_name.
     */
    public EditProfileRequest(String user_id, String userName, String address, String email, String phone_number, String image, String method_name) {
        this.user_id = user_id;
        this.userName = userName;
        this.address = address;
        this.email = email;
        this.phone_number = phone_number;
        this.image = image;
        this.method_name = method_name;
    }
}
