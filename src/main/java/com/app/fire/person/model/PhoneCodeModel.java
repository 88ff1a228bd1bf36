/*
 * Maps a reply holding a status code, a message and a data object with the user's uid and roleIds,
 * both kept as strings. code is a primitive int that reads 0 when absent, while data stays null
 * then, so callers must check it before reading uid.
 */
package com.app.fire.person.model;

/** Parsed with fastjson, which fills fields through setters. */
public class PhoneCodeModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String roleIds;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(String roleIds) {
            this.roleIds = roleIds;
        }
    }
}
