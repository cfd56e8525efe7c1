/*
 * Shows reward items in a Banner dialog. When a dismiss listener is given, the first item tap
 * claims the daily reward through GameRepository behind a loading indicator. When the claim
 * succeeds, the tapped page shows the participated image; when the request completes, an
 * update_my_fragment event is posted. The next tap closes the dialog.
 */
package com.drasavel.fantasy.util;

import android.view.View;
import android.widget.ImageView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.service.GameRepository;
import com.jp.promptdialog.adapter.AdPagerAdapter;
import com.jp.promptdialog.entity.AdImpl;
import com.jp.promptdialog.entity.DailyRewardEntity;
import com.jp.promptdialog.fragment.Banner;
import com.jp.promptdialog.fragment.BaseDialogFragment;
import com.jp.promptdialog.util.DensityUtil;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RewardDialogHelper {

    public static <T extends AdImpl> void showRewardDialog(final BaseActivity activity, List<T> items, BaseDialogFragment.DismissListener dismissListener) {

        // A null or empty list shows nothing and does not register the dismiss listener.
        if (items == null || items.size() <= 0)
            return;

        final Banner<T> banner = new Banner<>();
        banner.setItems(items);
        // Without a dismiss listener none of the claim logic is installed.
        if (dismissListener != null) {
            banner.setItemListener(new AdPagerAdapter.OnAdClickListener<DailyRewardEntity>() {

                @Override
                public void onItemClick(final View view, final DailyRewardEntity entity) {

                    // The listener replaces itself before the request, so a second tap cannot
                    // claim again; that tap clears the listener and dismisses the dialog.
                    banner.setItemListener(new AdPagerAdapter.OnAdClickListener() {
                        @Override
                        public void onItemClick(View view, Object o) {

                            banner.setItemListener(null);
                            banner.dismiss();
                        }
                    });

                    ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {

                        @Override
                        public void onComplete(ApiMarker marker) {

                            // Hides the loading indicator shown before the claim and tells
                            // EventBus subscribers to refresh.
                            activity.hideLoading();

                            EventBus.getDefault().post(new MessageEvent<>(Event.update_my_fragment.ordinal(), ""));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {

                            // Loads into the tapped page's own image view, sized 240 by 257 dp
                            // converted with the screen density.
                            ImageView imageView = (ImageView) view.findViewById(R.id.img);
                            ImageLoader.loadImageWithPlaceholder(activity, entity.getParticipatedImageUrl(), R.mipmap.error_user_avatar, imageView, null, DensityUtil.dpToPx(240.0f, ScreenMetrics.getInstance(activity).getDensity()),
                                    DensityUtil.dpToPx(257.0f, ScreenMetrics.getInstance(activity).getDensity()));
                        }
                    };

                    activity.showLoading();
                    new GameRepository().claimDailyReward(activity, entity, responseHandler);
                }
            });
        }



        // Shows the fragment only when it is neither added nor visible yet.
        if (!banner.isVisible() && !banner.isAdded()) {
            banner.show(activity.getSupportFragmentManager(), null);
        }

        // Attached after show, and only when a listener was given.
        if (dismissListener != null) {
            banner.setDismissListener(dismissListener);
        }
    }
}
