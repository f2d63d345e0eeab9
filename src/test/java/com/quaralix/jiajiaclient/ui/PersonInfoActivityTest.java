/*
 * Tests the profile screen, which is started with a verification state extra. Its static helpers
 * build a small one-colour PNG and simulate tapping a view, picking that photo in the launched
 * picker and returning the picker's result; RealNameActivityTest reuses both helpers. One test
 * uploads an avatar, then submits both ID card sides, and checks that the label, the result code
 * and the server state all move to under review. The other shows that a verified state blocks a
 * new verification.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PersonInfoActivityTest extends AppTest {

    /**
     * An 8x8 bitmap filled with one ARGB colour gives different small image bytes for each colour;
     * the quality of 100 has no effect on lossless PNG.
     */
    static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Taps the view, and the user picks the photo in the picker that opens. */
    static void pick(Activity activity, int view, byte[] photo) {
        Phone.tap(activity, view);
        Activity picker = Phone.next(activity);
        // The picker is handed the bytes, then its result goes back to the activity with the
        // picker's own launch intent passed as the request being answered.
        Phone.pick(picker, photo);
        Phone.returnResult(picker, activity, picker.getIntent());
    }

    static Activity personInfo(int state) {
        return Phone.start(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra("state", state).putExtra("image", ""));
    }

    @Test
    public void aNewAvatarIsUploadedAndTheIdCardGoesToReview() throws Exception {
        String id = logIn("13800000491").getId();
        Activity info = personInfo(0);
        assertEquals("13800000491", ((TextView) info.findViewById(R.id.preson_phone)).getText().toString());
        assertEquals("未认证", ((TextView) info.findViewById(R.id.person_ren)).getText().toString());
        pick(info, R.id.preson_image, photo(0xFF399691));
        // The avatar upload runs once the photo comes back, and settle waits for it before the
        // toast is read.
        Phone.settle();
        assertEquals("上传成功", Phone.toast());
        // The local avatar path saved after the upload must point to a real file.
        assertTrue(new File(SpHelper.getHeadphoto()).isFile());
        assertTrue("the account's photo", post(API + "/user/getinfo").getJSONObject("data").getString("photo").endsWith(".png"));

        Phone.tap(info, R.id.lin_person_approve);
        Activity realName = Phone.next(info);
        assertTrue(realName instanceof RealNameActivity);
        pick(realName, R.id.lin_name_shenz, photo(0xFFFF0000));
        pick(realName, R.id.lin_name_shenf, photo(0xFF00FF00));
        Phone.tap(realName, R.id.real_name_update);
        Phone.settle();
        assertEquals("上传成功", Phone.toast());
        assertTrue(realName.isFinishing());
        // Returning the finished real-name screen's result to the profile switches its label to
        // 审核中 and makes the profile set 1050 as its own result.
        Phone.returnResult(realName, info, realName.getIntent());

        assertEquals("审核中", ((TextView) info.findViewById(R.id.person_ren)).getText().toString());
        assertEquals(1050, shadowOf(info).getResultCode());
        // Server state 2 matches the state extra 2 that the centre sends for an account under
        // review.
        assertEquals(2, post(API + "/user/getinfo").getJSONObject("data").getIntValue("state"));
        Phone.tap(info, R.id.lin_person_approve);
        assertEquals("实名认证审核中", Phone.toast());
        // While under review no screen starts; the account id also stays the same through the
        // uploads.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals(id, backend.store.byPhone("13800000491").id);
    }

    @Test
    public void aVerifiedUserIsNotSentToVerifyAgain() throws Exception {
        logIn("13800000492");
        Activity info = personInfo(3);
        assertEquals("认证成功", ((TextView) info.findViewById(R.id.person_ren)).getText().toString());
        Phone.tap(info, R.id.lin_person_approve);
        assertEquals("认证成功，请勿重复认证", Phone.toast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
