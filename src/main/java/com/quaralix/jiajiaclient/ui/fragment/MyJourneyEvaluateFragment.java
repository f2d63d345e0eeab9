/*
 * Shows a paged pull-to-refresh list of orders fetched with the fixed filter "2", using the same
 * layout and adapter as the all-orders tab. initData and both refresh gestures go through
 * getOrderList. That method uses the shared page counter to replace rows on page 1 and append them
 * on later pages, advancing until the server's last page. refreshData is public so the all-orders
 * tab can force a reload from page 1 after an evaluation result.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MyJourneyAdapter;
import com.quaralix.jiajiaclient.base.BaseFragment;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.MyJourneyBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.CityOrderDetailActivity;
import com.quaralix.jiajiaclient.ui.activity.IntercityOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyJourneyEvaluateFragment extends BaseFragment {

    @BindView(R.id.my_journey_recycler)
    RecyclerView myJourneyRecycler;

    @BindView(R.id.my_journey_smart)
    SmartRefreshLayout myJourneySmart;

    @BindView(R.id.my_journey_null)
    TextView myJourneyNull;

    /**
     * Next page to request; 1 makes the next response replace the list. It advances only after a
     * successful page that is not the last.
     */
    private int page = 1;
    private MyJourneyAdapter myJourneyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_journey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myJourneyAdapter = new MyJourneyAdapter(getActivity());
        myJourneyRecycler.setAdapter(myJourneyAdapter);

    }

    @Override
    protected void initData() {

        showLoadDialog();
        getOrderList();

    }

    @Override
    protected void initListener() {

        myJourneySmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                PublicVariate.onLoading(myJourneySmart);
                getOrderList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                PublicVariate.onRefresh(myJourneySmart);
                // Refresh goes through refreshData, so it resets page in the same way outside
                // callers do.
                refreshData();

            }
        });


        myJourneyAdapter.setOnItemClickListener(new MyJourneyAdapter.onItemClickListener() {
            @Override
            public void setOnItemCityOrderClickListener(int position, MyJourneyBean.getList getList) {

                // Opens the city order detail with the order id in the "id" extra and request code
                // 1080.
                startActivityForResult(new Intent(getActivity(), CityOrderDetailActivity.class).putExtra("id", getList.getOrderId()), 1080);

            }

            @Override
            public void setOnItemIntercityOrderClickListener(int position, MyJourneyBean.getList getList) {

                startActivityForResult(new Intent(getActivity(), IntercityOrderDetailActivity.class).putExtra("id", getList.getOrderId()), 1080);

            }

            // The substitute-order click and every pay, call and cancel action are empty here, so
            // those taps do nothing on this tab.
            @Override
            public void setOnItemSubstituteOrderClickListener(int position, MyJourneyBean.getList getList) {

            }

            @Override
            public void setOnItemSubstituteOrderPayListener(int position, MyJourneyBean.getList getList) {

            }

            @Override
            public void setOnItemSubstituteOrderCallListener(int position, MyJourneyBean.getList getList) {

            }

            @Override
            public void setOnItemSubstituteOrderCancelListener(int position, MyJourneyBean.getList getList) {

            }

            @Override
            public void setOnItemIntercityOrderPayListener(int position, MyJourneyBean.getList getList) {

            }

            @Override
            public void setOnItemCityOrderPayListener(int position, MyJourneyBean.getList getList) {

            }
        });

    }


    private void getOrderList() {

        // Same request as the all-orders tab except for the "2" filter argument; page is read at
        // call time and again in the callback.
        MyRequest.getOrderList(getActivity(), "2", page, new RequestCallBack() {
            @Override
            public void response(int status, String info) {

                // The indicators are stopped first, so they close even if parsing throws and the
                // catch is taken.
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);

                try {

                    MyJourneyBean getList = JSON.parseObject(info, MyJourneyBean.class);

                    // Page 1 replaces the adapter's rows and toggles the empty-state text for a
                    // null or empty list; later pages are appended.
                    if (page == 1) {
                        myJourneyAdapter.setNewData(getList.getList());

                        if (getList.getList() != null && getList.getList().size() > 0) {

                            myJourneyNull.setVisibility(View.GONE);

                        } else {

                            myJourneyNull.setVisibility(View.VISIBLE);

                        }

                    } else {

                        myJourneyAdapter.setAddData(getList.getList());

                    }

                    // Example: with lastPage 2, the page 1 response moves page to 2, and the page
                    // 2 response turns off load-more and leaves page at 2.
                    if (page == getList.getLastPage()) {

                        myJourneySmart.finishLoadMoreWithNoMoreData();

                    } else {

                        myJourneySmart.setNoMoreData(false);
                        page++;

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            // Failures toast the message and leave page unchanged, so a later load-more retries
            // the same page.
            @Override
            public void error(int status, String info) {

                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                showToast(info);

            }

            @Override
            public void noNetwork(int status, String info) {

                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                showToast(info);

            }
        });

    }

    /**
     * Resets to page 1 and fetches, so the response replaces all rows and updates the empty-state
     * text; called by the refresh gesture and by MyJourneyAllFragment.
     */
    public void refreshData() {

        page = 1;

        getOrderList();

    }

}
