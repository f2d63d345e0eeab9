/*
 * Shows the user's orders as a paged list that supports pull-to-refresh and load-more, with data
 * fetched through MyRequest.lookAllOrder. The page field is shared by both gestures. Refresh
 * resets it to 1, load-more reuses the current value, and each response that parses to a non-null
 * list advances it by one. Page 1 replaces the adapter's data and shows or hides the empty view,
 * while later pages append. Tapping an order opens AcceptOrderActivity for a result and remembers
 * the row, so a returned state can update that row in place. The title bar's right button opens
 * InvoiceActivity.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MyOrderListAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.InvoiceActivity;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TitleBar topTitle;
    @BindView(R.id.record_null)
    LinearLayout recordNull;
    @BindView(R.id.record_rec)
    RecyclerView recordRec;
    @BindView(R.id.record_smart)
    SmartRefreshLayout recordSmart;
    /**
     * Number of the next page to request; it advances only after a successful parse, so a failed
     * request retries the same page.
     */
    private int page = 1;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * Row last tapped, read back in onActivityResult to know which adapter item the returned state
     * belongs to.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initListener registers the item click listener on this adapter, so it depends on
        // initView having run first.
        myOrderListAdapter = new MyOrderListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recordRec.setLayoutManager(linearLayoutManager);
        recordRec.setAdapter(myOrderListAdapter);
    }

    @Override
    protected void initView() {
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by whichever of the three request callbacks runs.
        showLoadDialog();
        lookAllOrder();
    }

    @Override
    protected void initListener() {
        topTitle.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(MyOrderListActivity.this, InvoiceActivity.class));
            }
        });
        recordSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PublicVariate.onRefresh(recordSmart);
                // Resetting to 1 makes the response take the replace branch and re-evaluate the
                // empty view.
                page = 1;
                lookAllOrder();
            }
        });
        recordSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PublicVariate.onLoading(recordSmart);
                // Load-more does not change page, because page already holds the next page after
                // the last success.
                lookAllOrder();
            }
        });
        myOrderListAdapter.setOnItemClickListener(new MyOrderListAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, UnderWayOrderBean underWayOrderBean) {
                // The position is stored before the launch because the result callback only
                // carries the new state, not the row.
                MyOrderListActivity.this.position = position;
                Intent intent = new Intent(MyOrderListActivity.this, AcceptOrderActivity.class);
                intent.putExtra("orderId", underWayOrderBean.getId());
                // Request code 1030 is checked in onActivityResult together with a result code of
                // the same value.
                startActivityForResult(intent, 1030);
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    private void lookAllOrder() {
        MyRequest.lookAllOrder(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String json) {
                // Every callback hides the dialog and stops the refresh or load-more animation,
                // whatever the outcome.
                hideLoading();
                PublicVariate.smartStop(recordSmart);
                try {
                    // Example: a refresh that receives 3 orders replaces the list, hides
                    // recordNull, and sets page to 2. The next load-more requests page 2, appends
                    // its rows, and sets page to 3. A first page with no orders shows recordNull.
                    List<UnderWayOrderBean> underWayOrderBeans = JSON.parseArray(json, UnderWayOrderBean.class);
                    if (underWayOrderBeans != null && myOrderListAdapter != null) {
                        if (page == 1) {
                            recordNull.setVisibility(underWayOrderBeans.isEmpty() ? View.VISIBLE : View.GONE);
                            myOrderListAdapter.setNewData(underWayOrderBeans);
                        } else myOrderListAdapter.setAddData(underWayOrderBeans);
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the exception message and leaves page unchanged.
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                PublicVariate.smartStop(recordSmart);
                // Every server-side error, not only the end of the data, is reported to the user
                // as "no more orders", and page stays where it was.
                showToast("没有更多订单了");
            }

            @Override
            public void noNetwork(int netError, String message) {
                hideLoading();
                PublicVariate.smartStop(recordSmart);
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1030
                && resultCode == 1030 && data != null) {
            // -2 is the marker for a missing extra; only a state that was actually returned
            // updates the remembered row.
            int state = data.getIntExtra("state", -2);
            if (state != -2) {
                myOrderListAdapter.setStateData(position,state);
            }
        }
    }
}
