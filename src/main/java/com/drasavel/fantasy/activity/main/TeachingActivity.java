/*
 * Shows the beginner tutorial layout and closes it when the layout's linearLayout or its button is
 * tapped; it keeps no state and returns no result.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.TeachingActivityBinding;

/**
 * 新手教程
 */
public final class TeachingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TeachingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_teaching);
        // Both listeners only call finish, so tapping the container or the button returns to the
        // activity below this one in the back stack.
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
    }
}
