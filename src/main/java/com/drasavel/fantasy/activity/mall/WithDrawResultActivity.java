/*
 * Shows the withdraw result, with the title's clickable area hidden; the action button closes the
 * screen.
 */
package com.drasavel.fantasy.activity.mall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.WithdrawResultBinding;

public class WithDrawResultActivity extends BaseActivityWithTitle {

  @Override protected void initContent(Bundle savedInstanceState) {
    WithdrawResultBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_withdraw_result);
    // With clickableLayout hidden, the action button is the only control this code wires.
    binding.title.clickableLayout.setVisibility(View.GONE);
    isActivityAlive();
    binding.actionButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
  }
}
