/*
 * Holds a reply made of a message and a data object whose myLectureList has one entry per lecture,
 * with its lid, topic, address, startTime and type. There are only getters; type is a boxed
 * Integer that stays null when unset, while startTime falls back to 0.
 */
package com.app.fire.person.model;

import java.util.List;

public class MyAppointmentModel {
    private String msg;
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<MyLectureList> myLectureList;

        public List<MyLectureList> getMyLectureList() {
            return myLectureList;
        }

        public static class MyLectureList {
            private String lid;
            private String topic;
            private String address;
            private long startTime;
            private Integer type;

            public String getLid() {
                return lid;
            }

            public String getTopic() {
                return topic;
            }

            public String getAddress() {
                return address;
            }

            public long getStartTime() {
                return startTime;
            }

            public Integer getType() {
                return type;
            }
        }
    }
}
