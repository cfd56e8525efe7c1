/*
 * Shows a small prompt dialog in the CustomDialog style. A tap on its main layout closes it, and
 * onStart sizes the window to 80% of the screen width.
 */
package com.jp.promptdialog.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.DialogBlackPromptBinding;
import com.jp.promptdialog.util.ScreenMetrics;

/**
 * 黑色弹出框
 */
public final class BlackPromptDialog extends BaseDialogFragment {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomDialog);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    DialogBlackPromptBinding b =
        DataBindingUtil.inflate(inflater, R.layout.dialog_black_prompt, container, false);
    b.mainLayout.setOnClickListener(view -> dismiss());
    return b.getRoot();
  }

  @Override public void onStart() {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // The width is written into the window's attributes before super.onStart shows the dialog.
    // Example: a 1080-pixel-wide screen gives 864 pixels.
    attributes.width = Math.round(ScreenMetrics.getInstance(getContext()).getWidthPixels() * 0.8F);
    super.onStart();
  }
}
