/*
 * Five request methods that share one pattern: check that the context is a BaseActivity, send
 * postBody with the stored bearer token to one endpoint, and return PreHttpErrorType.success once
 * the call is queued. A context of any other type gets an error toast and a null return, so
 * callers can tell a request that never left from one that was sent. In every method the reply
 * goes to the passed ResponseCallbackSpec through RetrofitCallback.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ResponseCallbackSpec;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.myenum.PreHttpErrorType;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;

public class ContestRequester {
    /**
     * Posts postBody unchanged to getUserInformation, so the caller must build the JSON itself.
     */
    public PreHttpErrorType loadCollections(Context context, ResponseCallbackSpec<String, String> utilList, String postBody) {
        // The type check guards the BaseActivity cast that supplies both the API service and the
        // callback host.
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            ((BaseActivity) context).getApiService()
                    .getUserInformation(postBody, "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", ""))
                    .enqueue(new RetrofitCallback<>((BaseActivity) context, utilList, null));
            // success only means the call was enqueued; server errors arrive later through
            // utilList.
            return PreHttpErrorType.success;
        }
        // Reached only on the non-BaseActivity path, after the error toast.
        return null;
    }

    /**
     * Same pattern, sent to getUserRank; the result arrives in detailList.
     */
    public PreHttpErrorType loadCollectionDetail(Context context, ResponseCallbackSpec<String, String> detailList, String postBody) {
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            ((BaseActivity) context).getApiService()
                    .getUserRank(postBody, "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", ""))
                    .enqueue(new RetrofitCallback<>((BaseActivity) context, detailList, null));
            return PreHttpErrorType.success;
        }
        return null;
    }

    /**
     * Same pattern, sent to getWeeklyUserRank; the result arrives in player.
     */
    public PreHttpErrorType loadPlayerList(Context context, ResponseCallbackSpec<String, String> player, String postBody) {
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            ((BaseActivity) context).getApiService()
                    .getWeeklyUserRank(postBody, "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", ""))
                    .enqueue(new RetrofitCallback<>((BaseActivity) context, player, null));
            return PreHttpErrorType.success;
        }
        return null;
    }

    /**
     * Same pattern, sent to getUserArmyDetail; the result arrives in lineup.
     */
    public PreHttpErrorType loadLineupList(Context context, ResponseCallbackSpec<String, String> lineup, String postBody) {
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            ((BaseActivity) context).getApiService()
                    .getUserArmyDetail(postBody, "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", ""))
                    .enqueue(new RetrofitCallback<>((BaseActivity) context, lineup, null));
            return PreHttpErrorType.success;
        }
        return null;
    }

    /**
     * Same pattern, sent to getLatestContests; the result arrives in latestEntry.
     */
    public PreHttpErrorType loadEntryPrice(Context context, ResponseCallbackSpec<String, String> latestEntry, String postBody) {
        if (!(context instanceof BaseActivity)) {
            ToastUtil.showToast(context, context.getString(R.string.error));
        } else {
            ((BaseActivity) context).getApiService()
                    .getLatestContests(postBody, "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", ""))
                    .enqueue(new RetrofitCallback<>((BaseActivity) context, latestEntry, null));
            return PreHttpErrorType.success;
        }
        return null;
    }
}
