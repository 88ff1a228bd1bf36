/*
 * Holds an imgpath string and a page listing video entries of vid, title, created and mpsKey.
 * Every member is a read-only String.
 */
package com.app.fire.known.model;

import java.util.List;

public class VideoModel {
    private String imgpath;
    private PageBean page;

    public String getImgpath() {
        return imgpath;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String vid;
            private String title;
            /**
             * created is a String here, unlike the long created in several sibling models, so it
             * cannot be compared as a number without parsing.
             */
            private String created;
            /**
             * The value is stored and returned as is; nothing here builds anything from it.
             */
            private String mpsKey;

            public String getVid() {
                return vid;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated() {
                return created;
            }

            public String getMpsKey() {
                return mpsKey;
            }
        }
    }
}
