/*
 * Holds a log string plus two nested holders. ConfigBean is a set of named String values, each
 * with one getter and one setter. StepsBean is a flat record of String ids and text values, a long
 * and an int status. Nothing links the nested objects to each other or to log; each stays null
 * until its setter runs, and getters return the stored object itself. No value is checked or
 * converted.
 */
package com.app.fire.known.model;

public class XiaofangUrlModel {

    private String log;
    /**
     * Null until setConfig runs, so callers reading any value through getConfig() must check it
     * first.
     */
    private ConfigBean config;
    private StepsBean steps;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public StepsBean getSteps() {
        return steps;
    }

    public void setSteps(StepsBean steps) {
        this.steps = steps;
    }

    /**
     * Twenty-three String fields, each set and read exactly as given. Several are declared after
     * the accessors that use them, which has no effect on behaviour.
     */
    public static class ConfigBean {

        private String fireEquipment;
        private String keyUnit;
        private String productQuality;
        private String wrjmh;
        private String ydbg;
        private String zfcplf;
        private String smtzjc;
        private String userStep;
        private String bszn;
        private String sxba;
        private String waterSource;
        private String znxsyl;
        private String jyhmtb;
        private String lectureImg;
        private String gridId;

        public String getZfyjya() {
            return zfyjya;
        }

        public void setZfyjya(String zfyjya) {
            this.zfyjya = zfyjya;
        }

        /**
         * Declared between accessor pairs; field placement within the class has no effect.
         */
        private String zfyjya;

        public String getHandbook() {
            return handbook;
        }

        public void setHandbook(String handbook) {
            this.handbook = handbook;
        }

        private String handbook;


        public String getFireEquipment() {
            return fireEquipment;
        }

        public void setFireEquipment(String fireEquipment) {
            this.fireEquipment = fireEquipment;
        }

        public String getKeyUnit() {
            return keyUnit;
        }

        public void setKeyUnit(String keyUnit) {
            this.keyUnit = keyUnit;
        }

        public String getProductQuality() {
            return productQuality;
        }

        public void setProductQuality(String productQuality) {
            this.productQuality = productQuality;
        }

        public String getWrjmh() {
            return wrjmh;
        }

        public void setWrjmh(String wrjmh) {
            this.wrjmh = wrjmh;
        }

        public String getYdbg() {
            return ydbg;
        }

        public void setYdbg(String ydbg) {
            this.ydbg = ydbg;
        }

        public String getZfcplf() {
            return zfcplf;
        }

        public void setZfcplf(String zfcplf) {
            this.zfcplf = zfcplf;
        }

        public String getSmtzjc() {
            return smtzjc;
        }

        public void setSmtzjc(String smtzjc) {
            this.smtzjc = smtzjc;
        }

        public String getUserStep() {
            return userStep;
        }

        public void setUserStep(String userStep) {
            this.userStep = userStep;
        }

        public String getBszn() {
            return bszn;
        }

        public void setBszn(String bszn) {
            this.bszn = bszn;
        }

        public String getSxba() {
            return sxba;
        }

        public void setSxba(String sxba) {
            this.sxba = sxba;
        }

        public String getWaterSource() {
            return waterSource;
        }

        public void setWaterSource(String waterSource) {
            this.waterSource = waterSource;
        }

        public String getZnxsyl() {
            return znxsyl;
        }

        public void setZnxsyl(String znxsyl) {
            this.znxsyl = znxsyl;
        }

        public String getJyhmtb() {
            return jyhmtb;
        }

        public void setJyhmtb(String jyhmtb) {
            this.jyhmtb = jyhmtb;
        }

        public String getLectureImg() {
            return lectureImg;
        }

        public void setLectureImg(String lectureImg) {
            this.lectureImg = lectureImg;
        }

        public String getGridId() {
            return gridId;
        }

        public void setGridId(String gridId) {
            this.gridId = gridId;
        }

        public String getWhjd() {
            return whjd;
        }

        public void setWhjd(String whjd) {
            this.whjd = whjd;
        }

        public String getZbllcs() {
            return zbllcs;
        }

        public void setZbllcs(String zbllcs) {
            this.zbllcs = zbllcs;
        }

        public String getDtjj() {
            return dtjj;
        }

        public void setDtjj(String dtjj) {
            this.dtjj = dtjj;
        }

        public String getLegalDoc() {
            return legalDoc;
        }

        public void setLegalDoc(String legalDoc) {
            this.legalDoc = legalDoc;
        }

        public String getStepReward() {
            return stepReward;
        }

        public void setStepReward(String stepReward) {
            this.stepReward = stepReward;
        }

        /**
         * Reads FireProtection, the one field in this class whose name begins with a capital
         * letter.
         */
        public String getFireProtection() {
            return FireProtection;
        }

        /**
         * The parameter is named stepReward, but the value goes into FireProtection; this call
         * leaves the stepReward field unchanged.
         */
        public void setFireProtection(String stepReward) {
            FireProtection = stepReward;
        }

        private String whjd;
        private String zbllcs;
        private String dtjj;
        private String legalDoc;
        private String stepReward;
        private String FireProtection;
    }

    /**
     * Flat record with no nested types: created is a long, status is an int, and the other eight
     * fields are Strings. The numbers default to 0 when unset.
     */
    public static class StepsBean {

        /**
         * Held as a long, so values beyond the int range are kept without overflow; 0 when unset.
         */
        private long created;
        private String depid;
        /**
         * The field has a lower-case p and an upper-case K, while the accessors are getPK and
         * setPK. Code that pairs fields with accessors by spelling must allow for that case
         * difference.
         */
        private String pK;
        private String plan;
        private String sid;
        private String real;
        /**
         * Plain int defaulting to 0; no range or meaning is checked here.
         */
        private int status;
        private String tableName;
        private String reward;
        private String uid;

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public String getDepid() {
            return depid;
        }

        public void setDepid(String depid) {
            this.depid = depid;
        }

        public String getPK() {
            return pK;
        }

        /**
         * The parameter PK is stored into the field pK; the two names differ only in case.
         */
        public void setPK(String PK) {
            this.pK = PK;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
