/*
 * Holds a count, unFinishDay, and three lists of one record type: stepsList, finishList and
 * unfinishList. Each record carries ids, a created value, plan, real and reward figures, a status,
 * and a PKlist of entries holding a result type, a real name and a head image. Nothing here keeps
 * the count or the three lists in step with each other; each holds whatever was set.
 */
package com.app.fire.known.model;

import java.util.List;

public class JibuCalendar {
    /**
     * Primitive int, 0 when unset, and not derived from unfinishList; a caller that needs the two
     * to agree must check that itself.
     */
    private int unFinishDay;
    /**
     * All three lists are null until set. They share one record type, so a record can move from
     * one list to another without conversion.
     */
    private List<StepsListBean> stepsList;
    private List<StepsListBean> finishList;
    private List<StepsListBean> unfinishList;

    public int getUnFinishDay() {
        return unFinishDay;
    }

    public void setUnFinishDay(int unFinishDay) {
        this.unFinishDay = unFinishDay;
    }

    public List<StepsListBean> getStepsList() {
        return stepsList;
    }

    public void setStepsList(List<StepsListBean> stepsList) {
        this.stepsList = stepsList;
    }

    public List<StepsListBean> getFinishList() {
        return finishList;
    }

    public void setFinishList(List<StepsListBean> finishList) {
        this.finishList = finishList;
    }

    public List<StepsListBean> getUnfinishList() {
        return unfinishList;
    }

    public void setUnfinishList(List<StepsListBean> unfinishList) {
        this.unfinishList = unfinishList;
    }

    public static class StepsListBean {

        /**
         * sid : 161548
         * uid : 101139
         * depid : 427
         * created : 1591632000
         * plan : 11000
         * real : 16819
         * reward : 500
         * status : 0
         */

        private String sid;
        /**
         * The ids are strings, so compare them with equals.
         */
        private String uid;
        private String depid;
        /**
         * A long, although the ten-digit sample value fits in an int, whose limit is 2147483647.
         */
        private long created;
        /**
         * plan, real and reward are plain ints. In the sample, real is above plan (16819 against
         * 11000, a difference of 5819), and nothing here compares them or sets status from them.
         */
        private int plan;
        private int real;
        private int reward;
        /**
         * Int, 0 in the sample and 0 when unset, so the two cannot be told apart.
         */
        private int status;
        /**
         * Capitalized field name with the matching accessors getPKlist and setPKlist; null until
         * set.
         */
        private List<PKlistBean> PKlist;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDepid() {
            return depid;
        }

        public void setDepid(String depid) {
            this.depid = depid;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        public int getReal() {
            return real;
        }

        public void setReal(int real) {
            this.real = real;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<PKlistBean> getPKlist() {
            return PKlist;
        }

        public void setPKlist(List<PKlistBean> PKlist) {
            this.PKlist = PKlist;
        }

        /**
         * One PKlist entry. resultType is an int whose sample value is 1; the name and head image
         * are strings that stay null until set.
         */
        public static class PKlistBean {
            /**
             * resultType : 1
             */

            private int resultType;
            private String u_real_name;
            private String u_headimg;

            public int getResultType() {
                return resultType;
            }

            public void setResultType(int resultType) {
                this.resultType = resultType;
            }

            public String getU_real_name() {
                return u_real_name;
            }

            public void setU_real_name(String u_real_name) {
                this.u_real_name = u_real_name;
            }

            public String getU_headimg() {
                return u_headimg;
            }

            public void setU_headimg(String u_headimg) {
                this.u_headimg = u_headimg;
            }
        }
    }
}
