/*
 * Shows a prompt dialog without buttons, whose title and message are set through chained setters
 * before it is displayed. The views are filled once, from onCreateView, so setters called after
 * the dialog is on screen do not change what it shows. The title, the title resource and the
 * message survive recreation through the saved-state bundle. onStart resizes the dialog window to
 * a fraction of the screen width.
 */
package com.jp.promptdialog.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jp.promptdialog.util.ScreenMetrics;

public class PromptDialogWithoutBtn extends BaseDialogFragment {

  private int titleResId;
  private TextView titleView;

  private int messageResId;
  private TextView messageView;
  private String title;
  private String message;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, com.drasavel.fantasy.R.style.CustomDialog);
    // A null bundle means a fresh instance, so the values given through the setters are kept as
    // they are.
    if (savedInstanceState != null) {
      titleResId = savedInstanceState.getInt("titleResId");
      title = savedInstanceState.getString("title");
      message = savedInstanceState.getString("message");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("titleResId", titleResId);
    outState.putString("title", title);
    outState.putString("message", message);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = inflater.inflate(com.drasavel.fantasy.R.layout.dialog_prompt_2, container);
    bindViews(view);
    return view;
  }

  @Override public void onStart() {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // The width becomes 70% of the screen width in pixels; for example, 1080 px gives
      // Math.round(756.0) = 756, and the height is left as the layout sets it.
      float ratio = 0.7f;
      int width = ScreenMetrics.getInstance(getContext()).getWidthPixels();
      layoutParams.width = Math.round(width * ratio);

      window.setAttributes(layoutParams);
    }
    super.onStart();
  }

  private void bindViews(View view) {
    titleView = (TextView) view.findViewById(R.id.title);
    messageView = (TextView) view.findViewById(android.support.design.R.id.message);

    updateTitle();
    updateMessage();
  }

  /**
   * 设置标题
   */
  public PromptDialogWithoutBtn setTitleRes(int titleResId) {
    this.titleResId = titleResId;
    return this;
  }

  private void updateTitle() {
    // A non-empty title string wins over titleResId; otherwise titleResId is applied
    // unconditionally, so one of the two must be set before the view is created.
    if (title != null && !title.isEmpty()) {
      titleView.setText(title);
    } else {
      titleView.setText(titleResId);
    }
  }

  /**
   * 设置提示信息
   */
  public PromptDialogWithoutBtn setMessage(String message) {
    this.message = message;
    return this;
  }

  private void updateMessage() {
    if (message != null && !message.isEmpty()) {
      messageView.setText(message);
    } else if (messageResId != 0) {
      messageView.setText(messageResId);
    }
  }

}
