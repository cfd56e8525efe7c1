/*
 * Fetches the notice list for the signed-in user and hands it to the caller as an ArrayList of
 * News. loadNews returns without a request when UserSession.checkLogin reports true. Otherwise it
 * enqueues getNoticeText with the stored bearer token and, on a successful response, maps the
 * "data" member with Gson.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.News;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NewsLoader {

    public void loadNews(final Context context, final ResponseHandler handler) {
        // The context must be a BaseActivity, because it is cast here and again for the callback
        // and the API service.
        if(UserSession.checkLogin((BaseActivity)context))
            return;

        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity)context,new ResponseHandler<String,String>(){
            @Override
            public void onComplete(ApiMarker tag) {
                super.onComplete(tag);
                // The caller's onComplete runs with a null tag after any onSuccess, because
                // RetrofitCallback calls onComplete last. When the request fails, the caller gets
                // only this call.
                handler.onComplete(null);
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    ArrayList<News> newsList = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<News>>(
                    ) {
                    }.getType());

                    handler.onSuccess(newsList);

                } catch (JSONException e) {
                    // A malformed body is only logged, and the caller then gets onComplete without
                    // onSuccess.
                    e.printStackTrace();
                }
                }
            }, null);


        String token = PreferenceStore.getInstance().getString(context,"X-FANTASY-TOKEN","");
        Call<String> userCall = ((BaseActivity)context).getApiService().getNoticeText("Bearer "+token);
        userCall.enqueue(callback);
    }
}
