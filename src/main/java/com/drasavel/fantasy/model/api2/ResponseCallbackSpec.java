/*
 * The hooks RetrofitCallback calls for a request: T is the Retrofit body type, and K is what
 * parseResponse produces for onSuccess.
 */
package com.drasavel.fantasy.model.api2;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallbackSpec<T,K> extends ApiMarker{
    void onComplete(ApiMarker tag);
    void onSuccess(K t);
    void onFailure(Call<T> call, Throwable t, ApiMarker tag);
    void onResponse(Call<T> call, Response<T> response, ApiMarker tag);
    K parseResponse(Response<T> response);
    void onHttpError(Call<T> call, Response<T> response, ApiMarker tag);
}
