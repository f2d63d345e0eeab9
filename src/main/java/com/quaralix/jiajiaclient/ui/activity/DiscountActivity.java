/*
 * Shows a paged list of discounts with pull-to-refresh and load-more. page holds the page to
 * request next. getDiscountList always asks for that page, and refresh resets it to 1 first. A
 * successful response moves page forward unless it equals lastPage, in which case load-more is
 * ended. Page 1 replaces the adapter's data and toggles the empty-state label, while later pages
 * are appended.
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
import com.quaralix.jiajiaclient.adapter.DiscountAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DiscountActivity extends BaseActivity {
    @BindView(R.id.discount_smart)
    SmartRefreshLayout discountSmart;
    @BindView(R.id.discount_recycler)
    RecyclerView discountRecycler;
    @BindView(R.id.discount_null)
    TextView discountNull;
    private DiscountAdapter discountAdapter;
    /**
     * The count starts at 1 and moves forward only after a response parses successfully, so a
     * failed request is retried for the same page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initView() {
        discountAdapter=new DiscountAdapter(this);
        discountRecycler.setAdapter(discountAdapter);
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initData() {
        // The dialog is shown only for the first load, but hideLoading is called in every callback
        // anyway.
        showLoadDialog();
        getDiscountList();
    }

    @Override
    protected void initListener() {
        discountSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not incremented here, because it was already moved forward after the
                // previous response.
                PublicVariate.onLoading(discountSmart);
                getDiscountList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(discountSmart);
                // The reset comes before the fetch so that the response replaces the list instead
                // of adding to it.
                page=1;
                getDiscountList();
            }
        });
        discountAdapter.setOnItemClickListener(new DiscountAdapter.onItemClickListener() {
            @Override
            public void setOnItemOrderClickListener(int position) {
                // The clicked position is ignored, and the detail screen opens without any extras.
                startActivity(new Intent(DiscountActivity.this,DiscountDetailActivity.class));
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    private void getDiscountList(){
        // Only page varies between calls. The empty string and 0 are fixed arguments.
        MyRequest.getDiscountList(this, "", page, 0, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                PublicVariate.smartStop(discountSmart);
                try {
                    DiscountBean bean=JSON.parseObject(message,DiscountBean.class);
                    // For example, with lastPage 3, page 1 replaces the list and page becomes 2.
                    // Page 2 is appended and page becomes 3. Page 3 is appended, matches lastPage,
                    // ends load-more, and page stays at 3.
                    if(page==1){
                        discountAdapter.setNewData(bean.getList());
                        // A null list is treated as empty and shows the placeholder.
                        if(bean.getList()!=null&&bean.getList().size()>0){
                            discountNull.setVisibility(View.GONE);
                        }else {
                            discountNull.setVisibility(View.VISIBLE);
                        }
                    }else {
                        discountAdapter.setAddData(bean.getList());
                    }
                    // If the first response already reports lastPage 1, load-more ends
                    // immediately.
                    if(page==bean.getLastPage()){
                        discountSmart.finishLoadMoreWithNoMoreData();
                    }else {
                        page++;
                    }
                } catch (Exception e) {
                    // A parse failure empties the list only when page 1 was loading, and page stays
                    // unchanged.
                    e.printStackTrace();
                    showToast(e.getMessage());
                    if(page==1){
                        discountAdapter.setNewData(new ArrayList<>());
                    }
                }
            }

            @Override
            public void error(int code, String message) {
                // On error page is left unchanged, so the next pull requests the same page again.
                hideLoading();
                PublicVariate.smartStop(discountSmart);
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                PublicVariate.smartStop(discountSmart);
                showToast(message);
            }
        });
    }
}
