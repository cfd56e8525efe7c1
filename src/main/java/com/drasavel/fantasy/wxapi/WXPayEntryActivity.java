/*
 * Receives WeChat pay results and relays them as EventBus events. Error code 0 becomes
 * pay_success, -2 becomes pay_cancel and -1 becomes pay_error. The activity closes after every
 * response, whatever its type or code.
 */
package com.drasavel.fantasy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns each pay response handed to onResp into a pay event on the event bus, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq resp) {}

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses become pay events; others post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case -2://用户取消
                    EventBus.getDefault().post(new MessageEvent(Event.pay_cancel.ordinal(), ""));
                    break;
                case 0://发送成功
                    EventBus.getDefault().post(new MessageEvent(Event.pay_success.ordinal(), ""));
                    break;
                case -1://支付错误
                    EventBus.getDefault().post(new MessageEvent(Event.pay_error.ordinal(), ""));
                    break;
                // Other pay codes post no event, so listeners hear nothing for them.
                default:
                    break;
            }
        }

        // Runs for every response, including non-pay ones, so this activity does not stay open
        // after a result.
        finish();
    }
}
