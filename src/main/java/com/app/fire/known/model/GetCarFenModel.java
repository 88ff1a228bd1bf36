/*
 * Holds an int code and a DataBean whose carDMList contains CarDMListBean entries. Each entry
 * exposes a single read-only field, account_id.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetCarFenModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarDMListBean> carDMList;

        public List<CarDMListBean> getCarDMList() {
            return carDMList;
        }

        public static class CarDMListBean {
            /**
             * Same field name as in GetGoCarsModel.AllcarBean, both read through getAccount_id.
             */
            private String account_id;

            public String getAccount_id() {
                return account_id;
            }
        }

        public static class CarDongListBean {
        }

        public static class CarWXListBean {
        }
    }
}
