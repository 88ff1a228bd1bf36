// The places the PoiSearch stand-in searches (no search service stands behind it): uid, name, kind,
// address, latitude, longitude. Some lie near the alarms of stubs/server/data.json.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Only a helper of the search stubs: each row is uid, name, kind, address, latitude, longitude,
 * with the coordinates kept as text.
 */
final class Places {

    static final String[][] ALL = {
            {"p1", "迎泽商厦", "单位", "太原市迎泽大街100号", "37.8615", "112.5605"},
            {"p2", "迎泽宾馆", "单位", "太原市迎泽大街189号", "37.865", "112.555"},
            {"p3", "山西省人民医院", "医院", "太原市双塔寺街29号", "37.857", "112.567"},
            {"p4", "迎泽区供电单位营业厅", "营业厅", "太原市五一路56号", "37.8635", "112.5645"},
            {"p5", "太原市第五中学", "学校", "太原市精营东二道街", "37.868", "112.559"},
            {"p6", "小店化工厂", "单位", "太原市小店区工业路8号", "37.7405", "112.5705"},
            {"p7", "小店区加油站", "加油站", "太原市小店区工业路2号", "37.743", "112.572"},
            {"p8", "朔州万达广场", "单位", "朔州市朔城区民福街", "39.33", "112.435"},
    };

    private Places() {
    }

    static PoiInfo info(String[] p) {
        PoiInfo i = new PoiInfo();
        i.uid = p[0];
        i.name = p[1];
        i.address = p[3];
        i.location = new LatLng(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
        return i;
    }

    /**
     * Haversine great-circle distance with a mean Earth radius of 6371000 m, so the result is in
     * metres.
     */
    static double metres(LatLng from, String[] p) {
        double lat = Double.parseDouble(p[4]), lng = Double.parseDouble(p[5]);
        double dLat = Math.toRadians(lat - from.latitude), dLng = Math.toRadians(lng - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
