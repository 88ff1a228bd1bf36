/*
 * Holds five Strings for one user record: u_position, u_localtion, u_headimg, u_telphone and
 * u_real_name. Each has a getter and a setter with no checks, so any field left unset reads as
 * null.
 */
package com.app.fire.known.model;

public class T_userdetailsModel {

    private String u_position;
    private String u_localtion;

    public String getU_position() {
        return u_position;
    }

    public void setU_position(String u_position) {
        this.u_position = u_position;
    }

    public String getU_localtion() {
        return u_localtion;
    }

    public void setU_localtion(String u_localtion) {
        this.u_localtion = u_localtion;
    }

    /**
     * Declared after the first accessors; the placement has no effect, and all five fields belong
     * to the same instance.
     */
    private String u_headimg;
    private String u_telphone;
    private String u_real_name;

    public String getU_headimg() {
        return u_headimg;
    }

    public void setU_headimg(String u_headimg) {
        this.u_headimg = u_headimg;
    }

    public String getU_telphone() {
        return u_telphone;
    }

    public void setU_telphone(String u_telphone) {
        this.u_telphone = u_telphone;
    }

    public String getU_real_name() {
        return u_real_name;
    }

    public void setU_real_name(String u_real_name) {
        this.u_real_name = u_real_name;
    }
}
