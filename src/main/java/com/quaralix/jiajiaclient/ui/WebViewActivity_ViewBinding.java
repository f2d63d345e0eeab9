/*
 * Looks up the title bar and web view by ID under a root view and assigns them to
 * WebViewActivity's @BindView fields, then nulls them on unbind. Without an explicit root, the
 * activity window's decor view is searched.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.ProgressWebView;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // contain both.
    target.webViewTitleBar = Utils.findRequiredViewAsType(source, R.id.web_view_title_bar, "field 'webViewTitleBar'", TitleBar.class);
    target.webViewMyWebView = Utils.findRequiredViewAsType(source, R.id.web_view_my_web_view, "field 'webViewMyWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.webViewTitleBar = null;
    target.webViewMyWebView = null;
  }
}
