/*
 * Declares the lineup steps of a contest entry: submitting a chosen lineup, opening the screen for
 * a contest with its entry detail, and loading the collections available to an entry id.
 */
package com.drasavel.fantasy.model.contest.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.CollectState;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.service.CollectionPresenter;

import java.util.List;

public interface ContestLineupApi {
    /**
     * The listener is the only callback parameter here. The item state and collection list are the
     * caller's CollectionPresenter view objects, passed in alongside the lineup choice, collection
     * id and cash amount.
     */
    void submitLineup(Context context, CollectState.CollectStateListener listener, EntryDetail mEntryDetail, int selectedType, long collectionID, float cashToUse, CollectionPresenter.ItemState viewCollectionItemState, List<Collection> viewCollectionList);
    void openEntry(Context context, Contest contest, EntryDetail entryDetail);
    void loadCollections(Context mContext, String entryId, CollectionPresenter.ItemState viewCollectionItemState, List<Collection> viewCollectionList);
}
