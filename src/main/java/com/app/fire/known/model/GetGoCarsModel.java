/*
 * Holds an int code and a DataBean wrapping allcar. Each AllcarBean has account_id, type and
 * o_name, all read-only through getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetGoCarsModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until assigned; getAllcar returns it unchanged.
         */
        private List<AllcarBean> allcar;

        public List<AllcarBean> getAllcar() {
            return allcar;
        }

        public static class AllcarBean {
            private String account_id;
            private String type;
            private String o_name;

            public String getAccount_id() {
                return account_id;
            }

            public String getType() {
                return type;
            }

            public String getO_name() {
                return o_name;
            }
        }
    }
}
