/*
 * Base for the prompt dialogs. It clears the dialog window's background in onCreateView and, after
 * the framework's own dismiss handling, notifies one optional DismissListener.
 */
package com.jp.promptdialog.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialogFragment extends DialogFragment {

    private DismissListener dismissListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs only for subclasses that call super.onCreateView; the subclasses here override the
        // method without doing so.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns the callback off.
     */
    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
