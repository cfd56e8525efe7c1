/*
 * Builds a state-list drawable that shows a solid pressed color while the view is pressed and the
 * default color in every other state.
 */
package com.drasavel.fantasy.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawables {
    public static StateListDrawable createPressedSelector(int pressedColor, int defaultColor) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(pressedColor);
        GradientDrawable defaultColorDrawable = new GradientDrawable();
        defaultColorDrawable.setColor(defaultColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches any state and the first matching entry is used, so it has to
        // be added after the pressed entry.
        stateListDrawable.addState(new int[]{}, defaultColorDrawable);
        return stateListDrawable;
    }

}
