/*
 * Connects TitleBar's @BindView fields to the views found under a source view and attaches the
 * click handler for the right-hand text. unbind undoes both. The constructor looks up each id,
 * checks the view's type and stores it in the target's field. unbind clears those fields and the
 * click listener, and can run only once.
 */
package com.quaralix.jiajiaclient.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  private View titleBarTitleRightView;

  public TitleBar_ViewBinding(TitleBar target) {
    // Uses the TitleBar itself as the source, which matches calling ButterKnife.bind(this) after
    // inflating into it.
    this(target, target);
  }

  public TitleBar_ViewBinding(final TitleBar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the source or has the wrong type,
    // and names the field in its message.
    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    target.titleBarTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_title_left, "field 'titleBarTitleLeft'", TextView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // The right-hand text is looked up once and kept in titleBarTitleRightView, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_title_right, "field 'titleBarTitleRight' and method 'onViewClicked'");
    target.titleBarTitleRight = Utils.castView(view, R.id.title_bar_title_right, "field 'titleBarTitleRight'", TextView.class);
    titleBarTitleRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset has been posted back,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarImageRight = Utils.findRequiredViewAsType(source, R.id.title_bar_image_right, "field 'titleBarImageRight'", ImageView.class);
    target.titleBarLin = Utils.findRequiredViewAsType(source, R.id.title_bar_lin, "field 'titleBarLin'", RelativeLayout.class);
    target.titleBarBottomLine = Utils.findRequiredView(source, R.id.title_bar_bottom_line, "field 'titleBarBottomLine'");
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarClose = null;
    target.titleBarTitleLeft = null;
    target.titleBarTitle = null;
    target.titleBarTitleRight = null;
    target.titleBarImageRight = null;
    target.titleBarLin = null;
    target.titleBarBottomLine = null;

    // Removing the listener stops the view from calling into the old TitleBar.
    titleBarTitleRightView.setOnClickListener(null);
    titleBarTitleRightView = null;
  }
}
