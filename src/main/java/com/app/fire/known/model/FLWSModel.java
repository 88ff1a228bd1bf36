/*
 * Holds an int code and a DataEntity wrapping flwsList. Each FlwsList entry has fid, fileId,
 * title, content, a long created and thumb. All fields are read-only through getters.
 */
package com.app.fire.known.model;

public class FLWSModel {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Written with the fully qualified java.util.List because this file has no import for it.
         */
        private java.util.List<FlwsList> flwsList;

        public java.util.List<FlwsList> getFlwsList() {
            return flwsList;
        }

        public static class FlwsList {
            private String fid;
            /**
             * fid and fileId are separate String fields; nothing here derives one from the other.
             */
            private String fileId;
            private String title;
            private String content;
            /**
             * The only numeric field in the entry; it is 0 when never set.
             */
            private long created;
            private String thumb;

            public String getFid() {
                return fid;
            }

            public String getFileId() {
                return fileId;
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
