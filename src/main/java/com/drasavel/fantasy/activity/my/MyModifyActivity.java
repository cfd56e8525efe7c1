/*
 * Shows the user's profile and serves as the hub for editing it. Each row starts an editor screen
 * with a RequestCode ordinal as its request code. onActivityResult maps that code back to a field
 * and applies the returned extra only when the result code decodes to ResultCode._1; it then saves
 * the user through userSession and rebinds the layout. Avatar changes run separately: the picked
 * image is uploaded, then the user is fetched again to get the new avatar URL. Both paths end by
 * posting update_my_fragment on EventBus.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityMyModifyBinding;
import com.drasavel.fantasy.activity.mall.CityListActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api.AvatarUploader;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.City;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.service.HttpErrorChecker;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import io.github.lijunguan.imgselector.ImageSelector;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人资料页.
 */
public class MyModifyActivity extends BaseActivityWithTitle {

    /**
     * Built when the field is initialised, with this activity as context. The event handler and
     * every result branch use it to read and save the user.
     */
    private final UserSession userSession = new UserSession(this);

    /**
     * Ordinals serve as request codes and are decoded with values()[requestCode], so the order of
     * the constants is part of the contract with the editor screens.
     */
    public enum RequestCode {
        modify_nick_name_activity,
        modify_sex_activity,
        modify_city_list_activity,
        modify_mobile_phone_activity,
        modify_email_activity
    }

    /**
     * Ordinals serve as result codes, and editors return _1 (1) for a change. Ordinal 0 matches
     * Activity.RESULT_CANCELED, so a cancelled editor falls to the default branch.
     */
    public enum ResultCode {
        __, _1, _2, _3
    }

    /**
     * onActivityResult checks this value first and handles it as the image pick. At 4132 it lies
     * outside the RequestCode ordinals 0–4, so the two never clash.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x1024;
    private ActivityMyModifyBinding binding;
    /**
     * The smallest-side ratio from ScreenMetrics. The avatar is loaded at round(35 * density)
     * pixels square; for example, a ratio of 2.0 gives 70×70.
     */
    private float density;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_modify);
        density = ScreenMetrics.getInstance(this).getMinSideRatio();
        User user = userSession.getUser();
        // With no stored user the layout keeps its defaults and no avatar is loaded.
        if (user != null) {
            binding.setUser(user);
            ImageLoader.loadImageWithPlaceholder(this, user.getAvatarUrl(), R.mipmap.error_user_avatar, binding.avatar, null, Math.round(35 * density), Math.round(35 * density));
        }
        binding.setViewModel(this);
        binding.setActivity(this);
        isActivityAlive();
        bindListeners(binding);
        setStatusBar(binding.statusBar);
        // The row bound as rowBirthday opens the image picker, set up for a single avatar.
        binding.rowBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelector builder = ImageSelector.getInstance();
                builder = configureImagePicker(builder);
                builder.startSelect(MyModifyActivity.this);
            }
        });
    }

    // Applies the avatar picker's options.
    private ImageSelector configureImagePicker(ImageSelector builder) {
        // The picker allows at most one image, shows 3 columns with a camera tile and uses the
        // submit_btn colour for its toolbar.
        builder.setSelectModel(0);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.submit_btn));
        builder.setShowCamera(true);
        builder.setMaxCount(1);
        builder.setGridColumns(3);
        return builder;
    }

    @Override
    protected void handleEvent(MessageEvent messageEvent) {
        super.handleEvent(messageEvent);
        // The event code is an Event ordinal and is decoded with Event.values().
        switch (Event.values()[messageEvent.getCode()]) {
            case bind_mobile_phone_success:
                // The payload is the newly bound mobile number. If no user is stored, a fresh User
                // is created so the number is still saved.
                String mobile = (String) messageEvent.getT();
                User user = userSession.getUser();
                if (user == null) {
                    user = new User();
                }
                user.setMobile(mobile);
                userSession.saveUser(user);
                binding.setUser(user);
                break;
            default:
                break;
        }
    }

    private void bindListeners(ActivityMyModifyBinding binding) {

        binding.rowNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname screen supplies its own request code, modify_nick_name_activity.
                ModifyNicknameActivity.start(MyModifyActivity.this);
            }
        });

        binding.rowGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexActivity.start(MyModifyActivity.this, RequestCode.modify_sex_activity.ordinal());
            }
        });
        binding.rowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityListActivity.start(MyModifyActivity.this, Integer.MIN_VALUE, CityListActivity.Type._2.ordinal(), RequestCode.modify_city_list_activity.ordinal());
            }
        });

        binding.rowMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindActivity.launch(MyModifyActivity.this, null, MyModifyActivity.RequestCode.modify_mobile_phone_activity.ordinal());
            }
        });

        binding.rowEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyEmailActivity.start(MyModifyActivity.this);
            }
        });
    }

    /**
     * Clears the session through the util UserSession and posts login_out on the default EventBus.
     * This method does not finish the screen.
     */
    public void loginOut(View view) {
        com.drasavel.fantasy.util.UserSession.logout(this);
        EventBus.getDefault().post(new MessageEvent(Event.login_out.ordinal(), ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("selected_result");
                if (images != null) {
                    // Paths are joined with no separator. Because configureImagePicker caps the
                    // pick at one image, this gives the single path; for example,
                    // ["/sdcard/a.jpg"] becomes "/sdcard/a.jpg".
                    String path = "";
                    Iterator<String> iterator = images.iterator();
                    while (iterator.hasNext()) {
                        String imagePath = iterator.next();
                        path += imagePath;
                    }
                    // Logs the path, using stack frame index 2 (the caller's frame) for the log
                    // location.
                    ToastUtil.logVerbose(Thread.currentThread().getStackTrace()[2], path);
                    // The upload's own response only shows a toast. The displayed avatar is
                    // refreshed later, in onComplete.
                    new AvatarUploader().uploadAvatar(MyModifyActivity.this, path, new ResponseHandler<String, String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                            try {
                                JSONObject result = new JSONObject(response.body());
                                final boolean success = (boolean) result.get("data");
                                if (success) {
                                    ToastUtil.showToast(MyModifyActivity.this, getString(R.string.update_avatar_success));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                            ToastUtil.showToast(MyModifyActivity.this, getString(R.string.update_avatar_failed));
                        }

                        @Override
                        public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                            super.onHttpError(call, response, marker);
                            ToastUtil.showToast(MyModifyActivity.this, getString(R.string.update_avatar_failed));
                        }

                        @Override
                        public void onComplete(ApiMarker marker) {
                            super.onComplete(marker);
                            User user = userSession.getUser();
                            if (user != null) {
                                // Fetches the user again by id. Only the avatar URL from the
                                // returned "data" is copied into the stored user, so every other
                                // stored field keeps its local value.
                                new HttpErrorChecker().validateToken(MyModifyActivity.this, new ResponseHandler<String, String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                                        try {
                                            JSONObject result = new JSONObject(response.body());
                                            User user1 = new Gson().fromJson(result.get("data").toString(),
                                                    new TypeToken<User>() {
                                                    }.getType());
                                            if (user1 != null) {
                                                User newDataUser = new UserSession(MyModifyActivity.this).getUser();
                                                newDataUser.setAvatarUrl(user1.getAvatarUrl());
                                                new UserSession(MyModifyActivity.this).saveUser(newDataUser);
                                                ImageLoader.loadImageWithPlaceholder(MyModifyActivity.this,
                                                        user1.getAvatarUrl(), R.mipmap.error_user_avatar,
                                                        binding.avatar, null, Math.round(35 * density), Math.round(35 * density));
                                            } else {
                                                // When no user is returned, loading an empty URL
                                                // leaves the error_user_avatar placeholder in place.
                                                ImageLoader.loadImageWithPlaceholder(MyModifyActivity.this, "",
                                                        R.mipmap.error_user_avatar, binding.avatar,
                                                        null, Math.round(35 * density), Math.round(35 * density));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onComplete(ApiMarker marker) {
                                        super.onComplete(marker);
                                        // Posted after the fetch completes, so the my-fragment
                                        // refreshes once the new avatar URL has been saved.
                                        EventBus.getDefault().post(new MessageEvent<String>(Event.update_my_fragment.ordinal(), ""));
                                    }

                                }, user.easyGetUserId());
                            }
                        }
                    });
                }
            }
        } else {
            // Only request codes inside RequestCode's ordinal range are decoded. Any other code
            // goes straight to the broadcast below.
            if (requestCode < RequestCode.values().length) {
                switch (RequestCode.values()[requestCode]) {
                    case modify_nick_name_activity:
                        // Result 1 decodes to _1 and is applied. Result 0 decodes to __ and
                        // changes nothing.
                        switch (ResultCode.values()[resultCode]) {
                            case _1:
                                Bundle b = data.getExtras();
                                String nickname = b.getString("BUNDLE_KEY_NICKNAME");
                                User user = userSession.getUser();
                                if (user == null) {
                                    user = new User();
                                }
                                user.setNickName(nickname);
                                userSession.saveUser(user);
                                binding.setUser(user);
                                break;
                            default:
                                break;
                        }
                        break;
                    case modify_sex_activity:
                        switch (ResultCode.values()[resultCode]) {
                            case _1:
                                Bundle b = data.getExtras();
                                int sex = b.getInt("BUNDLE_KEY_SEX");
                                User user = userSession.getUser();
                                if (user == null) {
                                    user = new User();
                                }
                                user.setSex(sex);
                                userSession.saveUser(user);
                                binding.setUser(user);
                                break;
                            default:
                                break;
                        }
                        break;
                    case modify_city_list_activity:
                        switch (ResultCode.values()[resultCode]) {
                            case _1:
                                Bundle b = data.getExtras();
                                // If the city extra is null, the user is still saved and rebound
                                // with the city unchanged.
                                City city = (City) b.getSerializable("BUNDLE_KEY_CITY");
                                User user = userSession.getUser();
                                if (user == null) {
                                    user = new User();
                                }
                                if (city != null) {
                                    user.setCity(city.getName());
                                }
                                userSession.saveUser(user);
                                binding.setUser(user);
                                break;
                            default:
                                break;
                        }
                        break;
                    case modify_email_activity:
                        switch (ResultCode.values()[resultCode]) {
                            case _1:
                                Bundle b = data.getExtras();
                                String email = b.getString("BUNDLE_KEY_EMAIL");
                                User user = userSession.getUser();
                                if (user == null) {
                                    user = new User();
                                }
                                user.setEmail(email);
                                userSession.saveUser(user);
                                binding.setUser(user);
                                break;
                            default:
                                break;
                        }
                        break;
                    case modify_mobile_phone_activity:
                        switch (ResultCode.values()[resultCode]) {
                            case _1:
                                Bundle b = data.getExtras();
                                String mobile = b.getString("BUNDLE_KEY_MOBILE_PHONE");
                                User user = userSession.getUser();
                                if (user == null) {
                                    user = new User();
                                }
                                user.setMobile(mobile);
                                userSession.saveUser(user);
                                binding.setUser(user);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
            // Posted for every result outside the picker branch, including cancelled and undecoded
            // ones.
            EventBus.getDefault().post(new MessageEvent(Event.update_my_fragment.ordinal(), ""));
        }
    }
}
