/*
 * Gives screens one entry point for contest requests and JSON parsing. The constructor creates a
 * single ContestApi2, and every load, answer, commit and entry call shares it, passing the
 * caller's Context, entities and callbacks to it unchanged. The two parse methods are static
 * JsonParser calls and touch no state. loadEntryDetail, loadPlayers and commitQuestion take no
 * callback and return nothing, so none of their results come back through this class.
 */
package com.drasavel.fantasy.service;

import android.content.Context;

import com.drasavel.fantasy.model.api.ContestApi2;
import com.drasavel.fantasy.model.api.JsonParser;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.DefaultListener;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.MatchScore;
import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.model.entity.Ranking;

import java.util.List;

/**
 * Every method forwards to a ContestApi2 call or a JsonParser method.
 */
public class ContestFacade {

    /**
     * Callback that receives a response as a raw JSON string. answerQuestion and loadContestants
     * pass it straight to ContestApi2, so any parsing is left to the caller.
     */
    public interface AnswerListener {
        void onResult(String json);
    }

    /**
     * Created once in the constructor and never replaced, so one ContestApi2 serves every call
     * made on this facade.
     */
    private final ContestApi2 service;

    public ContestFacade() {
        service = new ContestApi2();
    }

    public List<Question> parseQuestions(String questions) {
        return JsonParser.parseQuestions(questions);
    }

    /**
     * Backed by ContestApi2.loadRealTimeData. The callback is a raw ResponseHandler, so its types
     * are not checked here.
     */
    public void loadContestDetail(Context appContext, long contestId, ResponseHandler callback) {
        service.loadRealTimeData(appContext, contestId, callback);
    }

    public void loadEntryDetail(Context appContext, Contest entity) {
        service.loadEntryDetail(appContext, entity);
    }

    public void answerQuestion(Context appContext, Contest contest, long matchResultId,
                               Question question, final AnswerListener listener) {
        service.loadQuestionResult(appContext, contest, matchResultId, question, listener);
    }

    public void loadContestants(Context context, Contest rc, AnswerListener callback,
                              ApiMarker tag, String matchData) {
        service.loadContestants(context, rc, callback, tag, matchData);
    }

    public void loadMatchScores(Context context, Contest mRc, DefaultListener<List<MatchScore>> d) {
        service.loadMatchScores(context, mRc, d);
    }

    /**
     * Backed by ContestApi2.loadContest. The callback is typed to get a Contest built from a
     * String response.
     */
    public void loadContestState(Context context, Contest mRc, ResponseHandler<String, Contest> callback) {
        service.loadContest(context, mRc, callback);
    }

    public void loadRankingContests(Context context, Ranking rank,
                                    ResponseHandler<String, List<Contest>> callback) {
        service.loadRankingContests(context, rank, callback);
    }

    public void commitQuestion(Context applicationContext, String s) {
        service.commitQuestion(applicationContext, s);
    }

    /**
     * Forwards to ContestApi2.loadEntry with entryId, and callback receives its response.
     */
    public void loadEntry(Context context, String entryId, ResponseHandler<String, String> callback) {
        service.loadEntry(context, entryId, callback);
    }

    /**
     * Static parse with no request involved; it can run on any JSON string the caller already
     * holds.
     */
    public EntryDetail parseEntryDetail(String o) {
        return JsonParser.parseEntryDetail(o);
    }

    public void loadPlayers(Context context, Contest mRc) {
        service.loadPlayers(context, mRc);
    }

    public void createEntryForContest(Context appContext,
                                  Contest rankingContest, ResponseHandler callback) {
        service.createEntryForContest(appContext, rankingContest, callback);
    }
}
