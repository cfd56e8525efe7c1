/*
 * Passes address requests to one CollectionRequester created with the presenter; each method
 * forwards its arguments unchanged, and results arrive only through the callback.
 */
package com.drasavel.fantasy.service;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api.CollectionRequester;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Address;

public class AddressPresenter {
    private final CollectionRequester addressApi;

    public AddressPresenter() {
        this.addressApi = new CollectionRequester();
    }

    /**
     * pageIndex becomes the type argument of loadCollectionsByType; CityListPresenter passes a
     * province id here.
     */
    public void loadByIndex(BaseActivity activity, ResponseHandler<String, String> callback, int pageIndex) {
        this.addressApi.loadCollectionsByType(activity, callback, pageIndex);
    }

    /**
     * This calls saveAddress, so it submits the given address rather than reading one.
     */
    public void loadByAddress(BaseActivity activity, ResponseHandler<String, String> callback, Address address) {
        this.addressApi.saveAddress(activity, callback, address);
    }
}
