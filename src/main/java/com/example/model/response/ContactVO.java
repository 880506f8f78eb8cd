/*
 * Holds one contact's email, address, image reference, name and number as Strings behind getters
 * and setters.
 */
package com.example.model.response;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or renaming fields changes
 * the computed id and stops older serialized instances from being read back.
 */
public class ContactVO implements Serializable {

    private String ContactEmail;
    private String ContactAddress;
    private String ContactImage;
    private String ContactName;
    private String ContactNumber;

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public void setContactAddress(String contactAddress) {
        ContactAddress = contactAddress;
    }

    public String getContactImage() {
        return ContactImage;
    }

    public void setContactImage(String contactImage) {
        ContactImage = contactImage;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }
}
