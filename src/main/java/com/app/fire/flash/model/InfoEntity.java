/*
 * Holds a news-list response in three nested levels. The top object carries code, msg and data.
 * Data carries an image path and a list of items, and each item carries an id, category, title,
 * thumbnail, publish time, author and hit count. Every level is plain private fields with getters
 * and setters, matching the JSON field names so the response can be mapped onto it.
 */
package com.app.fire.flash.model;

import java.io.Serializable;
import java.util.List;

public class InfoEntity implements Serializable {

    private int code;
    private DataEntity data;
    /**
     * msg is what OpenFragment compares to decide success; code is not read there.
     */
    private String msg;
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public int getCode() {
        return code;
    }
    public DataEntity getData() {
        return data;
    }
    public String getMsg() {
        return msg;
    }

    /**
     * Payload of a response: the shared image path plus one page of items.
     */
    public static class DataEntity {

        /**
         * Handed to OpenAdapter together with the item list when the list is rebuilt.
         */
        private String imgpath;
        /**
         * On a first load or refresh this list becomes the fragment's list; on load-more it is
         * appended to it.
         */
        private List<NewsListEntity> newsList;
        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }
        public void setNewsList(List<NewsListEntity> newsList) {
            this.newsList = newsList;
        }
        public String getImgpath() {
            return imgpath;
        }
        public List<NewsListEntity> getNewsList() {
            return newsList;
        }

        public static class NewsListEntity {
            /**
             * The fragment sends the last item's aid as fromId to request the following page.
             */
            private String aid;
            private String categoryId;
            private String articleTitle;
            private String thumb;
            private String publishTime;
            private String author;
            /**
             * The only numeric field of an item; all the others are strings.
             */
            private int hit;
            public void setAid(String aid) {
                this.aid = aid;
            }
            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }
            public void setAuthor(String author) {
                this.author = author;
            }
            public void setHit(int hit) {
                this.hit = hit;
            }
            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }
            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }
            public String getAid() {
                return aid;
            }
            public String getArticleTitle() {
                return articleTitle;
            }
            public String getAuthor() {
                return author;
            }
            public int getHit() {
                return hit;
            }
            public String getThumb() {
                return thumb;
            }
            public String getPublishTime() {
                return publishTime;
            }
            public String getCategoryId() {
                return categoryId;
            }
        }
    }
}
