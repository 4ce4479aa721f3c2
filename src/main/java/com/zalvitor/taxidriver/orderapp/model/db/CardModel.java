/*
 * Holds one stored payment card: its token, masked number, expiry date, type, card type and
 * display name, plus a database id. The static indexOfToken finds a card in a list by its token.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import java.util.List;
import java.util.Objects;

public class CardModel {

    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    private long id;
    private String token;
    private String mask;
    private String expDate;
    private String type;
    private String cardType;
    private String cardName;

    public CardModel(String token, String mask, String expDate, String type, String cardType, String cardName)
    {
        this.token = token;
        this.mask = mask;
        this.expDate = expDate;
        this.type = type;
        this.cardType = cardType;
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpDate() {
        return expDate;
    }

    public long getId() {
        return id;
    }

    public String getMask() {
        return mask;
    }

    public String getToken() {
        return token;
    }

    /** The position of the card with this token in the list, or -1 when it is not there. */
    public static int indexOfToken(List<CardModel> cards, String token) {
        for (int i = 0; i < cards.size(); i++) {
            // Objects.equals lets a null token match a card whose token is null, and the first
            // match wins, so with duplicate tokens the lower index is returned.
            if (Objects.equals(token, cards.get(i).getToken())) return i;
        }
        return -1;
    }

    public String getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }
}
