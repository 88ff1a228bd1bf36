/*
 * Holds an integer code, a message and a payload with two lists of point records. Each record
 * carries an id, a code, a position text, lng and lat as doubles, and a long run of string
 * attributes. The two record classes, T_shuiyuanBean and ShuiyuanListBean, declare the same
 * twenty-one fields with the same types but share no base type, so a list of one can't be assigned
 * to or mixed with a list of the other. All classes are plain mutable holders with no checks:
 * Strings start null, numbers start at 0, and every getter hands back the stored reference.
 */
package com.app.fire.known.model;

import java.util.List;

public class TYWaterModel {
    /**
     * An int here, while each record below keeps its own code as a String; the two are unrelated
     * fields.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the two record lists side by side; neither is created here, so each stays null until
     * its setter is called.
     */
    public static class DataBean {
        /**
         * Holds T_shuiyuanBean records; assigning a List<ShuiyuanListBean> here won't compile even
         * though the fields match.
         */
        private List<T_shuiyuanBean> t_shuiyuan;

        public List<T_shuiyuanBean> getT_shuiyuan() {
            return t_shuiyuan;
        }

        public void setT_shuiyuan(List<T_shuiyuanBean> t_shuiyuan) {
            this.t_shuiyuan = t_shuiyuan;
        }

        /**
         * Reads shuiyuanList, which is declared further down; the placement has no effect on
         * behaviour.
         */
        public List<ShuiyuanListBean> getShuiyuanList() {
            return shuiyuanList;
        }

        public void setShuiyuanList(List<ShuiyuanListBean> shuiyuanList) {
            this.shuiyuanList = shuiyuanList;
        }

        /**
         * Second record list, of ShuiyuanListBean elements. It is independent of t_shuiyuan, and
         * nothing here keeps the two lists in step.
         */
        private List<ShuiyuanListBean> shuiyuanList;

        /**
         * Record for the t_shuiyuan list. Apart from the two doubles, every field is a String, so
         * any format or meaning of these values is left to the caller.
         */
        public static class T_shuiyuanBean {

            private String sid;
            /**
             * A String, unlike the outer int code of TYWaterModel.
             */
            private String code;
            private String position;
            /**
             * Doubles that default to 0.0 when unset, so a record whose lng and lat were never set
             * reads as the point 0,0.
             */
            private double lng;
            private double lat;
            private String wushui;
            private String loushui;
            private String yali;
            private String xiushi;
            private String maiya;
            private String quanzhan;
            private String huihuai;
            private String tajing;
            private String jinggai;
            private String chushuigai;
            private String dinggai;
            private String zafa;
            private String chushuikou;
            private String fangshui;
            private String shangshui;
            /**
             * Last of the string attributes; each is an independent field with its own accessor
             * pair and no validation.
             */
            private String kefoushiyong;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Returns a primitive, never null, so an absent coordinate can't be detected from this
             * getter alone.
             */
            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getWushui() {
                return wushui;
            }

            public void setWushui(String wushui) {
                this.wushui = wushui;
            }

            public String getLoushui() {
                return loushui;
            }

            public void setLoushui(String loushui) {
                this.loushui = loushui;
            }

            public String getYali() {
                return yali;
            }

            public void setYali(String yali) {
                this.yali = yali;
            }

            public String getXiushi() {
                return xiushi;
            }

            public void setXiushi(String xiushi) {
                this.xiushi = xiushi;
            }

            public String getMaiya() {
                return maiya;
            }

            public void setMaiya(String maiya) {
                this.maiya = maiya;
            }

            public String getQuanzhan() {
                return quanzhan;
            }

            public void setQuanzhan(String quanzhan) {
                this.quanzhan = quanzhan;
            }

            public String getHuihuai() {
                return huihuai;
            }

            public void setHuihuai(String huihuai) {
                this.huihuai = huihuai;
            }

            public String getTajing() {
                return tajing;
            }

            public void setTajing(String tajing) {
                this.tajing = tajing;
            }

            public String getJinggai() {
                return jinggai;
            }

            public void setJinggai(String jinggai) {
                this.jinggai = jinggai;
            }

            public String getChushuigai() {
                return chushuigai;
            }

            public void setChushuigai(String chushuigai) {
                this.chushuigai = chushuigai;
            }

            public String getDinggai() {
                return dinggai;
            }

            public void setDinggai(String dinggai) {
                this.dinggai = dinggai;
            }

            public String getZafa() {
                return zafa;
            }

            public void setZafa(String zafa) {
                this.zafa = zafa;
            }

            public String getChushuikou() {
                return chushuikou;
            }

            public void setChushuikou(String chushuikou) {
                this.chushuikou = chushuikou;
            }

            public String getFangshui() {
                return fangshui;
            }

            public void setFangshui(String fangshui) {
                this.fangshui = fangshui;
            }

            public String getShangshui() {
                return shangshui;
            }

            public void setShangshui(String shangshui) {
                this.shangshui = shangshui;
            }

            public String getKefoushiyong() {
                return kefoushiyong;
            }

            public void setKefoushiyong(String kefoushiyong) {
                this.kefoushiyong = kefoushiyong;
            }
        }

        /**
         * Element type of shuiyuanList, the same as T_shuiyuanBean field for field. Converting
         * between the two means copying all twenty-one fields through the getters and setters. A
         * field added to one class must also be added to the other to keep them aligned.
         */
        public static class ShuiyuanListBean {

            private String sid;
            private String code;
            private String position;
            /**
             * Same defaults as in T_shuiyuanBean: 0.0 until set.
             */
            private double lng;
            private double lat;
            private String wushui;
            private String loushui;
            private String yali;
            private String xiushi;
            private String maiya;
            private String quanzhan;
            private String huihuai;
            private String tajing;
            private String jinggai;
            private String chushuigai;
            private String dinggai;
            private String zafa;
            private String chushuikou;
            private String fangshui;
            private String shangshui;
            private String kefoushiyong;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Primitive return, never null.
             */
            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getWushui() {
                return wushui;
            }

            public void setWushui(String wushui) {
                this.wushui = wushui;
            }

            public String getLoushui() {
                return loushui;
            }

            public void setLoushui(String loushui) {
                this.loushui = loushui;
            }

            public String getYali() {
                return yali;
            }

            public void setYali(String yali) {
                this.yali = yali;
            }

            public String getXiushi() {
                return xiushi;
            }

            public void setXiushi(String xiushi) {
                this.xiushi = xiushi;
            }

            public String getMaiya() {
                return maiya;
            }

            public void setMaiya(String maiya) {
                this.maiya = maiya;
            }

            public String getQuanzhan() {
                return quanzhan;
            }

            public void setQuanzhan(String quanzhan) {
                this.quanzhan = quanzhan;
            }

            public String getHuihuai() {
                return huihuai;
            }

            public void setHuihuai(String huihuai) {
                this.huihuai = huihuai;
            }

            public String getTajing() {
                return tajing;
            }

            public void setTajing(String tajing) {
                this.tajing = tajing;
            }

            public String getJinggai() {
                return jinggai;
            }

            public void setJinggai(String jinggai) {
                this.jinggai = jinggai;
            }

            public String getChushuigai() {
                return chushuigai;
            }

            public void setChushuigai(String chushuigai) {
                this.chushuigai = chushuigai;
            }

            public String getDinggai() {
                return dinggai;
            }

            public void setDinggai(String dinggai) {
                this.dinggai = dinggai;
            }

            public String getZafa() {
                return zafa;
            }

            public void setZafa(String zafa) {
                this.zafa = zafa;
            }

            public String getChushuikou() {
                return chushuikou;
            }

            public void setChushuikou(String chushuikou) {
                this.chushuikou = chushuikou;
            }

            public String getFangshui() {
                return fangshui;
            }

            public void setFangshui(String fangshui) {
                this.fangshui = fangshui;
            }

            public String getShangshui() {
                return shangshui;
            }

            public void setShangshui(String shangshui) {
                this.shangshui = shangshui;
            }

            /**
             * Like every accessor here, it stores and returns the value unchanged, so null and
             * empty strings both pass through.
             */
            public String getKefoushiyong() {
                return kefoushiyong;
            }

            public void setKefoushiyong(String kefoushiyong) {
                this.kefoushiyong = kefoushiyong;
            }

        }
    }
}
