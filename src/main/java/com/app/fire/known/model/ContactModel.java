/*
 * Holds two lists of department nodes, mydepart and otherdepart. Each node carries an id key, a
 * parent id, a name, a node type and a list of child nodes. The child type lists children of its
 * own type, so one tree can nest to any depth, and a reader walks it recursively until a node's
 * list is null or empty. Child nodes add user fields such as real name, phone, position, sex and
 * head image, which a department node lacks.
 */
package com.app.fire.known.model;

import java.util.List;

public class ContactModel {


    /**
     * Both lists stay null until set, and nothing here creates an empty list, so callers must
     * check for null before iterating.
     */
    private List<DepartBean> otherdepart;
    private List<DepartBean> mydepart;

    public List<DepartBean> getOtherdepart() {
        return otherdepart;
    }

    public void setOtherdepart(List<DepartBean> otherdepart) {
        this.otherdepart = otherdepart;
    }

    public List<DepartBean> getMydepart() {
        return mydepart;
    }

    public void setMydepart(List<DepartBean> mydepart) {
        this.mydepart = mydepart;
    }

    /**
     * Top level of one tree. Its children are ChlidrenBean, not DepartBean, so the department
     * level and the levels below it are separate types.
     */
    public static class DepartBean {
        /**
         * idKey : 1
         * pid : 0
         * nodeType : 0
         */
        private String idKey;
        /**
         * Ids are strings, so matching a pid to a parent's idKey needs equals rather than ==.
         */
        private String pid;
        private String o_name;
        /**
         * A primitive int, so a missing value reads as 0. That is also the value the sample above
         * shows, so 0 alone cannot tell missing from set.
         */
        private int nodeType;
        /**
         * Null until set; a null or empty list marks a node with nothing below it.
         */
        private List<ChlidrenBean> chlidren;

        public String getIdKey() {
            return idKey;
        }

        public void setIdKey(String idKey) {
            this.idKey = idKey;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getO_name() {
            return o_name;
        }

        public void setO_name(String o_name) {
            this.o_name = o_name;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public List<ChlidrenBean> getChlidren() {
            return chlidren;
        }

        public void setChlidren(List<ChlidrenBean> chlidren) {
            this.chlidren = chlidren;
        }

        /**
         * Child node whose chlidren list holds its own type, which makes the tree recursive. Any
         * walker must stop on a null or empty list.
         */
        public static class ChlidrenBean {
            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }



            /**
             * idKey : 106
             * pid : 72
             * nodeType : 1
             */
            private String uid;
            private String o_name;
            private String idKey;
            /**
             * Same type as the enclosing class, which is what allows nesting below the first child
             * level.
             */
            private List<ChlidrenBean> chlidren;
            private String pid;
            private String u_sex;
            private String u_real_name;
            private String u_telphone;
            private String u_position;
            private String u_headimg;
            /**
             * Defaults to 0 when not set. The sample shows 1 here, against 0 in the department
             * sample above.
             */
            private int nodeType;

            public String getO_name() {
                return o_name;
            }

            public void setO_name(String o_name) {
                this.o_name = o_name;
            }

            public List<ChlidrenBean> getChlidren() {
                return chlidren;
            }

            public void setChlidren(List<ChlidrenBean> chlidren) {
                this.chlidren = chlidren;
            }

            public String getIdKey() {
                return idKey;
            }

            public void setIdKey(String idKey) {
                this.idKey = idKey;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getU_sex() {
                return u_sex;
            }

            public void setU_sex(String u_sex) {
                this.u_sex = u_sex;
            }

            public String getU_real_name() {
                return u_real_name;
            }

            public void setU_real_name(String u_real_name) {
                this.u_real_name = u_real_name;
            }

            public String getU_telphone() {
                return u_telphone;
            }

            public void setU_telphone(String u_telphone) {
                this.u_telphone = u_telphone;
            }

            public String getU_position() {
                return u_position;
            }

            public void setU_position(String u_position) {
                this.u_position = u_position;
            }

            public String getU_headimg() {
                return u_headimg;
            }

            public void setU_headimg(String u_headimg) {
                this.u_headimg = u_headimg;
            }

            public int getNodeType() {
                return nodeType;
            }

            public void setNodeType(int nodeType) {
                this.nodeType = nodeType;
            }
        }
    }


}
