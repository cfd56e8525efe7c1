/*
 * Shows a loading dialog in the CustomDialog style with a fixed layout. It has no inputs, buttons
 * or callbacks of its own, so closing it is left to the caller or the framework.
 */
package com.jp.promptdialog.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.DialogLoadingBinding;

/**
 * 加载数据的窗口
 */
public final class LoadingDialog extends BaseDialogFragment {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomDialog);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    DialogLoadingBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
    return b.getRoot();
  }
}
