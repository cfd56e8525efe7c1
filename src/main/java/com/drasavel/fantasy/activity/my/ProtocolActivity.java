/*
 * Shows the protocol layout, which MoreActivity's settings row opens, binds this activity as its
 * view model and applies the status-bar setup.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ProtocolBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;

public class ProtocolActivity extends BaseActivityWithTitle {

    @Override
    protected void initContent(Bundle savedInstanceState) {

        ProtocolBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_protocol);
        binding.setViewModel(this);
        isActivityAlive();
        setStatusBar(binding.statusBar);
    }

}
