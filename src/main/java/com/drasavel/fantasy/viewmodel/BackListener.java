/*
 * Callback that receives the View which triggered a back action.
 */
package com.drasavel.fantasy.viewmodel;

import android.view.View;

public interface BackListener {
    void back(View view);
}
