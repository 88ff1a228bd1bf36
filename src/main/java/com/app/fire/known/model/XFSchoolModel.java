/*
 * Holds an imgpath string and two separate lists, one of videos with title and mpsKey and one of
 * articles with id, title, content, publish time and thumb. All members are read-only Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class XFSchoolModel {
    private String imgpath;
    /**
     * The two lists are independent; nothing here links a video to an article or makes them the
     * same length.
     */
    private List<VideoListBean> videoList;
    private List<ArticleListBean> articleList;

    public String getImgpath() {
        return imgpath;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    /**
     * publishTime is a String and is not parsed, so its format is whatever was stored.
     */
    public static class ArticleListBean {
        private String aid;
        private String articleTitle;
        private String content;
        private String publishTime;
        private String thumb;

        public String getAid() {
            return aid;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getContent() {
            return content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * Carries only a title and mpsKey, and both are null until filled.
     */
    public static class VideoListBean {
        private String title;
        private String mpsKey;

        public String getTitle() {
            return title;
        }

        public String getMpsKey() {
            return mpsKey;
        }
    }
}
