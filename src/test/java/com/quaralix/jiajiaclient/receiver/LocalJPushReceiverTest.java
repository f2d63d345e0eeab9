/*
 * Checks how the app's push receiver handles broadcasts shaped the way the JPush SDK sends them. A
 * custom message starts no screen. A received notification creates the app's notification channel.
 * An opened notification either brings an existing app task to the front or, when no task exists,
 * starts SplashActivity in a new task. Before each open, the app task list is set through
 * Robolectric's ActivityManager shadow, so one test covers both branches.
 */
package com.quaralix.jiajiaclient.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Collections;

public class LocalJPushReceiverTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** JPush hands a push to the app as a broadcast to its package's category. */
    private void push(String what, String key, String value) {
        // Both the category and the package are the app's own, so only the app's own receiver is
        // picked up.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + what).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(key, value));
        // Runs the main looper so that the receiver's work has finished before the assertions read
        // its effects.
        Phone.idle();
    }

    @Test
    public void aMessageIsTakenQuietlyAndATapOnANotificationBringsTheAppToTheFront() {
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "您的行程已结束");
        // peek leaves the started-activity queue untouched, so later reads start from an empty
        // queue.
        assertNull(shadowOf(app).peekNextStartedActivity());

        push("NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "司机已到达上车点");
        assertEquals("六时出行", app.getSystemService(NotificationManager.class).getNotificationChannel("1").getName());

        ActivityManager system = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(system).setAppTasks(Collections.singletonList(task));
        push("NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "司机已到达上车点");
        assertTrue("the app's task comes to the front", shadowOf(task).hasMovedToFront());

        // With an empty task list there is nothing to bring forward, so the receiver must take the
        // launch branch.
        shadowOf(system).setAppTasks(Collections.emptyList());
        push("NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "司机已到达上车点");
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("no task left: the launcher's activity starts", SplashActivity.class.getName(),
                launch.getComponent().getClassName());
        // Starting an activity from a receiver's non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
