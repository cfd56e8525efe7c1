/*
 * Loads a paged list of armies and submits a code that adds an army member, both through the
 * activity's Retrofit service with a bearer token read from preferences. Responses are parsed with
 * org.json and Gson. Results go back through the ApiMarker tag, but only when that tag is a
 * PageListener or a ResponseHandler; any other tag receives nothing.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.PageListener;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ArmyPresenter {
    /**
     * context must be a BaseActivity, because it is cast to reach getApiService; any other Context
     * throws ClassCastException before a request is sent.
     */
    public void loadArmies(final Context context, final ApiMarker tag, int pageIndex, int count) {
        // The token is stored under X-FANTASY-TOKEN and is sent as a "Bearer " header on the
        // request.
        String autho = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        ((BaseActivity) context).getApiService().getArmies(pageIndex, count, autho).enqueue(
                new RetrofitCallback<>((BaseActivity) context, new ResponseHandler<String, String>() {
                    @Override
                    public void onComplete(ApiMarker marker) {
                        // This handler reports completion to a page-listener tag as onLoadFailed.
                        if (marker != null && marker instanceof PageListener) {
                            ((PageListener) marker).onLoadFailed();
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                        final String jsonStr = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The body must have the shape {"data":{"count":12,"armies":[...]}},
                            // which leads to onLoaded(armies, 12). The cast expects count to be an
                            // Integer.
                            int count = (int) ((JSONObject) jsonObject.get("data")).get("count");
                            String armiesStr = ((JSONObject) jsonObject.get("data")).get("armies").toString();
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds Army objects instead of untyped maps.
                            List<Army> armies = gson.fromJson(armiesStr, new TypeToken<ArrayList<Army>>() {
                            }.getType());
                            if (marker != null && marker instanceof PageListener) {
                                ((PageListener) marker).onLoaded(armies, count);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, so the page listener receives no
                            // onLoaded call for this response.
                            e.printStackTrace();
                        }
                    }
                }, tag));
    }

    /**
     * Sends id to addArmyMember. The tag receives the success only if it is itself a
     * ResponseHandler.
     */
    public void submitCode(final Context context, final ApiMarker tag, String id) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                final String jsonStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Only a true data.ok shows the server's msg as a toast and forwards the
                    // result; a false value produces no feedback.
                    boolean isOk = (boolean) ((JSONObject) jsonObject.get("data")).get("ok");
                    if (isOk) {
                        String msg = ((JSONObject) jsonObject.get("data")).get("msg").toString();
                        ToastUtil.showToast(context, msg);
                        // The tag receives the same call and response, with a null marker.
                        if (marker != null && marker instanceof ResponseHandler) {
                            ((ResponseHandler) marker).onResponse(call, response, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                super.onHttpError(call, response, marker);
            }
        };
        handler.setContext(context);
        String autho = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        ((BaseActivity) context).getApiService().addArmyMember(id, autho)
                .enqueue(new RetrofitCallback<>((BaseActivity) context, handler, tag));
    }

}
