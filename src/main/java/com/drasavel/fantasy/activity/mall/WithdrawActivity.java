/*
 * Collects withdraw details for the pay type given in the extras. The PayType picks
 * AliWithdrawPresenter or BankCardWithdrawPresenter. The chosen handler first gets the binding and
 * the withdraw count, then the activity, and the withdraw button passes the activity to it again.
 */
package com.drasavel.fantasy.activity.mall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.WithdrawBinding;

public class WithdrawActivity extends BaseActivityWithTitle {

  private ExchangeListener handler;

  @Override
  protected void initContent(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getExtras();
    ExchangeActivityPSame.PayType payType = (ExchangeActivityPSame.PayType) bundle.getSerializable(
        ExchangeActivityPSame.PayType.class.getName());
    int withdrawCnt = bundle.getInt("BUNDLE_KEY_WITHDRAW_CNT");

    WithdrawBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
    binding.setViewModel(this);
    setStatusBar(binding.statusBar);

    // Only ali_pay and bank_card set a handler, and the calls below need one of them.
    switch (payType) {
      case ali_pay:
        handler = new AliWithdrawPresenter();
        break;
      case bank_card:
        handler = new BankCardWithdrawPresenter();
        break;
    }
    handler.onItemSelected(binding, withdrawCnt);
    handler.onItemAction(this, binding);

    binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        handler.onActivityAttached(WithdrawActivity.this);
      }
    });
  }
}
