/*
 * Builds the personal profile tab, showing user info, avatar, wealth and army, with click handlers
 * that open account-related screens. onCreateView creates the session and wealth service that
 * refreshUserInfo needs, then calls it. refreshUserInfo validates the stored user against the
 * server and updates the avatar, and only from that response calls loadArmy, while wealth is
 * requested separately. The army fetched by loadArmy is kept in a field that onArmyClick reads to
 * choose between two screens. Login, logout, payment and wealth events rerun refreshUserInfo.
 */
package com.drasavel.fantasy.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.army.ArmyHallActivity;
import com.drasavel.fantasy.activity.my.AccountDetailsActivity;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.activity.my.CallbackActivity;
import com.drasavel.fantasy.activity.my.CustomerServiceActivity;
import com.drasavel.fantasy.activity.my.MoreActivity;
import com.drasavel.fantasy.activity.my.RuleActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.FragmentMyBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.service.HttpErrorChecker;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyFragment extends BaseFragment {

    private FragmentMyBinding binding;

    /**
     * Last result of loadArmy; null when logged out, when the server returns null data or after an
     * HTTP error, and onArmyClick then opens the army hall instead of the army screen.
     */
    private Army army;
    private UserSession userSession;
    private WealthService wealthRepository;
    /**
     * 屏幕放大倍数
     */
    private float density;

    /**
     * Without a session user the army is cleared and the binding updated at once. With one, the
     * wealth service is asked to update by the user's id and the handler sets army from the
     * response; onComplete then pushes whatever army holds into the binding, so after a JSON
     * parsing error the previous army stays displayed.
     */
    private void loadArmy() {
        User user = userSession.getUser();
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {

            @Override
            public void onComplete(ApiMarker marker) {
                super.onComplete(marker);
                binding.setArmy(army);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    String errData = object.get("data").toString();
                    // A JSON null in data converts to the string "null", which is treated as
                    // having no army rather than being handed to Gson.
                    if (errData.equals("null")) {
                        army = null;
                    } else {
                        Gson gson = new Gson();
                        army = gson.fromJson(errData, (new TypeToken<Army>() {
                        }.getType()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                super.onHttpError(call, response, marker);
                army = null;
            }
        };
        // 判断是否为登陆
        if (user != null) {
            new WealthService().updateWealthByKey(getActivity(), String.valueOf(user.easyGetUserId()), responseHandler);
        } else {
            army = null;
            binding.setArmy(null);
        }
    }

    /**
     * Updates the binding passed in, not the field. For a logged-in user the token is validated
     * and the returned data becomes the displayed user. A non-null server user has its avatar URL
     * copied into the locally saved user, and the avatar is loaded at 48 times density pixels per
     * side. A null one gets the placeholder and cleared wealth. Without a user, the avatar,
     * wealth, user and army are all reset. In both cases wealth is then loaded separately and set
     * on success.
     */
    private void refreshUserInfo(final FragmentMyBinding binding) {
        User user = userSession.getUser();
        if (user != null) {
            new HttpErrorChecker().validateToken(getActivity(), new ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body());
                        Gson gson = new Gson();
                        User serverUser = gson.fromJson(jsonObject.get("data").toString(), (new TypeToken<User>() {
                        }.getType()));

                        binding.setUser(serverUser);
                        if (serverUser != null) {
                            // The stored user is reread and saved so that it keeps its other
                            // fields and takes only the server's avatar URL.
                            User localUser = new UserSession(getActivity()).getUser();
                            localUser.setAvatarUrl(serverUser.getAvatarUrl());
                            new UserSession(getActivity()).saveUser(localUser);
                            ImageLoader.loadImageWithPlaceholder(getActivity(), serverUser.getAvatarUrl(), R.mipmap.error_user_avatar, binding.avatarView, null,
                                    Math.round(48 * density), Math.round(48 * density));
                        } else {
                            ImageLoader.loadImageWithPlaceholder(getActivity(), "", R.mipmap.error_user_avatar, binding.avatarView, null,
                                    Math.round(48 * density), Math.round(48 * density));
                            binding.setWealth(null);
                        }
                        // 加载军团数据
                        loadArmy();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, user.easyGetUserId());
        } else {
            ImageLoader.loadImageWithPlaceholder(getActivity(), "", R.mipmap.error_user_avatar, binding.avatarView, null,
                    Math.round(48 * density), Math.round(48 * density));
            binding.setWealth(null);
            binding.setUser(null);
            binding.setArmy(null);
        }

        ResponseHandler<String, UserWealth> wealthResponseHandler = new ResponseHandler<String, UserWealth>() {
            @Override
            public void onSuccess(UserWealth wealth) {
                binding.setWealth(wealth);
            }
        };

        wealthRepository.loadUserWealth(getActivity(), wealthResponseHandler);

    }

    /**
     * When the session has no user, wealth is loaded by the stored user id first and the session
     * is reread on completion. The achievements screen opens either way, carrying the user id only
     * when one is now available, with an error toast otherwise.
     */
    public void onAchievementsClick(View view) {
        // Each guarded handler proceeds only when UserSession.checkLogin returns false.
        if (!com.drasavel.fantasy.util.UserSession.checkLogin(((BaseActivity) getActivity()))) {
            final User user = userSession.getUser();

            if (user == null) {
                ResponseHandler responseHandler = new ResponseHandler() {
                    @Override
                    public void onComplete(ApiMarker marker) {
                        User user = userSession.getUser();
                        if (user == null) {
                            ToastUtil.showToast(getActivity(), getString(R.string.error));
                        }
                        Bundle bundle = new Bundle();
                        if (user != null) {
                            bundle.putString("BUNDLE_KEY_USER_ID", user.easyGetUserId());
                        }
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, AchievementsActivity.class, -1);

                    }
                };
                wealthRepository.loadWealthByKey(getActivity(), com.drasavel.fantasy.util.UserSession.getUserId(getActivity()), responseHandler);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_USER_ID", user.easyGetUserId());
                ((BaseActivity) getActivity()).startActivityAnimated(bundle, AchievementsActivity.class, -1);
            }
        }
    }

    public void onAccountDetailsClick(View view) {
        if (!com.drasavel.fantasy.util.UserSession.checkLogin(((BaseActivity) getActivity()))) {
            ((BaseActivity) getActivity()).startActivityAnimated(null, AccountDetailsActivity.class, -1);
        }
    }

    public void onRuleClick(View view) {
        ((BaseActivity) getActivity()).startActivityAnimated(null, RuleActivity.class, -1);
    }

    public void onCallbackClick(View view) {
        // Opens CallbackActivity with FROM_WHERE set to FromWhere._2.
        if (!com.drasavel.fantasy.util.UserSession.checkLogin(((BaseActivity) getActivity()))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FROM_WHERE", CallbackActivity.FromWhere._2);
            ((BaseActivity) getActivity()).startActivityAnimated(bundle, CallbackActivity.class, -1);
        }
    }

    public void onCustomerServiceClick(View view) {
        CustomerServiceActivity.start((BaseActivity) getActivity());
    }

    public void onMoreClick(View view) {
        ((BaseActivity) getActivity()).startActivityAnimated(null, MoreActivity.class, -1);
    }

    /**
     * Chooses the screen from the army field as last set by loadArmy: null opens ArmyHallActivity,
     * otherwise the army is passed serialized to ArmyActivity.
     */
    public void onArmyClick(View view) {

        if (!com.drasavel.fantasy.util.UserSession.checkLogin(((BaseActivity) getActivity()))) {

            if (army == null) {
                ((BaseActivity) getActivity()).startActivityAnimated(null, ArmyHallActivity.class, -1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_ARMY", army);
                ((BaseActivity) getActivity()).startActivityAnimated(bundle, ArmyActivity.class, -1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows a toast naming this method's caller, read from index 2 of the current thread's
        // stack trace, before the superclass handles the result; the switch acts on no request
        // code.
        ToastUtil.showToast(getActivity(), Thread.currentThread().getStackTrace()[2].getMethodName());
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // userSession and wealthRepository must exist before refreshUserInfo runs, since it and
        // loadArmy use both.
        userSession = new UserSession(getActivity());
        wealthRepository = new WealthService();
        binding.titleBinding.clickableLayout.setVisibility(View.GONE);
        binding.titleBinding.titleText.setText(getString(R.string.tab_name_5));

        refreshUserInfo(binding);
        // Exposes this fragment to the layout's bindings, where the public click methods that take
        // a View can serve as handlers.
        binding.setFragment(this);

        ((BaseActivity) getActivity()).setStatusBar(binding.statusBarView);
        // Scales the 48-unit avatar size; for example a ratio of 2.0 gives 96 by 96 pixels.
        density = ScreenMetrics.getInstance(getActivity()).getMinSideRatio();
        return binding.getRoot();
    }

    @Override
    protected void onEvent(MessageEvent messageEvent) {
        // The message code indexes Event.values(); each listed login, logout, payment, wealth or
        // profile-update event reruns refreshUserInfo, and others are ignored.
        switch (Event.values()[messageEvent.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
            case login_out:
            case update_my_fragment:
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
            case UPDATE_MY_WEALTH:
            case pay_success:
            case EXCHANGE_MEDAL2DIAMOND:
                refreshUserInfo(binding);
                break;
        }
    }
}
