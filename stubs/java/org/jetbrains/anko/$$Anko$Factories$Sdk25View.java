/*
 * Shares factories that build a plain EditText or Button for a context.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/** Part of the anko stand-in (anko is not served): the edit-text and button factories TestActivity calls. */
public final class $$Anko$Factories$Sdk25View {

    public static final $$Anko$Factories$Sdk25View INSTANCE = new $$Anko$Factories$Sdk25View();

    private final Function1<Context, EditText> editText = new Function1<Context, EditText>() {
        @Override
        public EditText invoke(Context context) {
            return new EditText(context);
        }
    };

    private final Function1<Context, Button> button = new Function1<Context, Button>() {
        @Override
        public Button invoke(Context context) {
            return new Button(context);
        }
    };

    public Function1<Context, EditText> getEDIT_TEXT() {
        return editText;
    }

    public Function1<Context, Button> getBUTTON() {
        return button;
    }
}
