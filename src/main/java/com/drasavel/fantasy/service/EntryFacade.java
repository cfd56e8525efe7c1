/*
 * Submits an entry by passing the activity, EntryDetail, match data and EntryListener to one
 * LineupSynchronizer's confirmSynchronize. submitEntry returns nothing, so the listener is the
 * only way back to the caller.
 */
package com.drasavel.fantasy.service;

import android.support.v4.app.FragmentActivity;

import com.drasavel.fantasy.model.api.LineupSynchronizer;
import com.drasavel.fantasy.model.entity.EntryDetail;

public class EntryFacade {
    public interface EntryListener {
        void onResult(String json);
    }

    private final LineupSynchronizer service;

    public EntryFacade() {
        service = new LineupSynchronizer();
    }

    public void submitEntry(FragmentActivity activity,
                            EntryDetail entry, String matchData,
                            EntryFacade.EntryListener callback) {
        service.confirmSynchronize(activity, entry, matchData, callback);
    }
}
