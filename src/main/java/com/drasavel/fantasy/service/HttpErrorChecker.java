/*
 * Forwards five requests to one ContestRequester and returns the PreHttpErrorType that its load
 * method gives back. The response itself arrives later through the callback. Each validate method
 * calls one load method: token loads collections by broker id, user loads collection detail, order
 * loads the player list, contest loads the lineup list, and army loads the entry price.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.ContestRequester;
import com.drasavel.fantasy.model.api2.ResponseCallbackSpec;
import com.drasavel.fantasy.model.myenum.PreHttpErrorType;

public class HttpErrorChecker {
    private final ContestRequester service;

    public HttpErrorChecker() {
        this.service = new ContestRequester();
    }

    /**
     * The return value comes back from the requester synchronously, separately from the callback.
     */
    public PreHttpErrorType validateToken(Context context, ResponseCallbackSpec<String, String> callback, String brokerId) {
        return service.loadCollections(context, callback, brokerId);
    }

    public PreHttpErrorType validateUser(Context context, ResponseCallbackSpec<String, String> callback, String contestId) {
        return service.loadCollectionDetail(context, callback, contestId);
    }

    public PreHttpErrorType validateOrder(Context context, ResponseCallbackSpec<String, String> callback, String contestId) {
        return service.loadPlayerList(context, callback, contestId);
    }

    public PreHttpErrorType validateContest(Context context, ResponseCallbackSpec<String, String> callback, String lineupId) {
        return service.loadLineupList(context, callback, lineupId);
    }

    public PreHttpErrorType validateArmy(Context context, ResponseCallbackSpec<String, String> callback, String armyCode) {
        return service.loadEntryPrice(context, callback, armyCode);
    }
}
