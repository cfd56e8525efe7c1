/*
 * Hands contest-list requests to one ContestJoinSync created in the constructor. loadContestList
 * asks it for a page of the given size, sort field and sort mode, and loadRelatedContests runs its
 * synchronizeJoin for one entry against the given contests. Neither call returns anything, and the
 * ApiMarker tag travels with each request.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api.ContestJoinSync;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.entity.Contest;

import java.util.List;

public class ContestListFacade {
    private final ContestJoinSync service;

    public ContestListFacade() {
        service = new ContestJoinSync();
    }

    public void loadContestList(Context appContext, ApiMarker tag,
                                int page, int pageSize, String sortField, String sortMode) {
        service.loadContestPage(appContext, tag, page, pageSize, sortField, sortMode);
    }

    public void loadRelatedContests(BaseActivity activity,
                                    Contest entry, List<Contest> contests, ApiMarker tag) {
        service.synchronizeJoin(activity, entry, contests, tag);
    }
}
