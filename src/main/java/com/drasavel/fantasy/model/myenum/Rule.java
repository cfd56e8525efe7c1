/*
 * Wraps the two rule ids 3 and 5, which getId returns.
 */
package com.drasavel.fantasy.model.myenum;

public enum Rule {
    _3(3),
    _5(5),;

    private final int id;

    Rule(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
