/*
 * Gson model of the work list reply, with code beside data.workList, whose entries have id, text
 * and a long created. The entries have setters, so code can also build or change them. A missing
 * workList key gives null, not an empty list.
 */
package com.app.fire.home.model;

import java.util.List;

public class WorkListModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WorkListBean> workList;

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        public static class WorkListBean {
            private String id;
            private String text;
            private long created;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public long getCreated() {
                return created;
            }

            public void setCreated(long created) {
                this.created = created;
            }
        }
    }
}
