/*
 * loadWealth forwards the context and callback unchanged to loadNews on one NewsLoader created in
 * the constructor.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.NewsLoader;
import com.drasavel.fantasy.model.api2.ResponseHandler;

public class WealthFacade {
    private final NewsLoader service;

    public WealthFacade() {
        service = new NewsLoader();
    }

    public void loadWealth(Context appContext, ResponseHandler callback) {
        service.loadNews(appContext, callback);
    }
}
