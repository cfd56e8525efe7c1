/*
 * Forwards each wealth request, unchanged, to one shared UserApi instance; results reach the
 * caller only through the handler passed in, never through a return value.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.UserApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.UserWealth;

public class WealthService {

    /**
     * Created together with the service and shared by all three methods.
     */
    private final UserApi remote = new UserApi();

    public void loadUserWealth(Context context, ResponseHandler<String, UserWealth> responseHandler) {

        remote.fetchWealth(context, responseHandler);
    }

    public void loadWealthByKey(Context context, String code, ResponseHandler responseHandler) {

        remote.fetchUser(context, code, responseHandler);
    }

    public void updateWealthByKey(Context context, String code, ResponseHandler responseHandler) {

        remote.submitAction(context, code, responseHandler);
    }
}
