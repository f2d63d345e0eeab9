/*
 * Binds the image, title and container views of a ServiceAdapter.ViewHolder to views under its
 * item view, and clears them again on unbind. A missing id or wrong view type makes
 * findRequiredViewAsType fail during construction. unbind nulls every field and is allowed once
 * per binding.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterServiceImage = Utils.findRequiredViewAsType(source, R.id.adapter_service_image, "field 'adapterServiceImage'", ImageView.class);
    target.adapterServiceText = Utils.findRequiredViewAsType(source, R.id.adapter_service_text, "field 'adapterServiceText'", TextView.class);
    target.adapterServiceLin = Utils.findRequiredViewAsType(source, R.id.adapter_service_lin, "field 'adapterServiceLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterServiceImage = null;
    target.adapterServiceText = null;
    target.adapterServiceLin = null;
  }
}
