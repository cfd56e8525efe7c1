/*
 * Holds the container and icon views of a collect button and forwards setCollected to a swappable
 * CollectState. The state classes read and replace its package-private fields directly. setState
 * lets a caller force a state and store the lineup type id and dppg sum that later listener calls
 * report.
 */
package com.drasavel.fantasy.model.api;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.model.entity.Collection;

import java.util.List;

public class CollectButtonController {
    /**
     * Lazily cached states that the state classes fill in; setState leaves these alone and builds
     * fresh instances.
     */
    CollectState normalState;
    CollectState disabledState;
    CollectState selectedState;
    CollectState state;
    final LinearLayout container;
    final ImageView icon;
    private int lineupTypeId;
    private float dppgSum;
    final CollectState.CollectStateListener listener;
    final List<Collection> collections;

    public CollectButtonController(LinearLayout container, ImageView icon, CollectState.CollectStateListener stateListener, List<Collection> collections) {
        this.container = container;
        this.icon = icon;
        state = new NormalCollectState(this);
        state.reset();
        listener = stateListener;
        this.collections = collections;
    }

    public int getLineupTypeId() {
        return lineupTypeId;
    }

    /**
     * Any lineup value other than 0, 1 or 2 keeps the current state, but still stores both values
     * and reapplies reset.
     */
    public void setState(int lineup, int lineupTypeId, float dppgSum) {
        // 0: normal, 1: disabled, 2: selected
        switch (lineup) {
            case 0:
                state = new NormalCollectState(this);
                break;
            case 1:
                state = new DisabledCollectState(this);
                break;
            case 2:
                state = new SelectedCollectState(this);
                break;
        }
        this.lineupTypeId = lineupTypeId;
        this.dppgSum = dppgSum;
        state.reset();
    }

    public void setCollected(boolean collected) {
        state.setCollected(collected);
    }

    public float getDppgSum() {
        return dppgSum;
    }
}
