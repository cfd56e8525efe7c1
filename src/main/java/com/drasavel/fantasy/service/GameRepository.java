/*
 * Requests lobby, daily reward, ad, contest, profile and notice data for a BaseActivity, and
 * reports the invite channel. Each request goes through the activity's API service, and all of
 * them except loadDailyAd send UserSession's auth header. Most wrap a ResponseHandler in
 * RetrofitCallback, while refreshRedMsg subscribes to an Rx stream instead. Handlers that read the
 * body take its data field and map it with Gson. PreferenceStore carries shared state: CHANNEL_ID
 * links initChannel to reportChannel, BUNDLE_KEY_HAS_SHOWN_DAILY_AD gates loadDailyAd, and
 * SP_RED_MSG_GAME holds the unread count.
 */
package com.drasavel.fantasy.service;

import android.text.TextUtils;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.util.ClipboardUtils;
import com.drasavel.fantasy.util.DeviceUtils;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.RegexUtils;
import com.drasavel.fantasy.util.RewardDialogHelper;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.RedMsg;
import com.drasavel.fantasy.model.entity.Sport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.entity.AdEntity;
import com.jp.promptdialog.entity.DailyRewardEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 游戏数据的一系列请求/刷新等
 */

public class GameRepository {

    /**
     * Filled by Gson from the data object of loadProfile's response. amount stays 0 when that
     * object has no amount field.
     */
    public class Balance {
        private long amount;

        public long getAmount() {
            return amount;
        }
    }

    /**
     * Looks at the clipboard for an invite code. When RegexUtils both matches and extracts one,
     * the code is stored as CHANNEL_ID, and it is reported at once only if an auth header exists.
     */
    public void initChannel(BaseActivity activity) {
        String copysString = ClipboardUtils.getClipboardText(activity);
        if (RegexUtils.isInviteCode(copysString)) {
            String channelId = RegexUtils.extractInviteCode(copysString);
            if (channelId != null) {
                String token = UserSession.getAuthHeader(activity);
                // Saved before the login check, so a code found while logged out stays in the
                // store for a later reportChannel.
                PreferenceStore.getInstance().saveString(activity,
                        "CHANNEL_ID", channelId);
                if (token == null || TextUtils.isEmpty(token)) {
                    //未登陆时只保存邀请渠道记录,不上报
                    return;
                }
                // reportChannel reads CHANNEL_ID back from the store, so it has to run after the
                // save above.
                reportChannel(activity);
            }
        }
    }

    /**
     * Fetches the lobby list and delivers it to callback's onSuccess as a list of Sport.
     */
    public void loadSports(BaseActivity activity, final ResponseHandler<String, List<Sport>> callback) {
        ResponseHandler<String, List<Sport>> handler = new ResponseHandler<String, List<Sport>>() {

            @Override
            public List<Sport> parseResponse(Response response) {
                return parseSports((Response<String>) response);
            }

            public List<Sport> parseSports(Response<String> response) {
                List<Sport> sports = null;
                try {
                    JSONObject resObj = new JSONObject(response.body());
                    Gson gson = new Gson();
                    // The data array becomes an ArrayList of Sport. A JSONException, such as a
                    // missing data field, leaves sports null, and null is what gets returned.
                    sports = gson.fromJson(resObj.get("data").toString(), new TypeToken<ArrayList<Sport>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return sports;
            }

            @Override
            public void onSuccess(List<Sport> data) {
                callback.onSuccess(data);
            }
        };
        String token = UserSession.getAuthHeader(activity);
        // callback is both the target of the handler's onSuccess and RetrofitCallback's third
        // argument.
        activity.getApiService().getLobbies(token).enqueue(new RetrofitCallback<>(activity, handler, callback));
    }

    /**
     * Fetches the daily activities and falls back to the daily ad whenever no reward can be shown.
     * A reward list goes to callback, and the ad's yes or no answer goes to adCallback.
     */
    public void loadDailyRewards(
            final BaseActivity activity,
            final ResponseHandler<String, List<DailyRewardEntity>> callback,
            final ResponseHandler adCallback) {
        ResponseHandler<String, List<DailyRewardEntity>> handler = new ResponseHandler<String, List<DailyRewardEntity>>() {
            @Override
            public List<DailyRewardEntity> parseResponse(Response response) {
                return parseRewards((Response<String>) response);
            }

            private List<DailyRewardEntity> parseRewards(Response<String> response) {
                List<DailyRewardEntity> rewards = null;
                try {
                    JSONObject resObj = new JSONObject(response.body());
                    Gson gson = new Gson();
                    rewards = gson.fromJson(resObj.get("data").toString(), new TypeToken<List<DailyRewardEntity>>() {
                    }.getType());
                    // An empty list counts as no reward. For example, data [] triggers loadDailyAd
                    // and returns null instead of the empty list.
                    if (rewards != null && rewards.size() > 0) {
                        return rewards;
                    }
                    //如果没有每日免费奖励,再请求每日广告
                    loadDailyAd(activity, adCallback, false);
                    return null;
                } catch (JSONException e) {
                    // When the JSONException comes from the body or the data lookup, rewards is
                    // still null and no ad is requested.
                    e.printStackTrace();
                }
                return rewards;
            }

            @Override
            public void onSuccess(List<DailyRewardEntity> data) {
                // callback may be null. adCallback is checked for null only inside loadDailyAd.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, ApiMarker tag) {
                // Network failure and HTTP error both fall back to the ad request. adCallback
                // still gets an answer, unless loadDailyAd returns early because the ad flag is
                // already set.
                loadDailyAd(activity, adCallback, false);
            }

            @Override
            public void onHttpError(Call call, Response response, ApiMarker tag) {
                loadDailyAd(activity, adCallback, false);
            }
        };

        String token = UserSession.getAuthHeader(activity);
        // The third argument is null, so results reach the caller only through the captured
        // callback and adCallback.
        activity.getApiService().getActivities(token).enqueue(new RetrofitCallback<>(activity, handler, null));
    }

    /**
     * Requests the notice images and shows them in the reward dialog. force bypasses the stored
     * flag; with force false the request is skipped once any earlier response has set that flag.
     */
    public void loadDailyAd(final BaseActivity activity, final ResponseHandler callback, final boolean force) {
        //如果日常广告请求没有成功过,或者强行请求
        if (!force && PreferenceStore.getInstance().getBoolean2(activity.getApplicationContext(),
                "BUNDLE_KEY_HAS_SHOWN_DAILY_AD", false)) {
            return;
        }

        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                // The flag is set before parsing, so any response, even one that cannot be parsed,
                // stops later non-forced calls. Failures below never set it, so the next call
                // tries again.
                PreferenceStore.getInstance().saveBoolean(activity.getApplicationContext(),
                        "BUNDLE_KEY_HAS_SHOWN_DAILY_AD", true);
                List<AdEntity> ads = null;
                // A JSONException here answers false and shows no dialog.
                try {
                    JSONObject resObj = new JSONObject(response.body());
                    Gson gson = new Gson();
                    ads = gson.fromJson(resObj.get("data").toString(), new TypeToken<ArrayList<AdEntity>>() {
                    }.getType());

                    // callback gets true only for a non-empty ad list. For example, data []
                    // answers false, yet RewardDialogHelper is still called with that empty list.
                    if (callback != null) {
                        if (ads != null && ads.size() > 0) {
                            callback.onSuccess(true);
                        } else {
                            callback.onSuccess(false);
                        }
                    }

                    RewardDialogHelper.showRewardDialog(activity, ads, null);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                // After the base handling, a failed request answers false and leaves the flag
                // unset.
                super.onFailure(call, t, tag);
                if (callback != null) {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                super.onHttpError(call, response, tag);
                if (callback != null) {
                    callback.onSuccess(false);
                }
            }
        };
        // getNoticeImage is the one request here that takes no auth header.
        activity.getApiService().getNoticeImage().enqueue(new RetrofitCallback<>(activity, handler, null));
    }

    /**
     * Claims the reward whose id is in entity. callback hears onResponse only when the server
     * reports success.
     */
    public void claimDailyReward(final BaseActivity activity, DailyRewardEntity entity,
                                 final ResponseHandler<String, String> callback) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    JSONObject data = new JSONObject(response.body());
                    JSONObject object = (JSONObject) data.get("data");
                    // data.ok true passes the raw call, response and tag on to callback, and false
                    // shows the generic error toast. A JSONException reaches neither.
                    boolean ok = (Boolean) object.get("ok");
                    if (ok) {
                        if (callback != null) {
                            callback.onResponse(call, response, tag);
                        }
                    } else {
                        ToastUtil.showToast(activity, activity.getString(R.string.error));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(ApiMarker tag) {
                if (callback != null) {
                    callback.onComplete(tag);
                }
            }
        };

        String token = UserSession.getAuthHeader(activity);
        activity.getApiService().joinActivity(entity.getId(), token).enqueue(
                new RetrofitCallback<>(activity, handler, null));
    }

    /**
     * Loads one contest by id. The handler reaches the caller only through tag, by casting it to
     * ResponseHandler.
     */
    public void loadContest(final BaseActivity activity, String id, ResponseHandler<String, Contest> callback) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    JSONObject resObj = new JSONObject(response.body());
                    String dataStr = resObj.get("data").toString();
                    // org.json turns a JSON null data field into the text null. For example, data:
                    // null is reported through onHttpError with a null tag, and no Contest is
                    // built.
                    if (dataStr.equals("null")) {
                        if (tag != null && tag instanceof ResponseHandler) {
                            ((ResponseHandler) tag).onHttpError(call, response, null);
                        }
                    } else {
                        Gson gson = new Gson();
                        Contest contest = gson.fromJson(dataStr, new TypeToken<Contest>() {
                        }.getType());
                        if (tag != null && tag instanceof ResponseHandler) {
                            ((ResponseHandler) tag).onSuccess(contest);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        String token = UserSession.getAuthHeader(activity);
        // callback goes in as RetrofitCallback's third argument, which is the tag the handler
        // above checks.
        activity.getApiService().getUnofficialContest(id, token).enqueue(new RetrofitCallback<>(activity, handler, callback));
    }

    /**
     * Binds the stored invite channel, or the device channel when none is stored, to the current
     * auth header.
     */
    public void reportChannel(BaseActivity activity) {
        String channelId = PreferenceStore.getInstance().getString(activity, "CHANNEL_ID", "");
        // An empty or missing CHANNEL_ID falls back to DeviceUtils.getChannelId.
        if (channelId == null || channelId.isEmpty()) {
            channelId = DeviceUtils.getChannelId(activity);
        }

        // A channel id that RegexUtils.isTenCharCode rejects ends the method here, and no request
        // is sent.
        if (!RegexUtils.isTenCharCode(channelId)) {
            return;
        }

        // Each override only calls super, so the reply is handled by ResponseHandler's defaults
        // and the body is not read here.
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker tag) {
                super.onComplete(tag);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                super.onFailure(call, t, tag);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                super.onResponse(call, response, tag);
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                super.onHttpError(call, response, tag);
            }
        };
        String token = UserSession.getAuthHeader(activity);
        activity.getApiService().bindChannel(token, channelId)
                .enqueue(new RetrofitCallback<>(activity, handler, null));
    }

    /**
     * Loads the balance for uid through the createEntry endpoint. The result reaches callback
     * through tag, the same way loadContest works.
     */
    public void loadProfile(BaseActivity activity, String uid,
                            ResponseHandler<String, Balance> callback) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    JSONObject resObj = new JSONObject(response.body());
                    JSONObject data = (JSONObject) resObj.get("data");
                    // data.ok false means failure. For example, data {ok: false} calls
                    // onHttpError, while data {amount: 120} yields a Balance with amount 120; an
                    // ok true alongside it is ignored by Gson.
                    if (data.has("ok") && !(Boolean) data.get("ok")) {
                        if (tag != null && tag instanceof ResponseHandler) {
                            ((ResponseHandler) tag).onHttpError(call, response, null);
                        }
                    } else {
                        Gson gson = new Gson();
                        Balance balance = gson.fromJson(data.toString(), new TypeToken<Balance>() {
                        }.getType());
                        if (tag != null && tag instanceof ResponseHandler) {
                            ((ResponseHandler) tag).onSuccess(balance);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserSession.getAuthHeader(activity);
        activity.getApiService().createEntry(uid, token)
                .enqueue(new RetrofitCallback<>(activity, handler, callback));
    }

    /**
     * Refreshes the stored unread count. The request runs on the io scheduler, and its result is
     * handled on the main thread.
     */
    public void refreshRedMsg(final BaseActivity activity) {

        String token = UserSession.getAuthHeader(activity);
        activity.getApiService().getNotices(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // True once the activity reports isDestroyed2. Results that arrive after that
                    // point are dropped.
                    private boolean isInactive() {
                        return activity != null && activity.isDestroyed2();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isInactive()) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(Object body) {
                        // The stream's items are cast to String before parsing.
                        handleResponse((String) body);
                    }

                    public void handleResponse(String body) {
                        if (isInactive()) {
                            return;
                        }
                        try {
                            JSONObject resObj = new JSONObject(body);
                            Gson gson = new Gson();
                            RedMsg redMsg = gson.fromJson(resObj.get("data").toString(), new TypeToken<RedMsg>() {
                            }.getType());
                            // The stored count is the sum of both fields. For example, 2 living
                            // contests and 3 completion notices store 5.
                            int count = redMsg.getLivingContestCount();
                            count += redMsg.getContestCompletedNoticeCount();
                            PreferenceStore.getInstance().saveInt(activity, "SP_RED_MSG_GAME", count);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
