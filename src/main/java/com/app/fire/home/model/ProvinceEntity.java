/*
 * Gson model of the province list; ProvinceAdapter shows each entry's name, and the id is left for
 * the caller.
 */
package com.app.fire.home.model;

import java.util.List;

public class ProvinceEntity {
    private List<ProvinceListEntity> provinceList;

    public List<ProvinceListEntity> getProvinceList() {
        return provinceList;
    }

    public static class ProvinceListEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
