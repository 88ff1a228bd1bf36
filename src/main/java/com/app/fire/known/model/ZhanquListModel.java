/*
 * Holds an int code and a DataBean with zhanquList, a list of ZhanquListBean records. Each record
 * carries aid, articleTitle and thumb strings with getters and setters; the outer classes have
 * only getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class ZhanquListModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ZhanquListBean> zhanquList;

        public List<ZhanquListBean> getZhanquList() {
            return zhanquList;
        }

        public static class ZhanquListBean {
            /**
             * Same name and type as the aid in ZhanQuModel.DataBean, so the two can be compared
             * with equals.
             */
            private String aid;
            private String articleTitle;
            /**
             * thumb is kept as plain text, and this class leaves loading or checking it to
             * callers.
             */
            private String thumb;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
