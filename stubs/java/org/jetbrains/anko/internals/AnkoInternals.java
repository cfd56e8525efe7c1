/*
 * Themes a context only for a nonzero theme; adds views to a ViewGroup, else throws, or sets an
 * activity's content.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

/** Part of the anko stand-in (anko is not served): the helpers the layout DSL calls. */
public final class AnkoInternals {

    public static final AnkoInternals INSTANCE = new AnkoInternals();

    public Context wrapContextIfNeeded(Context context, int theme) {
        return theme == 0 ? context : new ContextThemeWrapper(context, theme);
    }

    public Context getContext(ViewManager manager) {
        if (manager instanceof ViewGroup) {
            return ((ViewGroup) manager).getContext();
        }
        throw new IllegalArgumentException(manager + " is not a ViewGroup");
    }

    public <T extends View> void addView(ViewManager manager, T view) {
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(view);
        } else {
            throw new IllegalArgumentException(manager + " is not a ViewGroup");
        }
    }

    public <T extends View> void addView(Activity activity, T view) {
        activity.setContentView(view);
    }
}
