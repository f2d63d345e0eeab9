/*
 * Holds static refresh and load-more flags shared across screens: onRefresh and onLoading set them
 * and schedule the layout to finish after 10000 ms, smartStop finishes early and clears them, and
 * initPublic resets both.
 */
package com.quaralix.jiajiaclient.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PublicVariate {
    public static boolean isRefresh;
    public static boolean isLoading;

    public static void initPublic() {
        isRefresh = false;
        isLoading = false;
    }

    public static void smartStop(SmartRefreshLayout refreshLayout) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoading) {
            refreshLayout.finishLoadMore();
            isLoading = false;
        }
    }

    public static void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // The 10000 ms delay closes the refresh if smartStop is never called.
        refreshLayout.finishRefresh(10000);
    }

    public static void onLoading(RefreshLayout refreshLayout) {
        isLoading = true;
        refreshLayout.finishLoadMore(10000);
    }
}
