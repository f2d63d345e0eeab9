/*
 * Shows a paged feedback list, passing 0 as the second argument to
 * MyRequest.severOrderFeedbackList. Apart from that value it matches IssueProgressFinishFragment,
 * including the layout. initData shows a loading dialog and loads page 1. Refresh, load-more and
 * the initial load all call severOrderFeedbackList, whose response fills the adapter and moves the
 * shared page counter. Tapping a row opens the detail screen for that entry.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.IssueProgressAdapter;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.IssueProgressBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.IssueProgressDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @描述 反馈进度
 */

public class IssueProgressFragment extends BaseFragment {

    @BindView(R.id.my_journey_recycler)
    RecyclerView myJourneyRecycler;
    @BindView(R.id.my_journey_smart)
    SmartRefreshLayout myJourneySmart;
    private IssueProgressAdapter issueProgressAdapter;
    @BindView(R.id.my_journey_null)
    TextView myJourneyNull;
    /**
     * Page to request next. Refresh sets it to 1, and a response that is not the last page
     * increments it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_journey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        issueProgressAdapter = new IssueProgressAdapter(getActivity());
        myJourneyRecycler.setAdapter(issueProgressAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        severOrderFeedbackList();
    }

    @Override
    protected void initListener() {
        issueProgressAdapter.setOnItemClickListener(new IssueProgressAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(IssueProgressBean.getList getList, int position) {
                // The entry's feedbackId is sent as the "id" extra to the detail screen.
                startActivity(new Intent(getActivity(), IssueProgressDetailActivity.class).putExtra("id", getList.getFeedbackId()));
            }
        });

        // Refresh resets page to 1 so the next response replaces rows. Load-more requests the page
        // left by the previous response and appends.
        myJourneySmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(myJourneySmart);
                severOrderFeedbackList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(myJourneySmart);
                page = 1;
                severOrderFeedbackList();
            }
        });
    }

    /**
     * Every outcome first calls PublicVariate.smartStop and hides the loading dialog, then handles
     * data or shows the message.
     */
    private void severOrderFeedbackList() {
        MyRequest.severOrderFeedbackList(getActivity(), 0, page, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                try {
                    IssueProgressBean issueProgressBean = JSON.parseObject(json, IssueProgressBean.class);

                    // Only page 1 replaces the rows and updates the empty-state text: it is
                    // visible for a null or empty list and hidden otherwise. Later pages only
                    // append.
                    if (page == 1){
                        issueProgressAdapter.setNewData(issueProgressBean.getList());
                        if (issueProgressBean.getList() == null || issueProgressBean.getList().size() <=0){
                            myJourneyNull.setVisibility(View.VISIBLE);
                        }else {
                            myJourneyNull.setVisibility(View.GONE);
                        }

                    }else {
                        issueProgressAdapter.setAddData(issueProgressBean.getList());
                    }

                    // Example with lastPage 1: the first response equals it, so load-more is
                    // marked finished and page stays 1. With lastPage 4, page climbs 1→2→3→4
                    // across responses.
                    if (page == issueProgressBean.getLastPage()){
                        //显示加载到底的提示
                        myJourneySmart.finishLoadMoreWithNoMoreData();
                    }else {
                        //恢复没有更多数据的原始状态
                        myJourneySmart.setNoMoreData(false);
                        page++;
                    }
                } catch (Exception e) {
                    // On a parse failure, the error is printed and its message shown as a toast.
                    // page is not advanced.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String error_msg) {
                PublicVariate.smartStop(myJourneySmart);
                hideLoading();
                showToast(error_msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                PublicVariate.smartStop(myJourneySmart);
                hideLoading();
                showToast(msg);
            }
        });
    }

}
