// Stand-in helper, not a class of AMap's SDK: the place list (places.tsv beside this file) that the
// search, location and map stand-ins answer from, in place of the map maker's servers and a device.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** One line of places.tsv. */
    public static final class Place {
        public final String poiId, name, address, province, city, cityCode, adCode, district;
        public final double lat, lng;

        Place(String poiId, String[] f) {
            this.poiId = poiId;
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            cityCode = f[4];
            adCode = f[5];
            district = f[6];
            lat = Double.parseDouble(f[7]);
            lng = Double.parseDouble(f[8]);
        }

        /** 省市区加街道地址, e.g. 河南省郑州市金水区农业路8号 */
        public String fullAddress() {
            return province + city + district + address;
        }
    }

    public static final String FILE = "/com/amap/api/services/core/places.tsv";
    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream(FILE)) {
                if (in == null) throw new IllegalStateException(FILE + " is not on the class path");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) continue;
                    list.add(new Place(String.format("B0FF%06d", list.size() + 1), line.split("\t")));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** The device's position {lat, lng}: the system property amap.location ("lat,lng"), else the first place. */
    public static double[] devicePosition() {
        String value = System.getProperty("amap.location");
        if (value == null || value.trim().isEmpty()) {
            Place first = all().get(0);
            return new double[]{first.lat, first.lng};
        }
        String[] parts = value.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The keyword is found in the name, the street address or the full address. */
    public static boolean matches(Place p, String keyword) {
        return p.name.contains(keyword) || p.fullAddress().contains(keyword);
    }

    /** city may be a city name (郑州市 or 郑州), a city code (0371) or an ad code; empty means any city. */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.isEmpty()) return true;
        return p.city.startsWith(city) || city.equals(p.cityCode) || city.equals(p.adCode)
                || city.equals(p.adCode.substring(0, 4) + "00");
    }

    /** Great-circle distance in meters. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
