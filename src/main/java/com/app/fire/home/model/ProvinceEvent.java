/*
 * Carries one province string, fixed at construction with no setter, read back by getMyProvince.
 */
package com.app.fire.home.model;

public class ProvinceEvent {
    private String myProvince;

    public ProvinceEvent(String myProvince) {
        this.myProvince = myProvince;
    }

    public String getMyProvince() {
        return myProvince;
    }
}
