/*
 * Shows a city list driven by CityListPresenter and hands the picked city back to the caller.
 * start packs a province id and a list type into the bundle, and the presenter is set up and then
 * created on the bound layout. When a close_city_list_activity event arrives, its payload City
 * goes into the result under "BUNDLE_KEY_CITY" and the screen finishes.
 */
package com.drasavel.fantasy.activity.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.MyModifyActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityCityListBinding;
import com.drasavel.fantasy.model.entity.City;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.service.CityListPresenter;

public class CityListActivity extends BaseActivityWithTitle {

  public enum Type {
    _1, _2
  }

  /**
   * listType is stored as an int, so callers pass a Type ordinal. requestCode is what the caller's
   * onActivityResult will see.
   */
  public static void start(BaseActivity activity, int provinceId, int listType, int requestCode) {
    Bundle bundle = new Bundle();
    bundle.putInt("BUNDLE_KEY_PROVINCE_ID", provinceId);
    bundle.putInt("BUNDLE_KEY_CITY_LIST_ACTIVITY_TYPE", listType);
    activity.startActivityAnimated(bundle, CityListActivity.class, requestCode);
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    ActivityCityListBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_city_list);
    CityListPresenter presenter = new CityListPresenter();
    presenter.setup(this, binding);
    presenter.onCreate(this, binding);
    setStatusBar(binding.statusBarView);
  }

  @Override
  protected void handleEvent(MessageEvent messageEvent) {
    super.handleEvent(messageEvent);
    // Event codes are enum ordinals, so a code outside Event's range throws here instead of
    // falling through the switch.
    Event event = Event.values()[messageEvent.getCode()];
    switch (event) {
      case close_city_list_activity:
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_CITY", (City) messageEvent.getT());
        Intent intentCity = new Intent();
        intentCity.putExtras(bundle);
        setResult(MyModifyActivity.ResultCode._1.ordinal(), intentCity);
        finish();
        break;
    }
  }
}
