/*
 * Callback that takes no arguments, returns nothing and is run by call().
 */
package com.drasavel.fantasy.b;

public interface VoidCallback {
    void call();
}
