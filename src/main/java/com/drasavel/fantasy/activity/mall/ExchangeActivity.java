/*
 * Runs an exchange of one of two kinds, chosen by the Type stored in the extras under Type's class
 * name. The kind sets the default amount and picks the ExchangeViewHandler that does the work. The
 * handler gets the binding and a completion action that posts EXCHANGE_MEDAL2DIAMOND, sets result
 * 1 and finishes.
 */
package com.drasavel.fantasy.activity.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.b.Action;
import com.drasavel.fantasy.databinding.ExchangeBinding;
import com.drasavel.fantasy.model.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseActivityWithTitle {

  public enum Type {
    cash, diamond
  }

  private ExchangeViewHandler handler;

  /**
   * Calls startActivityForResult directly. The bundle is optional here, but initContent reads the
   * Type from it.
   */
  public static final void start(BaseActivity activity, Bundle bundle,
                                 int requestCode) {
    Intent intent = new Intent(activity, ExchangeActivity.class);
    if (null != bundle) {
      intent.putExtras(bundle);
    }
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getExtras();
    Type type = (Type) bundle.get(Type.class.getName());

    ExchangeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange);
    binding.setPresenter(this);
    binding.setType(type);
    binding.setContext(this);
    setStatusBar(binding.viewStatusBar);

    switch (type) {
      case cash:
        binding.btnSecond.setVisibility(View.GONE);
        binding.etExchangeAmount.setText("100");
        // The cursor goes after the default text, so typing appends to it.
        binding.etExchangeAmount.setSelection(binding.etExchangeAmount.getText().length());
        handler = new WithdrawPresenter();
        break;
      case diamond:
          binding.etExchangeAmount.setText("1");
          binding.etExchangeAmount.setSelection(binding.etExchangeAmount.getText().length());
        handler = new DiamondPresenter();
        break;
    }

    // Either handler is given the same completion action.
    handler.initialize(this, binding, new Action(){
      @Override public void action() {
        MessageEvent<String> event = new MessageEvent(Event.EXCHANGE_MEDAL2DIAMOND.ordinal(), "");
        EventBus.getDefault().post(event);
        setResult(1);
        finish();
      }
    });
    handler.setBinding(binding);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When a flow started with WithdrawPresenter's request code returns, this screen closes too,
    // whatever its result.
    if (requestCode == WithdrawPresenter.WITHDRAW_REQUEST.getCode()) {
      finish();
    }
  }
}
