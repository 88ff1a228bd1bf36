/*
 * Holds an int errcode and a list of DataBean rows. Each row has four strings: detailid, name,
 * pubtime and summary. The outer class only has getters, while DataBean also has setters, so rows
 * can be built or edited in code.
 */
package com.app.fire.known.model;

import java.util.List;

public class ApiCatListModel {
    /**
     * Called errcode here, not code as in the other models, so callers read it with getErrcode.
     */
    private int errcode;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String detailid;
        private String name;
        /**
         * Kept as text; nothing here parses it into a time value.
         */
        private String pubtime;
        private String summary;

        public String getDetailid() {
            return detailid;
        }

        public void setDetailid(String detailid) {
            this.detailid = detailid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPubtime() {
            return pubtime;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
