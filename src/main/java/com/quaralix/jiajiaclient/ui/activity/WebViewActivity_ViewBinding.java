/*
 * Binds the title bar and the RelativeLayout that hosts the web view into WebViewActivity's
 * fields, failing if either id is missing or has another type; unbind clears both fields once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webViewTitleBar = Utils.findRequiredViewAsType(source, R.id.web_view_title_bar, "field 'webViewTitleBar'", TitleBar.class);
    target.webViewRel = Utils.findRequiredViewAsType(source, R.id.web_view_rel, "field 'webViewRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTitleBar = null;
    target.webViewRel = null;
  }
}
