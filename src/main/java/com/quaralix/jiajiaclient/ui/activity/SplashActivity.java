/*
 * Decides between a first-run three-page introduction pager and a fading splash image, and both
 * paths end by opening MainActivity. On first launch it clears the first-run flag and builds the
 * pager. Reaching the last page shows a privacy consent dialog if consent is still pending, and
 * tapping the logo on that page opens MainActivity. On later launches the splash image is shown.
 * If consent is still pending, the same dialog must be confirmed before the 2.5-second fade
 * starts. Both flags are read and written through SpHelper, and cancelling the dialog on either
 * path finishes the activity and exits the process.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.ViewPagerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.util.PrivacyDialogUtil;
import com.quaralix.jiajiaclient.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Both views are looked up by id in SplashActivity_ViewBinding, and only one of them is used
     * on a given launch.
     */
    @BindView(R.id.splash_view_pager)
    ViewPager splashViewPager;
    @BindView(R.id.splash_image)
    ImageView splashImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first-run flag is cleared before the pager is built, so the next launch takes the
        // splash-image branch even if the user leaves part-way through the pager.
        if (SpHelper.getIsFirst()) {
            SpHelper.setIsFirst(false);
            initViewPager();
        } else {
            splashImage.setVisibility(View.VISIBLE);
            // Alpha is reset to fully opaque so the fade in imageAnimate always runs from 1 down
            // to 0.3.
            splashImage.setAlpha(1f);
            if (SpHelper.getIsFirstPermission()) {
                new PrivacyDialogUtil(this).setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        // Declining consent ends the process outright instead of continuing into
                        // the app.
                        finish();
                        System.exit(0);
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        // The steps run in order: the SDK is initialised only after consent, the
                        // flag is cleared so the dialog is not offered again, and only then does
                        // the fade start, so navigation waits on the user's choice.
                        dialog.dismiss();
                        MyApp.getInstance().initSDK();
                        SpHelper.setIsFirstPermission(false);
                        imageAnimate();
                    }
                });
            } else {
                imageAnimate();
            }
        }
    }

    private void initViewPager() {
        List<View> viewList = new ArrayList<>();
        // Each page is inflated without a parent and handed to ViewPagerAdapter in the order
        // added, which fixes page indexes 0, 1 and 2.
        View viewPagerFirst = LayoutInflater.from(this).inflate(R.layout.view_pager_splash_first, null);
        View viewPagerSecond = LayoutInflater.from(this).inflate(R.layout.view_pager_splash_second, null);
        View viewPagerThird = LayoutInflater.from(this).inflate(R.layout.view_pager_splash_third, null);
        viewList.add(viewPagerFirst);
        viewList.add(viewPagerSecond);
        viewList.add(viewPagerThird);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList, this);
        splashViewPager.setAdapter(viewPagerAdapter);
        splashViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Index 2 is the third and last of the three pages, so the consent check runs
                // every time that page is selected, and showPrivacyDialog does nothing once
                // consent is recorded.
                if (i == 2) {
                    // 到达最后一页时弹出隐私协议
                    showPrivacyDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The logo on the third page is the pager's only route to MainActivity, and finishing here
        // keeps back navigation from returning to the pager.
        View imageView = viewList.get(2);
        View imageViewLogo = imageView.findViewById(R.id.view_pager_splash_third_image);
        imageViewLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void imageAnimate() {
        // Fades the image to 0.3 over 2500 ms, then onAnimationEnd starts MainActivity and
        // finishes this activity.
        splashImage.animate().alpha(0.3f)
                .setDuration(2500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Unlike the dialog in initView, confirming here starts no navigation, so the user still has
     * to tap the third page's logo.
     */
    private void showPrivacyDialog() {
        if (SpHelper.getIsFirstPermission()) {
            new PrivacyDialogUtil(this).setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
                @Override
                public void setOnCancelClickListener(AlertDialog dialog) {
                    finish();
                    System.exit(0);
                }

                @Override
                public void setOnConfirmClickListener(AlertDialog dialog) {
                    //点击确认后，初始化SDK
                    dialog.dismiss();
                    MyApp.getInstance().initSDK();
                    SpHelper.setIsFirstPermission(false);
                }
            });
        }
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    /**
     * The splash screen has no top bar, so the colour and text-colour values below are just the
     * required overrides.
     */
    @Override
    public boolean showTopBar() {
        return false;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }
}
