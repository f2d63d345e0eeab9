// Stand-in for com.amap.api.services.help.Tip (AMap search SDK): one input tip, made from a line
// of the place list (Places).
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip implements Parcelable {
    private String poiID;
    private String name;
    private String district;
    private String adcode;
    private String address;
    private LatLonPoint point;

    public Tip() {
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 省市区, e.g. 河南省郑州市金水区 */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** The place list carries no POI type codes. */
    public String getTypeCode() {
        return "";
    }

    static Tip of(Places.Place p) {
        Tip tip = new Tip();
        tip.poiID = p.poiId;
        tip.name = p.name;
        tip.district = p.province + p.city + p.district;
        tip.adcode = p.adCode;
        tip.address = p.address;
        tip.point = new LatLonPoint(p.lat, p.lng);
        return tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiID);
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(address);
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip tip = new Tip();
            tip.poiID = in.readString();
            tip.name = in.readString();
            tip.district = in.readString();
            tip.adcode = in.readString();
            tip.address = in.readString();
            if (in.readInt() == 1) tip.point = new LatLonPoint(in.readDouble(), in.readDouble());
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
