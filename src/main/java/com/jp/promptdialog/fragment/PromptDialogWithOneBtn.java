/*
 * Shows a prompt with a title, a message and a single positive button, all given as plain strings.
 * Chained setters store the strings and the listener in fields. onCreateView inflates the layout,
 * and initViews pushes the values into the views once, so they must be set before the view is
 * created. No state is saved across recreation, and onStart sets the window to 70% of the screen
 * width before the dialog shows.
 */
package com.jp.promptdialog.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.drasavel.fantasy.databinding.DialogPromptWithOneBtnBinding;
import com.jp.promptdialog.util.ScreenMetrics;

/**
 * 只有一个按钮的提示窗口
 */
public class PromptDialogWithOneBtn extends BaseDialogFragment {

    private String positiveText, titleText, messageText;
    private View.OnClickListener positiveListener;
    private TextView titleView, messageView;
    private Button positiveButton;

    /**
     * A null title or message shows as empty text, because TextView treats null as an empty
     * string.
     */
    private void updateTitle() {
        titleView.setText(titleText);
    }

    private void updateMessage() {
        messageView.setText(messageText);
    }

    private void initViews(View root) {
        // The title ID comes from the imported support-library R; the message and button IDs come
        // from the app's R.
        titleView = (TextView) root.findViewById(R.id.title);
        messageView = (TextView) root.findViewById(com.drasavel.fantasy.R.id.msg);
        positiveButton = (Button) root.findViewById(com.drasavel.fantasy.R.id.positive);

        updateTitle();
        updateMessage();
        updatePositive();
    }

    private void updatePositive() {
        positiveButton.setText(positiveText);
        // The listener is attached even when null, which leaves the button without a click
        // handler.
        positiveButton.setOnClickListener(positiveListener);
    }

    public PromptDialogWithOneBtn setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PromptDialogWithOneBtn setPositiveText(String positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    public PromptDialogWithOneBtn setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.drasavel.fantasy.R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPromptWithOneBtnBinding b = DataBindingUtil.inflate(inflater, com.drasavel.fantasy.R.layout.dialog_prompt_with_one_btn, container, false);
        initViews(b.getRoot());
        return b.getRoot();
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080-pixel-wide screen gives a 756-pixel window.
            params.width = Math.round(ScreenMetrics.getInstance(getContext()).getWidthPixels() * 0.7F);
            window.setAttributes(params);
        }
        super.onStart();
    }
}
