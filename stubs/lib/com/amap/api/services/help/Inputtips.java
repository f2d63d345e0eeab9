// Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK): input tips from the place
// list (Places) instead of the map maker's servers. Places whose name or address contains the
// keyword, those of the query's city first; delivered on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        final List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        final int rCode;
        if (query.keyword == null || query.keyword.isEmpty()) {
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            rCode = AMapException.CODE_AMAP_SUCCESS;
            for (Places.Place p : Places.all()) {
                if (Places.matches(p, query.keyword)) {
                    (Places.inCity(p, query.city) ? inCity : elsewhere).add(Tip.of(p));
                }
            }
            inCity.addAll(elsewhere);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetInputtips(inCity, rCode);
            }
        });
    }
}
