/*
 * Holds a result whose status is an int errcode, not code. Its data block carries title, summary,
 * port, proof, pubtime and content as read-only Strings.
 */
package com.app.fire.known.model;

public class TYWebModel {
    /**
     * The field is named errcode, so callers that read code from sibling models must use
     * getErrcode here.
     */
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String summary;
        private String port;
        private String proof;
        /**
         * pubtime is a raw String, and nothing here parses it.
         */
        private String pubtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPort() {
            return port;
        }

        public String getProof() {
            return proof;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getContent() {
            return content;
        }
    }
}
