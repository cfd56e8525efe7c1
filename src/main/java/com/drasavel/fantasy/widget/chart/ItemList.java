/*
 * Holds a LabelText list by reference; items stays null until setItems is called.
 */
package com.drasavel.fantasy.widget.chart;

import java.util.List;

public class ItemList {
    private List<LabelText> items;

    public List<LabelText> getItems() {
        return items;
    }

    public void setItems(List<LabelText> items) {
        this.items = items;
    }
}
