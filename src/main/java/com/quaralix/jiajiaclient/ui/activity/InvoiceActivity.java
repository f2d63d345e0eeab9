/*
 * Shows three invoice pages (all, history, help) in a ViewPager and keeps a RadioGroup of tabs in
 * step with it. A tab change moves the pager through onCheckedChanged. A page swipe checks the
 * matching tab while the group's listener is briefly detached, so the two updates don't feed each
 * other. The activity subscribes to EventBus in initView and unsubscribes in onDestroy. A
 * main-thread event whose type is 1120 jumps to the history page.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MainFragmentPagerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.ui.fragment.InvoiceAllFragment;
import com.quaralix.jiajiaclient.ui.fragment.InvoiceHelpFragment;
import com.quaralix.jiajiaclient.ui.fragment.InvoiceHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.invoice_group)
    RadioGroup invoiceGroup;
    @BindView(R.id.invoice_view_pager)
    ViewPager invoiceViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unregister in onDestroy; without that unregister the bus
        // would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        InvoiceAllFragment allFragment = new InvoiceAllFragment();
        InvoiceHistoryFragment historyFragment = new InvoiceHistoryFragment();
        InvoiceHelpFragment helpFragment = new InvoiceHelpFragment();
        // The list order fixes the page indices used in both switches below: 0 is all, 1 is
        // history and 2 is help.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(historyFragment);
        fragments.add(helpFragment);
        MainFragmentPagerAdapter adapter =
                new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        invoiceViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps the other two fragments alive from any current
        // page, so switching tabs never rebuilds a fragment.
        invoiceViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        invoiceGroup.setOnCheckedChangeListener(this);
        invoiceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // position is 0, 1 or 2 here; the switch has no default, so any other index would
            // leave the tab selection unchanged.
            @Override
            public void onPageSelected(int position) {
                // Detach the listener so checking the tab doesn't move the pager again
                invoiceGroup.setOnCheckedChangeListener(null);
                switch (position) {
                    case 0:
                        invoiceGroup.check(R.id.invoice_all);
                        break;
                    case 1:
                        invoiceGroup.check(R.id.invoice_history);
                        break;
                    case 2:
                        invoiceGroup.check(R.id.invoice_help);
                        break;
                }
                // The listener is attached again only after the check, so the next tab the user
                // taps still moves the pager.
                invoiceGroup.setOnCheckedChangeListener(InvoiceActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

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

    /**
     * Each tab id maps to the page index from the fragments list; for example, tapping
     * invoice_history calls setCurrentItem(1), which then fires onPageSelected and checks the same
     * tab again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.invoice_all:
                invoiceViewPager.setCurrentItem(0);
                break;
            case R.id.invoice_history:
                invoiceViewPager.setCurrentItem(1);
                break;
            case R.id.invoice_help:
                invoiceViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the ViewPager call below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        LogUtils.e(eventMessage);
        // Only type 1120 is acted on, and it selects page 1, the history page; every event is
        // logged first, whatever its type.
        if (eventMessage.getType() == 1120) {
            invoiceViewPager.setCurrentItem(1);
        }
    }
}
