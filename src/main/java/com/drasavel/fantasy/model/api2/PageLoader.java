/*
 * Fetches a page of at most max items, starting at offset first, and reports it to a PageListener.
 */
package com.drasavel.fantasy.model.api2;

public interface PageLoader {
    public void load(int first, int max, PageListener<?> listener);
    public void loadMore(int first, int max, PageListener<?> listener);
}
