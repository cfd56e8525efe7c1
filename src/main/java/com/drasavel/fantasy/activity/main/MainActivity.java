/*
 * Hosts the app's five-tab screen: a bottom bar of icon and label pairs and a content area where
 * one fragment per tab is shown while the others stay hidden. Tab clicks call highlightTab and
 * then switchFragment with a tab index from 0 to 4, and the last tag and position are kept in
 * fields and saved across recreation. On creation it restores those values, starts repository and
 * shop loading, and requests the remote config. The config callback stores exchange switches in
 * PreferenceStore and may show an update dialog; only afterwards, unless an update is forced, is
 * any fragment shown.
 */
package com.drasavel.fantasy.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.fragment.CommodityFragment;
import com.drasavel.fantasy.fragment.MainFragment;
import com.drasavel.fantasy.fragment.MyFragment;
import com.drasavel.fantasy.fragment.MyGameFragment;
import com.drasavel.fantasy.fragment.RankingFragment;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.ConfExchange;
import com.drasavel.fantasy.model.entity.CustomerServiceConfig;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.UpdateConfig;
import com.drasavel.fantasy.service.GameRepository;
import com.drasavel.fantasy.service.ShopService;
import com.drasavel.fantasy.util.AppUtils;
import com.drasavel.fantasy.util.CustomerServiceConfigDeserializer;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;

    /**
     * Time of the last back press that showed the exit toast; onBackPressed compares the next
     * press against it.
     */
    private long lastBackPressTime;
    /**
     * Class name of the fragment last passed to switchFragment, also used as its FragmentManager
     * tag; null until the first switch, and saved in onSaveInstanceState.
     */
    private String currentFragmentTag;
    /**
     * Fragment class names in tab order, so index i here matches index i in normalIcons,
     * pressedIcons, tabIcons and tabLabels. switchFragment hides every fragment found under these
     * tags before showing the chosen one.
     */
    private final String[] fragmentClasses = new String[]{
            MainFragment.class.getName(),
            MyGameFragment.class.getName(),
            RankingFragment.class.getName(),
            CommodityFragment.class.getName(),
            MyFragment.class.getName()
    };
    /**
     * Unselected icon per tab, in the same order as fragmentClasses.
     */
    private final int[] normalIcons = new int[]{
            R.drawable.svg_bar_1_normal,
            R.drawable.svg_bar_2_normal,
            R.drawable.svg_bar_3_normal,
            R.drawable.svg_bar_4_normal,
            R.drawable.svg_bar_5_normal
    };
    /**
     * Selected icon per tab; highlightTab uses the entry at the chosen index only.
     */
    private final int[] pressedIcons = new int[]{
            R.drawable.svg_bar_1_pressed,
            R.drawable.svg_bar_2_pressed,
            R.drawable.svg_bar_3_pressed,
            R.drawable.svg_bar_4_pressed,
            R.drawable.svg_bar_5_pressed
    };
    /**
     * Filled in onCreate from the navigation bar binding, in tab order; highlightTab needs these
     * set, so it must not run before onCreate builds the arrays.
     */
    private ImageView[] tabIcons;
    private TextView[] tabLabels;
    /**
     * Tab index from 0 to 4 matching currentFragmentTag; restored from the saved state and reused
     * when the config callback reshows the last fragment.
     */
    private int currentPosition = 0;

    /**
     * Resets all five tabs to the normal icon and btn_text colour, then marks one; for index 2 the
     * ranking tab gets svg_bar_3_pressed and white text. An index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException after the reset loop has run.
     */
    private void highlightTab(int index) {
        for (int i = 0; i < normalIcons.length; i++) {
            tabIcons[i].setImageResource(normalIcons[i]);
            tabLabels[i].setTextColor(ContextCompat.getColor(this, R.color.btn_text));
        }
        tabIcons[index].setImageResource(pressedIcons[index]);
        tabLabels[index].setTextColor(0xFFFFFFFF);
    }

    /**
     * Opens this activity from another BaseActivity with no extras and request code -1.
     */
    public static void start(BaseActivity baseActivity) {
        baseActivity.startActivityAnimated(null, MainActivity.class, -1);
    }

    /**
     * Fetches the remote config asynchronously through Retrofit; the anonymous handler parses the
     * body, applies the settings and then picks the fragment to show.
     */
    private void initRetrofit() {
        FantasyApi apiService = getApiService();
        ResponseHandler<String, CustomerServiceConfig> handler = new ResponseHandler<String, CustomerServiceConfig>() {

            // Set in onSuccess and read in onComplete; it stays false unless onSuccess sets it, so
            // on any other outcome the tab content is still shown.
            private boolean forceUpdate = false;

            @Override
            public void onSuccess(CustomerServiceConfig data) {
                super.onSuccess(data);
                final UpdateConfig androidConfig = data.getAndroidConfig();
                // Example: installed versionCode 10, server versionCode 12 and forceUpdate 1 give
                // forceUpdate true; with installed 12 and isForAudit 1 the audit branch applies.
                int versionCode = AppUtils.getVersionCode(MainActivity.this);
                // 获取是否需要强制更新（是否强制关闭）
                forceUpdate = androidConfig.getForceUpdate() == 1 && versionCode < androidConfig.getVersionCode();
                // 审核状态(0:不是 1:是) && version_code
                boolean auditStatus = androidConfig.getIsForAudit() == 1 && versionCode == androidConfig.getVersionCode();
                // In the audit case cash and diamond exchange are switched off and goods on,
                // whatever the mall config says; otherwise the three switches copy the medal
                // exchange settings.
                if (auditStatus) { // 审核版本：关闭现金与钻石兑换
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_CASH", false);
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_DIAMOND", false);
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_GOODS", true);
                } else {
                    ConfExchange confExchange = data.getMall().getMedal().getExchange();
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_CASH", confExchange.isCash());
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_DIAMOND", confExchange.isDiamond());
                    PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_CONF_GOODS", confExchange.isGoods());
                }

                // The dialog appears only when the server version is newer; an equal or older
                // server version skips it.
                if (versionCode < androidConfig.getVersionCode()) {
                    // 有新版本时显示更新对话框
                    final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                    // A forced update makes the dialog impossible to cancel with back or an
                    // outside tap, so the user has to pick one of its two buttons.
                    if (forceUpdate) { // 是否强制更新
                        dialog.setCancelable(false);
                    } else {
                        dialog.setCancelable(true);
                    }
                    View.OnClickListener yesListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse(androidConfig.getNewVersionUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                            dialog.dismiss();
                            // Both buttons post close_app when the server marks the update as
                            // forced, so after opening the download link or declining, the app is
                            // asked to close.
                            if (androidConfig.getForceUpdate() == 1) {
                                // 关闭应用
                                EventBus.getDefault().post(new MessageEvent<>(Event.close_app.ordinal(), ""));
                            }
                        }
                    };
                    View.OnClickListener noListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (androidConfig.getForceUpdate() == 1) {
                                // 关闭应用
                                EventBus.getDefault().post(new MessageEvent<>(Event.close_app.ordinal(), ""));
                            }
                        }
                    };
                    dialog
                            .setTitleResId(R.string.update_prompt_title)
                            .setMessageText(androidConfig.getChangelog())
                            .setPositiveResId(R.string.prompt_yes, yesListener)
                            .setNegativeResId(R.string.prompt_no, noListener);
                    // The dialog is created fresh just above, so this check passes and show is
                    // called with no tag.
                    if (!dialog.isAdded() && !dialog.isVisible()) {
                        dialog.show(getSupportFragmentManager(), null);
                    }
                }
            }

            @Override
            public CustomerServiceConfig parseResponse(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(CustomerServiceConfig.class, new CustomerServiceConfigDeserializer())
                            .create();
                    return gson.fromJson(jsonObject.get("data").toString(), new TypeToken<CustomerServiceConfig>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return super.parseResponse(response);
                }
            }

            @Override
            public void onComplete(ApiMarker marker) {
                super.onComplete(marker);
                // When an update is forced no fragment is added, so only the dialog is left for
                // the user to act on.
                if (!forceUpdate) {
                    // On a fresh start the home tab is shown; after recreation the saved tag and
                    // position are reused, which also reshows a fragment that FragmentManager
                    // restored.
                    if (currentFragmentTag == null) {
                        switchFragment(MainFragment.class.getName(), 0, null);
                    } else {
                        switchFragment(currentFragmentTag, currentPosition, null);
                    }
                }
            }
        };
        // RetrofitCallback receives this activity and the handler, so the handler's methods run as
        // the request finishes.
        RetrofitCallback callback = new RetrofitCallback<>(this, handler, null);
        apiService.getConfig().enqueue(callback);
    }

    /**
     * Opens the commodity tab with arguments; the Bundle is applied only if the fragment is
     * created here, not when an existing one is reshown.
     */
    public void showCommodityFragment(Bundle args) {
        highlightTab(3);
        switchFragment(CommodityFragment.class.getName(), 3, args);
    }

    /**
     * Records the tag and position, hides each known tab fragment, then shows the one tagged name
     * or creates it by reflection. Creation needs name to be a Fragment class with a public
     * no-argument constructor; the class name also serves as the tag.
     */
    public synchronized void switchFragment(String name, int currentPosition, Bundle args) {
        currentFragmentTag = name;
        this.currentPosition = currentPosition;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentByTag(name);
        for (String fragmentClass : fragmentClasses) {
            Fragment fragment = fm.findFragmentByTag(fragmentClass);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A null lookup means this tab has not been added yet, so a new instance is built and
        // added under its class name.
        if (currentFragment == null) {
            try {
                currentFragment = (Fragment) Class.forName(name).newInstance();
                if (args != null) {
                    currentFragment.setArguments(args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If reflection failed, the transaction still commits, which leaves all tabs hidden,
            // and the method returns before add.
            if (currentFragment == null) {
                transaction.commit();
                return;
            }
            transaction.add(R.id.fragment_content, currentFragment, currentFragment.getClass().getName());
        } else {
            //如果界面已经加载过，直接显示
            transaction.show(currentFragment);
        }
        // commitAllowingStateLoss lets the switch go ahead even when it runs after
        // onSaveInstanceState, such as from the network callback, instead of throwing
        // IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each click handler below pairs a tab index with its fragment class; the index passed to
     * highlightTab and switchFragment must match the order of fragmentClasses.
     */
    public void clickCommodity(View view) {
        highlightTab(3);
        switchFragment(CommodityFragment.class.getName(), 3, null);
    }

    public void clickMain(View view) {
        highlightTab(0);
        switchFragment(MainFragment.class.getName(), 0, null);
    }

    public void clickMy(View view) {
        highlightTab(4);
        switchFragment(MyFragment.class.getName(), 4, null);
    }

    public void clickMyGame(View view) {
        highlightTab(1);
        switchFragment(MyGameFragment.class.getName(), 1, null);
    }

    public void clickRanking(View view) {
        highlightTab(2);
        switchFragment(RankingFragment.class.getName(), 2, null);
    }

    /**
     * Only request code 1 with result code 1 shows a custom toast, after a 500 ms delay; the Timer
     * thread cancels itself and hands the toast to the UI thread through runOnUiThread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && 1 == resultCode) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showCustomToast(MainActivity.this,
                                    R.layout.dialog_prompt_simplest, getString(R.string.exchange_medal2diamond_success));
                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * Counts back presses over the activity's lifetime and is never reset.
     */
    private int backPressCount = 0;

    @Override
    public void onBackPressed() {
        // The first press only shows the toast. Every later press exits when it comes less than
        // 1000 ms after the last toast; otherwise it shows the toast again and restarts the
        // one-second window.
        if (backPressCount++ < 1) {
            ToastUtil.showToast(this, getString(R.string.exit_in_next_press));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastBackPressTime < 1000) {
                super.onBackPressed();
            } else {
                ToastUtil.showToast(this, getString(R.string.exit_in_next_press));
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        // The daily-ad flag is cleared on every creation, including recreation after rotation.
        PreferenceStore.getInstance().saveBoolean(getApplicationContext(), "BUNDLE_KEY_HAS_SHOWN_DAILY_AD", false);
        tabIcons = new ImageView[]{
                binding.navigationBar.mainIcon,
                binding.navigationBar.myGameIcon,
                binding.navigationBar.rankingIcon,
                binding.navigationBar.commodityIcon,
                binding.navigationBar.myIcon,
        };
        tabLabels = new TextView[]{
                binding.navigationBar.mainLabel,
                binding.navigationBar.myGameLabel,
                binding.navigationBar.rankingLabel,
                binding.navigationBar.commodityLabel,
                binding.navigationBar.myLabel,
        };
        // Restores the tab that was shown before recreation; without saved state the defaults are
        // a null tag and position 0.
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("BUNDLE_KEY_CURRENT_FRAGMENT");
            currentPosition = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_POSITION");
        }
        // Only the bar is updated here; the content is switched in the config callback's
        // onComplete.
        highlightTab(currentPosition);
        GameRepository gameRepository = new GameRepository();
        gameRepository.initChannel(this);
        gameRepository.refreshRedMsg(this);
        ShopService shopService = new ShopService();
        shopService.loadGoods(this);
        // 请求客服配置
        initRetrofit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two keys are what onCreate reads back after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_KEY_CURRENT_FRAGMENT", currentFragmentTag);
        outState.putInt("BUNDLE_KEY_CURRENT_POSITION", currentPosition);
    }
}
