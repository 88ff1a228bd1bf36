/*
 * Has no code field, unlike the other models here: only a DataBean whose carList entries each
 * carry one read-only type string.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetCarsByOrgIdModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarListBean> carList;

        public List<CarListBean> getCarList() {
            return carList;
        }

        public static class CarListBean {
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
