/*
 * Tests the customer-service screen for an order. It covers feedback with photos sent from the
 * order detail, switching to another order followed by feedback without text, and the hotline call
 * behind a recording notice. The helpers start the screen for an order id and walk from the first
 * problem type to the feedback form. The photos are tiny solid-colour PNGs given to the picker,
 * and results go back through returnResult.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.widget.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

public class ServiceActivityTest extends AppTest {

    /**
     * An 8 by 8 bitmap in one colour; different colours give distinct image bytes for the picker.
     */
    private static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static Activity service(String orderId) {
        // The screen finds the order from the "id" extra, and settling lets it load the order
        // before callers read the screen.
        Activity service = Phone.start(new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)
                .putExtra("id", orderId));
        Phone.settle();
        return service;
    }

    /** From the service screen: the first type, then "我要反馈". */
    private static Activity feedbackForm(Activity service) {
        RecyclerView types = service.findViewById(R.id.service_type_recycler_view);
        // getChildAt(0) is the first laid-out row, so the type list must already be loaded; the
        // caller settles before this.
        Phone.tap(types.getChildAt(0).findViewById(R.id.adapter_service_lin));
        Activity issue = Phone.next(service);
        Phone.settle();
        Phone.tap(issue, R.id.issue_detail_feedback);
        return Phone.next(issue);
    }

    @Test
    public void feedbackWithTwoPhotosFromTheOrderDetail() throws Exception {
        logIn("13800000261");
        backend.orders.stepMillis = 0;
        String orderId = cityOrder();
        CityOrderDetailActivity detail = Phone.start(new Intent(RuntimeEnvironment.getApplication(),
                CityOrderDetailActivity.class).putExtra("id", orderId));
        Phone.settle();
        // The service screen is reached from the right image of the order detail's title bar.
        Phone.tap(((TitleBar) detail.findViewById(R.id.city_order_detail_title_bar)).getTitleBarImageRight());
        Activity service = Phone.next(detail);
        Phone.settle();
        // The screen must show the trip's end point and then the problem types, led by the
        // fee-question type.
        assertTrue(Phone.screen(service).contains("二七纪念塔 | 终点 | 郑州站 | 遇到的问题 | 费用疑问"));
        Activity feedback = feedbackForm(service);
        GridView grid = feedback.findViewById(R.id.issue_feedback_my_grid_view);
        // getView(0, null, grid) builds a fresh cell for slot 0 instead of using the on-screen
        // child; tapping its image opens the picker.
        Phone.tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_issue_feedback_src));
        Activity picker = Phone.next(feedback);
        Phone.pick(picker, photo(0xFFFF0000), photo(0xFF00FF00));
        Phone.returnResult(picker, feedback, picker.getIntent());
        Phone.settle();
        // After two photos the grid has three cells, while the progress screen at the end shows
        // only the two photos.
        assertEquals(3, grid.getAdapter().getCount());
        Phone.type(feedback, R.id.issue_feedback_edit, "司机绕路了");
        Phone.tap(feedback, R.id.issue_feedback_confirm);
        Phone.settle();

        assertEquals("反馈成功", Phone.toast());
        assertTrue(feedback.isFinishing());
        // After a successful submit, the service screen is what starts the progress screen.
        Activity progress = Phone.next(service);
        Phone.settle();
        assertTrue(Phone.screen(progress), Phone.screen(progress).contains("您的反馈已提交，客服将在24小时内处理 | 我的反馈"));
        assertTrue(Phone.screen(progress).endsWith("司机绕路了"));
        assertEquals(2, ((GridView) progress.findViewById(R.id.issue_progress_my_grid_view)).getAdapter().getCount());
    }

    @Test
    public void anotherOrderIsChosenAndTheServerRefusesAFeedbackWithoutText() throws Exception {
        logIn("13800000262");
        backend.orders.stepMillis = 0;
        String done = cityOrder();
        // The first order is driven to step 9 and marked paid, then a second order is created, so
        // the order chooser lists two.
        while (backend.orders.step(done) != 9) { }
        backend.orders.markPaid(done);
        cityOrder();
        Activity service = service(done);
        TextView status = service.findViewById(R.id.service_journey_status);
        // The status row shows the finished order; after the first row is chosen it shows the
        // newer order, which is still being dispatched.
        assertEquals("待评价", status.getText().toString());
        Phone.tap(service, R.id.service_journey_cut);
        Activity select = Phone.next(service);
        Phone.settle();
        RecyclerView orders = select.findViewById(R.id.select_order_recycler_view);
        assertEquals(2, orders.getAdapter().getItemCount());
        // Tapping a row only finishes the chooser, so the test hands its result back to the
        // service screen itself.
        Phone.tap(orders.getChildAt(0));
        assertTrue(select.isFinishing());
        Phone.returnResult(select, service, select.getIntent());
        Phone.settle();
        assertEquals("派单中", status.getText().toString());

        Activity feedback = feedbackForm(service);
        Phone.settle();
        // With no description the server refuses: a toast, the form stays open, and the service
        // screen starts nothing.
        Phone.tap(feedback, R.id.issue_feedback_confirm);
        Phone.settle();
        assertEquals("请描述您遇到的问题", Phone.toast());
        assertFalse(feedback.isFinishing());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void theHotlineIsCalledAfterTheRecordingNotice() throws Exception {
        logIn("13800000263");
        // The hotline number comes from backend content, and the dialled number must match it
        // exactly.
        backend.content.serviceTel = "4001230026";
        openApp();
        Activity service = service(cityOrder());
        Phone.tap(service, R.id.service_other_contact_us);
        assertTrue(Phone.screen(service).contains("[dialog] | 联系客服 | 为了更好的服务，您的通话可能会被录音！"));
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_cancel));
        // peek leaves the intent in place; after cancel, nothing started may be a call.
        Intent none = shadowOf(service).peekNextStartedActivity();
        assertTrue(none == null || !Intent.ACTION_CALL.equals(none.getAction()));
        Phone.tap(service, R.id.service_other_contact_us);
        Phone.tap(Phone.dialog().findViewById(R.id.dialog_universal_confirm));
        // The call only starts after the permission prompt is allowed.
        Phone.allow(service);
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001230026", call.getDataString());
    }
}
