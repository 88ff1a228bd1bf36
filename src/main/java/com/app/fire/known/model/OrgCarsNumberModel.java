/*
 * Wraps a data block listing allcar entries of type and number, both settable Strings. Unlike most
 * sibling models, it has no code field.
 */
package com.app.fire.known.model;

import java.util.List;

public class OrgCarsNumberModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllcarBean> allcar;

        public List<AllcarBean> getAllcar() {
            return allcar;
        }

        public static class AllcarBean {
            private String type;
            /**
             * number is text, so numeric use needs parsing, which fails on null or non-numeric
             * values.
             */
            private String number;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
