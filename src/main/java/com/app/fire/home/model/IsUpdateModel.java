/*
 * Gson model of a version reply, nested as data.t_version.version_number. The underscored names
 * must match the JSON keys exactly, and any missing level returns null.
 */
package com.app.fire.home.model;

public class IsUpdateModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private T_versionBean t_version;

        public T_versionBean getT_version() {
            return t_version;
        }

        public static class T_versionBean {
            private String version_number;

            public String getVersion_number() {
                return version_number;
            }
        }
    }
}
