/*
 * Binds the two views that AccountCancelActivity uses, looking them up by id in the window's decor
 * view or in a given root, and sets them back to null on unbind.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
	private AccountCancelActivity target;

	public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
		// different type.
		target.accountCancelRel = Utils.findRequiredViewAsType(source, R.id.account_cancel_rel, "field 'accountCancelRel'", RelativeLayout.class);
		target.accountCancelButton = Utils.findRequiredViewAsType(source, R.id.account_cancel_button, "field 'accountCancelButton'", TextView.class);
	}

	@Override
	public void unbind() {
		AccountCancelActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.accountCancelRel = null;
		target.accountCancelButton = null;
	}
}
