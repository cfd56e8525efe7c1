/*
 * Declares the contest network calls, each reporting through a ResponseHandler with String types.
 * One call cancels requests tied to a context, one fetches a contest's detail by id, and the
 * others join a contest, load a lineup or submit an entry at a URL the caller supplies.
 */
package com.drasavel.fantasy.model.contest.service;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ResponseHandler;

public interface ContestApi {
    void cancelRequests(Context context);
    void fetchContestDetail(BaseActivity activity, String contestId, final ResponseHandler<String, String> handler);
    /**
     * The log tag travels with the URL as its own argument; this declaration does not say how it
     * is used.
     */
    void joinContest(BaseActivity activity, String url, String logTag, final ResponseHandler<String, String> handler);
    void fetchLineup(BaseActivity activity, String url, final ResponseHandler<String, String> handler);
    void submitEntry(BaseActivity activity, String url, final ResponseHandler<String, String> handler);
}
