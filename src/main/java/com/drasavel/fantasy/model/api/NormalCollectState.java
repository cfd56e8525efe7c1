/*
 * Idle look of the collect button: enabled container, transparent background and the plain star
 * icon. Its setCollected always moves to the disabled state and notifies the listener.
 */
package com.drasavel.fantasy.model.api;

import android.graphics.Color;

import com.drasavel.fantasy.R;

public class NormalCollectState implements CollectState {
    private final CollectButtonController controller;

    public NormalCollectState(CollectButtonController collectButtonController) {
        this.controller = collectButtonController;
    }

    @Override
    public void reset() {
        controller.container.setEnabled(true);
        controller.container.setBackgroundColor(Color.TRANSPARENT);
        controller.icon.setImageResource(R.drawable.svg_star);
    }

    @Override
    public void setCollected(boolean collected) {
        synchronized (controller) {
            if (controller.disabledState == null) {
                controller.disabledState = new DisabledCollectState(controller);
            }
            controller.disabledState.reset();
            controller.state = controller.disabledState;
            // The collected argument is ignored; the button is already disabled before
            // onLineupLoaded receives the collections, the lineup type id and the dppg sum.
            controller.listener.onLineupLoaded(controller.collections, controller.getLineupTypeId(), controller.getDppgSum());
        }
    }
}
