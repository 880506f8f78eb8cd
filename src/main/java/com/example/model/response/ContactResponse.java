/*
 * Reply of the contacts call: a status and a list of Contacts. Contacts implements Serializable,
 * so a whole entry can be put into an Intent or Bundle.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's contacts.
 */
public class ContactResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<Contacts> data;

    public int getStatus() {
        return status;
    }

    public List<Contacts> getData() {
        return data;
    }

    /**
     * One contact; inPhone is set on the client when the number is in the address book.
     */
    public static class Contacts implements Serializable {
        private String id;
        private String name;
        private String email;
        private String address;
        private String phone_number;
        private String image;
        /**
         * Defaults to false for every parsed contact; the client flips it with setInPhone.
         */
        private boolean inPhone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getImage() {
            return image;
        }

        public void setInPhone(boolean inPhone) {
            this.inPhone = inPhone;
        }

        public boolean getInPhone() {
            return inPhone;
        }
    }
}
