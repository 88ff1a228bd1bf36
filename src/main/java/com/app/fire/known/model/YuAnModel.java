/*
 * Holds an int code and a DataBean with copyuanList, a list of CopyuanListBean records of five
 * strings: cname, place, people, tel and fileAddress. Every record field has a getter and a
 * setter; the outer classes have getters only.
 */
package com.app.fire.known.model;

import java.util.List;

public class YuAnModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CopyuanListBean> copyuanList;

        public List<CopyuanListBean> getCopyuanList() {
            return copyuanList;
        }

        public static class CopyuanListBean {
            private String cname;
            private String place;
            private String people;
            /**
             * tel is text, so leading zeros or a plus sign are kept as given.
             */
            private String tel;
            /**
             * fileAddress is a plain String, and nothing here checks its form or whether it points
             * anywhere.
             */
            private String fileAddress;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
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

            public String getFileAddress() {
                return fileAddress;
            }

            public void setFileAddress(String fileAddress) {
                this.fileAddress = fileAddress;
            }
        }
    }
}
