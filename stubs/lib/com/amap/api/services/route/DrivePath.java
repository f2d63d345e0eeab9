// Stand-in for com.amap.api.services.route.DrivePath (AMap search SDK): a driving path made of steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path {
    List<DriveStep> steps;

    public List<DriveStep> getSteps() {
        return steps;
    }
}
