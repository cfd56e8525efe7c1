/*
 * Switches an activity's status bar between a see-through mode, where content is laid out under
 * the bar, and an opaque mode. On API 19 to 20 it uses the translucent-status flag and moves the
 * root content view by the bar height. On API 21 and later it colours the bar directly, and below
 * API 19 it changes nothing.
 */
package com.drasavel.fantasy.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drasavel.fantasy.R;

public class StatusBarHelper {
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the decor view's visible display frame, which sits just below the status
        // bar, is used as the bar's height.
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    public static void setStatusBarStyle(Activity activity, boolean isTranslucent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is added in both modes, so in opaque mode the bar still
            // overlays content and the root padding below makes up for it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if(isTranslucent) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            //调整root view的padding
            ViewGroup contentViewGroup = (ViewGroup) window.findViewById(android.R.id.content);
            View rootView = contentViewGroup.getChildAt(0);
            if (rootView != null) {
                if(isTranslucent) {
                    // A top padding of 0 lets content run under the bar; in the other branch the
                    // padding equals the bar height, so content starts below the bar.
                    rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), rootView.getPaddingBottom());
                } else {
                    int statusBarHeight = getStatusBarHeight(activity);
                    rootView.setPadding(rootView.getPaddingLeft(), statusBarHeight, rootView.getPaddingRight(), rootView.getPaddingBottom());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isTranslucent) {
                // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
                // and FLAG_TRANSLUCENT_STATUS cleared, which is why the flags are changed around
                // it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.title_bar));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
}
