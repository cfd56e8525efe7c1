/*
 * Contract for the collect button's states: reset redraws the controller's views, setCollected
 * moves to another state, and the nested listener receives the lineup, collection and detail
 * events those moves produce.
 */
package com.drasavel.fantasy.model.api;

import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.EntryDetail;

import java.util.List;

public interface CollectState {

    void reset();

    void setCollected(boolean collected);

    interface CollectStateListener {
        void onCollectionIdLoaded(String id);
        void onCollectionsLoaded(List<Collection> list);
        void onLineupLoaded(List<Collection> list, int lineupTypeId, float dppgSum);
        void onDetailLoaded(EntryDetail detail);
    }
}
