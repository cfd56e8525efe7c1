package com.drasavel.fantasy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.d.a.a.g.a;
import com.d.a.a.g.b;
import com.d.a.a.g.d;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.entity.MessageEvent;

import org.greenrobot.eventbus.c;

/**
 * Turns each response passed to api.a into a pay event on the event bus, then closes.
 */
public class WXPayEntryActivity extends Activity implements b {

    private a api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = d.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void a(com.d.a.a.c.a resp) {}

    @Override
    public void a(com.d.a.a.c.b resp) {
        // Only responses whose a() returns 5 become pay events; others post nothing.
        if (resp.a() == 5) {
            switch (resp.a) {
                case -2://用户取消
                    c.a().c(new MessageEvent(Event.pay_cancel.ordinal(), ""));
                    break;
                case 0://发送成功
                    c.a().c(new MessageEvent(Event.pay_success.ordinal(), ""));
                    break;
                case -1://支付错误
                    c.a().c(new MessageEvent(Event.pay_error.ordinal(), ""));
                    break;
                // Unlisted result codes post no event.
                default:
                    break;
            }
        }

        // Runs for every response, so the activity never stays open after a result.
        finish();
    }
}
