// Part of the replacement backend (see Backend): geocoding, from the place list of the AMap stand-ins (Places).
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

public class Geo {
    /** A point farther than this from every place is an unknown area. */
    static final float REACH = 5000;

    Geo(Backend backend) {
        backend.route(Backend.API + "/geo/regeo", this::regeo);
        backend.route(Backend.API + "/geo/geo", this::geo);
    }

    /** The nearest place: {"pioName","CityName","adCode"}, all empty when none is near. */
    private Object regeo(Exchange ex) throws ApiError {
        ex.required("lat");
        ex.required("lon");
        double lat = ex.doubleParam("lat");
        double lng = ex.doubleParam("lon");
        Places.Place place = Places.nearest(lat, lng);
        boolean near = place != null && Places.distance(lat, lng, place.lat, place.lng) <= REACH;
        JSONObject data = new JSONObject(true);
        data.put("pioName", near ? place.name : "");
        data.put("CityName", near ? place.city : "");
        data.put("adCode", near ? place.adCode : "");
        return data;
    }

    /** A city name (郑州市 or 郑州) to the city's adcode: {"adcode"}. */
    private Object geo(Exchange ex) throws ApiError {
        String city = ex.required("cityName");
        for (Places.Place place : Places.all()) {
            if (place.city.startsWith(city)) {
                JSONObject data = new JSONObject();
                // the city's code: the district's with the district digits zeroed (410105 -> 410100)
                data.put("adcode", place.adCode.substring(0, 4) + "00");
                return data;
            }
        }
        throw new ApiError(400, "未找到该城市");
    }
}
