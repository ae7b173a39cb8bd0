/*
 * Holds one store's details, fixed at construction, plus one mutable flag. The constructor takes
 * every text field and leaves visibility at the boolean default false. setVisibility is the only
 * way to change any state afterwards.
 */
package com.zennolor.panasonic.ui.store.been;

/**
 * One store row: its type (R, D, F or B), contacts and description; visibility tells whether the
 * row is expanded.
 */
public class StoreBean {
    private String bfType;
    private String storeName;
    private String address;
    private String phone;
    private String description;
    private String email;
    private String website;
    private boolean visibility;

    /**
     * No argument is checked, so null strings are stored and returned by the getters as given.
     */
    public StoreBean(String bfType, String storeName, String address, String phone, String description,
                     String email, String website) {
        this.bfType = bfType;
        this.storeName = storeName;
        this.address = address;
        this.phone = phone;
        this.description = description;
        this.email = email;
        this.website = website;
    }

    public String getBfType() {
        return bfType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public boolean getVisibility() {
        return visibility;
    }

    /**
     * Callers flip this per row; nothing else in the bean depends on it.
     */
    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
