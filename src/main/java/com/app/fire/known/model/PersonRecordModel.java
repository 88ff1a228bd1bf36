/*
 * Holds a userName, one step record and a list of pk entries. The step record keeps real, plan,
 * reward and created as Strings, and each pk entry pairs a name with an int resultType.
 */
package com.app.fire.known.model;

import java.util.List;

public class PersonRecordModel {
    private String userName;
    private StepBean step;
    private List<PkListBean> pkList;

    public String getUserName() {
        return userName;
    }

    public StepBean getStep() {
        return step;
    }

    public List<PkListBean> getPkList() {
        return pkList;
    }

    /**
     * All four values are Strings, including created, so comparing them numerically needs parsing
     * first.
     */
    public static class StepBean {
        private String real;
        private String plan;
        private String reward;
        private String created;

        public String getReal() {
            return real;
        }

        public String getPlan() {
            return plan;
        }

        public String getReward() {
            return reward;
        }

        public String getCreated() {
            return created;
        }
    }

    public static class PkListBean {
        private String u_real_name;
        /**
         * A primitive int, so an unset resultType reads as 0 and cannot be told apart from a
         * stored 0.
         */
        private int resultType;

        public String getU_real_name() {
            return u_real_name;
        }

        public int getResultType() {
            return resultType;
        }
    }
}
