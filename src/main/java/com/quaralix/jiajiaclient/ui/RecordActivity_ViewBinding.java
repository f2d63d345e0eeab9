/*
 * Binds the record screen: it looks up the timer into mRecordTime and routes clicks on the close,
 * upload and cancel views to RecordActivity.onClick; unbind reverses all of it.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View view7f08023f;

  private View view7f0801cf;

  private View view7f0801c9;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Searches from the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout without these views fails at bind time.
    target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'mRecordTime'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.title_bar_closes, "method 'onClick'");
    view7f08023f = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one tap opens one dialog or starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_upload, "method 'onClick'");
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_cancle, "method 'onClick'");
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws; clearing target first makes the cleanup run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordTime = null;

    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
  }
}
