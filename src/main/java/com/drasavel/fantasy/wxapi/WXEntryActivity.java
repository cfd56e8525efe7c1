/*
 * Completes a WeChat login after the WeChat app returns an auth result. On success, the auth code
 * is sent to the server through loginWechat. The tokens in the reply are saved and the user's
 * wealth is loaded by userId. Only when that load completes is the success event posted, with a
 * redirect to BindActivity first when no mobile is bound. Cancel and unknown codes post failed and
 * end events on EventBus, while denial posts only the end event.
 */
package com.drasavel.fantasy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasavel.fantasy.activity.my.BindActivity;
import com.drasavel.fantasy.activity.my.MyModifyActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.service.GameRepository;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.util.InstallationId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Passes each delivered intent to api.handleIntent with this activity as handler; results
 * arrive in onResp.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler
{

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, so later reads match the result
        // being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq resp) {}

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than 0, -2 and -4 falls to default and is reported as a failed login.
        switch (resp.errCode) {
            // Success casts resp to SendAuth.Resp, so this branch expects a login auth response.
            // Its code is what loginWechat sends to the server.
            case 0:
                // 同意
                final String code = ((SendAuth.Resp) resp).code;
                FantasyApi apiService =this.getApiService();
                // Handles the loginWechat result. Success continues in onResponse, while onFailure
                // and onHttpError only call finish and post no login event.
                ResponseHandler<String, String> callback = new ResponseHandler<String, String>() {
                    @Override
                    public void onComplete(ApiMarker marker) {
                        // Posts only the end event; closing the activity is left to the other
                        // handlers.
                        EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_END.ordinal(), ""));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                        finish();
                    }

                    @Override
                    public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                        finish();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                        //保存token
                        com.drasavel.fantasy.util.UserSession.saveToken(WXEntryActivity.this, response);
                        // Both tokens are saved before the body is parsed, so they are kept even
                        // if parsing below fails.
                        com.drasavel.fantasy.util.UserSession.saveRefreshToken(WXEntryActivity.this, response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Expects a body shaped like
                            // {"data":{"userId":...,"hasBoundMobile":true}}. A missing key throws
                            // JSONException, which the catch below turns into a failed event. The
                            // boolean cast on the next line requires hasBoundMobile to be a JSON
                            // boolean.
                            String userId = ((JSONObject)jsonObject.get("data")).get("userId").toString();
                            final boolean hasBoundMobile = (boolean)((JSONObject)jsonObject.get("data")).get("hasBoundMobile");
                            // callback2 continues the login once the wealth load for userId
                            // completes. It is raw-typed, so its call and response carry plain
                            // Objects.
                            ResponseHandler callback2 = new ResponseHandler() {


                                @Override
                                public void onComplete(ApiMarker marker1){
                                    // Without a bound mobile, BindActivity opens in strict mode
                                    // with the modify-mobile request code. This activity still
                                    // finishes a few lines below.
                                    if (!hasBoundMobile)
                                        {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("BUNDLE_KEY_STRICT", true);
                                        BindActivity.launch(
                                                WXEntryActivity.this,
                                                bundle,
                                                MyModifyActivity.RequestCode.modify_mobile_phone_activity.ordinal()
                                        );
                                        }

                                    // Runs after the optional bind launch and before the success
                                    // event, so the session clear and the reportChannel call both
                                    // happen before listeners hear of success.
                                    new com.drasavel.fantasy.service.UserSession(WXEntryActivity.this).clear();
                                    new GameRepository().reportChannel(WXEntryActivity.this);
                                    //发送登陆成功的消息
                                    EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_SUCCESS.ordinal(), ""));
                                    finish();
                                }

                                @Override
                                public void onResponse(Call call, Response response1, ApiMarker marker){
                                    // The base handler runs before the local parsing, and a
                                    // JSONException here is only printed, so the login flow is not
                                    // stopped by it.
                                    super.onResponse(call, response1, marker);
                                    try {
                                        JSONObject jsonObject1 = new JSONObject((String) response1.body());
                                        User user = new Gson().fromJson(jsonObject1.get("data").toString(),
                                                new TypeToken<User>() { }.getType());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // The userId from the login body keys the wealth load, and callback2
                            // receives its result.
                            new WealthService().loadWealthByKey(WXEntryActivity.this,userId, callback2);
                        } catch (JSONException e) {
                            // A malformed login body ends the flow as a failure: a failed event is
                            // posted, then the activity finishes.
                            e.printStackTrace();
                            EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_FAILED.ordinal(), ""));
                            finish();
                        }
                    }
                };
                // enqueue returns at once, so the switch breaks before the server answers;
                // callback takes over from there.
                apiService.loginWechat(code, 1, InstallationId.getInstallationId(WXEntryActivity.this)).enqueue(new RetrofitCallback(this, callback, null));
                break;
            case -2: // -2 取消
                EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_FAILED.ordinal(), ""));
                EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_END.ordinal(), ""));
                finish();
                break;
            case -4: // -4 拒绝
                // Denial posts the end event but no failed event, unlike cancel and unknown codes.
                EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_END.ordinal(), ""));
                finish();
                break;
            default:
                EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_FAILED.ordinal(), ""));
                EventBus.getDefault().post(new MessageEvent(Event.WE_CHAT_LOGIN_END.ordinal(), ""));
                finish();
        }

    }
}
