package com.just.library;

import android.webkit.CookieManager;

/** Stand-in for AgentWeb's AgentWebConfig, which no registry serves: only syncCookie. */
public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
