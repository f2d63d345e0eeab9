/*
 * Shows issue progress as two swipeable pages, pending and finished, and keeps a two-button
 * RadioGroup in step with the ViewPager. initView fills the pager with the two fragments, in the
 * order that fixes their page indices. initListener wires both directions: checking a button moves
 * the pager, and selecting a page checks the matching button. While the page listener checks a
 * button, the radio listener is detached, so the check does not call setCurrentItem back.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MainFragmentPagerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.ui.fragment.IssueProgressFinishFragment;
import com.quaralix.jiajiaclient.ui.fragment.IssueProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class IssueProgressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.issue_progress_group)
    RadioGroup issueProgressGroup;
    @BindView(R.id.issue_progress_view_pager)
    ViewPager issueProgressViewPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_progress;
    }

    @Override
    protected void initView() {
        IssueProgressFragment issueProgressFragment = new IssueProgressFragment();
        IssueProgressFinishFragment issueProgressFinishFragment = new IssueProgressFinishFragment();

        // List order sets the page index: 0 is the pending fragment and 1 is the finished one,
        // which matches the cases in onPageSelected and onCheckedChanged.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(issueProgressFragment);
        fragmentList.add(issueProgressFinishFragment);

        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        issueProgressViewPage.setAdapter(mainFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        issueProgressGroup.setOnCheckedChangeListener(this);
        issueProgressViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without detaching, check() would fire onCheckedChanged, which calls
                // setCurrentItem on the page that was just selected; the listener is attached
                // again after the switch.
                issueProgressGroup.setOnCheckedChangeListener(null);
                // Only positions 0 and 1 exist, because the adapter holds two fragments; any other
                // position would leave the checked button unchanged.
                switch (position) {
                    case 0:
                        issueProgressGroup.check(R.id.issue_progress_underway);
                        break;

                    case 1:
                        issueProgressGroup.check(R.id.issue_progress_finish);
                        break;
                }
                issueProgressGroup.setOnCheckedChangeListener(IssueProgressActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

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
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, tapping the finished button moves the pager to index 1, which fires
        // onPageSelected(1); that re-checks the same button with the listener detached. Ids not
        // listed are ignored.
        switch (checkedId) {
            case R.id.issue_progress_underway://待处理
                issueProgressViewPage.setCurrentItem(0);
                break;
            case R.id.issue_progress_finish://已处理
                issueProgressViewPage.setCurrentItem(1);
                break;
        }
    }
}
