/*
 * Each public method makes exactly one repository call and returns nothing; any result reaches the
 * caller only through the ResponseHandler it passed.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api.WeChatLogin;
import com.drasavel.fantasy.model.contest.service.ContestApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;

/**
 * Forwards to a ContestApi, built here as WeChatLogin. requestDelete fetches the lineup,
 * and requestUpdate submits an entry.
 */
public class ApiPresenter {
    boolean loading = false;
    private final ContestApi repo;

    public ApiPresenter() {
        this.repo = new WeChatLogin();
    }

    /**
     * This cancels the repository's requests for the given context; it prepares nothing.
     */
    public void init(Context context) {
        this.repo.cancelRequests(context);
    }

    public void request(BaseActivity activity, String brokerId, ResponseHandler callback) {
        this.repo.fetchContestDetail(activity, brokerId, callback);
    }

    /**
     * contestId goes to joinContest after brokerId.
     */
    public void requestWithSecondKey(BaseActivity activity, String brokerId, String contestId, ResponseHandler callback) {
        this.repo.joinContest(activity, brokerId, contestId, callback);
    }

    public void requestDelete(BaseActivity activity, String brokerId, ResponseHandler callback) {
        this.repo.fetchLineup(activity, brokerId, callback);
    }

    public void requestUpdate(BaseActivity activity, String brokerId, ResponseHandler callback) {
        this.repo.submitEntry(activity, brokerId, callback);
    }
}
