/*
 * A marker-typed listener whose onResult does nothing unless a subclass overrides it.
 */
package com.drasavel.fantasy.model.api2;

public class DefaultListener<T> implements ApiMarker {

    public void onResult(T result) {
    }
}
