// Stand-in for com.amap.api.maps.MapsInitializer (AMap 3D map SDK 8.1+): the privacy-consent calls.
// The maker's SDK records the consent before it talks to its servers; nothing here talks to them.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
