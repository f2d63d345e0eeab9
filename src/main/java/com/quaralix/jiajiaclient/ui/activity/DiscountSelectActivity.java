/*
 * Lists discount coupons page by page for an order amount and returns the one the user picks,
 * either directly from a row or through the detail screen. initView reads the intent extras and
 * attaches the adapter, initData loads the first page, and the refresh layout triggers reloads and
 * further pages. The page field is shared between these paths: each successful response advances
 * it unless the last page was reached, and refresh resets it to 1. When the boolean "type" extra
 * is true, the result carries the coupon's service type with code 1120; otherwise it carries the
 * whole coupon with code 1000.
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
import com.quaralix.jiajiaclient.adapter.DiscountSelectAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DiscountSelectActivity extends BaseActivity {

    /**
     * Number of the next page to request. Only a successful response advances it, and refresh puts
     * it back to 1.
     */
    private int page = 1;
    private DiscountSelectAdapter discountSelectAdapter;
    @BindView(R.id.discount_select_smart)
    SmartRefreshLayout discountSelectSmart;
    @BindView(R.id.discount_select_recycler)
    RecyclerView discountSelectRecycler;
    @BindView(R.id.discount_select_null)
    TextView discountSelectNull;
    /**
     * Order amount sent with every list request. It falls back to "0" when the extra is empty.
     */
    private String order_money;
    private boolean startType = false;

    @Override
    public boolean showTopBar() {return true;}

    @Override
    public boolean topBarTextColor() {return true;}

    @Override
    public int topBarColor() {return 0;}

    @Override
    protected int getLayoutId() {return R.layout.activity_discount_select;}

    @Override
    protected void initLocation(AMapLocation location) {}

    @Override
    protected void initView() {
        // The extra is read twice: once to test for emptiness and once as the value actually used.
        order_money = StringUtil.getString(getIntent().getStringExtra("order_money")).isEmpty() ? "0" : StringUtil.getString(getIntent().getStringExtra("order_money"));
        startType = getIntent().getBooleanExtra("type",false);
        discountSelectAdapter = new DiscountSelectAdapter(this);
        discountSelectRecycler.setAdapter(discountSelectAdapter);

    }

    @Override
    protected void initData() {
        showLoadDialog();
        getDiscountList();
    }

    @Override
    protected void initListener() {
        discountSelectSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is left as it is here, because the previous response already
                // moved it forward.
                PublicVariate.onLoading(discountSelectSmart);
                getDiscountList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(discountSelectSmart);
                // The reset happens before the request so that the response takes the page-1
                // branch and replaces the list.
                page = 1;
                getDiscountList();
            }
        });
        discountSelectAdapter.setOnItemClickListener(new DiscountSelectAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, DiscountBean.getList discountList) {
                // Request code 1100 is what onActivityResult matches when the detail screen
                // returns.
                startActivityForResult(new Intent(DiscountSelectActivity.this,DiscountDetailActivity.class).putExtra("id",discountList.getId()),1100);
            }

            @Override
            public void setOnItemUseClickListener(int position, DiscountBean.getList discountList) {
                Intent intent = new Intent();
                // This uses the same result choice as onActivityResult, so both ways of picking a
                // coupon return the same shape of data.
                if(startType){
                    intent.putExtra("type",discountList.getTypeService());
                    setResult(1120,intent);
                }else{
                    intent.putExtra("data",discountList);
                    setResult(1000,intent);
                }
                finish();
            }
        });
    }

    private void getDiscountList(){
        // Sends the order amount, the current page and the int "type" extra from the launching
        // intent.
        MyRequest.getDiscountList(this, order_money,page,getIntent().getIntExtra("type",0), new RequestCallBack() {
            @Override
            public void response(int what, String string) {
                hideLoading();
                // Every callback stops the refresh or load-more animation, whether it succeeded or
                // not.
                PublicVariate.smartStop(discountSelectSmart);
                try {
                    DiscountBean discountBean = JSON.parseObject(string,DiscountBean.class);
                    // Page 1 replaces the adapter data and toggles the empty-state text. An empty
                    // or missing list shows that text and leaves the adapter untouched.
                    if(page == 1){
                        if(discountBean.getList() != null && discountBean.getList().size() > 0){
                            discountSelectAdapter.setNewData(discountBean.getList());
                            discountSelectNull.setVisibility(View.GONE);
                        }else{
                            discountSelectNull.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Pages after the first are appended to the rows already shown.
                        discountSelectAdapter.setAddData(discountBean.getList());
                    }
                    // For example, with lastPage 3, loading page 3 disables load-more. Loading
                    // page 2 instead re-enables it and moves page to 3 for the next load-more.
                    if(page == discountBean.getLastPage()){
                        discountSelectSmart.finishLoadMoreWithNoMoreData();
                    }else{
                        discountSelectSmart.setNoMoreData(false);
                        page++;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }
            @Override
            public void error(int what, String string) {
                hideLoading();
                PublicVariate.smartStop(discountSelectSmart);
                showToast(string);
            }
            @Override
            public void noNetwork(int what, String string) {
                hideLoading();
                PublicVariate.smartStop(discountSelectSmart);
                showToast(string);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick made on the detail screen (result code 1090) is handled. Other returns, such
        // as pressing back there, leave this list open.
        if(requestCode == 1100 && resultCode == 1090){
            DiscountBean.getList getDate = (DiscountBean.getList) data.getSerializableExtra("data");
            if(getDate != null){
                Intent intent = new Intent();
                if(startType){
                    intent.putExtra("type",getDate.getTypeService());
                    setResult(1120,intent);
                }else{
                    intent.putExtra("data",getDate);
                    setResult(1000,intent);
                }
            }
            // The list closes even when no coupon came back, since the detail screen sends 1090
            // only together with data.
            finish();
        }
    }
}
