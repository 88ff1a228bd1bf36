/*
 * Gson model of the notice list reply, with msg beside data, which holds imgpath and noticeList.
 * Each notice carries aid, title, content, thumb and created. A missing created stays 0, and a
 * missing string stays null.
 */
package com.app.fire.home.model;

import java.util.List;

public class NoticeEntity {
    private String msg;
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String imgpath;
        private List<NoticeList> noticeList;

        public String getImgpath() {
            return imgpath;
        }

        public List<NoticeList> getNoticeList() {
            return noticeList;
        }

        public static class NoticeList {
            private String aid;
            private String title;
            private String content;
            /**
             * A long, so a large JSON number fits; formatting is left to the caller.
             */
            private long created;
            private String thumb;

            public String getAid() {
                return aid;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreated() {
                return created;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
