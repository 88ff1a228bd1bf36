/*
 * Holds a reply that carries an int r and a list dt of device records. Each record nests a status
 * block, which itself nests a work-mode block, and a location block. A reader therefore goes from
 * dt to one DtBean, then to getStatus or getLocation, checking each step for null, because no
 * object field has a default. Numeric flags are primitives that read as 0 when absent, which
 * cannot be told apart from a real 0. Coordinates and the work time arrive as strings that callers
 * parse themselves.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetGPSCarModel {


    /**
     * r : 0
     */

    private int r;
    /**
     * Null until set. With no records this may be null or an empty list, so check both before
     * reading the first element.
     */
    private List<DtBean> dt;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public List<DtBean> getDt() {
        return dt;
    }

    public void setDt(List<DtBean> dt) {
        this.dt = dt;
    }

    /**
     * One device record. status and location are objects that stay null if absent, so check them
     * before calling their getters.
     */
    public static class DtBean {
        /**
         * status : {"power":66,"top_speed":60,"call_monitor":0,"acc":0,"power_saving":0,"overspeed_warn":0,"ip":"","nopower_warn":0,"acc_warn":0,"work_mode":{"mode":1,"sleep":50,"work_time":"07:00-21:00"},"pet_lamp":0,"is_defend":0,"lowpower_warn":0,"sos_mode":0,"loop":0,"shake_warn":0,"time_zone":""}
         * imei : 10001
         * device_type : 2
         * head_icon :
         * device_id : 1
         * online : 1
         */

        private String nick_name;
        /**
         * Kept as a String, so leading zeros or a plus sign in the number survive.
         */
        private String sim_mobile;
        private StatusBean status;
        private LocationBean location;
        /**
         * Primitive int, 0 when unset; the sample gives 2.
         */
        private int device_type;
        /**
         * A long, not an int. An int stops at 2147483647, ten digits, so longer values would not
         * fit; the sample 10001 fits either way.
         */
        private long imei;
        private String head_icon;
        /**
         * Plain int, 0 when unset, so an unset id reads the same as a real id of 0.
         */
        private int device_id;
        /**
         * An int, not a boolean; the sample gives 1. The type does not rule out values other than
         * 0 and 1, so callers should compare numbers.
         */
        private int online;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSim_mobile() {
            return sim_mobile;
        }

        public void setSim_mobile(String sim_mobile) {
            this.sim_mobile = sim_mobile;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public long getImei() {
            return imei;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }

        public String getHead_icon() {
            return head_icon;
        }

        public void setHead_icon(String head_icon) {
            this.head_icon = head_icon;
        }

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        /**
         * Device settings and alarm flags. Every field except ip, time_zone and work_mode is a
         * primitive int defaulting to 0, which is also the sample value for most flags, so a
         * missing flag and a cleared one look the same.
         */
        public static class StatusBean {
            /**
             * power : 66
             * top_speed : 60
             * call_monitor : 0
             * acc : 0
             * power_saving : 0
             * overspeed_warn : 0
             * ip :
             * nopower_warn : 0
             * acc_warn : 0
             * work_mode : {"mode":1,"sleep":50,"work_time":"07:00-21:00"}
             * pet_lamp : 0
             * is_defend : 0
             * lowpower_warn : 0
             * sos_mode : 0
             * loop : 0
             * shake_warn : 0
             * time_zone :
             */

            private int power;
            /**
             * Whole number only; the sample gives 60.
             */
            private int top_speed;
            private int call_monitor;
            private int acc;
            private int power_saving;
            private int overspeed_warn;
            /**
             * May be empty, as in the sample, so check for empty as well as null before use.
             */
            private String ip;
            private int nopower_warn;
            private int acc_warn;
            /**
             * Nested object that is null if absent; read its fields only after a null check.
             */
            private WorkModeBean work_mode;
            private int pet_lamp;
            private int is_defend;
            private int lowpower_warn;
            private int sos_mode;
            private int loop;
            private int shake_warn;
            /**
             * Empty in the sample, so check for empty as well as null.
             */
            private String time_zone;

            public int getPet_lamp() {
                return pet_lamp;
            }

            public void setPet_lamp(int pet_lamp) {
                this.pet_lamp = pet_lamp;
            }

            public int getTop_speed() {
                return top_speed;
            }

            public void setTop_speed(int top_speed) {
                this.top_speed = top_speed;
            }

            public int getAcc_warn() {
                return acc_warn;
            }

            public void setAcc_warn(int acc_warn) {
                this.acc_warn = acc_warn;
            }

            public WorkModeBean getWork_mode() {
                return work_mode;
            }

            public void setWork_mode(WorkModeBean work_mode) {
                this.work_mode = work_mode;
            }

            public int getIs_defend() {
                return is_defend;
            }

            public void setIs_defend(int is_defend) {
                this.is_defend = is_defend;
            }

            public int getLowpower_warn() {
                return lowpower_warn;
            }

            public void setLowpower_warn(int lowpower_warn) {
                this.lowpower_warn = lowpower_warn;
            }

            public int getAcc() {
                return acc;
            }

            public void setAcc(int acc) {
                this.acc = acc;
            }

            public int getSos_mode() {
                return sos_mode;
            }

            public void setSos_mode(int sos_mode) {
                this.sos_mode = sos_mode;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getTime_zone() {
                return time_zone;
            }

            public void setTime_zone(String time_zone) {
                this.time_zone = time_zone;
            }

            public int getCall_monitor() {
                return call_monitor;
            }

            public void setCall_monitor(int call_monitor) {
                this.call_monitor = call_monitor;
            }

            public int getOverspeed_warn() {
                return overspeed_warn;
            }

            public void setOverspeed_warn(int overspeed_warn) {
                this.overspeed_warn = overspeed_warn;
            }

            public int getLoop() {
                return loop;
            }

            public void setLoop(int loop) {
                this.loop = loop;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public int getPower_saving() {
                return power_saving;
            }

            public void setPower_saving(int power_saving) {
                this.power_saving = power_saving;
            }

            public int getNopower_warn() {
                return nopower_warn;
            }

            public void setNopower_warn(int nopower_warn) {
                this.nopower_warn = nopower_warn;
            }

            public int getShake_warn() {
                return shake_warn;
            }

            public void setShake_warn(int shake_warn) {
                this.shake_warn = shake_warn;
            }

            /**
             * Work schedule settings. mode and sleep are ints, while work_time keeps a start and
             * an end clock time in one string, as in the sample, so callers split it on the hyphen
             * and parse each half.
             */
            public static class WorkModeBean {
                /**
                 * mode : 1
                 * sleep : 50
                 * work_time : 07:00-21:00
                 */

                private int mode;
                /**
                 * Int with sample value 50; this class fixes no unit for it.
                 */
                private int sleep;
                private String work_time;

                public int getSleep() {
                    return sleep;
                }

                public void setSleep(int sleep) {
                    this.sleep = sleep;
                }

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public String getWork_time() {
                    return work_time;
                }

                public void setWork_time(String work_time) {
                    this.work_time = work_time;
                }
            }
        }

        /**
         * Position record. time and signal_time are longs because the sample values have 13 digits
         * and exceed the int limit of 2147483647. The coordinate fields are strings left for
         * callers to parse.
         */
        public static class LocationBean {
            /**
             * time : 1557483858000
             * speed : 0
             * signal_time : 1559717280000
             * loc_way : 2
             * bd_lonlat : 0
             * bds : 0
             * direct : 0
             */

            private long time;
            /**
             * Int, so only whole values are kept; it is 0 in the sample and 0 when unset.
             */
            private int speed;
            private long signal_time;
            private int loc_way;
            /**
             * Free-text string, null when absent.
             */
            private String address;
            /**
             * The three coordinate strings, bd_lonlat, lonlat and o_lonlat, are each null until
             * set. Nothing here converts between them or checks their format.
             */
            private String bd_lonlat;
            private String lonlat;
            private int bds;
            /**
             * Int, 0 in the sample, which is the same as its unset default.
             */
            private int direct;
            private String o_lonlat;

            public int getDirect() {
                return direct;
            }

            public void setDirect(int direct) {
                this.direct = direct;
            }

            public long getSignal_time() {
                return signal_time;
            }

            public void setSignal_time(long signal_time) {
                this.signal_time = signal_time;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getLonlat() {
                return lonlat;
            }

            public void setLonlat(String lonlat) {
                this.lonlat = lonlat;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }

            public String getBd_lonlat() {
                return bd_lonlat;
            }

            public void setBd_lonlat(String bd_lonlat) {
                this.bd_lonlat = bd_lonlat;
            }

            public int getBds() {
                return bds;
            }

            public void setBds(int bds) {
                this.bds = bds;
            }

            public int getLoc_way() {
                return loc_way;
            }

            public void setLoc_way(int loc_way) {
                this.loc_way = loc_way;
            }

            public String getO_lonlat() {
                return o_lonlat;
            }

            public void setO_lonlat(String o_lonlat) {
                this.o_lonlat = o_lonlat;
            }
        }
    }
}
