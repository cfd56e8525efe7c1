/*
 * Builds the home screen: a pager of four sport lobby pages with titles, a diamond counter, and
 * entry points to news, the shop, ads and a teaching screen. On the first run it shows a teaching
 * dialog. When that dialog is dismissed, or on a resume while rewards are armed, it fetches the
 * daily rewards and shows them one dialog at a time, then requests the daily ad. The
 * shouldShowTeaching flag is shared by onResume, the teaching dialog's dismiss listener and
 * onEvent. Login and logout events re-arm that flag, and a set of wealth-related events refreshes
 * the diamond count.
 */
package com.drasavel.fantasy.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.main.TeachingActivity;
import com.drasavel.fantasy.activity.my.NewsActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.FragmentMainBinding;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Sport;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.model.myenum.LobbyType;
import com.drasavel.fantasy.service.GameRepository;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.RewardDialogHelper;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;
import com.jp.promptdialog.entity.DailyRewardEntity;
import com.jp.promptdialog.fragment.BaseDialogFragment;
import com.jp.promptdialog.fragment.TeachingDialog;
import com.jp.promptdialog.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainFragment extends BaseFragment {

    private static final int[] normalIconIds = new int[]{
            R.drawable.svg_main_icon_football_normal,
            R.drawable.svg_main_icon_basketball_normal,
            R.drawable.svg_main_icon_electronic_sports_normal,
            R.drawable.svg_main_icon_baseball_normal,
    };

    private static final int[] pressedIconIds = new int[]{
            R.drawable.svg_main_icon_football_pressed,
            R.drawable.svg_main_icon_basketball_pressed,
            R.drawable.svg_main_icon_electronic_sports_pressed,
            R.drawable.svg_main_icon_baseball_pressed,
    };

    private FragmentMainBinding binding;
    private GameRepository repository;
    /**
     * Arms the daily reward sequence; it is cleared just before rewards are shown, so each arming
     * shows them at most once.
     */
    private boolean shouldShowTeaching = true;
    /**
     * Non-null only while a teaching dialog created in initialize is pending or showing; its
     * dismiss listener sets it back to null.
     */
    private TeachingDialog teachingDialog;

    /**
     * Child i gets the ordinal of LobbyType value i, so LobbyType needs at least four values. The
     * page order here must match the title order built in onCreateView: football, basketball,
     * electronic sports, baseball.
     */
    private List<Fragment> createChildFragments() {
        Bundle[] bundles = new Bundle[LobbyType.values().length];
        for (int i = 0; i < bundles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_KEY_MAIN_LOBBY_TYPE", LobbyType.values()[i].ordinal());
            bundles[i] = bundle;
        }
        List<Fragment> results = new ArrayList<>();
        results.add(new MainFragmentChild());
        results.add(new MainFragmentChild());
        results.add(new MainFragmentChild());
        results.add(new MainFragmentChild());
        for (int ii = 0; ii < results.size(); ii++) {
            results.get(ii).setArguments(bundles[ii]);
        }
        return results;
    }

    private void initialize(FragmentMainBinding b) {
        b.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.start((BaseActivity) getActivity());
            }
        });

        b.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Page index 1 is passed on to MainActivity.showCommodityFragment through the
                // bundle.
                bundle.putInt("BUNDLE_KEY_FRAGMENT_PAGE_INDEX", 1);
                ((MainActivity) getActivity()).showCommodityFragment(bundle);
            }
        });

        refreshDiamonds();

        // Switches to the first sport whose isMain flag is 1. Its index also has to be below the
        // pager's current child-view count, and if no sport passes both checks the page is left
        // unchanged.
        ResponseHandler<String, List<Sport>> sportHandler = new ResponseHandler<String, List<Sport>>() {
            @Override
            public void onSuccess(List<Sport> sports) {
                for (int i = 0; i < sports.size(); i++) {
                    if (sports.get(i).getIsMain() == 1 && i < binding.viewPager.getChildCount()) {
                        binding.viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        };

        // Reads the flag with default true and then immediately stores false, so the teaching
        // dialog is only offered on the run where the flag was never saved.
        boolean isNewInstall = PreferenceStore.getInstance().getBoolean2(getActivity(), "IS_NEW_INSTALL2", true);
        PreferenceStore.getInstance().saveBoolean(getActivity(), "IS_NEW_INSTALL2", false);
        if (isNewInstall) {
            teachingDialog = new TeachingDialog();
            teachingDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
                @Override
                public void onDismissed() {
                    // Clearing the field lets onResume handle rewards again. If rewards were
                    // armed, this dismissal disarms them and shows them itself.
                    teachingDialog = null;
                    if (shouldShowTeaching) {
                        shouldShowTeaching = false;
                        showDailyRewards();
                    }
                }
            });
            if (!teachingDialog.isAdded() && !teachingDialog.isVisible()) {
                teachingDialog.show(getFragmentManager(), "");
            }
        }

        // Runs after the listeners and the teaching dialog are set up; sportHandler only moves the
        // pager once the sports list arrives.
        repository.loadSports((BaseActivity) getActivity(), sportHandler);
    }

    private void showDailyRewards() {
        // Receives the daily ad result, which this screen ignores; it is used both in
        // loadDailyRewards and after the last reward dialog.
        final ResponseHandler<String, Boolean> adHandler = new ResponseHandler<String, Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
            }
        };

        ResponseHandler<String, List<DailyRewardEntity>> handler = new ResponseHandler<String, List<DailyRewardEntity>>() {
            // Position of the reward currently on screen; each dismissal advances it by one.
            private int index = 0;

            @Override
            public void onSuccess(final List<DailyRewardEntity> list) {
                // A null or empty list shows no dialog, and this path then never requests the
                // daily ad.
                if(list != null && list.size() > 0) {
                    final List<DailyRewardEntity> subList = list.subList(index, index + 1);
                    BaseDialogFragment.DismissListener listener = new BaseDialogFragment.DismissListener() {
                        @Override
                        public void onDismissed() {
                            // Reuses this same listener for every dialog. Example: with 3 rewards,
                            // dismissals move index to 1, then 2, then 3; since 3 is not below the
                            // size, the daily ad is requested with false instead of another
                            // dialog.
                            index += 1;
                            if (index < list.size()) {
                                // A one-element sublist holds just the current reward; its image
                                // is preloaded before the dialog is shown.
                                List<DailyRewardEntity> subList = list.subList(index, index + 1);
                                ImageLoader.preloadImage(getActivity(), subList.get(0).getParticipatedImageUrl());
                                RewardDialogHelper.showRewardDialog((BaseActivity) getActivity(), subList, this);
                            } else {

                                GameRepository repository = new GameRepository();
                                repository.loadDailyAd((BaseActivity) getActivity(), adHandler, false);
                            }
                        }
                    };

                    ImageLoader.preloadImage(getActivity(), subList.get(0).getParticipatedImageUrl());
                    RewardDialogHelper.showRewardDialog((BaseActivity) getActivity(), subList, listener);
                }
            }
        };
        repository.loadDailyRewards((BaseActivity) getActivity(), handler, adHandler);
    }

    /**
     * The counter is set to 0 right after the request starts, and the handler's value replaces it
     * when delivered afterwards.
     */
    private void refreshDiamonds() {
        ResponseHandler<String, UserWealth> wealthHandler = new ResponseHandler<String, UserWealth>() {
            @Override
            public void onSuccess(UserWealth wealth) {
                binding.tabText.setText("" + wealth.getFantasyDiamonds());
            }
        };
        new WealthService().loadUserWealth(getActivity(), wealthHandler);

        binding.tabText.setText("0");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        // Gives the pager a fixed view id, which the child fragment manager's page fragments are
        // attached under.
        binding.viewPager.setId(R.id.container_main_view_pager);
        binding.setFragment(this);
        ((BaseActivity) getActivity()).setStatusBar(binding.statusBar);
        List<Fragment> fragments = createChildFragments();

        List<String> list = new ArrayList<>();
        list.add(getActivity().getString(R.string.football));
        list.add(getActivity().getString(R.string.basketball));
        list.add(getActivity().getString(R.string.electronic_sports));
        list.add(getActivity().getString(R.string.baseball));
        // Pages are managed by this fragment's child manager.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                getChildFragmentManager(), list, fragments);
        binding.viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive alongside the current one.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPagerIndicator.setViewPager(binding.viewPager);

        binding.giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResponseHandler<String, Boolean> handler = new ResponseHandler<String, Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                    }
                };
                // The gift button requests the daily ad with true; the result is ignored here.
                repository.loadDailyAd((BaseActivity) getActivity(), handler, true);
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeachingActivity.class);
                // A negative request code means no result is delivered back to this fragment.
                startActivityForResult(intent, -1);
            }
        });
        // Must be created before initialize, which loads sports and rewards through it; the click
        // listeners above only read it later, when tapped.
        repository = new GameRepository();
        initialize(binding);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        // event.getCode() is treated as an Event ordinal. Events not listed below are ignored
        // here.
        switch (Event.values()[event.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
            case update_my_fragment:
            case EXCHANGE_MEDAL2DIAMOND:
            case WITHDRAW_SUCCESS:
            case pay_success:
            case UPDATE_MY_WEALTH:
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
            case login_out:
                refreshDiamonds();
                // Only the two login successes and logout re-arm the reward sequence, so the next
                // onResume shows daily rewards again.
                if ((event.getCode() == Event.MOBILE_LOGIN_SUCCESS.ordinal())
                        || (event.getCode() == Event.WE_CHAT_LOGIN_SUCCESS.ordinal())
                        || (event.getCode() == Event.login_out.ordinal())) {
                    shouldShowTeaching = true;
                }
                break;
        }
    }

    /**
     * Rewards are shown once per arming. While the teaching dialog is shown and not yet dismissed
     * (its show transaction may still be pending here), its dismiss listener shows them instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldShowTeaching) {
            // While a teaching dialog is pending or showing, the flag stays armed and that
            // dialog's dismiss listener shows the rewards.
            if (teachingDialog == null) {
                shouldShowTeaching = false;
                showDailyRewards();
            }
        }
    }

}
