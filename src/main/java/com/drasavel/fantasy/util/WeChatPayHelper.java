/*
 * Hands a signed payment order to WeChat through its open SDK by copying each field of a
 * WeChatPaySign into a PayReq and sending it.
 */
package com.drasavel.fantasy.util;

import android.content.Context;

import com.drasavel.fantasy.model.entity.WeChatPaySign;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {
    public static void sendPayRequest(Context context, WeChatPaySign sign) {
        // A new API handle is created for each request, and the third argument turns on signature
        // checking.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        PayReq req = new PayReq();
        req.appId = sign.getAppid();
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.packageValue = sign.getPackageParam();
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        req.sign = sign.getSign();

        api.sendReq(req);
    }
}
