/*
 * Connects SafetyCenterActivity's five clickable views to its onViewClicked method and keeps a
 * reference to each one so unbind can detach the listeners. Every view is required; if an id is
 * missing, construction throws with a message naming the method that needed it.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
  private SafetyCenterActivity target;

  /**
   * These view fields exist only so unbind can remove the listener from each view.
   */
  private View titleBarCloseView;
  private View safeSafetyView;
  private View safeBaojingView;
  private View safeLinModificationPhoneView;
  private View safeLinModificationPasswordView;

  public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_close, "method 'onViewClicked'");
    titleBarCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run. A quick double tap therefore does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for the other four ids. Each one passes the clicked view on, so
    // onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.safe_safety, "method 'onViewClicked'");
    safeSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_baojing, "method 'onViewClicked'");
    safeBaojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_lin_modification_phone, "method 'onViewClicked'");
    safeLinModificationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_lin_modification_password, "method 'onViewClicked'");
    safeLinModificationPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared first, a second unbind fails here before it touches any view
    // field, which by then is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity once the bindings are cleared.
    titleBarCloseView.setOnClickListener(null);
    titleBarCloseView = null;
    safeSafetyView.setOnClickListener(null);
    safeSafetyView = null;
    safeBaojingView.setOnClickListener(null);
    safeBaojingView = null;
    safeLinModificationPhoneView.setOnClickListener(null);
    safeLinModificationPhoneView = null;
    safeLinModificationPasswordView.setOnClickListener(null);
    safeLinModificationPasswordView = null;
  }
}
