package org.jetbrains.anko;

import android.content.Context;
import android.widget.LinearLayout;

/** Part of the anko stand-in (anko is not served): the LinearLayout the layout DSL builds. */
public class _LinearLayout extends LinearLayout {

    public _LinearLayout(Context context) {
        super(context);
    }
}
