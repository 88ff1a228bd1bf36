package com.app.fire.known.model;

public class FLWSModel {
    private int code;

    public int getCode() {
        return code;
    }

    public static class DataEntity {

        public static class FlwsList {
            private String fid;
            private String fileId;
            private String title;
            private String content;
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
