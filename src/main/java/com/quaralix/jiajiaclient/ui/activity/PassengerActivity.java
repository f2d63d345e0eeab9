/*
 * Lets the user pick a passenger, either from a paged list loaded from the server or from the
 * phone's address book, and returns the choice to the caller. getPassenger fetches one page at a
 * time into PassengerAdapter. It is driven by the initial load, pull-to-refresh, load-more and a
 * return from AddPassengerActivity, and the shared page field is the cursor for all of them. Both
 * ways of choosing finish the activity with result code 1000 and a PassengerBean.getList under the
 * extra key "data".
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.PassengerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.PublicVariate;
import com.quaralix.jiajiaclient.model.PassengerBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.AddressBookUtil;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 选择乘车人
 */
public class PassengerActivity extends BaseActivity {


    @BindView(R.id.passenger_title_bar)
    TitleBar passengerTitleBar;


    @BindView(R.id.passenger_smart)
    SmartRefreshLayout passengerSmart;
    @BindView(R.id.passenger_recycler_view)
    RecyclerView passengerRecyclerView;
    @BindView(R.id.passenger_null)
    TextView passengerNull;

    /**
     * Next page to request, starting at 1; it is reset to 1 before a full reload and advanced by
     * getPassenger after each response that is not the last page.
     */
    private int page = 1;

    private PassengerAdapter passengerAdapter;

    private AddressBookUtil addressBookUtil;

    @Override
    protected void initView() {
        // The 1000 passed here is the same request code that onActivityResult checks before
        // handing address-book results back to this helper.
        addressBookUtil = new AddressBookUtil(this, 1010, 1000);
        passengerAdapter = new PassengerAdapter(this);
        passengerRecyclerView.setAdapter(passengerAdapter);

    }

    @Override
    protected void initData() {
        showLoadDialog();
        getPassenger();
    }

    @Override
    protected void initListener() {
        passengerSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page value, which the previous response has
                // already advanced.
                PublicVariate.onLoading(passengerSmart);
                getPassenger();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(passengerSmart);
                // Resetting page makes the response replace the list instead of appending to it.
                page = 1;
                getPassenger();
            }
        });
        passengerTitleBar.getTitleBarTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PassengerActivity.this, AddPassengerActivity.class);
                // 1100 is matched in onActivityResult so the list reloads after a passenger is
                // added.
                startActivityForResult(i, 1100);
            }
        });
        passengerAdapter.setOnItemClickListener(new PassengerAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, PassengerBean.getList list) {
                Intent intent = new Intent();
                intent.putExtra("data", list);
                setResult(1000, intent);
                finish();
            }
        });
        addressBookUtil.setonDataResultListener(new AddressBookUtil.onDataResultListener() {
            @Override
            public void setOnSelectListener(String name, String phone) {
                // An address-book contact is wrapped in the same bean type as a list item,
                // carrying only a name and phone, so the result has the same shape as a pick from
                // the list.
                PassengerBean.getList list = new PassengerBean.getList();
                list.setMobile(StringUtil.getString(phone));
                list.setName(StringUtil.getString(name));
                Intent intent = new Intent();
                intent.putExtra("data", list);
                setResult(1000, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.passenger_affirm)
    public void onViewClicked() {
        addressBookUtil.openAddressBook();
    }

    /**
     * Passes permission results on to the address-book helper; this activity does not inspect them
     * itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        addressBookUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when AddPassengerActivity returns code 1030; other result codes
        // leave the list as it is.
        if (requestCode == 1100 && resultCode == 1030) {
            page = 1;
            getPassenger();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            addressBookUtil.onActivityResult(data);
        }
    }

    /**
     * Each of the three callbacks first hides the loading dialog and stops the refresh indicator,
     * so neither stays visible after a success, a server error or no network.
     */
    private void getPassenger() {
        MyRequest.getPassengerList(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String info) {
                hideLoading();
                PublicVariate.smartStop(passengerSmart);
                try {
                    PassengerBean bean = JSON.parseObject(info, PassengerBean.class);
                    // Page 1 replaces the adapter contents and shows or hides the empty label;
                    // later pages append.
                    if (page == 1) {
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            passengerAdapter.setNewData(bean.getList());
                            passengerNull.setVisibility(View.GONE);
                        } else {
                            passengerAdapter.setNewData(new ArrayList<>());
                            passengerNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        passengerAdapter.setAddData(bean.getList());
                    }
                    // Example with lastPage 3: the responses for pages 1 and 2 advance page to 2
                    // and then 3. The page 3 response matches lastPage, so loading more is turned
                    // off and page stays 3.
                    if (page == bean.getLastPage()) {
                        passengerSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        passengerSmart.setNoMoreData(false);
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(passengerSmart);
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(passengerSmart);
                showToast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger;
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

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
