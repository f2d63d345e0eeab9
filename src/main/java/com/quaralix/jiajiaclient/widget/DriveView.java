/*
 * Shows a driving route's estimated arrival time and its length in whole minutes, inside a
 * constraint layout inflated from layout_driver_view. Each setPath overload fills both text views
 * from a DrivePath and keeps the route duration in seconds as a string. getMyDuration returns that
 * string afterwards, or null before any setPath call.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.services.route.DrivePath;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.AMapUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

public class DriveView extends ConstraintLayout {
    private TextView arriveTime, duration;
    private String myDuration;

    public DriveView(Context context) {
        super(context);
        initView(context);
    }

    public DriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DriveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this, so both text views are bound before setPath can use them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_driver_view, this);
        arriveTime = findViewById(R.id.drive_arrive_time);
        duration = findViewById(R.id.drive_spend_duration);
    }

    public void setPath(DrivePath path) {
        // Arrival is the current epoch time in seconds plus the route duration in seconds, handed
        // to AMapUtil.times for display.
        String times = AMapUtil.times(path.getDuration() + (System.currentTimeMillis() / 1000));
        // Integer division drops partial minutes, so 725 s shows as 12. This local shadows the
        // field, hence this.duration below.
        String duration = String.format("%d", path.getDuration() / 60);
        arriveTime.setText(times);
        this.duration.setText(duration);
        myDuration = StringUtil.getString(path.getDuration());
    }

    public void setPath(DrivePath dp, String estimated_at) {

        // Same as above, but counts from the value TimeUtil.dateToStampData derives from
        // estimated_at instead of from the current time.
        String times = AMapUtil.times(dp.getDuration() + TimeUtil.dateToStampData(estimated_at));
        String duration = String.format("%d", dp.getDuration() / 60);
        arriveTime.setText(times);
        this.duration.setText(duration);
        myDuration = StringUtil.getString(dp.getDuration());

    }

    public String getMyDuration() {
        return myDuration;
    }
}
