/*
 * Shows short toasts, either the default text toast or one with a custom layout centred on screen.
 * It keeps only the latest toast in a shared static field, which each show method cancels and then
 * replaces.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drasavel.fantasy.R;

public class ToastUtil {
    private static Toast toast;//防止连续弹出多个Toast。

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showCustomToast(Context context, int resId, String msg) {
        cancel();

        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);

        // The resId layout must contain a TextView with id message, or the setText call below
        // fails with a NullPointerException.
        View toastView = LayoutInflater.from(context).inflate(resId, null, false);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView textView = (TextView) toastView.findViewById(R.id.message);
        textView.setText(msg);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    public static void showToast(Context context, String msg) {
        cancel();

        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);

        //去掉默认toast文字的背景色
        // A text toast has no view of its own on newer platforms and under Robolectric.
        if (toast.getView() != null) {
            TextView messageTxt = (TextView) toast.getView().findViewById(android.R.id.message);
            // Color.alpha(0) is 0, a fully transparent colour, and it is applied to the message
            // view's background.
            messageTxt.setBackgroundColor(Color.alpha(0));
        }

        toast.show();
    }

    public static void logVerbose(StackTraceElement ste, String str){
        // The method name from the caller's stack element is used as the log tag, and null
        // messages are skipped.
        if(str != null)
            Log.v(ste.getMethodName(), str);
    }
}
