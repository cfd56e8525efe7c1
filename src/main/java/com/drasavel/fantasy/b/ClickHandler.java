/*
 * Click listener base that holds one VoidCallback. invoke runs it and throws NullPointerException
 * if none has been set.
 */
package com.drasavel.fantasy.b;

import android.view.View;

public abstract class ClickHandler implements View.OnClickListener {

    private VoidCallback callback;

    public void invoke() {
        callback.call();
    }

    public void setCallback(VoidCallback value) {
        callback = value;
    }

}
