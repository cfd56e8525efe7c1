/*
 * No-op base implementation of every callback hook, so subclasses override only what they need.
 * Its one default behaviour is onHttpError, which shows the server's error message as a toast once
 * a context has been set.
 */
package com.drasavel.fantasy.model.api2;

import android.content.Context;

import com.drasavel.fantasy.util.ToastUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResponseHandler<T,K> implements ResponseCallbackSpec<T,K>{

    private Context context;

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public void onComplete(ApiMarker tag) {

    }

    @Override
    public void onSuccess(K resp) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t, ApiMarker tag) {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response, ApiMarker tag) {
    }

    @Override
    public K parseResponse(Response<T> response) {
        // Without an override, onSuccess always receives null.
        return null;
    }

    @Override
    public void onHttpError(Call<T> call, Response<T> response, ApiMarker tag) {
        try {
            if (response.errorBody()!=null) {
                // The error body is read here as a string. Any IO or JSON failure, or a missing
                // message key, is caught and only logged.
                String errorBody = response.errorBody().string();
                JSONObject errorJson = new JSONObject(errorBody);
                if(context!=null)
                    ToastUtil.showToast(context,errorJson.get("message").toString());
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

}
