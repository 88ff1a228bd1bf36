/*
 * Holds an int code and one DataBean. The DataBean pairs a single T_coperationBean (name, tel,
 * place, people) with a list of CoppartListBean entries (name, place, srctwo). The outer class,
 * DataBean and T_coperationBean only have getters. CoppartListBean also has setters.
 */
package com.app.fire.known.model;

import java.util.List;

public class CompanyModel {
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
         * One object, not a list. It is null until something assigns it, so callers must handle
         * that case before reading its fields.
         */
        private T_coperationBean t_coperation;
        /**
         * Returned exactly as stored: null when never set, so check it before iterating.
         */
        private List<CoppartListBean> coppartList;

        public T_coperationBean getT_coperation() {
            return t_coperation;
        }

        public List<CoppartListBean> getCoppartList() {
            return coppartList;
        }

        /**
         * Read-only: it has getters but no setters, unlike CoppartListBean below.
         */
        public static class T_coperationBean {
            private String name;
            private String tel;
            private String place;
            private String people;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getPlace() {
                return place;
            }

            public String getPeople() {
                return people;
            }
        }

        public static class CoppartListBean {
            private String name;
            private String place;
            private String srctwo;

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

            public String getSrctwo() {
                return srctwo;
            }

            public void setSrctwo(String srctwo) {
                this.srctwo = srctwo;
            }
        }
    }
}
