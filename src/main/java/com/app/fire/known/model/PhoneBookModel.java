/*
 * Holds a reply with an int code, a message string and a data block. The data block's otherdepart
 * list is a typed tree of fixed depth: department, then sub-department, then person. The samples
 * show how the levels link, since a department with idKey 1 has a child with pid 1, and that
 * child's idKey 6 appears as pid 6 on the person below it. The mydepart list leaves its element
 * type open. Unlike ContactModel, the person level has no child list, so the tree stops at three
 * levels.
 */
package com.app.fire.known.model;

import java.util.List;

public class PhoneBookModel {

    /**
     * code : 0
     * msg : 成功
     */

    private int code;
    /**
     * Null until set. The sample pairs code 0 with msg, but nothing here ties data to either of
     * them.
     */
    private DataBean data;
    /**
     * Message text exactly as set; this class does not derive it from code.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data block whose two lists are independent, and either may be null.
     */
    public static class DataBean {
        /**
         * Declared as List<?>, so elements come out as Object and need an instanceof check or a
         * cast; nothing here fixes their type.
         */
        private List<?> mydepart;
        /**
         * Top level of the typed tree; null until set.
         */
        private List<OtherdepartBean> otherdepart;

        public List<OtherdepartBean> getOtherdepart() {
            return otherdepart;
        }

        public void setOtherdepart(List<OtherdepartBean> otherdepart) {
            this.otherdepart = otherdepart;
        }

        public List<?> getMydepart() {
            return mydepart;
        }

        public void setMydepart(List<?> mydepart) {
            this.mydepart = mydepart;
        }

        /**
         * Department node. Its sample pid is 0, and its child's sample pid equals this node's
         * idKey of 1.
         */
        public static class OtherdepartBean {
            /**
             * idKey : 1
             * pid : 0
             * o_sort : 1
             * nodeType : 0
             */

            private String idKey;
            private String pid;
            private String o_name;
            /**
             * Int sort key, 0 when unset, so unset nodes tie with any node whose key really is 0;
             * this class never sorts the lists itself.
             */
            private int o_sort;
            private int nodeType;
            /**
             * The second level is of type ChlidrenBeanX, a different class from the leaf
             * ChlidrenBean, so nodes from the two levels cannot be mixed in one list.
             */
            private List<ChlidrenBeanX> chlidren;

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

            public int getO_sort() {
                return o_sort;
            }

            public void setO_sort(int o_sort) {
                this.o_sort = o_sort;
            }

            public List<ChlidrenBeanX> getChlidren() {
                return chlidren;
            }

            public void setChlidren(List<ChlidrenBeanX> chlidren) {
                this.chlidren = chlidren;
            }

            /**
             * Middle node. The sample idKey 6 with pid 1 points up to the department whose idKey
             * is 1, and this node's own children carry pid 6.
             */
            public static class ChlidrenBeanX {
                /**
                 * idKey : 6
                 * pid : 1
                 * o_sort : 0
                 * nodeType : 0
                 */

                private String idKey;
                private String pid;
                private String o_name;
                private int o_sort;
                private int nodeType;
                /**
                 * Leaf list. The leaf type has no list of its own, so a walk ends here.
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

                public int getO_sort() {
                    return o_sort;
                }

                public void setO_sort(int o_sort) {
                    this.o_sort = o_sort;
                }

                public List<ChlidrenBean> getChlidren() {
                    return chlidren;
                }

                public void setChlidren(List<ChlidrenBean> chlidren) {
                    this.chlidren = chlidren;
                }

                /**
                 * Person leaf that shares the simple name ChlidrenBean with
                 * ContactModel.DepartBean.ChlidrenBean. The two are unrelated types, so code using
                 * both must qualify the name. Unlike that class, this one has no chlidren list and
                 * no o_name.
                 */
                public static class ChlidrenBean {
                    /**
                     * idKey : 250
                     * pid : 6
                     * uid : 66
                     * u_sex : 1
                     * nodeType : 1
                     */

                    private String idKey;
                    private String pid;
                    private String uid;
                    private String u_real_name;
                    private String u_telphone;
                    private String u_position;
                    /**
                     * A String, not an int, even though the sample shows 1, so compare it as text.
                     */
                    private String u_sex;
                    private String u_headimg;
                    /**
                     * Int that is 1 in the sample, against 0 on the two levels above, and 0 when
                     * unset.
                     */
                    private int nodeType;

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

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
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
    }
}
