/*
 * Shares one factory that builds a vertical _LinearLayout for a context.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/** Part of the anko stand-in (anko is not served): the vertical-layout factory TestActivity calls. */
public final class $$Anko$Factories$CustomViews {

    public static final $$Anko$Factories$CustomViews INSTANCE = new $$Anko$Factories$CustomViews();

    private final Function1<Context, _LinearLayout> verticalLayoutFactory = new Function1<Context, _LinearLayout>() {
        @Override
        public _LinearLayout invoke(Context context) {
            _LinearLayout layout = new _LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            return layout;
        }
    };

    public Function1<Context, _LinearLayout> getVERTICAL_LAYOUT_FACTORY() {
        return verticalLayoutFactory;
    }
}
