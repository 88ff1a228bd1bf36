/*
 * Holds a sid, a mysort value and a page whose list entries each carry sid, u_real_name and real.
 * All members are read-only Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class PersonPaihangModel {
    private String sid;
    /**
     * mysort is a String with no parsing here, so callers get it exactly as stored.
     */
    private String mysort;
    private PageBean page;

    public String getSid() {
        return sid;
    }

    public String getMysort() {
        return mysort;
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
            private String sid;
            private String u_real_name;
            /**
             * real is text; any numeric ordering of entries by it needs parsing first.
             */
            private String real;

            public String getSid() {
                return sid;
            }

            public String getU_real_name() {
                return u_real_name;
            }

            public String getReal() {
                return real;
            }
        }
    }
}
