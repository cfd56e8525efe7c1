/*
 * Shows the privacy policy layout, binds this activity as its view model and applies the
 * status-bar setup; it has no other logic.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.PrivacyPolicyBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;

public class PrivacyPolicyActivity extends BaseActivityWithTitle {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        PrivacyPolicyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        binding.setViewModel(this);
        isActivityAlive();
        setStatusBar(binding.statusBar);
    }
}
