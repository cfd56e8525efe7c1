/*
 * Adapts Retrofit's two callback methods onto the ResponseCallbackSpec hooks. Failures go to
 * onFailure. Successful responses go to onSuccess with the result of parseResponse, then to
 * onResponse. HTTP error statuses go to onHttpError. Every path that delivers ends with
 * onComplete. The host is held weakly, so a pending call does not keep the activity alive.
 */
package com.drasavel.fantasy.model.api2;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallback<T> implements Callback<T> {
    private final WeakReference<ActivityHost> activityRef;
    private final ResponseCallbackSpec<T,Object> callback;
    private final ApiMarker tag;

    public interface ActivityHost {
        boolean isDestroyed2();
    }

    public RetrofitCallback(ActivityHost activity, ResponseCallbackSpec<T,?> callback, ApiMarker tag) {
        this.activityRef = new WeakReference<>(activity);
        // The unchecked cast to Object lets the result of parseResponse pass straight back into
        // onSuccess, whatever K the handler declares.
        this.callback = (ResponseCallbackSpec<T,Object>) callback;
        this.tag = tag;
    }

    // results are dropped once the hosting activity reports itself destroyed
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Delivery also stops if the host has been collected or null was passed, because get then
        // returns null.
        ActivityHost host = activityRef == null ? null : activityRef.get();
        if (activityRef == null || (host != null && !host.isDestroyed2())) {
            if (callback != null) {
                callback.onFailure(call, t, tag);
                callback.onComplete(tag);
            }
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        ActivityHost host = activityRef == null ? null : activityRef.get();
        if (activityRef == null || (host != null && !host.isDestroyed2())) {
            if (response.isSuccessful()) {
                if (callback != null) {
                    callback.onSuccess(callback.parseResponse(response));
                    callback.onResponse(call,response,tag);
                    callback.onComplete(tag);
                }

            } else {
                if (callback != null) {
                    callback.onHttpError(call, response, tag);
                    callback.onComplete(tag);
                }
            }
        }
    }
}
