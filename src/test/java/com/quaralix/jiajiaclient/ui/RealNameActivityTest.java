/*
 * Checks the ID-card submission screen on its own, using the photo and pick helpers from
 * PersonInfoActivityTest. Submitting asks first for the front, then for the back, and once both
 * are picked the upload succeeds. A second screen for the same account, where the front is picked
 * again through its success view, is refused while the first submission is under review, and it
 * stays open.
 */
package com.quaralix.jiajiaclient.ui;

import static com.quaralix.jiajiaclient.ui.PersonInfoActivityTest.photo;
import static com.quaralix.jiajiaclient.ui.PersonInfoActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;

public class RealNameActivityTest extends AppTest {

    @Test
    public void bothSidesAreNeededAndASecondSubmissionIsRefusedWhileUnderReview() throws Exception {
        logIn("13800000501");
        Activity realName = Phone.start(RealNameActivity.class);
        Phone.tap(realName, R.id.real_name_update);
        assertEquals("请选择身份证正面", Phone.toast());
        pick(realName, R.id.lin_name_shenz, photo(0xFFFF0000));
        // Once the front is picked, its picker area is hidden and the success view takes its
        // place; in the second screen, tapping that view picks a replacement.
        assertEquals(View.GONE, realName.findViewById(R.id.lin_name_shenz).getVisibility());
        assertEquals(View.VISIBLE, realName.findViewById(R.id.real_name_shenz_success).getVisibility());
        Phone.tap(realName, R.id.real_name_update);
        assertEquals("请选择身份证反面", Phone.toast());
        pick(realName, R.id.lin_name_shenf, photo(0xFF00FF00));
        Phone.tap(realName, R.id.real_name_update);
        Phone.settle();
        assertEquals("上传成功", Phone.toast());

        Activity again = Phone.start(RealNameActivity.class);
        pick(again, R.id.lin_name_shenz, photo(0xFFFF0000));
        pick(again, R.id.real_name_shenz_success, photo(0xFF0000FF));
        pick(again, R.id.lin_name_shenf, photo(0xFF00FF00));
        Phone.tap(again, R.id.real_name_update);
        Phone.settle();
        assertEquals("实名认证审核中", Phone.toast());
        assertFalse(again.isFinishing());
    }
}
