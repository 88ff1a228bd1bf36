/*
 * Plain serializable data holders that describe a nested payload: an outer object with an int
 * code, a message string and one DataEntity, which in turn holds an image path string, one
 * LectureEntity and four lists of item classes. No field is validated or derived; every setter
 * stores its argument as given and every getter hands back the stored value or reference. Because
 * each nested class also implements Serializable, a fully filled HomeDataEntity can go through
 * Java object serialization as one graph, provided the List objects placed in it are themselves
 * serializable.
 */
package com.app.fire.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper whose fields start as 0 and null until setters run, so callers reading data or msg
 * must handle null when nothing was set.
 */
public class HomeDataEntity implements Serializable{

    private int code;
    private DataEntity data;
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

    /**
     * Returns the stored DataEntity itself rather than a copy, so changes made through it show up
     * in this object.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Holds the payload proper; being static, it carries no reference to an outer HomeDataEntity,
     * so it can be created and serialized on its own.
     */
    public static class DataEntity implements Serializable {
        private String imgpath;
        private LectureEntity lecture;
        /**
         * The List interface is not Serializable by itself, so serialization only succeeds when
         * the concrete list assigned here is serializable, such as an ArrayList of the entity
         * classes below.
         */
        private List<NoticeListEntity> noticeList;
        private List<ArticleListEntity> articleList;
        private List<ExposureListEntity> exposureList;
        private List<CarouselListEntity> carouselList;

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setLecture(LectureEntity lecture) {
            this.lecture = lecture;
        }

        public void setNoticeList(List<NoticeListEntity> noticeList) {
            this.noticeList = noticeList;
        }

        public void setArticleList(List<ArticleListEntity> articleList) {
            this.articleList = articleList;
        }

        public void setExposureList(List<ExposureListEntity> exposureList) {
            this.exposureList = exposureList;
        }

        public void setCarouselList(List<CarouselListEntity> carouselList) {
            this.carouselList = carouselList;
        }

        public String getImgpath() {
            return imgpath;
        }

        public LectureEntity getLecture() {
            return lecture;
        }

        public List<NoticeListEntity> getNoticeList() {
            return noticeList;
        }

        /**
         * Each list getter returns the stored list directly; a null result means the list was
         * never set, which is distinct from an empty list.
         */
        public List<ArticleListEntity> getArticleList() {
            return articleList;
        }

        public List<ExposureListEntity> getExposureList() {
            return exposureList;
        }

        public List<CarouselListEntity> getCarouselList() {
            return carouselList;
        }

        /**
         * Single item with three strings and a long start time; startTime defaults to 0 when never
         * set, so a stored 0 cannot be told apart from an unset value.
         */
        public static class LectureEntity implements Serializable {

            private String lid;
            private String topic;
            private String logo;
            private long startTime;

            public void setLid(String lid) {
                this.lid = lid;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getLid() {
                return lid;
            }

            public String getTopic() {
                return topic;
            }

            public String getLogo() {
                return logo;
            }

            public long getStartTime() {
                return startTime;
            }
        }

        /**
         * Item type carrying its own id string, an aid string, two text fields, an int status and
         * a long created value; status and created both default to 0.
         */
        public static class NoticeListEntity implements Serializable {

            private String nid;
            private String aid;
            private String title;
            private String content;
            private int status;
            private long created;

            public void setNid(String nid) {
                this.nid = nid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public String getNid() {
                return nid;
            }

            public String getAid() {
                return aid;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getStatus() {
                return status;
            }

            public long getCreated() {
                return created;
            }
        }

        /**
         * Same aid, articleTitle and thumb trio as ExposureListEntity and CarouselListEntity, plus
         * a content string; the three are separate classes, so an instance of one cannot be placed
         * in another's list even when the fields match.
         */
        public static class ArticleListEntity implements Serializable {

            private String aid;
            private String articleTitle;
            private String thumb;
            private String content;

            public void setAid(String aid) {
                this.aid = aid;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAid() {
                return aid;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getThumb() {
                return thumb;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Field-for-field identical to CarouselListEntity, yet a distinct type used only as the
         * element of exposureList.
         */
        public static class ExposureListEntity implements Serializable {

            private String aid;
            private String articleTitle;
            private String thumb;

            public void setAid(String aid) {
                this.aid = aid;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getAid() {
                return aid;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Element type of carouselList; holds the same three strings as ExposureListEntity with no
         * extra fields.
         */
        public static class CarouselListEntity implements Serializable {

            private String aid;
            private String articleTitle;
            private String thumb;

            public void setAid(String aid) {
                this.aid = aid;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getAid() {
                return aid;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
