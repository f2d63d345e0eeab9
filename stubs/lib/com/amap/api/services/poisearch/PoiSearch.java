// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK): a keyword POI search
// over the place list (Places) instead of the map maker's servers. The first page (page size of
// the query) of the places whose name or address contains the keyword, only those of the query's
// city when the query is city-limited; delivered on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;

        /** type (POI type codes) is not used: the place list has no types. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void requireSubPois(boolean requireSubPois) {
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** "base" or "all": every place of the list has the same fields. */
        public void setExtensions(String extensions) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** The SDK line the code was written against declares AMapException here. */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result;
        final int rCode;
        if (query.keyword == null || query.keyword.isEmpty()) {
            result = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            ArrayList<PoiItem> inCity = new ArrayList<>();
            ArrayList<PoiItem> elsewhere = new ArrayList<>();
            for (Places.Place p : Places.all()) {
                if (Places.matches(p, query.keyword)) {
                    if (Places.inCity(p, query.city)) inCity.add(PoiItem.of(p));
                    else if (!query.cityLimit) elsewhere.add(PoiItem.of(p));
                }
            }
            inCity.addAll(elsewhere);
            result = new PoiResult(new ArrayList<>(inCity.subList(0, Math.min(query.pageSize, inCity.size()))));
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, rCode);
            }
        });
    }
}
