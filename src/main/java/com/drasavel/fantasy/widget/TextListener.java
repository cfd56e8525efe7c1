/*
 * Nested callback contract delivering text, either whole or with start, count and after values.
 */
package com.drasavel.fantasy.widget;

interface TextListener {

    interface Callback2 {

        void onText(CharSequence text);

        void onTextRange(CharSequence text, int start, int count, int after);

    }
}
