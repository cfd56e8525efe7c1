/*
 * Confirms a finished exchange, shows the user's current medal count and offers three ways back.
 * The count is loaded through WealthService and bound as points once it arrives. Each button posts
 * its own event: return_2_shop, return_2_my or return_2_main.
 */
package com.drasavel.fantasy.activity.mall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ExchangeSuccessBinding;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.service.WealthService;

import org.greenrobot.eventbus.EventBus;

public class ExchangeSuccessActivity extends BaseActivityWithTitle {

  /**
   * Opens with no extras.
   */
  public static void start(BaseActivity activity) {
    activity.startActivityAnimated(null, ExchangeSuccessActivity.class, -1);
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    final ExchangeSuccessBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_exchange_success);
    // The binding receives this activity both as its view model and as its context.
    binding.setViewModel(this);
    binding.setContext(this);

    WealthService wealthService = new WealthService();
    // points is bound only in onSuccess, so a failed load leaves it unset.
    wealthService.loadUserWealth(this, new ResponseHandler<String, UserWealth>() {
      @Override
      public void onSuccess(UserWealth userWealth) {
        binding.setPoints(userWealth.getFantasyMedals());
      }
    });

    // The listeners only post events. None of them finishes this screen or starts another, so
    // leaving depends on whoever handles the events.
    View.OnClickListener returnOnClick = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MessageEvent<String> event =
            new MessageEvent(Event.return_2_shop.ordinal(), "");
        EventBus.getDefault().post(event);
      }
    };
    binding.buttonFirst.setOnClickListener(returnOnClick);

    View.OnClickListener returnOnClick2 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MessageEvent<String> event =
            new MessageEvent(Event.return_2_my.ordinal(), "");
        EventBus.getDefault().post(event);
      }
    };
    binding.buttonSecond.setOnClickListener(returnOnClick2);

    View.OnClickListener returnOnClick3 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MessageEvent<String> event = new MessageEvent(Event.return_2_main.ordinal(), "");
        EventBus.getDefault().post(event);
      }
    };
    binding.buttonThird.setOnClickListener(returnOnClick3);
    setStatusBar(binding.statusBar);
  }
}
