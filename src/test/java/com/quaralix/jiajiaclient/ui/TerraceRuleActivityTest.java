/*
 * Tests the platform-rules screen along two paths, each ending in a WebView whose loaded text is
 * checked. The pricing entry opens a tabbed detail screen; its first rule row leads on to the
 * page. The law row opens a clause list, and the second clause leads to the privacy page. Each
 * test logs in with its own number and settles before reading the screen.
 */
package com.quaralix.jiajiaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaralix.jiajiaclient.AppTest;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.backend.Phone;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

public class TerraceRuleActivityTest extends AppTest {

    @Test
    public void aRuleGroupOpensOnItsTabAndARuleOnItsPage() throws Exception {
        logIn("13800000461");
        Activity rules = Phone.start(TerraceRuleActivity.class);
        Phone.settle();
        // The expected text joins the visible labels with " | " as Phone.screen reports them, so
        // the three rule groups must appear in this order, with arrows between them.
        assertTrue(Phone.screen(rules), Phone.screen(rules).contains("服务规则 | > | 安全规则 | > | 取消规则"));

        Phone.tap(rules, R.id.ji_jia_lv);
        Activity detail = Phone.next(rules);
        // Idling 200 ms before settling lets time-based work on the detail screen run before its
        // tabs are counted.
        Phone.idleFor(Duration.ofMillis(200));
        Phone.settle();
        TabLayout tabs = detail.findViewById(R.id.home_page_tablayout);
        assertEquals(6, tabs.getTabCount());
        // The pricing entry opens the detail on the fourth of six tabs (index 3), whose content
        // includes the city pricing heading; selecting index 4 switches the content to the toll
        // and surcharge group.
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("市内计价规则"));
        tabs.getTabAt(4).select();
        Phone.settle();
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("高速费及附加费"));

        RecyclerView list = detail.findViewById(R.id.rule_detail_recycler_view);
        Phone.tap(list.getChildAt(0));
        Activity page = Phone.next(detail);
        assertTrue(page instanceof WebViewActivity);
        assertTrue(Phone.loadPage(page).endsWith("高速费及附加费 行程中产生的高速费、停车费由乘客承担。"));
    }

    @Test
    public void theLawClausesOpenFromTheirRow() throws Exception {
        logIn("13800000462");
        Activity rules = Phone.start(TerraceRuleActivity.class);
        Phone.settle();
        Phone.tap(rules, R.id.laws_rule_iv);
        Activity laws = Phone.next(rules);
        Phone.settle();
        assertTrue(Phone.screen(laws), Phone.screen(laws).endsWith("法律条款 | 用户服务协议 | 隐私政策"));
        RecyclerView list = laws.findViewById(R.id.law_clause_recycler);
        // getChildAt(1) is the second laid-out row, which the assertion ties to the privacy-policy
        // page.
        Phone.tap(list.getChildAt(1));
        Activity page = Phone.next(laws);
        assertTrue(Phone.loadPage(page).endsWith("隐私政策 我们仅为提供出行服务收集和使用您的个人信息。"));
    }
}
