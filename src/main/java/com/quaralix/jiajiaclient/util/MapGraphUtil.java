/*
 * Tests whether a point lies inside an area on an AMap map and adds transparent area polygons to
 * that map. The list-based polygonCon builds a hidden polygon, asks AMap whether it holds the
 * point and removes it at once. The Polygon-based overload checks a polygon kept on the map, such
 * as one returned by either drawing method.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonHoleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.quaralix.jiajiaclient.R;

import java.util.List;

public class MapGraphUtil {
    //用集合来判断是否在区域内
    public static boolean polygonCon(AMap aMap, List<LatLng> polygonLatLngs, LatLng latLng) {
        PolygonOptions polygOpt = new PolygonOptions();
        for (LatLng i : polygonLatLngs) {
            polygOpt.add(i);
        }
        // Hiding the temporary polygon and removing it right after the test means it is never
        // drawn and does not pile up on the map across calls.
        polygOpt.visible(false);
        Polygon polygon = aMap.addPolygon(polygOpt);
        boolean contains = polygon.contains(latLng);
        polygon.remove();
        return contains;

    }

    //用多边形来判断是否在区域内
    public static boolean polygonCon(Polygon polygon, LatLng latLng) {
        return polygon.contains(latLng);
    }

    //画区域
    public static Polygon setPolygonGraph(Context context, AMap aMap, List<LatLng> polygonLatLngs) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(polygonLatLngs);

        // Fill and stroke both use app_transparent with a 0.1 stroke width, so the area sits on
        // the map without visible color; the returned polygon stays there until the caller removes
        // it.
        polygonOptions.fillColor(context.getResources().getColor(R.color.app_transparent));
        polygonOptions.strokeColor(context.getResources().getColor(R.color.app_transparent));
        polygonOptions.strokeWidth(0.1f);

        Polygon polygon = aMap.addPolygon(polygonOptions);
        return polygon;
    }

    //画带洞的区域
    public static Polygon setPolygonGraphHoles(Context context, AMap aMap,
                                               List<LatLng> polygonLatLngs, List<LatLng> holeLatLngs) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(polygonLatLngs);
        // All the hole points form a single hole cut out of the outer ring.
        PolygonHoleOptions phOptions = new PolygonHoleOptions();
        phOptions.addAll(holeLatLngs);
        polygonOptions.addHoles(phOptions);

        polygonOptions.fillColor(context.getResources().getColor(R.color.app_transparent));
        polygonOptions.strokeColor(context.getResources().getColor(R.color.app_transparent));
        polygonOptions.strokeWidth(0.1f);

        Polygon polygon = aMap.addPolygon(polygonOptions);
        return polygon;
    }
}
