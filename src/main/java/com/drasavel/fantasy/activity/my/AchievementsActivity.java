/*
 * Shows a profile page for the user whose id comes in the intent extras: the profile header, a
 * weekly and an overall rank, an army summary, and a list of contests. loadAllData starts five
 * requests through HttpErrorChecker. Each is preceded by showLoading and ends with hideLoading in
 * onComplete, and each parses its JSON response and writes into the binding or the contest list.
 * The edit entry shows only when the shown id equals the signed-in user's id. onNewIntent replaces
 * the intent and reruns the whole setup, and the update_my_fragment event reloads only the profile
 * header.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityAchievementsBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.service.HttpErrorChecker;
import com.drasavel.fantasy.service.UserSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的成就页面
 */

public class AchievementsActivity extends BaseActivityWithTitle {

    private MyGameAdapter gameAdapter;
    /**
     * The adapter is given this list, so responses clear and refill it in place rather than
     * replacing it.
     */
    private final List<Contest> contests = new ArrayList<>();
    /**
     * Kept so that loadUserInfo callbacks and onNewIntent can reach the views after initContent.
     */
    private ActivityAchievementsBinding binding;

    private void setupViews(final ActivityAchievementsBinding binding) {

        // getExtras() must not be null; a missing key yields null, which hides the edit entry.
        String userId = getIntent().getExtras().getString("BUNDLE_KEY_USER_ID"); // 用户Id

        // 当前用户是否是自己
        User mine = new UserSession(this).getUser();
        // Both sides are null-checked before equals, so a guest session or an absent id simply
        // hides the entry.
        if (mine != null && userId != null && userId.equals(mine.easyGetUserId())) {
            binding.title.itemLayout.setVisibility(View.VISIBLE);
        } else {
            binding.title.itemLayout.setVisibility(View.GONE);
        }

        binding.title.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityAnimated(null, MyModifyActivity.class, -1);
            }
        });

        setupList(binding);
        // setupList runs first because the contest response calls
        // gameAdapter.notifyDataSetChanged.
        loadAllData(binding, userId);
    }

    private void loadAllData(final ActivityAchievementsBinding binding, String userId) {
        HttpErrorChecker checker = new HttpErrorChecker();
        // 个人资料
        loadUserInfo(userId);

        // 排名
        showLoading();
        checker.validateOrder(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The rank is kept as text, e.g. {"data":{"rank":3}} sets "3".
                    String rank = ((JSONObject) jsonObject.get("data")).get("rank").toString();
                    binding.achievementsHead.setWeekRank(rank);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, userId);

        // 总排名
        showLoading();
        checker.validateUser(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jObject = new JSONObject(response.body());
                    String rank = ((JSONObject) jObject.get("data")).get("rank").toString();
                    binding.achievementsHead.setWholeRank(rank);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, userId);

        // 我的军队
        showLoading();
        checker.validateContest(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new GsonBuilder().create();
                    final Army army = gson.fromJson(jsonObject.get("data").toString(),
                            new TypeToken<Army>() {
                            }.getType());
                    // A JSON null under data becomes the string "null", which Gson maps to null,
                    // so the header and footer keep the visibility the layout gave them.
                    if (army != null) {
                        binding.setArmy(army);
                        binding.footerLayout.setVisibility(View.VISIBLE);
                        binding.headerLayout.setVisibility(View.VISIBLE);

                        View.OnClickListener onArmyClicked = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_KEY_ARMY", army);
                                startActivityAnimated(bundle, ArmyActivity.class, -1);
                            }
                        };
                        // Only the header opens the army screen; the footer is shown without a
                        // click handler.
                        binding.headerLayout.setOnClickListener(onArmyClicked);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, userId);

        // 我的游戏
        showLoading();
        checker.validateArmy(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new Gson();
                    List<Contest> list = gson.fromJson(jsonObject.get("data").toString(),
                            new TypeToken<ArrayList<Contest>>() {
                            }.getType());
                    // Cleared and refilled in place, then the adapter is notified, so a repeat
                    // load replaces the list rather than appending to it.
                    contests.clear();
                    contests.addAll(list);
                    gameAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, userId);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(String userId) {
        HttpErrorChecker checker = new HttpErrorChecker();
        showLoading();
        checker.validateToken(this, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker marker) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    // All four fields are read before any setter runs, so one missing key throws
                    // and leaves the whole header unchanged.
                    String nickName = ((JSONObject) jsonObject.get("data")).get("nickName").toString(); //名字
                    String avatarUrl = ((JSONObject) jsonObject.get("data")).get("avatarUrl").toString(); //头像
                    String userNo = ((JSONObject) jsonObject.get("data")).get("userNo").toString(); //游戏ID
                    // The count must be numeric text, e.g. "12" gives 12.
                    int participatedCount = Integer.valueOf(((JSONObject) jsonObject.get("data")).get("participatedContestsCount").toString()); //参与战区次数

                    binding.achievementsHead.setTitle(nickName);
                    binding.achievementsHead.setAvatarUrl(avatarUrl);
                    binding.achievementsHead.setUserNo(userNo);
                    binding.achievementsHead.setTotalTime(participatedCount);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, userId);
    }

    /**
     * 配置列表
     */
    private void setupList(ActivityAchievementsBinding binding) {
        // A new adapter is built on every setup, but it always wraps the same contests list.
        gameAdapter = new MyGameAdapter(this, contests, 2, true, null);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The divider is added only while no adapter is attached, so reruns from onNewIntent don't
        // stack extra dividers.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(gameAdapter);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_achievements);
        binding.setActionHandler(this);
        isActivityAlive();

        binding.title.headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.title_bar_2));
        setupViews(binding);
        setStatusBar(binding.statusBar);
    }

    @Override
    protected void handleEvent(MessageEvent messageEvent) {
        super.handleEvent(messageEvent);
        // The message code is used as an ordinal of Event, so it must be within Event.values().
        Event event = Event.values()[messageEvent.getCode()];
        switch (event) {
            case update_my_fragment:
                // Reloads the signed-in user's profile when it is the one shown; getUser() must return a user here.
                String userId = new UserSession(this).getUser().easyGetUserId();
                String shownId = getIntent().getExtras().getString("BUNDLE_KEY_USER_ID");
                if (shownId != null && shownId.equals(userId)) {
                    loadUserInfo(userId);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is replaced first so that setupViews reads the new user id from getIntent().
        setIntent(intent);
        // Reuses the stored binding and starts all five requests again for the new id.
        setupViews(binding);
    }
}
