// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK): one place of a POI search,
// made from a line of the place list (Places).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.IndoorData;

public class PoiItem implements Parcelable {
    private final String poiId, title, snippet, cityName, cityCode, adCode, adName;
    private final LatLonPoint latLonPoint;

    /**
     * Private here, so a PoiItem comes only from of or from the parcel creator, whereas the SDK's
     * PoiItem has a public constructor that takes an id, a point, a title and a snippet.
     */
    private PoiItem(String poiId, String title, String snippet, String cityName, String cityCode,
                    String adCode, String adName, LatLonPoint latLonPoint) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public static PoiItem of(Places.Place p) {
        return new PoiItem(p.poiId, p.name, p.address, p.city, p.cityCode, p.adCode, p.district,
                new LatLonPoint(p.lat, p.lng));
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }

    /** -1: the searches here have no centre point to measure from. */
    public int getDistance() {
        return -1;
    }

    /** The place list has no business areas, e-mails, directions, entrances or exits. */
    public String getBusinessArea() {
        return "";
    }

    public String getEmail() {
        return "";
    }

    public String getDirection() {
        return "";
    }

    public LatLonPoint getEnter() {
        return null;
    }

    public LatLonPoint getExit() {
        return null;
    }

    /** No place of the list is an indoor map: floor 0 without a name. */
    public IndoorData getIndoorData() {
        return new IndoorData(poiId, 0, "");
    }

    public boolean isIndoorMap() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(adCode);
        dest.writeString(adName);
        dest.writeDouble(latLonPoint.getLatitude());
        dest.writeDouble(latLonPoint.getLongitude());
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(),
                    new LatLonPoint(in.readDouble(), in.readDouble()));
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
