/*
 * Connects a collect button controller to a CollectionRemoteSource. The presenter is the source's
 * listener and turns post and delete results into the button's collected state. bind builds a UI
 * listener that caches the latest message and entry detail; each collection or lineup event
 * creates an ItemState, records it and asks the model to load or submit. Before bind, uiListener
 * and renderer are null and every notification here is skipped.
 */
package com.drasavel.fantasy.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.model.api.CollectButtonController;
import com.drasavel.fantasy.model.api.CollectState.CollectStateListener;
import com.drasavel.fantasy.model.api.CollectionRemoteSource;
import com.drasavel.fantasy.model.api.CollectionRemoteSource.CollectionListener;
import com.drasavel.fantasy.model.contest.service.ContestLineupApi;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.viewmodel.EntryDetailsListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter implements CollectionListener {
    private final EntryDetailsListener view;
    private final ContestLineupApi model;
    /**
     * Notifications arriving before bind are dropped, not queued.
     */
    private CollectStateListener uiListener;
    private CollectButtonController renderer;

    /**
     * Each ItemState handed to the model is recorded so onSubmitted can clear it. The list grows
     * by one per load or submit, and nothing here removes entries.
     */
    private final List<ItemState> items = new ArrayList<>();

    public CollectionPresenter(EntryDetailsListener listener) {
        this.view = listener;
        this.model = new CollectionRemoteSource(this);
    }

    private void notifyDetail(EntryDetail entryDetail) {
        if (uiListener != null) {
            uiListener.onDetailLoaded(entryDetail);
        }
    }

    private void notifyMessage(String publicCode) {
        if (uiListener != null) {
            uiListener.onCollectionIdLoaded(publicCode);
        }
    }

    public void dismiss() {
        if (renderer != null) {
            renderer.setCollected(false);
        }
    }

    /**
     * Message and detail are cached in the UI listener for later model calls. The counts go to the
     * renderer: onSubmitted(5, 12, 83.5f, ...) calls setState(5, 12, 83.5f).
     */
    public void onSubmitted(int finishSize, int playerId, float dppgSum, String message, EntryDetail entryDetail) {
        notifyMessage(message);
        notifyDetail(entryDetail);

        // Clears the selected flag on every recorded item, including those made for collection
        // loads.
        for (ItemState item : items) {
            item.selected = false;
        }

        if (renderer != null) {
            renderer.setState(finishSize, playerId, dppgSum);
        }
    }

    public void start(Context context, Contest contest, EntryDetail entryDetail) {
        model.openEntry(context, contest, entryDetail);
    }

    public void bind(LinearLayout collectBtn, ImageView collectIcon, Context context, long contestId, List<Collection> lineupSize) {
        uiListener = new CollectStateListener() {
            // Both start null. message feeds loadCollections and entryDetail feeds submitLineup,
            // so either call before onSubmitted passes null.
            private String message;
            private EntryDetail entryDetail;

            @Override
            public void onDetailLoaded(EntryDetail entryDetail) {
                this.entryDetail = entryDetail;
            }

            @Override
            public void onCollectionIdLoaded(String message) {
                this.message = message;
            }

            @Override
            public void onCollectionsLoaded(List<Collection> lineupSize) {
                ItemState item = new ItemState();
                items.add(item);
                model.loadCollections(context, message, item, lineupSize);
            }

            @Override
            public void onLineupLoaded(List<Collection> lineupSize, int finishSize, float dppgSum) {
                ItemState item = new ItemState();
                items.add(item);
                // Passes this listener itself together with the contestId captured from bind.
                model.submitLineup(context, this, entryDetail, finishSize, contestId, dppgSum, item, lineupSize);
            }
        };
        renderer = new CollectButtonController(collectBtn, collectIcon, uiListener, lineupSize);
    }

    @Override
    public void onCollectionsLoaded(EntryDetail entryDetail, List<Collection> lineupSize) {
        view.onEntryDetails(entryDetail, lineupSize);
    }

    @Override
    public void onCollectFinished(boolean postSuccess) {
        if (renderer != null) {
            renderer.setCollected(postSuccess);
        }
    }

    @Override
    public void onDeleteFinished(boolean postSuccess) {
        if (renderer != null) {
            renderer.setCollected(!postSuccess);
        }
    }

    /**
     * An inner class, so each instance is tied to its presenter. selected starts true and only
     * onSubmitted clears it.
     */
    public class ItemState {
        public boolean selected = true;
    }
}
