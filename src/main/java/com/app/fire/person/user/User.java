/*
 * Process-wide mutable user record reached through getInstance, which creates the single shared
 * instance lazily on the first call. udid, uid and city start as empty strings. Every other field
 * starts as null, or as zero for type.
 */
package com.app.fire.person.user;

import java.io.Serializable;

public class User implements Serializable {

    public String udid = "";
    public String uid = "";
    public String city = "";

    private static User mUser;

    public static User getInstance() {
        if(mUser == null){
            mUser = new User();
        }
        return mUser;
    }


    public String sort;
    public String pK;
    public String status;
    public String tableName;
    public String created;
    public String u_position;
    public String u_telphone;
    public int type;
    public String roleIds;
    public String quickWay;
    public String u_sex;
    public String u_real_name;
    public String username;
    public String password;



}
