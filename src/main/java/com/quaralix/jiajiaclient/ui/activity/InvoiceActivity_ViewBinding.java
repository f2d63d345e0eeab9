/*
 * Binds InvoiceActivity's RadioGroup and ViewPager by resource id and clears both fields on
 * unbind(). Both lookups are required, so a missing id or wrong view class throws in the
 * constructor.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.invoiceGroup = Utils.findRequiredViewAsType(source, R.id.invoice_group, "field 'invoiceGroup'", RadioGroup.class);
    target.invoiceViewPager = Utils.findRequiredViewAsType(source, R.id.invoice_view_pager, "field 'invoiceViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling target makes a second unbind() throw instead of clearing the fields
    // twice.
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceGroup = null;
    target.invoiceViewPager = null;
  }
}
