// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK): an icon or texture for
// an overlay; nothing is drawn here, so it only keeps what it was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
