// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served by any registry).
// The position is a setting of the run: system properties fire.location.lat, fire.location.lng,
// fire.location.province, fire.location.city, fire.location.district, fire.location.addr;
// by default a point in Taiyuan, Shanxi.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String addrStr;

    public BDLocation(double latitude, double longitude, String province, String city,
                      String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    /** The location set for this run (see the top of this file). */
    public static BDLocation current() {
        return new BDLocation(
                Double.parseDouble(System.getProperty("fire.location.lat", "37.8706")),
                Double.parseDouble(System.getProperty("fire.location.lng", "112.5489")),
                System.getProperty("fire.location.province", "山西省"),
                System.getProperty("fire.location.city", "太原市"),
                System.getProperty("fire.location.district", "迎泽区"),
                System.getProperty("fire.location.addr", "山西省太原市迎泽区迎泽大街"));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
