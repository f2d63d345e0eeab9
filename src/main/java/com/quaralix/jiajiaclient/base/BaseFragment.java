/*
 * Base for fragments: onCreateView inflates the subclass layout without attaching it, binds
 * ButterKnife to that view, runs initView, initData and initListener in order, and keeps the root
 * for getMyView. It also offers one tracked loading dialog, toasts, a call intent and two dialog
 * builders that, unlike BaseActivity's, return the helper without keeping it.
 */
package com.quaralix.jiajiaclient.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.LoadingDialog;

/**
 * 这是所有Fragment的基类（请注意：所有的Fragment都请继承于本BaseFragment）。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root view from onCreateView; null until it runs.
     */
    private View view;
    private LoadingDialog dialog;
    private Unbinder bind;

    /**
     * 得到当前界面的布局文件id(由子类实现)
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 逻辑数据
     */
    protected abstract void initData();

    /**
     * 界面控件变化监听器
     */
    protected abstract void initListener();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        // Bound against the inflated view, since the fragment has no content of its own to search.
        bind = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();
        initListener();
        return view;
    }

    public View getMyView() {
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the view references when only the view is destroyed and the
        // fragment object lives on.
        if (bind != null) bind.unbind();
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadDialog() {
        // Dismissing before replacing keeps a showing dialog from being orphaned once the field
        // points to the new one.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new LoadingDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false).create();
        dialog.show();
    }

    protected void showLoadDialog(String string) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new LoadingDialog.Builder(getContext())
                .setMessage(string)
                .setCancelable(true)
                .setCancelOutside(false).create();
        dialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void showToast(String string) {
        // Uses the host activity as context; null messages are dropped.
        if (string != null) ToastUtil.getInstance()._short(getActivity(), string);
    }

    public void callPhone(String phone) {
        // Starts ACTION_CALL straight away with a tel: URI; no permission request is made in this
        // class.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle) {
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(msg)
                .setTitleVisible(isTitle)
                .build();
    }

    public UniversalDialogUtil showDialogs(String title, String msg, boolean isTitle, boolean isCancel) {
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(msg)
                .setCancelable(isCancel)
                .setTitleVisible(isTitle)
                .build();
    }

}
