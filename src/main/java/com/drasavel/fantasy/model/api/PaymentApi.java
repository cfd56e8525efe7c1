/*
 * Sends payment requests through the activity's Retrofit service. loadGoodDetail creates a mall
 * order for a good and gives the raw response to the caller's handler. cachePayMethods fetches the
 * payment methods and saves the response's "data" field as a string in PreferenceStore.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentApi {
    public void loadGoodDetail(Context context, Good good, final ResponseHandler listener){
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        RetrofitCallback retrofitCallback  = new RetrofitCallback<>((BaseActivity) context, listener, null);
        // The request made is createMallOrder, keyed by the good's strategy id and goods id.
        Call<String> call = fantasyApi.createMallOrder(good.getStrategyId(), good.getGoodsId(), token);
        call.enqueue(retrofitCallback);
    }

    public void cachePayMethods(BaseActivity activity) {
        FantasyApi payApi = activity.getApiService();
        Call<String> pCall = payApi.getPaymentMethods(UserSession.getAuthHeader(activity));
        RetrofitCallback retrofitCallback = new RetrofitCallback(activity, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Each successful response replaces the saved value. A body that is not JSON,
                    // or has no "data", is only logged and leaves the earlier value in place.
                    PreferenceStore.getInstance().saveString(activity, "PAY_METHOD_LIST_FILE_NAME", json.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        pCall.enqueue(retrofitCallback);
    }
}
