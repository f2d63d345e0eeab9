// Stand-in for com.amap.api.maps.model.BaseHoleOptions (AMap 3D map SDK): a hole cut out of a polygon.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHoleOptions {
    final List<LatLng> points = new ArrayList<>();
}
