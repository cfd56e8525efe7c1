/*
 * Wraps three authenticated account calls. Each sends the stored token as a Bearer value and
 * enqueues through a RetrofitCallback bound to the calling activity, which must be a BaseActivity.
 * fetchWealth maps the "data" member to UserWealth for the caller's onSuccess. fetchUser saves the
 * mapped User and the given id locally before forwarding the raw response. submitAction passes the
 * caller's handler straight through. While the activity is alive, each caller's handler gets
 * onComplete however the request ended.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UserApi {

    public void fetchWealth(final Context context, final ResponseHandler<String, UserWealth> handler) {
        String token = PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity)context).getApiService();
        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity)context, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    String responseString = response.body();
                    JSONObject responseJson = new JSONObject(responseString);
                    // A parse failure is only logged. The caller's handler gets onSuccess and
                    // onComplete, and its onFailure and onHttpError are never called from here.
                    UserWealth userWealth = new Gson().fromJson(responseJson.get("data").toString(), new TypeToken<UserWealth>() {
                    }.getType());
                    // A null handler is allowed: the request still runs, and only the result is
                    // dropped.
                    if (handler != null)
                        handler.onSuccess(userWealth);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(ApiMarker tag){
                if (handler!=null)
                    handler.onComplete(tag);
            }
        }, null);

        Call<String> apiCall = apiService.getUserAccount("Bearer " + token);
        apiCall.enqueue(callback);
    }


    /**
     * The userId argument is not sent with the request; the profile is requested with the token
     * alone, and userId is only stored under X_FANTASY_USER_ID.
     */
    public void fetchUser(final Context context, final String userId, final ResponseHandler<String, String> handler) {
        String token = PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity)context).getApiService();
        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity)context, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    if(response.isSuccessful()){
                        JSONObject responseJson = new JSONObject(response.body());
                        User user = new Gson().fromJson(responseJson.get("data").toString(), User.class);
                        // The profile is saved before the handler hears about it, so code reacting
                        // to onResponse can already read the saved user.
                        UserSession userSession = new UserSession(context);
                        userSession.saveUser(user);
                        PreferenceStore.getInstance().saveString(context, "X_FANTASY_USER_ID", userId);
                        // The caller receives the raw Response, not the parsed User, and gets no
                        // onResponse if parsing throws.
                        if (handler != null)
                            handler.onResponse(call,response,tag);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(ApiMarker tag){
                if (handler!=null)
                    handler.onComplete(tag);
            }

        }, null);

        Call<String> apiCall = apiService.getUserProfile("Bearer " + token);
        apiCall.enqueue(callback);
    }

    /**
     * The caller's handler is wrapped directly, so it receives every RetrofitCallback hook,
     * including the base onHttpError toast when its context is set. actionId goes to getUserArmy
     * as its first argument.
     */
    public void submitAction(final Context context, final String actionId, final ResponseHandler handler) {
        String token = PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity)context).getApiService();
        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity)context, handler, null);

        Call<String> apiCall = apiService.getUserArmy(actionId, "Bearer " + token);
        apiCall.enqueue(callback);
    }
}
