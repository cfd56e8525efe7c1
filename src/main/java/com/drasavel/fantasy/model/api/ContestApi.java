/*
 * Enqueues two authorized calls with raw-typed handlers: one fetches the history contest creation
 * filters, and one fetches the PK bonus for a player at a position on a team.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.PreferenceStore;

public class ContestApi {
    /**
     * context must be a BaseActivity, because it supplies both the API service and the host of the
     * callback.
     */
    public void loadCollections(Context context, ResponseHandler handler) {
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity) context).getApiService();
        RetrofitCallback callback = new RetrofitCallback<>((BaseActivity) context, handler, null);
        apiService.getHistoryContestCreationFilters(accessToken).enqueue(callback);
    }

    /**
     * teamId, playerId and position go to getLineupPkBonus unchanged, and the handler receives the
     * reply through RetrofitCallback.
     */
    public void loadLineup(Context context, int teamId, int playerId, int position, ResponseHandler callback) {
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity) context).getApiService();
        RetrofitCallback retrofitCallback = new RetrofitCallback<>((BaseActivity) context, callback, null);
        apiService.getLineupPkBonus(teamId, playerId, position, accessToken).enqueue(retrofitCallback);
    }
}
