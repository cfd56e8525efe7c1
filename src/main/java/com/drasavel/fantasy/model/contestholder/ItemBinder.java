/*
 * Contract for list holders that fill their views from one item and its adapter position.
 */
package com.drasavel.fantasy.model.contestholder;

public interface ItemBinder<T> {
    void bind(T t, int position);
}
