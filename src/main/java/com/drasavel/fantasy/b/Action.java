package com.drasavel.fantasy.b;

/**
 * Some function handlers
 */

public interface Action {

    void action();

}
