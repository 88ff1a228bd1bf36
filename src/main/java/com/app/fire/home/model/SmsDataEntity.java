/*
 * Gson model of the SMS reply: data holds the user's telephone, the contacts list and one templet.
 * Each contact carries eid, name and phone, and ContactsAdapter shows the name and phone on two
 * lines. The templet has a tid and a content text. Keys are matched by field name, and an absent
 * list is null rather than empty.
 */
package com.app.fire.home.model;

import java.util.List;

public class SmsDataEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String userTelephone;
        private List<ContactsEntity> contacts;
        private TempletEntity templet;

        public String getUserTelephone() {
            return userTelephone;
        }

        public List<ContactsEntity> getContacts() {
            return contacts;
        }

        public TempletEntity getTemplet() {
            return templet;
        }

        public static class ContactsEntity {
            private String eid;
            private String name;
            private String phone;

            public String getEid() {
                return eid;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class TempletEntity {
            private String tid;
            private String content;

            public String getTid() {
                return tid;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
