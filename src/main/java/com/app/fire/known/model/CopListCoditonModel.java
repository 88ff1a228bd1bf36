/*
 * Holds an int code and a DataBean wrapping copList. Each CopListBean entry has five String
 * fields: sid, name, place, people and tel. Every field has a getter and a setter, so entries can
 * be built or changed in code.
 */
package com.app.fire.known.model;

import java.util.List;

public class CopListCoditonModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until assigned; getCopList returns it unchanged.
         */
        private List<CopListBean> copList;

        public List<CopListBean> getCopList() {
            return copList;
        }

        public static class CopListBean {
            /**
             * Among the shown entry types, sid appears only here. GetCompanyModel's CopListBean
             * has the same name, place, people and tel, but no sid, and adds lat and lng.
             */
            private String sid;
            private String name;
            private String place;
            private String people;
            /**
             * Stored as a String, so any leading zeros and separators are kept exactly as given.
             */
            private String tel;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
