package com.calredex.tallyapp.data.localdb.model;

/**
 * A name and phone number picked from the phone's contacts.
 */
public class ContactModel {
    private String name;
    private String phoneNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
