/*
 * Callback that receives one entry detail together with its list of collections.
 */
package com.drasavel.fantasy.viewmodel;

import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.EntryDetail;

import java.util.List;

public interface EntryDetailsListener {
    void onEntryDetails(EntryDetail entryDetail, List<Collection> collections);
}
