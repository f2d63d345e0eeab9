// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK): options of a location client.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption() {
    }

    /** There is one device position here, whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Each startLocation reports one fix; the device here does not move, so there is nothing more to report. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    /** The device position is never a mock provider's. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }
}
