/*
 * Shows one army's page. The army passed in the launching intent is compared with the army the
 * logged-in user belongs to, which is fetched from the server, and the result decides the header
 * and the tabs. loadArmy starts the fetch, or skips it when no user is logged in. bindArmy then
 * fills the header and the apply and role buttons, and setupPager builds the tab fragments. The
 * fields army, remoteArmy and role are shared: remoteArmy must be set before bindArmy for
 * membership to show, role keeps its sentinel until bindArmy runs, and onNewIntent repeats the
 * whole load for a new army.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityArmyBinding;
import com.drasavel.fantasy.fragment.ArmyFragment;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.service.ArmyPresenter;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ArmyActivity extends BaseActivityWithTitle {

    /**
     * Army shown on this screen, read from the intent extras; apply, manage and description
     * updates all act on this object.
     */
    private Army army;
    /**
     * The user's own army as returned by the server; null when no user is logged in, when the
     * response data is the literal null, or before a response arrives.
     */
    private Army remoteArmy;
    private ActivityArmyBinding binding;

    /**
     * 1 for a captain, 0 for anyone else, and Integer.MIN_VALUE until bindArmy has run; manage()
     * ignores taps while it holds the sentinel.
     */
    private int role = Integer.MIN_VALUE;


    /**
     * Created on the first setupPager call and kept; later calls reattach this same adapter.
     */
    private FragmentPagerAdapter pagerAdapter;


    /**
     * Reads the army from the intent, then holds off binding until the user's army is known so
     * that membership can be decided.
     */
    private void loadArmy(final ActivityArmyBinding binding) {
        Intent intent = getIntent();
        army = (Army) intent.getExtras().getSerializable("BUNDLE_KEY_ARMY");
        // Binding happens in onComplete rather than onResponse; onResponse only stores remoteArmy,
        // which bindArmy then compares against.
        ResponseHandler userPortraitHandler = new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                bindArmy(army);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String rs = response.body();
                try {
                    JSONObject jo = new JSONObject(rs);
                    // The data field is read through toString, so a JSON null arrives as the text
                    // "null" and leaves remoteArmy unchanged.
                    String data = jo.get("data").toString();
                    if (!"null".equals(data)) {
                        Gson gson = new Gson();
                        //noinspection unchecked
                        remoteArmy = gson.fromJson(data, new TypeToken<Army>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        User user = new UserSession(this).getUser();
        // With no logged-in user there is nothing to fetch, so the army is bound at once with
        // remoteArmy still null, which shows the apply button and two tabs.
        if (user != null) {
            new WealthService().updateWealthByKey(
                    this, String.valueOf(user.easyGetUserId()),
                    userPortraitHandler
            );
        } else {
            bindArmy(army);
        }

        setStatusBar(binding.statusBar);
    }

    /**
     * Builds tab fragments for indices 0 to 2 and drops index 1 unless the user belongs to this
     * army: a member gets tabs 0, 1 and 2, a visitor gets 0 and 2. Titles are added under the same
     * condition so the title and fragment lists stay the same length.
     */
    private void setupPager(Army army) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (i == 1 && !isSameArmy(army, remoteArmy)) continue;
            Bundle bundle = new Bundle();
            // Each fragment learns which list to show from its index, passed under BUNDLE_KEY_URL.
            bundle.putInt("BUNDLE_KEY_URL", i);
            bundle.putParcelable("BUNDLE_KEY_ARMY", army);
            // Reuses a fragment the fragment manager already holds under the pager's tag for this
            // index, for example after the activity is recreated, instead of creating a duplicate.
            Fragment fragmentFromCache = getSupportFragmentManager().findFragmentByTag(
                    buildSwitcherTag(
                            binding.viewPager.getId(),
                            i
                    )
            );
            if (fragmentFromCache == null) {
                ArmyFragment<?> fragment = new ArmyFragment<>();
                fragment.setArguments(bundle);
                fragmentFromCache = fragment;
            }
            fragmentList.add(fragmentFromCache);
        }
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.title_army_1));
        if (isSameArmy(this.army, remoteArmy)) {
            titleList.add(getString(R.string.title_army_2));
        }

        titleList.add(getString(R.string.title_army_3));
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(
                    getSupportFragmentManager(),
                    titleList,
                    fragmentList
            );
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every tab alive while the user switches between them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.indicator.setViewPager(binding.viewPager);
    }

    /**
     * True only when both armies are non-null and their ids are equal by equals.
     */
    private boolean isSameArmy(Army army, Army remoteArmy) {
        return (
                remoteArmy != null && army != null
                        && army.easyGetArmyId().equals(
                        remoteArmy.easyGetArmyId()
                )
        );
    }

    /**
     * Chooses between the member header (info layout) and the apply button, sets role from the
     * captain flag, then fills the data binding, the title and the tabs.
     */
    private void bindArmy(final Army army) {
        if (isSameArmy(army, remoteArmy)) {
            binding.header.infoLayout.setVisibility(View.VISIBLE);
            binding.header.applyButton.setVisibility(View.GONE);
        } else {
            binding.header.infoLayout.setVisibility(View.GONE);
            binding.header.applyButton.setVisibility(View.VISIBLE);
            View.OnClickListener handler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when the army is full or the user has already applied, so no
                    // repeat request is sent.
                    if (army.isFull()) {
                        return;
                    }
                    if (army.isHasAlreadyApplied()) {
                        return;
                    }
                    ResponseHandler handler = new ResponseHandler() {
                        @Override
                        public void onResponse(Call call, Response response, ApiMarker marker) {
                            // On a response the flag is set locally and the binding refreshed; the
                            // flag also stops later taps from sending again.
                            army.setHasAlreadyApplied(true);
                            binding.setArmy(army);
                        }
                    };
                    ArmyPresenter presenter = new ArmyPresenter();
                    presenter.submitCode(ArmyActivity.this, handler, army.easyGetArmyId());
                }
            };
            binding.header.applyButton.setOnClickListener(handler);
        }
        // The secondary button's label and role must agree, because manage() picks its action from
        // role alone.
        if (army.isCaptain()) {
            binding.header.secondaryButton.setText(getString(R.string.manage));
            role = 1;
        } else {
            binding.header.secondaryButton.setText(getString(R.string.quit_army));
            role = 0;
        }

        binding.setArmy(army);
        binding.title.titleText.setText(army.getArmyName());
        setupPager(army);

    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_army);
        // The layout calls back into this activity, for example manage(), through the handler
        // variable.
        binding.setHandler(this);
        loadArmy(binding);
    }

    /**
     * 更新简介
     * @param desc 简介
     */
    public void updateDescription(String desc) {
        // Only the local object and its binding change; no request is sent here.
        army.setDescription(desc);
        binding.setArmy(army);
    }


    public void manage(View v) {
        // Ignores taps that come before bindArmy has set role.
        if (role == Integer.MIN_VALUE) return;
        // Captain: opens the management screen with the army passed as a Parcelable.
        if (role == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_ARMY", army);
            startActivityAnimated(
                    bundle,
                    ArmyManageActivity.class,
                    -1
            );
        } else if (role == 0) {
            RetrofitCallback payloadRetrofitCallback = new RetrofitCallback<>(
                    this,
                    new ResponseHandler<String, String>() {

                        @Override
                        public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                            ToastUtil.showToast(ArmyActivity.this, getString(R.string.network_error));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                            ToastUtil.showToast(ArmyActivity.this, getString(R.string.quit_army_success));
                        }

                        @Override
                        public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                            // Error responses are expected to carry a JSON object with a message
                            // field, which is shown as a toast; an unreadable body is only logged.
                            try {
                                String errorBody = response.errorBody().string();
                                JSONObject object = new JSONObject(errorBody);
                                ToastUtil.showToast(ArmyActivity.this, object.get("message").toString());
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    null
            );
            // The stored token defaults to an empty string, which gives the header "Bearer " with
            // nothing after it.
            String FANTASY_TOKEN = PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
            String header = "Bearer " + FANTASY_TOKEN;

            FantasyApi apiService = getApiService();
            User loginUser = new UserSession(this).getUser();
            Call<String> call = apiService.removeArmyMember(
                    army.easyGetArmyId(), loginUser.easyGetUserId(), header, true
            );
            call.enqueue(payloadRetrofitCallback);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadArmy, because loadArmy reads the army from getIntent().
        setIntent(intent);
        loadArmy(binding);
    }


}
