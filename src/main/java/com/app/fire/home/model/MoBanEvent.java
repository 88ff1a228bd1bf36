/*
 * Carries one string, set at construction and returned unchanged by getMyProvince.
 */
package com.app.fire.home.model;

public class MoBanEvent {
    private String smsContent;

    public MoBanEvent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getMyProvince() {
        return smsContent;
    }
}
