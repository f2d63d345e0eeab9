/*
 * Shows the user's orders in a paged pull-to-refresh list, fetched with a null filter. initData
 * shows a loading dialog and fetches the first page, and the refresh and load-more gestures call
 * the same getOrderList. That method reads the shared page counter to decide whether to replace or
 * append rows, and moves the counter on after each successful page. Tapping a city or intercity
 * order opens its detail screen for a result. onActivityResult then reloads this list from page 1
 * and asks the host activity's evaluate fragment to reload as well.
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
import com.quaralix.jiajiaclient.ui.activity.MyJourneyActivity;
import com.quaralix.jiajiaclient.ui.activity.SubstituteOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyJourneyAllFragment extends BaseFragment {

    @BindView(R.id.my_journey_recycler)
    RecyclerView myJourneyRecycler;

    @BindView(R.id.my_journey_smart)
    SmartRefreshLayout myJourneySmart;

    @BindView(R.id.my_journey_null)
    TextView myJourneyNull;

    /**
     * Next page number to request; 1 means the next response replaces the list rather than
     * appending to it. It only advances after a successful page that is not the last, so after an
     * error a load-more asks for the same page again.
     */
    private int page = 1;
    private MyJourneyAdapter myJourneyAdapter;
    private MyJourneyActivity myJourneyActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_journey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The cast throws ClassCastException unless this fragment is hosted by MyJourneyActivity;
        // the reference is kept for onActivityResult.
        myJourneyActivity = (MyJourneyActivity) getActivity();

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

        // Load-more leaves page as it is, because it already points at the next unread page;
        // refresh resets it to 1 so the response replaces the rows.
        myJourneySmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                PublicVariate.onLoading(myJourneySmart);
                getOrderList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                PublicVariate.onRefresh(myJourneySmart);
                // The reset must come before the request, because the callback reads page to
                // choose between replacing and appending.
                page = 1;
                getOrderList();

            }
        });


        myJourneyAdapter.setOnItemClickListener(new MyJourneyAdapter.onItemClickListener() {
            @Override
            public void setOnItemCityOrderClickListener(int position, MyJourneyBean.getList getList) {

                // Request code 1080 is what onActivityResult checks for; the order id travels as
                // the "id" extra.
                startActivityForResult(new Intent(getActivity(), CityOrderDetailActivity.class).putExtra("id", getList.getOrderId()), 1080);

            }

            @Override
            public void setOnItemIntercityOrderClickListener(int position, MyJourneyBean.getList getList) {

                startActivityForResult(new Intent(getActivity(), IntercityOrderDetailActivity.class).putExtra("id", getList.getOrderId()), 1080);

            }

            @Override
            public void setOnItemSubstituteOrderClickListener(int position, MyJourneyBean.getList getList) {

                // Started with no request code, so returning from it never reloads
                // the list.
                startActivity(new Intent(getActivity(), SubstituteOrderDetailActivity.class).putExtra("id", getList.getOrderId()));

            }

            // The pay, call and cancel actions left empty here make those taps do nothing on this
            // tab.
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

                // Opens the same city detail screen with the boolean "type" extra set to true,
                // without a request code, so no result comes back here.
                startActivity(new Intent(getActivity(), CityOrderDetailActivity.class).putExtra("id", getList.getOrderId()).putExtra("type", true));

            }
        });


    }


    private void getOrderList() {

        MyRequest.getOrderList(getActivity(), null, page, new RequestCallBack() {
            @Override
            public void response(int status, String info) {

                // Both loading indicators are stopped before parsing, so they close even when
                // parsing throws.
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);

                try {

                    // A body that fails to parse throws into the catch below, leaving the rows and
                    // page unchanged.
                    MyJourneyBean getList = JSON.parseObject(info, MyJourneyBean.class);

                    // On page 1 the rows are replaced, and the empty-state text shows when the
                    // list is null or empty; later pages are appended.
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

                    // Example: with lastPage 3, the responses for pages 1 and 2 move page to 2 and
                    // then 3, and the page 3 response turns off load-more and leaves page at 3.
                    // setNoMoreData(false) turns load-more back on after a refresh.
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

            @Override
            public void error(int status, String info) {

                // The error and no-network paths stop the indicators and toast the message; page
                // is untouched, so the next load-more retries the same page.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评价成功回调
        if (requestCode == 1080 && resultCode == 1090) {

            page = 1;

            getOrderList();

            // Needs the host activity's myJourneyEvaluateFragment field to be set by this point,
            // or this line throws NullPointerException.
            myJourneyActivity.myJourneyEvaluateFragment.refreshData();

        }
    }
}
