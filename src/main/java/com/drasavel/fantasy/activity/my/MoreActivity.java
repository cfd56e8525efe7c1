/*
 * Shows the "more" menu, where each row opens a child screen: the account row opens
 * RuleChildRuleActivity with SB._4 under "BUNDLE_KEY_SB", the settings row opens ProtocolActivity
 * and the about row opens AboutActivity. Every one is started with request code -1, so none of
 * them returns a result here.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityMoreBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;

public class MoreActivity extends BaseActivityWithTitle {

    @Override
    protected void initContent(Bundle savedInstanceState) {

        final ActivityMoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        binding.setActionHandler(this);
        isActivityAlive();

        binding.account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("BUNDLE_KEY_SB", RuleChildRuleActivity.SB._4);
                startActivityAnimated(b, RuleChildRuleActivity.class, -1);
            }
        });


        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityAnimated(null, ProtocolActivity.class, -1);
            }
        });

        binding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityAnimated(null, AboutActivity.class, -1);
            }
        });
        setStatusBar(binding.statusBar);
    }

}
