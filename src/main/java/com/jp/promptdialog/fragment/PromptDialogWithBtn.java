/*
 * Shows a standard prompt with a title, a message, an optional extra message and up to three
 * buttons: negative, neutral and positive. Chained setters store resource IDs, strings and click
 * listeners in fields. onCreateView inflates the layout, and initViews looks up the views and runs
 * each update method once, so settings must be made before the view is created. In every slot a
 * non-empty string wins over the resource ID. IDs and strings survive recreation through
 * onSaveInstanceState and onCreate, listeners do not, and onStart fixes the window width at 70% of
 * the screen.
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

import com.drasavel.fantasy.databinding.DialogPromptOneBinding;
import com.jp.promptdialog.util.ScreenMetrics;

/**
 * 标准的提示框
 */
public class PromptDialogWithBtn extends BaseDialogFragment {

    /**
     * Resource IDs per slot, where 0 means unset. With no text, an unset negative ID hides that
     * button. An unset neutral ID, with no neutral listener, leaves the neutral button as the
     * layout has it.
     */
    private int negativeResId, positiveResId, titleResId, messageResId;
    private int messageMoreResId, neutralResId;
    private String negativeText, positiveText, titleText, messageText;
    private String messageMoreText, neutralText;
    private View.OnClickListener negativeListener, positiveListener, neutralListener;

    private TextView titleView, messageView, messageMoreView;
    private Button negativeButton, neutralButton, positiveButton;
    private View negDividingView, neutralDividingView;

    /**
     * Falls back to titleResId when titleText is null or empty, so one of the two must supply a
     * real title resource for setText(int).
     */
    private void updateTitle() {
        if (titleText != null && !titleText.isEmpty()) {
            titleView.setText(titleText);
        } else {
            titleView.setText(titleResId);
        }
    }

    private void initViews(View root) {
        // The title ID comes from the imported support-library R, while every other view ID comes
        // from the app's own R.
        titleView = (TextView) root.findViewById(R.id.title);
        messageView = (TextView) root.findViewById(com.drasavel.fantasy.R.id.msg);
        messageMoreView = (TextView) root.findViewById(com.drasavel.fantasy.R.id.msg_more);
        negativeButton = (Button) root.findViewById(com.drasavel.fantasy.R.id.negative);
        neutralButton = (Button) root.findViewById(com.drasavel.fantasy.R.id.neutral);
        positiveButton = (Button) root.findViewById(com.drasavel.fantasy.R.id.positive);
        negDividingView = root.findViewById(com.drasavel.fantasy.R.id.neg_dividing);
        neutralDividingView = root.findViewById(com.drasavel.fantasy.R.id.neutral_dividing);

        updateTitle();
        updateMessage();
        updateMessageMore();
        updateNegative();
        updateNeutral();
        updatePositive();
    }

    private void updateMessage() {
        if (messageText != null && !messageText.isEmpty()) {
            messageView.setText(messageText);
        } else {
            messageView.setText(messageResId);
        }
    }

    private void updateMessageMore() {
        if (messageMoreText != null && !messageMoreText.isEmpty()) {
            messageMoreView.setVisibility(View.VISIBLE);
            messageMoreView.setText(messageMoreText);
        } else if (messageMoreResId != 0) {
            messageMoreView.setVisibility(View.VISIBLE);
            messageMoreView.setText(messageMoreResId);
        }
    }

    private void updateNegative() {
        if (negativeText != null && !negativeText.isEmpty()) {
            negativeButton.setText(negativeText);
        } else if (negativeResId != 0) {
            negativeButton.setText(negativeResId);
        } else {
            negativeButton.setVisibility(View.GONE);
            negDividingView.setVisibility(View.GONE);
        }

        // Attached only when set, so a button without a listener gets no click handler here.
        if (negativeListener != null) {
            negativeButton.setOnClickListener(negativeListener);
        }
    }

    private void updateNeutral() {
        // Shown when either an ID or a listener is set. Otherwise the button and its divider are
        // left in their layout state.
        if (neutralResId != 0 || neutralListener != null) {
            neutralDividingView.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
            if (neutralText != null && !neutralText.isEmpty()) {
                neutralButton.setText(negativeText);
            } else {
                neutralButton.setText(neutralResId);
            }
            neutralButton.setOnClickListener(neutralListener);
        }
    }

    private void updatePositive() {
        if (positiveText != null && !positiveText.isEmpty()) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText(positiveResId);
        }
        // Attached even when null, which leaves the positive button with no click handler.
        positiveButton.setOnClickListener(positiveListener);
    }

    public PromptDialogWithBtn setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public PromptDialogWithBtn setNegativeResId(int negativeResId, View.OnClickListener negativeListener) {
        this.negativeResId = negativeResId;
        this.negativeListener = negativeListener;
        return this;
    }

    public PromptDialogWithBtn setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public PromptDialogWithBtn setPositiveText(String positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    public PromptDialogWithBtn setMessageResId(int messageResId) {
        this.messageResId = messageResId;
        return this;
    }

    public PromptDialogWithBtn setPositiveResId(int positiveResId, View.OnClickListener positiveListener) {
        this.positiveResId = positiveResId;
        this.positiveListener = positiveListener;
        return this;
    }

    public PromptDialogWithBtn setMessageMoreResId(int messageMoreResId) {
        this.messageMoreResId = messageMoreResId;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.drasavel.fantasy.R.style.CustomDialog);
        // Restores what onSaveInstanceState wrote. Each array is used only when it has exactly six
        // entries, in the order negative, positive, title, message, message-more, neutral.
        // Listeners are not restored, so a recreated dialog's buttons have none unless set again
        // before the view is built.
        if (savedInstanceState != null) {
            int[] ids = savedInstanceState.getIntArray("resIds");
            String[] texts = savedInstanceState.getStringArray("texts");
            if (ids != null && ids.length == 6) {
                negativeResId = ids[0];
                positiveResId = ids[1];
                titleResId = ids[2];
                messageResId = ids[3];
                messageMoreResId = ids[4];
                neutralResId = ids[5];
            }
            if (texts != null && texts.length == 6) {
                negativeText = texts[0];
                positiveText = texts[1];
                titleText = texts[2];
                messageText = texts[3];
                messageMoreText = texts[4];
                neutralText = texts[5];
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This index order must match the reads in onCreate; changing one without the other moves
        // values into the wrong slots.
        outState.putIntArray("resIds", new int[]{negativeResId, positiveResId, titleResId,
                messageResId, messageMoreResId, neutralResId});
        outState.putStringArray("texts", new String[]{negativeText, positiveText, titleText,
                messageText, messageMoreText, neutralText});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPromptOneBinding b = DataBindingUtil.inflate(inflater, com.drasavel.fantasy.R.layout.dialog_prompt_1, container, false);
        initViews(b.getRoot());
        return b.getRoot();
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080-pixel-wide screen gives a 756-pixel window. It is applied before
            // super.onStart shows the dialog.
            params.width = Math.round(ScreenMetrics.getInstance(getContext()).getWidthPixels() * 0.7F);
            window.setAttributes(params);
        }
        super.onStart();
    }
}
