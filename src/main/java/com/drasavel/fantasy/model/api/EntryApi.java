/*
 * Two authorized contest requests. Each checks that the context is a BaseActivity, shows an error
 * toast if it is not, and hands the reply to the caller's ResponseCallbackSpec through
 * RetrofitCallback.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseCallbackSpec;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;

public class EntryApi {
    public void enterContest(Context context, Contest contest, EntryDetail entry, ResponseCallbackSpec<String, String> callback) {
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            FantasyApi apiService = ((BaseActivity) context).getApiService();
            String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
            // With no entry, the player ids are sent as an empty string; otherwise they come from
            // entry.getPlayerIds().
            String playerIds = "";
            if (entry != null) {
                playerIds = entry.getPlayerIds();
            }
            // Requests match players for the contest's match ids and competition id; contest must
            // be non-null because it is read here.
            apiService.getMatchPlayer(contest.getMatchIds(), contest.getCompetitionId(), playerIds, accessToken).enqueue(new RetrofitCallback<>((BaseActivity) context, callback, null));
        }
    }

    public void editEntry(Context context, Contest contest, String entryId, ResponseCallbackSpec<String, String> callback) {
        // A null entryId gets the same error toast as a wrong context type, and no request is
        // made.
        if (!(context instanceof BaseActivity) || entryId == null) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            FantasyApi apiService = ((BaseActivity) context).getApiService();
            String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
            // entryId is passed as both of the first two arguments of getMatchEvents.
            apiService.getMatchEvents(entryId, entryId, contest.getCompetitionId(), accessToken).enqueue(new RetrofitCallback<>((BaseActivity) context, callback, null));
        }
    }
}
