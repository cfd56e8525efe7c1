/*
 * Keeps login tokens in PreferenceStore under fixed keys: the refresh token comes from a response
 * body and the access token from a response header. checkLogin decides whether an action needs
 * login handling. With no refresh token it opens LoginActivity. With only the access token missing
 * it calls requestDelete with the refresh token. When both tokens exist it returns false. logout
 * clears both tokens and the saved user.
 */
package com.drasavel.fantasy.util;

import android.content.Context;

import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.service.ApiPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UserSession {

    public static void logout(Context context) {

        // No token
        PreferenceStore.getInstance().saveString(context, "X_FANTASY_REFRESH_TOKEN", "");
        PreferenceStore.getInstance().saveString(context, "X-FANTASY-TOKEN", "");

        // Clears the stored user through the service-layer session class, which is a separate
        // class from this helper.
        com.drasavel.fantasy.service.UserSession userService = new com.drasavel.fantasy.service.UserSession(context);
        userService.saveUser(null);
    }

    public static void saveRefreshToken(Context context, String rawBody) {

        try {

            JSONObject jsonObject = new JSONObject(rawBody);
            // Expects a body shaped like {"data":{"refreshToken":...}}; on a JSON error the stack
            // trace is printed and the stored token is left as it was.
            jsonObject = (JSONObject)jsonObject.get("data");
            String token = jsonObject.get("refreshToken").toString();
            PreferenceStore.getInstance().saveString(context, "X_FANTASY_REFRESH_TOKEN", token);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public static void saveToken(Context context, Response<String> response) {

        // Headers.get returns null when the header is absent, and that null is passed on to
        // saveString.
        String token = response.headers().get("x-fantasy-token");
        PreferenceStore.getInstance().saveString(context, "X-FANTASY-TOKEN", token);
    }

    /**
     * true means login handling has started and the caller should stop; false means both tokens
     * are present.
     */
    public static boolean checkLogin(final BaseActivity activity) {

        final ApiPresenter apiPresenter = new ApiPresenter();

        if (getRefreshToken(activity).isEmpty()) {
            LoginActivity.start(activity);
            return true;
        } else if(PreferenceStore.getInstance().getString(activity, "X-FANTASY-TOKEN", "").isEmpty()) {
            activity.showLoading();
            apiPresenter.requestDelete(activity, getRefreshToken(activity), new ResponseHandler<String, String>() {

                // Counts failures for this one handler, which passes itself to its own retry.
                private int failureCount = 0;

                @Override
                public void onComplete(ApiMarker marker) {

                    activity.hideLoading();
                }

                @Override
                public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {

                    // The post-increment means only the first network failure retries, with this
                    // same handler; later failures do nothing.
                    if(failureCount++ == 0) {
                        activity.showLoading();
                        apiPresenter.requestDelete(activity, getRefreshToken(activity), this);
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Logs out only when data contains needLogin set to true.
                        if (((JSONObject)jsonObject.get("data")).has("needLogin") && (boolean)((JSONObject)jsonObject.get("data")).get("needLogin")) {
                            UserSession.logout(activity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            return true;
        } else {
            return false;
        }
    }

    public static String getRefreshToken(Context context) {
        return PreferenceStore.getInstance().getString(context, "X_FANTASY_REFRESH_TOKEN", "");
    }

    public static String getAuthHeader(Context context) {
        // With no token stored, the result is just "Bearer ".
        return "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
    }

    public static String getUserId(Context context) {
        // Empty when no user id has been stored.
        return PreferenceStore.getInstance().getString(context, "X_FANTASY_USER_ID", "");
    }
}
