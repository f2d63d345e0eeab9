/*
 * Shows the user's journeys on two swipeable pages, all journeys and journeys to evaluate, with a
 * radio group acting as tabs. Checking a tab moves the pager, and swiping the pager checks the
 * matching tab. The title bar's right button opens InvoiceActivity.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MainFragmentPagerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.ui.fragment.MyJourneyAllFragment;
import com.quaralix.jiajiaclient.ui.fragment.MyJourneyEvaluateFragment;
import com.quaralix.jiajiaclient.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程
 */
public class MyJourneyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.my_journey_title_bar)
    TitleBar myJourneyTitleBar;
    @BindView(R.id.my_journey_group)
    RadioGroup myJourneyGroup;
    @BindView(R.id.my_journey_view_pager)
    ViewPager myJourneyViewPage;

    public MyJourneyAllFragment myJourneyAllFragment;
    public MyJourneyEvaluateFragment myJourneyEvaluateFragment;

    @Override
    protected void initView() {
        myJourneyAllFragment = new MyJourneyAllFragment();
        myJourneyEvaluateFragment=new MyJourneyEvaluateFragment();
        // The order of this list fixes page 0 as the all page and page 1 as the evaluate page,
        // matching both switch statements below.
        List<Fragment> list = new ArrayList<>();
        list.add(myJourneyAllFragment);
        list.add(myJourneyEvaluateFragment);
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), list);
        myJourneyViewPage.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        myJourneyTitleBar.getTitleBarTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MyJourneyActivity.this, InvoiceActivity.class);
                startActivity(i);
            }
        });
        myJourneyGroup.setOnCheckedChangeListener(MyJourneyActivity.this);
        myJourneyViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The listener is detached while the tab is checked, because check() would
                // otherwise fire onCheckedChanged, which calls setCurrentItem for the page that is
                // already being selected.
                myJourneyGroup.setOnCheckedChangeListener(null);
                // Only pages 0 and 1 exist; any other index leaves the tab unchanged.
                switch (i) {
                    case 0:
                        myJourneyGroup.check(R.id.my_journey_all);
                        break;
                    case 1:
                        myJourneyGroup.check(R.id.my_journey_evaluate);
                        break;
                }
                myJourneyGroup.setOnCheckedChangeListener(MyJourneyActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps a checked radio id to its page index; ids other than the two tabs are ignored.
        switch (i) {
            case R.id.my_journey_all:
                myJourneyViewPage.setCurrentItem(0);
                break;
            case R.id.my_journey_evaluate:
                myJourneyViewPage.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_journey;
    }

    /**
     * Location updates are not used on this screen.
     */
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
