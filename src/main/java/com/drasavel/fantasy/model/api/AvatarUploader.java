package com.drasavel.fantasy.model.api;

import android.app.Activity;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.UserSession;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the image file at imagePath as the request body; activity must be a BaseActivity.
 */
public class AvatarUploader {
    public void uploadAvatar(Activity activity, String imagePath, ResponseHandler<String, String> handler) {
        File file = new File(imagePath);
        // The file is read only when the request is sent, so it must still exist after this method
        // returns.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        FantasyApi apiService = ((BaseActivity) activity).getApiService();
        apiService.uploadAvatar(UserSession.getAuthHeader(activity), body)
                .enqueue(new RetrofitCallback<>((BaseActivity) activity, handler, null));
    }
}
