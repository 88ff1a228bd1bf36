/*
 * Wraps one Android SharedPreferences file with typed getters and setters, one pair per stored
 * key. Every instance opens the same private file name, so values written through one instance are
 * visible to any other. Getters read straight from SharedPreferences and fall back to a fixed
 * default when the key is absent. Setters put one value through the instance's single Editor and
 * call commit, which writes synchronously before returning.
 */
package com.app.fire.home.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.fire.MainApplication;

public class SharePrefrenceUtil {

    private SharedPreferences sharedPreferences;
    /**
     * One Editor is created per instance and reused by every setter; each setter commits right
     * after its put, so no change waits for a later call.
     */
    private SharedPreferences.Editor editor;
    private Context context;
    private String cityMap;
    private boolean show;

    /**
     * Uses the caller's Context just to open the file; any Context of the same app reaches the
     * same stored data.
     */
    public SharePrefrenceUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("119", context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Takes its Context from MainApplication.getInstance(), so it can only be used once that
     * returns a non-null value; a null there would throw a NullPointerException on
     * getSharedPreferences.
     */
    public SharePrefrenceUtil() {
        context = MainApplication.getInstance();
        sharedPreferences = context.getSharedPreferences("119", context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    public boolean isShow() {
        return sharedPreferences.getBoolean("show", false);
    }

    public void setShow(boolean show) {
        editor.putBoolean("show", show);
        editor.commit();
    }

    /**
     * When no idCard was ever stored, returns a fixed Chinese placeholder meaning not verified
     * instead of an empty string, so callers cannot test for emptiness to detect the missing case.
     */
    public String getIdCard() {
        return sharedPreferences.getString("idCard", "未认证");
    }

    public void setIdCard(String idCard) {
        editor.putString("idCard", idCard);
        editor.commit();
    }

    /**
     * Likewise falls back to a Chinese placeholder, meaning no real name, rather than an empty
     * string.
     */
    public String getName() {
        return sharedPreferences.getString("name", "未实名");
    }

    public void setName(String name) {
        editor.putString("name", name);
        editor.commit();
    }

    public String getPhone() {
        return sharedPreferences.getString("phone", "");
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }

    public String getUid() {
        return sharedPreferences.getString("uid", "");
    }

    public void setUid(String uid) {
        editor.putString("uid", uid);
        editor.commit();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * Stored as a string, not a boolean; an absent key reads as the string 0.
     */
    public String getIsToken() {
        return sharedPreferences.getString("isToken", "0");
    }

    public void setIsToken(String isToken) {
        editor.putString("isToken", isToken);
        editor.commit();
    }

    public String getRoleIds() {
        return sharedPreferences.getString("roleIds", "");
    }

    public void setRoleIds(String roleIds) {
        editor.putString("roleIds", roleIds);
        editor.commit();
    }

    /**
     * A missing key reads as 0, so a stored 0 and no stored type look the same to callers.
     */
    public int getType() {
        return sharedPreferences.getInt("type", 0);
    }

    public void setType(int type) {
        editor.putInt("type", type);
        editor.commit();
    }

    public String getUdid() {
        return sharedPreferences.getString("udid", "");
    }

    public void setUdid(String udid) {
        editor.putString("udid", udid);
        editor.commit();
    }

    public String getCity() {
        return sharedPreferences.getString("city", "taiyuan");
    }

    public void setCity(String city) {
        editor.putString("city", city);
        editor.commit();
    }

    /**
     * Defaults to true, unlike show, so an unset flag counts as on.
     */
    public boolean isSmsIsDefault() {
        return sharedPreferences.getBoolean("smsIsDefault", true);
    }

    public void setSmsIsDefault(boolean smsIsDefault) {
        editor.putBoolean("smsIsDefault", smsIsDefault);
        editor.commit();
    }

    public String getSmsContent() {
        return sharedPreferences.getString("smsContent", "");
    }

    public void setSmsContent(String smsContent) {
        editor.putString("smsContent", smsContent);
        editor.commit();
    }

    public String getIsSmsFirstContent() {
        return sharedPreferences.getString("isSmsFirstContent", "");
    }

    public void setIsSmsFirstContent(String isSmsFirstContent) {
        editor.putString("isSmsFirstContent", isSmsFirstContent);
        editor.commit();
    }

    public String getSosContent() {
        return sharedPreferences.getString("sosContent", "");
    }

    public void setSosContent(String sosContent) {
        editor.putString("sosContent", sosContent);
        editor.commit();
    }

    /**
     * Key is isDefault; this also reads true when never written.
     */
    public boolean isDefault() {
        return sharedPreferences.getBoolean("isDefault", true);
    }

    public void setIsDefault(boolean isDefault) {
        editor.putBoolean("isDefault", isDefault);
        editor.commit();
    }

    public String getCityMap() {
        return sharedPreferences.getString("cityMap", "");
    }

    public void setCityMap(String cityMap) {
        editor.putString("cityMap", cityMap);
        editor.commit();
    }
    public String getAreaMap() {
        return sharedPreferences.getString("areaMap", "");
    }

    public void setAreaMap(String areaMap) {
        editor.putString("areaMap", areaMap);
        editor.commit();
    }

    public String getProvice() {
        return sharedPreferences.getString("provice", "");
    }

    public void setProvice(String provice) {
        editor.putString("provice", provice);
        editor.commit();
    }

    /**
     * Falls back to a fixed slash-separated three-part place name rather than an empty string when
     * nothing is stored.
     */
    public String getMyProvice() {
        return sharedPreferences.getString("myProvice", "北京市/朝阳区/安立路");
    }

    public void setMyProvice(String myProvice) {
        editor.putString("myProvice", myProvice);
        editor.commit();
    }

    public String getAddStr() {
        return sharedPreferences.getString("addStr", "");
    }

    public void setAddStr(String addStr) {
        editor.putString("addStr", addStr);
        editor.commit();
    }
    /**
     * Longitude and latitude are kept as strings under the short keys lng and lat; renaming those
     * keys would orphan values already saved on devices.
     */
    public String getLongitude() {
        return sharedPreferences.getString("lng", "");
    }

    public void setLongitude(String lng) {
        editor.putString("lng", lng);
        editor.commit();
    }
    public String getLatitude() {
        return sharedPreferences.getString("lat", "");
    }

    public void setLatitude(String lat) {
        editor.putString("lat", lat);
        editor.commit();
    }
    public String getStep() {
        return sharedPreferences.getString("step", "");
    }

    public void setStep(String step) {
        editor.putString("step", step);
        editor.commit();
    }

    public String getOrgzdid() {
        return sharedPreferences.getString("orgzdid", "");
    }

    public void setOrgzdid(String orgzdid) {
        editor.putString("orgzdid", orgzdid);
        editor.commit();
    }

    public String getOrgzdname() {
        return sharedPreferences.getString("orgzdname", "");
    }

    public void setOrgzdname(String orgzdname) {
        editor.putString("orgzdname", orgzdname);
        editor.commit();
    }

    /**
     * Like the other string getters, returns an empty string rather than null when cars was never
     * set.
     */
    public String getCars() {
        return sharedPreferences.getString("cars", "");
    }

    public void setCars(String cars) {
        editor.putString("cars", cars);
        editor.commit();
    }
}
