/*
 * Holds an integer code, a message string and a data payload whose typed part is a tree of nodes
 * that can nest to any depth. DataBean carries two top lists: mydepart, left untyped, and
 * otherdepart, whose elements start the tree. Each level has its own class with a chlidren list of
 * the next level. The two deepest classes point at each other, so ChlidrenBeans → Chlidrenbeans →
 * ChlidrenBeans repeats without limit. Every class is a plain mutable holder with no checks, and
 * every getter returns the stored reference, so callers share the same lists and objects.
 */
package com.app.fire.known.model;

import java.util.List;

public class PhoneModel {

    /**
     * Starts at 0 when no setter has run, so an unset code can't be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Root of the node tree; it stays null until setData is called, so a chain such as
     * getData().getOtherdepart() needs a null check at each link.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the live DataBean, not a copy, so changes made through it are seen by every holder
     * of this PhoneModel.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two top node lists; neither list is created here, so both stay null until their
     * setters run.
     */
    public static class DataBean {
        /**
         * Wildcard element type: elements can be read only as Object, and the compiler allows
         * adding nothing but null, so any use of the contents needs a cast.
         */
        private List<?> mydepart;
        /**
         * Entry point to the typed tree; each element is a first-level node.
         */
        private List<OtherdepartBean> otherdepart;

        public List<OtherdepartBean> getOtherdepart() {
            return otherdepart;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up here too.
         */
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
         * First tree level: it has naming and ordering fields and a child list, but no user fields
         * such as uid; those begin two levels down at ChlidrenBean.
         */
        public static class OtherdepartBean {

            private String pid;
            private String o_name;
            /**
             * Plain int that defaults to 0; no value is checked or interpreted anywhere in this
             * class.
             */
            private int nodeType;
            /**
             * Present only on the first two levels; ChlidrenBean and the deeper classes have no
             * o_sort, so any ordering by it stops after level two.
             */
            private int o_sort;
            private String idKey;
            /**
             * Child list for the second level; null means no list was set, which callers must
             * handle apart from an empty list.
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

            /**
             * Returns the same list object the node holds, so adding or removing elements through
             * it edits this tree.
             */
            public List<ChlidrenBeanX> getChlidren() {
                return chlidren;
            }

            public void setChlidren(List<ChlidrenBeanX> chlidren) {
                this.chlidren = chlidren;
            }

            /**
             * Second level, with the same six fields as OtherdepartBean except that its child list
             * holds ChlidrenBean, the third level.
             */
            public static class ChlidrenBeanX {

                private String pid;
                private String o_name;
                private int nodeType;
                private int o_sort;
                private String idKey;
                /**
                 * Links to the third level, where nodes also gain user fields.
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
                 * Third level: combines the node fields pid, o_name, nodeType and idKey with six
                 * user fields, so one instance can carry either kind of data; the class does not
                 * check which set is filled in.
                 */
                public static class ChlidrenBean {

                    private String pid;
                    private String o_name;
                    private int nodeType;
                    private String idKey;
                    /**
                     * Points into the repeating part of the tree: ChlidrenBeans holds
                     * Chlidrenbeans, whose children are ChlidrenBeans again.
                     */
                    private List<ChlidrenBeans> chlidren;

                    public String getIdKey() {
                        return idKey;
                    }

                    public void setIdKey(String idKey) {
                        this.idKey = idKey;
                    }

                    public String getO_name() {
                        return o_name;
                    }

                    public void setO_name(String o_name) {
                        this.o_name = o_name;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    /**
                     * These fields have no initializers, so declaring them below the accessors has
                     * no effect; they belong to the same instance as pid and idKey.
                     */
                    private String uid;
                    private String u_sex;
                    private String u_real_name;
                    private String u_telphone;
                    private String u_position;
                    private String u_headimg;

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


                    /**
                     * Returns the stored list; a null return means no fourth level was set on this
                     * node.
                     */
                    public List<ChlidrenBeans> getChlidren() {
                        return chlidren;
                    }

                    public void setChlidren(List<ChlidrenBeans> chlidren) {
                        this.chlidren = chlidren;
                    }

                    /**
                     * Fourth level, with the same fields as ChlidrenBean; only the child type
                     * differs. Because its child type Chlidrenbeans points back to this class,
                     * every level from here down alternates between the two types.
                     */
                    public static class ChlidrenBeans {
                        private String pid;
                        private String o_name;
                        private int nodeType;
                        private String idKey;
                        /**
                         * Element type differs from the enclosing class only in letter case; Java
                         * names are case-sensitive, so Chlidrenbeans is the distinct class nested
                         * just below.
                         */
                        private List<Chlidrenbeans> chlidren;

                        public List<Chlidrenbeans> getChlidren() {
                            return chlidren;
                        }

                        public void setChlidren(List<Chlidrenbeans> chlidren) {
                            this.chlidren = chlidren;
                        }

                        public String getIdKey() {
                            return idKey;
                        }

                        public void setIdKey(String idKey) {
                            this.idKey = idKey;
                        }

                        public String getO_name() {
                            return o_name;
                        }

                        public void setO_name(String o_name) {
                            this.o_name = o_name;
                        }

                        public String getPid() {
                            return pid;
                        }

                        public void setPid(String pid) {
                            this.pid = pid;
                        }


                        /**
                         * Same user fields as ChlidrenBean, declared again rather than inherited,
                         * so a change to one level's fields must be repeated in the others.
                         */
                        private String uid;
                        private String u_sex;
                        private String u_real_name;
                        private String u_telphone;
                        private String u_position;
                        private String u_headimg;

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

                        /**
                         * Fifth level, nested inside ChlidrenBeans and named the same apart from
                         * one lower-case letter. Its child list is typed back to ChlidrenBeans,
                         * closing the cycle: a deep tree alternates ChlidrenBeans, Chlidrenbeans,
                         * ChlidrenBeans and so on, and recursion over it must handle both types.
                         */
                        public static class Chlidrenbeans {
                            private String pid;
                            private String o_name;
                            private int nodeType;
                            private String idKey;
                            /**
                             * Refers to the enclosing ChlidrenBeans, not to this class, so a node
                             * at depth six has the same type as a node at depth four.
                             */
                            private List<ChlidrenBeans> chlidren;

                            /**
                             * Returns the stored list of ChlidrenBeans; walking down the tree
                             * alternates between this getter and ChlidrenBeans.getChlidren.
                             */
                            public List<ChlidrenBeans> getChlidren() {
                                return chlidren;
                            }

                            public void setChlidren(List<ChlidrenBeans> chlidren) {
                                this.chlidren = chlidren;
                            }

                            public String getIdKey() {
                                return idKey;
                            }

                            public void setIdKey(String idKey) {
                                this.idKey = idKey;
                            }

                            public String getO_name() {
                                return o_name;
                            }

                            public void setO_name(String o_name) {
                                this.o_name = o_name;
                            }

                            public String getPid() {
                                return pid;
                            }

                            public void setPid(String pid) {
                                this.pid = pid;
                            }


                            /**
                             * Same six user fields again, with no shared base type, so code that
                             * reads user fields at any depth has to handle each class on its own.
                             */
                            private String uid;
                            private String u_sex;
                            private String u_real_name;
                            private String u_telphone;
                            private String u_position;
                            private String u_headimg;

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

                            /**
                             * Defaults to 0, like every other nodeType in the tree.
                             */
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
    }
}
