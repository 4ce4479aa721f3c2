/*
 * Holds a stored payment card as token, mask and expiry string, with a Long id that stays null
 * until setId is called.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

public class OldCardModel {

    static final String TABLE_NAME = "tbl_card";

    private String token;
    private String mask;
    private String expDate;
    private Long id;

    public OldCardModel(String token, String mask, String expDate)
    {
        this.token = token;
        this.mask = mask;
        this.expDate = expDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public Long getId() {
        return id;
    }

    public String getMask() {
        return mask;
    }

    public String getToken() {
        return token;
    }

    /**
     * A card counts as a taxi card when its expiry string starts with lowercase p, e.g. "p01"
     * gives true and "001" false; a null expDate throws NullPointerException.
     */
    public boolean isTaxiCard() {
        return expDate.startsWith("p");
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
