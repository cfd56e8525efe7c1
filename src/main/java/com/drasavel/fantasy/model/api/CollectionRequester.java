/*
 * Two authorized requests: one fetches a list by a numeric type through getCities, and one saves
 * the user's postal address. Both pass the handler to RetrofitCallback, so the caller's handler
 * does the parsing and the error handling.
 */
package com.drasavel.fantasy.model.api;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Address;
import com.drasavel.fantasy.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionRequester {
    /**
     * type is passed to getCities unchanged.
     */
    public void loadCollectionsByType(BaseActivity context, ResponseHandler<String, String> handler, int type) {
        // The token is read from PreferenceStore on each call; with none stored, the header is
        // just "Bearer ".
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = context.getApiService();
        RetrofitCallback callback = new RetrofitCallback<>(context, handler, null);
        apiService.getCities(type, accessToken).enqueue(callback);
    }

    public void saveAddress(BaseActivity context, ResponseHandler<String, String> handler, Address address) {
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = context.getApiService();
        RetrofitCallback callback = new RetrofitCallback<>(context, handler, null);
        // Builds provinceId, cityId, addressDetail, recipient and phone keys from the address. A
        // put that throws is only printed, so the body can lack the remaining keys and is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("provinceId", address.getProvinceId());
            jsonObject.put("cityId", address.getCityId());
            jsonObject.put("addressDetail", address.getAddressDetail());
            jsonObject.put("recipient", address.getRecipient());
            jsonObject.put("phone", address.getPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiService.updateUserAddress(jsonObject.toString(), accessToken).enqueue(callback);
    }
}
