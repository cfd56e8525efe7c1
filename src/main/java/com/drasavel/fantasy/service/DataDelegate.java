/*
 * Forwards list requests to one ContestApi created with the delegate; fetchPage loads a lineup
 * page, fetchAll loads collections, and results arrive through the callback.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.ContestApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;

public class DataDelegate {
    private final ContestApi listService;

    public DataDelegate() {
        this.listService = new ContestApi();
    }

    /**
     * position is forwarded unchanged with the page index and size.
     */
    public void fetchPage(Context context, int pageIndex, int pageSize, int position, ResponseHandler callback) {
        this.listService.loadLineup(context, pageIndex, pageSize, position, callback);
    }

    public void fetchAll(Context context, ResponseHandler callback) {
        this.listService.loadCollections(context, callback);
    }
}
