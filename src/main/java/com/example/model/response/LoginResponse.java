package com.example.model.response;

/**
 * Reply to login, sign-up and profile update: code 1 means success, and data holds the user.
 */
public class LoginResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The user as the server stores it; pin_number is "" when no PIN is set.
     */
    public static class DataBean {
        private String id;
        private String userName;
        private String email;
        private String pin_number;
        private String image;
        private String address;
        private String phone_number;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getPin_number() {
            return pin_number;
        }

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }
}
