/*
 * Gson model of an article list reply, where data holds a list whose entries carry aid,
 * articleTitle, content and thumb. Fields are matched to JSON keys by name, so renaming one breaks
 * parsing, and a missing key leaves null.
 */
package com.app.fire.home.model;

import java.util.List;

public class ArticleEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String aid;
            private String articleTitle;
            private String content;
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

            public String getThumb() {
                return thumb;
            }
        }
    }
}
