/*
 * Fetches pages of contests and joins one entry to several chosen contests in a single request.
 * loadContestPage reports a page and its total count to the ApiMarker tag when that tag is a
 * PageListener. synchronizeJoin posts the chosen contest ids and the source contest id. From the
 * reply it shows a dialog with the counts of joins that succeeded and failed, and the entry price
 * total that sumJoinedEntryPrice works out from the chosen list. When the call completes, two
 * EventBus refresh events are posted one second later from a background thread, and a
 * DefaultListener tag is notified at once.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.DefaultListener;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.PageListener;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.BaseRespData2;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithOneBtn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ContestJoinSync {
    /**
     * Adds up the entry prices of chosen contests whose easyGetId equals a "contestId" in the
     * success array. Example: success [{contestId:5},{contestId:7}] with contest 5 priced 10 and
     * contest 7 priced 20 gives 30. Items without "contestId" are skipped, and a contest listed
     * twice counts twice. A JSONException stops the loop and the partial sum is returned.
     */
    private int sumJoinedEntryPrice(List<Contest> contestList, JSONArray joinSucceededArray) {
        int result = 0;
        try {
            for (int i = 0; i < joinSucceededArray.length(); i++) {
                JSONObject joinSucceeded = (JSONObject) joinSucceededArray.get(i);
                if (joinSucceeded.has("contestId")) {
                    int entryId = (int) joinSucceeded.get("contestId");
                    for (Contest tmp : contestList) {
                        if (tmp.easyGetId() == entryId) {
                            result += tmp.getEntryPrice();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void loadContestPage(final Context context, final ApiMarker tag, int page, int size, String sortDimension, String order) {
        String auth = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        ResponseHandler<String, String> listener = new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker tag) {
                if (tag != null && tag instanceof PageListener) {
                    PageListener pageListener = (PageListener) tag;
                    pageListener.onLoadFailed();
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String body = response.body();
                Gson gson = new Gson();
                // The whole body is read into BaseResp<BaseRespData2<Contest>>. The inner data
                // holds the page's contests and the count that goes along with them to onLoaded.
                BaseResp<BaseRespData2<Contest>> baseResp = gson.fromJson(body, new TypeToken<BaseResp<BaseRespData2<Contest>>>() {
                }.getType());
                List<Contest> contestList = baseResp.getData().getData();
                int count = baseResp.getData().getCount();
                if (tag != null && tag instanceof PageListener) {
                    PageListener pageListener = (PageListener) tag;
                    pageListener.onLoaded(contestList, count);
                }
            }
        };

        FantasyApi api = ((BaseActivity) context).getApiService();
        Call<String> call = api.getContests(page, size, sortDimension, order, auth);
        RetrofitCallback callback = new RetrofitCallback((BaseActivity) context, listener, tag);
        call.enqueue(callback);
    }

    public void synchronizeJoin(final BaseActivity activity, Contest entry, final List<Contest> checkedContestList, ApiMarker apiMarker) {
        // The request body has the form {"contestIds":[...],"sourceContestId":id}, with easyGetId
        // used for every id.
        JSONArray jsonArray = new JSONArray();
        for (Contest contest : checkedContestList) {
            jsonArray.put(contest.easyGetId());
        }

        final JSONObject post = new JSONObject();
        try {
            post.put("contestIds", jsonArray);
            post.put("sourceContestId", entry.easyGetId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FantasyApi api = activity.getApiService();
        // The header comes from UserSession rather than PreferenceStore, and it is the first
        // argument here, ahead of the body.
        Call<String> call = api.createMultiEntries(UserSession.getAuthHeader(activity), post.toString());
        RetrofitCallback callback = new RetrofitCallback(activity, new ResponseHandler<String, String>() {
            @Override
            public void onComplete(ApiMarker tag) {
                super.onComplete(tag);
                // The refresh events are posted after a one-second sleep on a new thread, so
                // onComplete does not block. If the sleep is interrupted, the events are posted at
                // once. Both events carry an empty payload.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TimeUnit.SECONDS.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent<>(Event.update_my_fragment.ordinal(), ""));
                        EventBus.getDefault().post(new MessageEvent<>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));
                    }
                }).start();
                // The DefaultListener tag is called with null right away, before the delayed
                // refresh events.
                if (tag != null && tag instanceof DefaultListener) {
                    DefaultListener listener = (DefaultListener) tag;
                    listener.onResult(null);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String body = response.body();
                try {
                    JSONObject json = new JSONObject(body);
                    JSONArray joinSucceeded = new JSONArray();
                    JSONArray joinFailed = new JSONArray();
                    int totalEntryPrice = 0;
                    // With no "data" no dialog is shown. A missing "joinSuccess" or "joinFailure"
                    // leaves an empty array, so its count, and the price for missing successes, is
                    // 0. Example: 2 successes, 1 failure and price 30 fill the three placeholders
                    // of prompt_multi_synchronize_after in that order.
                    if (json.has("data")) {
                        JSONObject joinResult = (JSONObject) json.get("data");
                        if (joinResult.has("joinSuccess")) {
                            joinSucceeded = (JSONArray) joinResult.get("joinSuccess");
                            totalEntryPrice = sumJoinedEntryPrice(checkedContestList, joinSucceeded);
                        }
                        if (joinResult.has("joinFailure")) {
                            joinFailed = (JSONArray) joinResult.get("joinFailure");
                        }

                        final PromptDialogWithOneBtn promptDialogWithOneBtn = new PromptDialogWithOneBtn();
                        final String content = String.format(activity.getString(R.string.prompt_multi_synchronize_after), joinSucceeded.length(), joinFailed.length(), totalEntryPrice);
                        promptDialogWithOneBtn.setTitleText(activity.getString(R.string.prompt_title_1)).setMessageText(content).setPositiveText(activity.getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialogWithOneBtn.dismiss();
                            }
                        });

                        // The dialog is shown only if it is not already added or visible, which
                        // keeps it from being shown twice.
                        if (!promptDialogWithOneBtn.isAdded() && !promptDialogWithOneBtn.isVisible()) {
                            promptDialogWithOneBtn.show(activity.getSupportFragmentManager(), null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                // Network failures and HTTP errors both show the same failed_syn_join toast and no
                // dialog.
                ToastUtil.showToast(activity, activity.getString(R.string.failed_syn_join));
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                ToastUtil.showToast(activity, activity.getString(R.string.failed_syn_join));
            }
        }, apiMarker);
        call.enqueue(callback);
    }
}
