package com.drasavel.fantasy.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Signed WeChat pay parameters from the order response, named as WeChat names them. "package" is
 * a Java keyword, so that value is read into packageParam.
 */
public class WeChatPaySign {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageParam;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageParam() {
        return packageParam;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
