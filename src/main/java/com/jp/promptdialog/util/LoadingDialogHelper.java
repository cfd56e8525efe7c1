package com.jp.promptdialog.util;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.jp.promptdialog.fragment.LoadingDialog;

public class LoadingDialogHelper {

    private LoadingDialog loadingDialog;

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void show(Context context, String msg) {
        // Each call closes any previous dialog before creating a new one, so dismiss
        // reaches the one on screen. The context must be a BaseActivity.
        dismiss();
        loadingDialog = new LoadingDialog();
        if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
            loadingDialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
        }
    }
}
