/*
 * Holds an int code and a DataBean with five lists. The first, orgList, holds OrgBean entries,
 * each with a single o_name string. The other four, cheList, gerenList, jiuList and otherList, all
 * hold ZbBean, so one routine can show or search any of them. The outer classes and ZbBean have
 * getters only, so their values are read-only once filled from outside; OrgBean alone has a
 * setter.
 */
package com.app.fire.known.model;

import java.util.List;

public class ZbByzdTypeModel {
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
         * orgList has a different element type from the other four, so it cannot go through code
         * written for ZbBean lists.
         */
        private List<OrgBean> orgList;
        /**
         * Each of these four lists may be null on its own, so checking one says nothing about the
         * others.
         */
        private List<ZbBean> cheList;
        private List<ZbBean> gerenList;
        private List<ZbBean> jiuList;
        private List<ZbBean> otherList;

        public List<OrgBean> getOrgList() {
            return orgList;
        }

        public List<ZbBean> getCheList() {
            return cheList;
        }

        public List<ZbBean> getGerenList() {
            return gerenList;
        }

        public List<ZbBean> getJiuList() {
            return jiuList;
        }

        public List<ZbBean> getOtherList() {
            return otherList;
        }

        public static class OrgBean {
            private String o_name;

            public String getO_name() {
                return o_name;
            }

            public void setO_name(String o_name) {
                this.o_name = o_name;
            }
        }

        /**
         * Holds 21 String fields, all with getters only; zbType, name and sid come first, then the
         * station groups, then three standalone fields.
         */
        public static class ZbBean {
            private String zbType;
            private String name;
            private String sid;
            /**
             * The station fields come in five groups of three: first, second, little, special and
             * ensure. In each group a base name is followed by the same name with an s suffix and
             * with a q suffix.
             */
            private String firstStation;
            private String firstStations;
            private String firstStationq;
            private String secondStation;
            private String secondStations;
            private String secondStationq;
            private String littleStation;
            private String littleStations;
            private String littleStationq;
            private String specialStation;
            private String specialStations;
            private String specialStationq;
            private String ensureStation;
            private String ensureStations;
            private String ensureStationq;
            /**
             * remark, application and technical follow the station groups and stand alone, outside
             * the triples.
             */
            private String remark;
            private String application;
            private String technical;

            public String getZbType() {
                return zbType;
            }

            public String getName() {
                return name;
            }

            public String getSid() {
                return sid;
            }

            public String getFirstStation() {
                return firstStation;
            }

            public String getFirstStations() {
                return firstStations;
            }

            public String getFirstStationq() {
                return firstStationq;
            }

            public String getSecondStation() {
                return secondStation;
            }

            public String getSecondStations() {
                return secondStations;
            }

            public String getSecondStationq() {
                return secondStationq;
            }

            public String getLittleStation() {
                return littleStation;
            }

            public String getLittleStations() {
                return littleStations;
            }

            public String getLittleStationq() {
                return littleStationq;
            }

            public String getSpecialStation() {
                return specialStation;
            }

            public String getSpecialStations() {
                return specialStations;
            }

            public String getSpecialStationq() {
                return specialStationq;
            }

            public String getEnsureStation() {
                return ensureStation;
            }

            public String getEnsureStations() {
                return ensureStations;
            }

            public String getEnsureStationq() {
                return ensureStationq;
            }

            public String getRemark() {
                return remark;
            }

            public String getApplication() {
                return application;
            }

            public String getTechnical() {
                return technical;
            }
        }
    }
}
