/*
 * The state that both other states switch to from setCollected. It disables the container, and its
 * own setCollected picks the selected state for true or the normal state for false, reusing
 * instances cached on the controller. Unlike the other two states, it notifies no listener.
 */
package com.drasavel.fantasy.model.api;

import android.graphics.Color;

public class DisabledCollectState implements CollectState {
    private final CollectButtonController controller;

    public DisabledCollectState(CollectButtonController collectButtonController) {
        this.controller = collectButtonController;
    }

    @Override
    public void reset() {
        // A disabled container consumes touches without performing clicks.
        controller.container.setEnabled(false);
        controller.container.setBackgroundColor(Color.alpha(Math.round(204.0F)));
    }

    @Override
    public void setCollected(boolean collected) {
        // Locks on the controller, as the other states do, so only one transition at a time
        // replaces controller.state.
        synchronized (controller) {
            if (!collected) {
                if (controller.normalState == null) {
                    controller.normalState = new NormalCollectState(controller);
                }
                controller.normalState.reset();
                controller.state = controller.normalState;
            } else {
                if (controller.selectedState == null) {
                    controller.selectedState = new SelectedCollectState(controller);
                }
                controller.selectedState.reset();
                controller.state = controller.selectedState;
            }
        }
    }
}
