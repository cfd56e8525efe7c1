/*
 * Contract for the per-type exchange logic: initialize takes the activity, binding and completion
 * action; setBinding then follows.
 */
package com.drasavel.fantasy.activity.mall;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.b.Action;
import com.drasavel.fantasy.databinding.ExchangeBinding;

public interface ExchangeViewHandler {
  void initialize(BaseActivity mActivity, ExchangeBinding binding, Action onComplete);

  void setBinding(ExchangeBinding binding);
}
