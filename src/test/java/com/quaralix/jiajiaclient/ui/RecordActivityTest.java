/*
 * Tests the alarm recording screen. Setup clears the recorder's listener and grants the app's
 * permissions. The tests then upload a recording and check the copy the backend stores with the
 * user id and coordinates. They also retry an upload that failed without a login, and confirm that
 * leaving asks first and uploads nothing.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.zlw.main.recorderlib.RecordManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecordActivityTest extends AppTest {

    /**
     * The user allowed the recording (CallPoliceActivity asks before it opens this screen); the recorder of a new
     * app process has no listener yet.
     */
    @Before
    public void allowed() {
        // RecordManager is a single shared instance that outlives each test's activity, so any
        // listener left by an earlier test is cleared here.
        RecordManager.getInstance().setRecordResultListener(null);
        // Granting on the application shadow lets the screen start without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    @Test
    public void theRecordingIsUploadedWithWhereItWasMade() throws Exception {
        String id = logIn("13800000481").getId();
        RecordActivity record = Phone.start(RecordActivity.class);
        Phone.tap(record, R.id.record_upload);
        Phone.settle();

        assertEquals("上传成功", Phone.toast());
        assertTrue(record.isFinishing());
        JSONObject recording = backend.oldAccounts.recordings.get(0);
        assertEquals(id, recording.getString("userId"));
        // The stored lat and lon are compared only by their prefixes, 34.75 and 113.66, so any
        // further digits are accepted.
        assertTrue(recording.toJSONString(), recording.getString("lat").startsWith("34.75"));
        assertTrue(recording.getString("lon").startsWith("113.66"));
    }

    @Test
    public void anUploadThatFailedIsSentAgainOnTheNextTap() throws Exception {
        RecordActivity record = Phone.start(RecordActivity.class);
        Phone.tap(record, R.id.record_upload);
        Phone.settle();
        // No login has happened yet in this test, so the first upload fails with the
        // session-expired toast.
        assertEquals("登录已失效，请重新登录", Phone.toast());

        logIn("13800000483");
        Phone.tap(record, R.id.record_upload);
        Phone.settle();
        assertEquals("上传成功", Phone.toast());
        // Exactly one stored recording shows that the failed attempt stored nothing and the retry
        // stored it once.
        assertEquals(1, backend.oldAccounts.recordings.size());
    }

    @Test
    public void leavingAsksFirstAndThenDropsTheAlarm() throws Exception {
        logIn("13800000482");
        RecordActivity record = Phone.start(RecordActivity.class);
        Phone.tap(record, R.id.record_cancle);
        AlertDialog ask = (AlertDialog) Phone.dialog();
        // The cancel button opens a confirm dialog, and its negative button keeps the screen open.
        Phone.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(!record.isFinishing());
        Phone.tap(record, R.id.title_bar_closes);
        ask = (AlertDialog) Phone.dialog();
        // The title bar close asks the same question; confirming finishes the screen, and no
        // recording reaches the backend.
        Phone.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Phone.settle();
        assertTrue(record.isFinishing());
        assertTrue(backend.oldAccounts.recordings.isEmpty());
    }
}
