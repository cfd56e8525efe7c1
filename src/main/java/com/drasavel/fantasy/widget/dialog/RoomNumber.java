/*
 * Shows a full-width code entry dialog. Characters go into codeInput, and once CodeType reports a
 * complete code it is handed to the ResponseHandler's onSuccess. The title hides while characters
 * are typed and comes back when the input is cleared. The keyboard is raised in onResume and
 * lowered in onDismiss, while onStart sizes and positions the window. setCallback and
 * setGravityConfig should be called before the dialog starts, because gravity is read only in
 * onStart.
 */
package com.drasavel.fantasy.widget.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.DialogRoomNumberEnterBinding;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.util.KeyboardUtils;
import com.drasavel.fantasy.widget.CodeType;
import com.jp.promptdialog.util.ScreenMetrics;
import com.drasavel.fantasy.widget.chart.GravityConfig;

public class RoomNumber extends DialogFragment {

    private DialogRoomNumberEnterBinding binding;
    private ResponseHandler<String, String> callback;
    private GravityConfig gravityConfig;

    /**
     * A null config leaves the window's current gravity in place; only a non-null config changes
     * it.
     */
    private void applyGravity(Window window, GravityConfig gravityConfig) {
        if (gravityConfig == null || window == null) return;
        window.setGravity(gravityConfig.getGravity());
    }

    /**
     * Needs onCreateView to have run first, since binding is only assigned there.
     */
    public void clear() {
        binding.codeInput.clear();
    }

    public void setCallback(final ResponseHandler<String, String> callback) {
        this.callback = callback;
    }

    public void setGravityConfig(GravityConfig gravityConfig) {
        this.gravityConfig = gravityConfig;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_number_enter,
                container, true);

        binding.titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.codeInput.setCallback(new CodeType.Callback2() {
            @Override
            public void onCleared(CodeType codeType) {
                binding.titleText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCharInput(CodeType codeType, char ch) {
                binding.titleText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete(CodeType codeType, String code) {
                // Without a callback the completed code is dropped; the dialog stays open either
                // way, since nothing here dismisses it.
                if (callback != null)
                    callback.onSuccess(code);
            }
        });
        return binding.getRoot();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtils.hideKeyboard(getActivity(),binding.codeInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.showKeyboard(getActivity());
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        if (window != null) {
            applyGravity(window, gravityConfig);
            WindowManager.LayoutParams p = window.getAttributes();
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the full window
            // width.
            p.width = -1;
            float dialogHeight = 237;
            // Scales 237 by the screen ratio and rounds. For example, a ratio of 1.5 gives 355.5,
            // which rounds to a height of 356 pixels.
            p.height = Math.round(dialogHeight * ScreenMetrics.getInstance(getContext()).getMaxSideRatio());
            window.setAttributes(p);
        }
        // Attributes are set before super.onStart, which shows the dialog, so it first appears
        // with this size and gravity.
        super.onStart();
    }
}
