/*
 * Base fragment that stays registered with EventBus from onCreate to onDestroy. It forwards each
 * MessageEvent on the main thread to onEvent, which does nothing unless a subclass overrides it.
 * Pending toasts are cancelled on pause, stop and destroy.
 */
package com.drasavel.fantasy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> Base fragment class: </p>
 */
public class BaseFragment extends Fragment {
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register in onCreate, so events stop reaching this fragment once it is
		// destroyed.
		EventBus.getDefault().unregister(this);

		ToastUtil.cancel();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(MessageEvent event) {
		onEvent(event);
	}

	/**
	 * Event.
	 *
	 * @param event Event
	 */
	protected void onEvent(MessageEvent event) {

	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtil.cancel();
	}

	@Override
	public void onStop() {
		super.onStop();
		ToastUtil.cancel();
	}

}
