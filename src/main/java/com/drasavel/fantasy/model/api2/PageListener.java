/*
 * Receives one page of items together with the total count, or a failure signal.
 */
package com.drasavel.fantasy.model.api2;

import java.util.List;

public interface PageListener<T> extends ApiMarker{
    void onLoaded(List<T> list, int allCount);
    void onLoadFailed();
}
