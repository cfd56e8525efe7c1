/*
 * Collected look of the button, shown with the pressed star icon. Whatever its argument,
 * setCollected disables the button and reports the controller's collections through
 * onCollectionsLoaded.
 */
package com.drasavel.fantasy.model.api;

import android.graphics.Color;

import com.drasavel.fantasy.R;

public class SelectedCollectState implements CollectState {
    private final CollectButtonController controller;

    public SelectedCollectState(CollectButtonController collectButtonController) {
        this.controller = collectButtonController;
    }

    @Override
    public void reset() {
        controller.container.setEnabled(true);
        controller.container.setBackgroundColor(Color.TRANSPARENT);
        controller.icon.setImageResource(R.drawable.svg_star_pressed);
    }

    @Override
    public void setCollected(boolean collected) {
        synchronized (controller) {
            if (controller.disabledState == null) {
                controller.disabledState = new DisabledCollectState(controller);
            }
            // Disabling first means the button is already locked when the listener runs; the
            // disabled state later chooses between normal and selected.
            controller.disabledState.reset();
            controller.state = controller.disabledState;
            controller.listener.onCollectionsLoaded(controller.collections);
        }
    }
}
