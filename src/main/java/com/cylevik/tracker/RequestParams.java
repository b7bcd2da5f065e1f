package com.cylevik.tracker;

import java.util.Currency;

/**
 * Optional values of one tracked event (Register, Deposit, Dynamic_Event). Tracker fills them
 * through the setters and DeviceInfo.send adds the non-empty ones to the query string.
 */
public class RequestParams {

    private String userId;
    private String refData;
    private String itemId;
    private String currency;
    private float amount;
    private int units;
    private String eventName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The ref_data given to a track call; it is sent as free_text.
     */
    public String getFreeText() {
        return refData;
    }

    public void setRefData(String refData) {
        this.refData = refData;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * True when the currency is an ISO 4217 code known to the platform, e.g. "USD" or "TRY".
     */
    public boolean isCurrencySupported() {
        if (currency == null) {
            return false;
        }
        try {
            Currency.getInstance(currency);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
