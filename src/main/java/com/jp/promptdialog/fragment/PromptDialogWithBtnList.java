/*
 * Shows a prompt with a title, a message, an optional extra message and up to three enlarged
 * buttons, using the dialog_prompt_with_btn_list layout. Chained setters store resource IDs and
 * listeners in fields. onCreateView resizes the three buttons, then initViews looks up the views
 * and runs each update method once, so setters must be called before the view exists. Nothing is
 * saved across recreation, and onStart sets the window to 70% of the screen width.
 */
package com.jp.promptdialog.fragment;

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

import com.jp.promptdialog.util.ScreenMetrics;

/**
 * 标准的提示框,有多个按钮
 */
public class PromptDialogWithBtnList extends BaseDialogFragment {

    /**
     * Only resource-ID setters exist here and the string fields are never assigned, so every slot
     * falls back to its resource ID.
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
     * titleResId must be set, because with no title string the ID goes straight to setText(int).
     */
    private void updateTitle() {
        if (titleText != null && !titleText.isEmpty()) {
            titleView.setText(titleText);
        } else {
            titleView.setText(titleResId);
        }
    }

    private void initViews(View root) {
        // The title ID is taken from the imported support-library R; the others come from the
        // app's R.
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

    /**
     * When no extra-message ID is set, the view keeps its layout visibility, because this method
     * never hides it.
     */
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

        if (negativeListener != null) {
            negativeButton.setOnClickListener(negativeListener);
        }
    }

    private void updateNeutral() {
        // When neither an ID nor a listener is set, the neutral button and its divider are hidden.
        // A dialog with only positive and negative buttons then shows no empty neutral slot.
        if (neutralResId != 0 || neutralListener != null) {
            neutralDividingView.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
            if (neutralText != null && !neutralText.isEmpty()) {
                neutralButton.setText(negativeText);
            } else {
                neutralButton.setText(neutralResId);
            }
            neutralButton.setOnClickListener(neutralListener);
        } else {
            neutralDividingView.setVisibility(View.GONE);
            neutralButton.setVisibility(View.GONE);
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

    public PromptDialogWithBtnList setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public PromptDialogWithBtnList setNegativeResId(int negativeResId, View.OnClickListener negativeListener) {
        this.negativeResId = negativeResId;
        this.negativeListener = negativeListener;
        return this;
    }

    public PromptDialogWithBtnList setMessageResId(int messageResId) {
        this.messageResId = messageResId;
        return this;
    }

    public PromptDialogWithBtnList setNeutralResId(int neutralResId, View.OnClickListener neutralListener) {
        this.neutralResId = neutralResId;
        this.neutralListener = neutralListener;
        return this;
    }

    public PromptDialogWithBtnList setPositiveResId(int positiveResId, View.OnClickListener positiveListener) {
        this.positiveResId = positiveResId;
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.drasavel.fantasy.R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.drasavel.fantasy.R.layout.dialog_prompt_with_btn_list, container, false);

        // Each button's height is 40 times the max-side ratio, rounded. Example: a ratio of 2.5
        // gives 100 pixels.
        root.findViewById(com.drasavel.fantasy.R.id.positive).getLayoutParams().height = Math.round(ScreenMetrics.getInstance(getContext()).getMaxSideRatio() * 40);
        root.findViewById(com.drasavel.fantasy.R.id.neutral).getLayoutParams().height = Math.round(ScreenMetrics.getInstance(getContext()).getMaxSideRatio() * 40);
        root.findViewById(com.drasavel.fantasy.R.id.negative).getLayoutParams().height = Math.round(ScreenMetrics.getInstance(getContext()).getMaxSideRatio() * 40);

        initViews(root);
        return root;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080-pixel-wide screen gives 756 pixels. It is set before super.onStart
            // shows the dialog.
            params.width = Math.round(ScreenMetrics.getInstance(getContext()).getWidthPixels() * 0.7F);
            window.setAttributes(params);
        }
        super.onStart();
    }
}
