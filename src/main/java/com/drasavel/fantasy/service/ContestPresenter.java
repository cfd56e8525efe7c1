/*
 * Forwards contest entry requests to one EntryApi created with the presenter; the caller gets
 * results only through the callback it passes.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.EntryApi;
import com.drasavel.fantasy.model.api2.ResponseCallbackSpec;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;

public class ContestPresenter {
    private final EntryApi contestService;

    public ContestPresenter() {
        this.contestService = new EntryApi();
    }

    public void enterContest(Context context, Contest contest, EntryDetail entryInfo, ResponseCallbackSpec callback) {
        this.contestService.enterContest(context, contest, entryInfo, callback);
    }

    /**
     * The entry code goes through editEntry. This callback is typed to String bodies, while
     * enterContest takes a raw one.
     */
    public void enterContestByCode(Context context, Contest contest, String entryCode, ResponseCallbackSpec<String, String> callback) {
        this.contestService.editEntry(context, contest, entryCode, callback);
    }
}
