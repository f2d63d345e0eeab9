/*
 * ButterKnife binding for ScanCodeActivity. It stores the flash icon in ivLight and gives the
 * flash, close and photo views debounced click listeners. All three listeners forward to the
 * single onViewClicked, which tells them apart by view id. unbind undoes this once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View ivLightView;
  private View ivFinishView;
  private View ivPhotoView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // The window decor view is used as the root, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the description string names the field and method in the thrown
    // error.
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onViewClicked'");
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLight = null;

    // Listeners and references are dropped so the views no longer hold the activity.
    ivLightView.setOnClickListener(null);
    ivLightView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
  }
}
