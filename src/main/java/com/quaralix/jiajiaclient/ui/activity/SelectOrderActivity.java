/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more, and returns the
 * tapped order's id to the caller with result code 1030. severSelectOrderList requests the page
 * held in page. The first page replaces the list and toggles the empty-state text, while later
 * pages are appended. page is advanced unless it equals the server's last page, and a refresh
 * resets it to 1 before requesting again.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.SelectOrderAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.MyJourneyBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SelectOrderActivity extends BaseActivity {

  @BindView(R.id.select_order_recycler_view)
  RecyclerView selectOrderRecyclerView;
  @BindView(R.id.select_order_smart)
  SmartRefreshLayout selectOrderSmart;
  private SelectOrderAdapter selectOrderAdapter;
  /**
   * Number of the next page to request: it starts at 1, rises after each response that is not the
   * last page, and resets to 1 on refresh. With a last page of 3, loads request pages 1, 2 and 3,
   * after which load-more is marked finished and page stays at 3.
   */
  private int page = 1;
  @BindView(R.id.select_order_null)
  TextView selectOrderNull;

  @Override
  protected void initView() {
    selectOrderAdapter = new SelectOrderAdapter(this);
    selectOrderRecyclerView.setAdapter(selectOrderAdapter);
  }

  @Override
  protected void initData() {
    // The loading dialog is shown only for the first load; later requests come from the refresh
    // and load-more gestures.
    showLoadDialog();
    severSelectOrderList();
  }

  @Override
  protected void initListener() {
    // Choosing an order closes the screen and hands back only the order id.
    selectOrderAdapter.setOnItemClickListener(new SelectOrderAdapter.onItemClickListener() {
      @Override
      public void setOnItemClickListener(MyJourneyBean.getList data, int position) {
        Intent intent = new Intent();
        intent.putExtra("id",data.getOrderId());
        setResult(1030,intent);
        finish();
      }
    });

    selectOrderSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more reuses page, which the previous response already advanced.
        PublicVariate.onLoading(selectOrderSmart);
        severSelectOrderList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        PublicVariate.onRefresh(selectOrderSmart);
        page = 1;
        severSelectOrderList();
      }
    });

  }

  private void severSelectOrderList() {
    MyRequest.severSelectOrderList(this, page, new RequestCallBack() {
      @Override
      public void response(int msgId, String data) {
        hideLoading();
        try {
          PublicVariate.smartStop(selectOrderSmart);
          MyJourneyBean bean = JSON.parseObject(data, MyJourneyBean.class);
          if (page == 1) {
            selectOrderAdapter.setNewData(bean.getList());
            // Only the first page decides the empty text; appended pages never change it.
            if (bean.getList() != null && bean.getList().size() > 0) {
              selectOrderNull.setVisibility(View.GONE);
            } else {
              selectOrderNull.setVisibility(View.VISIBLE);
            }
          } else {
            selectOrderAdapter.setAddData(bean.getList());
          }
          // Once page equals the server's last page, the layout is told there is no more data.
          // Otherwise the no-more-data flag is cleared, so a refresh after reaching the end can
          // page further again.
          if (page == bean.getLastPage())
            selectOrderSmart.finishLoadMoreWithNoMoreData();
          else {
            selectOrderSmart.setNoMoreData(false);
            page++;
          }
        } catch (Exception e) {
          e.printStackTrace();
          // Any exception while handling the response is shown to the user as its message.
          showToast(e.getMessage());
        }
      }

      @Override
      public void error(int msgId, String msg) {
        hideLoading();
        PublicVariate.smartStop(selectOrderSmart);
        showToast(msg);
      }

      @Override
      public void noNetwork(int msgId, String msg) {
        hideLoading();
        PublicVariate.smartStop(selectOrderSmart);
        showToast(msg);
      }
    });
  }

  @Override
  protected void initLocation(AMapLocation location) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_order;
  }

  @Override
  public boolean showTopBar() {
    return true;
  }

  @Override
  public boolean topBarTextColor() {
    return true;
  }

  @Override
  public int topBarColor() {
    return 0;
  }
}
