/*
 * Wraps one PaymentApi created in the constructor. loadGoods has it cache the pay methods for the
 * activity, and buyGood asks it for a good's detail, passing callback along unchanged.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api.PaymentApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Good;

public class ShopService {

    private final PaymentApi shop;

    public ShopService() {
        shop = new PaymentApi();
    }

    public void loadGoods(BaseActivity activity) {
        shop.cachePayMethods(activity);
    }

    public void buyGood(Context appContext, Good good, ResponseHandler callback) {
        shop.loadGoodDetail(appContext, good, callback);
    }
}
