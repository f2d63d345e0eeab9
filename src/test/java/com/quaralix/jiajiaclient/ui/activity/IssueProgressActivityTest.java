/*
 * Tests paging of feedback progress and opening an answered feedback. Twelve feedbacks on one
 * order are posted straight to the API, and the first one is answered through the backend. The
 * test then goes from the service screen to the progress screen and reads the list held in each
 * pager fragment's view. The pending list loads ten and then one more, which leaves 11 of the 12.
 * The handled tab holds only the answered feedback, and its detail shows the answer followed by
 * the original text.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.adapter.MainFragmentPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IssueProgressActivityTest extends AppTest {

    @Test
    public void pendingFeedbackPagesAndAnAnsweredOneIsHandled() throws Exception {
        logIn("13800000271");
        backend.orders.stepMillis = 0;
        String orderId = cityOrder();
        String first = null;
        // Only the first id is kept, so the answered feedback is the one whose content is "反馈1".
        for (int i = 1; i <= 12; i++) {
            String id = post(API + "/customer/service/sub/feedback_info", "orderId", orderId, "typeId", "2",
                    "content", "反馈" + i).getJSONObject("data").getString("feedbackId");
            if (first == null) first = id;
        }
        backend.customerService.answer(first, "已核实，司机已被批评教育");
        Activity service = Phone.start(new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)
                .putExtra("id", orderId));
        Phone.settle();
        Phone.tap(service, R.id.service_other_progress);
        Activity progress = Phone.next(service);
        Phone.settle();

        ViewPager pager = progress.findViewById(R.id.issue_progress_view_pager);
        // The lists are read from the views of the adapter's fragments, at index 0 for pending and
        // index 1 for handled.
        View pending = ((MainFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = pending.findViewById(R.id.my_journey_recycler);
        // Eleven pending feedbacks, twelve minus the answered one, come as a first page of ten.
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout smart = pending.findViewById(R.id.my_journey_smart);
        // The first load-more returns true and adds the eleventh row; the second returns false,
        // with nothing left to load.
        assertTrue(smart.autoLoadMore());
        Phone.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(smart.autoLoadMore());

        // The finish control moves the pager to the handled tab at index 1.
        Phone.tap(progress, R.id.issue_progress_finish);
        assertEquals(1, pager.getCurrentItem());
        View handled = ((MainFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView done = handled.findViewById(R.id.my_journey_recycler);
        assertEquals(1, done.getAdapter().getItemCount());
        Phone.tap(done.getChildAt(0));
        Activity detail = Phone.next(progress);
        Phone.settle();
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("处理结果 | "));
        assertTrue(Phone.screen(detail).contains("已核实，司机已被批评教育 | 我的反馈"));
        // The detail ends with the feedback's own content, after the answer text.
        assertTrue(Phone.screen(detail).endsWith("反馈1"));
    }
}
