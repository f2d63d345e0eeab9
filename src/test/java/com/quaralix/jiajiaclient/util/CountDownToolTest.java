package com.quaralix.jiajiaclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownToolTest {

    @Test
    public void theCodeButtonCountsDownAndComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        CountDownTool tool = CountDownTool.newInstance().send(button);
        assertEquals("发送中", button.getText().toString());
        assertFalse(button.isEnabled());

        tool.start(60);
        assertEquals("60S", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("S"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
