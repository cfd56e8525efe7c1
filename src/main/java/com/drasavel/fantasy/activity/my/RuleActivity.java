/*
 * Shows the rules menu and sends each of its five rows to a detail screen. Rows 1, 3 and 4 all
 * open RuleChildRuleActivity. They differ only in the SB constant they put under "BUNDLE_KEY_SB",
 * which that activity reads back to choose its text. Row 2 opens the formula screen and row 5
 * opens the special list, both without extras.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.RuleBinding;

public class RuleActivity extends BaseActivityWithTitle {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        RuleBinding ruleBinding = DataBindingUtil.setContentView(this, R.layout.activity_rule);
        ruleBinding.setViewModel(this);
        isActivityAlive();
        //规则
        ruleBinding.row1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The key must match the one RuleChildRuleActivity reads in initContent; _1 makes
                // it show the rule titles and rule contents.
                bundle.putSerializable("BUNDLE_KEY_SB", RuleChildRuleActivity.SB._1);
                startActivityAnimated(bundle, RuleChildRuleActivity.class, -1);
            }
        });
        //公式
        ruleBinding.row2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bundle is needed because the formula screen builds all its content from
                // resources on its own.
                startActivityAnimated(null, RuleChildFormulaActivity.class, -1);
            }
        });
        //术语
        ruleBinding.row3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This reuses the same screen as row 1, so only the enum value _2 selects the noun
                // titles and contents shown there.
                bundle.putSerializable("BUNDLE_KEY_SB", RuleChildRuleActivity.SB._2);
                startActivityAnimated(bundle, RuleChildRuleActivity.class, -1);
            }
        });
        //比赛
        ruleBinding.row4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_SB", RuleChildRuleActivity.SB._3);
                startActivityAnimated(bundle, RuleChildRuleActivity.class, -1);
            }
        });
        //特殊
        ruleBinding.row5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityAnimated(null, SpecialActivity.class, -1);
            }
        });
        setStatusBar(ruleBinding.statusBar);
    }

}
