/*
 * Holds an imgpath string and a page listing entries with eid, ename, thumb and an int examinees
 * count. Every member is read-only through getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class SafeTestModel {
    /**
     * Kept as a separate String from each entry's thumb; nothing here combines the two.
     */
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
            private String eid;
            private String ename;
            private String thumb;
            /**
             * A primitive int that reads 0 when unset, so zero and missing look the same.
             */
            private int examinees;

            public String getEid() {
                return eid;
            }

            public String getEname() {
                return ename;
            }

            public String getThumb() {
                return thumb;
            }

            public int getExaminees() {
                return examinees;
            }
        }
    }
}
