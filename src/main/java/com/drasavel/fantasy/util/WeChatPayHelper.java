package com.drasavel.fantasy.util;

import android.content.Context;

import com.drasavel.fantasy.model.entity.WeChatPaySign;

public class WeChatPayHelper {
    /**
     * Copies every signed field from sign into the request and sends it; no field is checked or
     * changed here.
     */
    public static void sendPayRequest(Context context, WeChatPaySign sign) {
        com.d.a.a.g.a api = com.d.a.a.g.d.a(context, "YOUR_WECHAT_APP_ID", true);

        com.d.a.a.f.a req = new com.d.a.a.f.a();
        req.c = sign.getAppid();
        req.d = sign.getPartnerid();
        req.e = sign.getPrepayid();
        req.h = sign.getPackageParam();
        req.f = sign.getNoncestr();
        req.g = sign.getTimestamp();
        req.i = sign.getSign();

        api.a(req);
    }
}
