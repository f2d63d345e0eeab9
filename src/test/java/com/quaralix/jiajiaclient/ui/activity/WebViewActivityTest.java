/*
 * Opens WebViewActivity once for each integer "type" extra the app uses, and checks the title bar
 * text, that a page was loaded and that no loading dialog is left. A second test shuts the backend
 * down to check that the user gets a toast instead of a dialog that never closes.
 */
package com.quaralix.jiajiaclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebViewActivityTest extends AppTest {

    /**
     * The activity reads the document to show only from the "type" extra of this explicit intent.
     */
    private static Activity open(int type) {
        return Phone.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", type));
    }

    @Test
    public void eachDocumentTheAppAsksForComesWithItsTitleAndPage() throws Exception {
        // types and titles are parallel arrays: index 0 pairs type 1 with 隐私政策 (privacy policy),
        // and index 7 pairs type 13 with 规则与法律.
        int[] types = {1, 3, 5, 6, 7, 8, 11, 13};
        String[] titles = {"隐私政策", "用户服务协议", "城际规则", "关于我们", "账户注销须知", "录音录像授权协议", "个人信息收集清单", "规则与法律"};
        for (int i = 0; i < types.length; i++) {
            Activity page = open(types[i]);
            Phone.settle();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
            assertNotNull(Phone.loadPage(page));
            assertNull("the loading dialog closes with the page", Phone.dialog());
            // Each page is closed before the next type is opened.
            Phone.close(page);
        }
    }

    @Test
    public void withoutTheServerTheUserIsToldAndNotLeftLoading() throws Exception {
        // With the server down, the expected result is a toast and no open dialog, not a page.
        backend.shutdown();
        open(1);
        Phone.settle();
        assertNotNull(Phone.toast());
        assertNull(Phone.dialog());
    }
}
