/*
 * Declares the callbacks an exchange screen receives: attaching to an activity, selecting a
 * position on a withdraw binding, and acting on an item.
 */
package com.drasavel.fantasy.activity.mall;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.WithdrawBinding;

/**
 * 兑换页面事件监听器
 */
public interface ExchangeListener {

    public void onActivityAttached(final BaseActivity activity);

    public void onItemSelected(final WithdrawBinding binding, int position);

    public void onItemAction(final BaseActivity activity, WithdrawBinding binding);

}
