/*
 * Platform-rules screen. On data init it requests the rule list through MyRequest.rule, parses the
 * JSON into a RuleBean and fills six TextViews with the names of exactly six rule entries. The
 * parsed list is kept in ruleBeans. Each of six rows opens RuleDetailsActivity with its index 0 to
 * 5 and the whole list as extras, and the law icon opens LawClauseActivity with the laws sort
 * value. Until a response with six entries has arrived, taps on those rows do nothing.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.RuleBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 平台规则
 */
public class TerraceRuleActivity extends BaseActivity {
    @BindView(R.id.gui_ze_1)
    TextView guiZe1;
    @BindView(R.id.gui_ze_2)
    TextView guiZe2;
    @BindView(R.id.gui_ze_3)
    TextView guiZe3;
    @BindView(R.id.gui_ze_4)
    TextView guiZe4;
    @BindView(R.id.gui_ze_5)
    TextView guiZe5;
    @BindView(R.id.gui_ze_6)
    TextView guiZe6;
    /**
     * Holds the whole parsed response so the law icon can read getLaws() later.
     */
    private RuleBean ruleBean;
    /**
     * Set only when a response has exactly six entries, otherwise it keeps its previous value,
     * which starts as null. The click handler ignores row taps while it is null or not of size
     * six.
     */
    private List<RuleBean.RuleeBean> ruleBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terrace_rule;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Forwards to the Bundle overload with the inherited savedInstanceState. Both overloads do
     * nothing here.
     */
    @Override
    protected void initView() {
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initData() {
        getRule();
    }

    private void getRule() {
        MyRequest.rule(this, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                // Any parse or access failure is printed and leaves the labels as they were. The
                // error and noNetwork callbacks show result as a toast instead.
                try {
                    ruleBean = JSON.parseObject(result, RuleBean.class);
                    // There are six labels and six rows, so exactly six entries are required. A
                    // list of 5 or 7 entries fills nothing and leaves ruleBeans unchanged.
                    if (ruleBean != null && ruleBean.getRulee() != null && ruleBean.getRulee().size() == 6) {
                        ruleBeans = ruleBean.getRulee();
                        // Entry i goes to label i+1, for example get(0) fills guiZe1 and get(5)
                        // fills guiZe6.
                        guiZe1.setText(StringUtil.getString(ruleBean.getRulee().get(0).getName()));
                        guiZe2.setText(StringUtil.getString(ruleBean.getRulee().get(1).getName()));
                        guiZe3.setText(StringUtil.getString(ruleBean.getRulee().get(2).getName()));
                        guiZe4.setText(StringUtil.getString(ruleBean.getRulee().get(3).getName()));
                        guiZe5.setText(StringUtil.getString(ruleBean.getRulee().get(4).getName()));
                        guiZe6.setText(StringUtil.getString(ruleBean.getRulee().get(5).getName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String result) {
                showToast(result);
            }

            @Override
            public void noNetwork(int code, String result) {
                showToast(result);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.gui_ze_lv, R.id.an_quan_lv, R.id.qu_xiao_lv, R.id.ji_jia_lv,
            R.id.fei_yong_lv, R.id.zhuan_shu_lv, R.id.laws_rule_iv,R.id.rule_hint_iv})
    public void onViewClicked(View view) {
        // Rows map to indices as follows: gui_ze_lv 0, an_quan_lv 1, qu_xiao_lv 2, ji_jia_lv 3,
        // fei_yong_lv 4, zhuan_shu_lv 5. The index is sent as number and the full list as sort.
        switch (view.getId()) {
            case R.id.gui_ze_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 0).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.an_quan_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 1).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.qu_xiao_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 2).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.ji_jia_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 3).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.rule_hint_iv:
                break;
            case R.id.fei_yong_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 4).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.zhuan_shu_lv:
                if (ruleBeans != null && ruleBeans.size() == 6)
                    startActivity(new Intent(this, RuleDetailsActivity.class).putExtra("number", 5).putExtra("sort", (Serializable) ruleBeans));
                break;
            case R.id.laws_rule_iv:
                // A failure while reading the laws sort value is only printed, and no screen
                // opens.
                try {
                    if (ruleBean != null && ruleBean.getLaws() != null)
                        startActivity(new Intent(this, LawClauseActivity.class).putExtra("sort", ruleBean.getLaws().getSort()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}
