package com.drasavel.fantasy.b;

import android.app.Activity;
import android.view.View;

/**
 * <p>Gives access to the hosting {@link Activity}.</p>
 */

public interface ActivityProvider {

    Activity getActivity2();

    void bindClickView(View view);
}
