package com.jp.promptdialog.util;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.jp.promptdialog.fragment.LoadingDialog;

public class LoadingDialogHelper {

    private LoadingDialog loadingDialog;

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isAdded() && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    public void show(Context context, String msg) {
        // Each call creates a new dialog and drops the reference to the previous one, so dismiss
        // only reaches the latest. The context must be a BaseActivity.
        loadingDialog = new LoadingDialog();
        if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
            loadingDialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
        }
    }
}
