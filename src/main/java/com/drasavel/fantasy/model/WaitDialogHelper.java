/*
 * Wraps a LoadingDialogHelper so callers can show and dismiss one loading dialog, substituting the
 * app's wait string when show receives a null message.
 */
package com.drasavel.fantasy.model;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.LoadingDialogHelper;

public class WaitDialogHelper {

    private final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();

    public void dismiss () {
        loadingDialog.dismiss();
    }

    public void show (Context context, String message) {
        if (message == null) {
            message = context.getString(R.string.wait);
        }
        loadingDialog.show(context, message);
    }
}
