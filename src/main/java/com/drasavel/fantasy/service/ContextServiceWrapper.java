/*
 * Wraps a WaitDialogHelper tied to the context given at construction: loadData shows the wait
 * dialog and cancelAll dismisses it.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.WaitDialogHelper;

public class ContextServiceWrapper {
    private final WaitDialogHelper service;
    private final Context context;

    public ContextServiceWrapper(Context context) {
        this.context = context;
        this.service = new WaitDialogHelper();
    }

    public void cancelAll() {
        this.service.dismiss();
    }

    /**
     * brokerId is passed to show; nothing is fetched here.
     */
    public void loadData(String brokerId) {
        this.service.show(context, brokerId);
    }
}
