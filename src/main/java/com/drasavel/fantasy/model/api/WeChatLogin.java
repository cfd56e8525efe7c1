/*
 * Implements ContestApi with login calls. One method starts a WeChat authorization request through
 * the WeChat open SDK. The others send codes, installation ids or user ids to the app's API
 * without a bearer token, and each hands the reply to the caller's handler through
 * RetrofitCallback.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.contest.service.ContestApi;
import com.drasavel.fantasy.util.InstallationId;
import com.drasavel.fantasy.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLogin implements ContestApi {
    /**
     * Shows the loading indicator first. This method hides it only when WeChat is not installed,
     * so after a request is sent it stays visible when the method returns.
     */
    @Override
    public void cancelRequests(Context context) {
        ((BaseActivity) context).showLoading();
        final String APP_ID = "YOUR_WECHAT_APP_ID";

        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info authorization, and the state string comes back
            // with the authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_alex";
            api.sendReq(req);
        } else {
            ((BaseActivity) context).hideLoading();
            ToastUtil.showToast(context, context.getString(R.string.not_install_we_chat));
        }
    }

    @Override
    public void fetchContestDetail(BaseActivity context, String code, ResponseHandler<String, String> callback) {
        FantasyApi apiService = context.getApiService();
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(context, callback, null);
        // The code is forwarded as the only argument of sendVerificationCode.
        apiService.sendVerificationCode(code).enqueue(retrofitCallback);
    }

    @Override
    public void joinContest(BaseActivity context, String contestId, String code, ResponseHandler<String, String> callback) {
        FantasyApi apiService = context.getApiService();
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(context, callback, null);
        // Calls loginMobile with the fixed value "1", the installation id, the contestId argument
        // and the code.
        apiService.loginMobile("1", InstallationId.getInstallationId(context), contestId, code).enqueue(retrofitCallback);
    }

    @Override
    public void fetchLineup(BaseActivity context, String userId, ResponseHandler<String, String> callback) {
        FantasyApi apiService = context.getApiService();
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(context, callback, null);
        // Calls refreshToken with 1, the installation id and userId.
        apiService.refreshToken(1, InstallationId.getInstallationId(context), userId).enqueue(retrofitCallback);
    }

    @Override
    public void submitEntry(BaseActivity context, String userId, ResponseHandler<String, String> callback) {
        FantasyApi apiService = context.getApiService();
        RetrofitCallback retrofitCallback = new RetrofitCallback<>(context, callback, null);
        // Sends only userId to loginDebug.
        apiService.loginDebug(userId).enqueue(retrofitCallback);
    }
}
