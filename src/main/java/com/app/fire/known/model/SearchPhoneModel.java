/*
 * Wraps a data block with a list of user detail entries, each holding name, position, phone and
 * head image as read-only Strings. It has no code field.
 */
package com.app.fire.known.model;

import java.util.List;

public class SearchPhoneModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The field and its element type share the name t_userdetails, which Java allows because
         * fields and types live in separate namespaces.
         */
        private List<t_userdetails> t_userdetails;

        public List<t_userdetails> getT_userdetails() {
            return t_userdetails;
        }

        /**
         * A lowercase static nested class whose four fields are exposed by getters only.
         */
        public static class t_userdetails {
            private String u_real_name;
            private String u_position;
            private String u_telphone;
            private String u_headimg;

            public String getU_real_name() {
                return u_real_name;
            }

            public String getU_position() {
                return u_position;
            }

            public String getU_telphone() {
                return u_telphone;
            }

            public String getU_headimg() {
                return u_headimg;
            }
        }
    }
}
