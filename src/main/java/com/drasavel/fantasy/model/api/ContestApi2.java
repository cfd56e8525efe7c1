/*
 * Sends contest requests to the Fantasy API through the Retrofit service of the BaseActivity that
 * the context must be, with a bearer token read from PreferenceStore and a String call enqueued in
 * a RetrofitCallback. Results go back in one of three ways: to a ResponseHandler or listener the
 * caller passes in, as an EventBus MessageEvent keyed by an Event ordinal with the raw body as
 * payload, or to the ApiMarker tag. Most handlers read the body as JSON, take its "data" field and
 * turn it into entities with Gson. The class keeps no state, so its methods need no call order.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.DefaultListener;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.ResponseCallbackSpec;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MatchScore;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.model.entity.RealTimeData;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds no fields; each call builds its own handler. Passing a Context that is not a BaseActivity
 * throws ClassCastException at the cast.
 */
public class ContestApi2 {

    public void loadRealTimeData(Context context, long contestId, final ResponseHandler<String, RealTimeData> listener){
        // The header is rebuilt from the stored preference on every call, so a token saved after
        // login is used by the next request.
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        // Overrides parseResponse and onSuccess rather than onResponse. parseResponse returns null
        // when the body or its "data" field is not valid JSON, and onSuccess only passes its
        // argument on to the caller's listener.
        ResponseHandler<String, RealTimeData> responseHandler = new ResponseHandler<String, RealTimeData>() {

            @Override
            public RealTimeData parseResponse(Response<String> call) {
                RealTimeData realTimeData = null;
                try {
                    JSONObject json = new JSONObject(call.body());
                    Gson gson = new Gson();
                    // The "data" value is turned back into a JSON string and read again by Gson. A
                    // missing "data" key makes get throw JSONException, which is caught, so null
                    // is returned.
                    realTimeData = gson.fromJson(json.get("data").toString(), new TypeToken<RealTimeData>(){}.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return realTimeData;
            }

            @Override
            public void onComplete(ApiMarker tag) {
                // The base handling runs first, then the caller's listener gets the same tag.
                super.onComplete(tag);
                if(listener!=null)
                    listener.onComplete(tag);
            }

            @Override
            public void onSuccess(RealTimeData result) {
                if(listener!=null)
                    listener.onSuccess(result);

            }

            @Override
            public void onHttpError(Call call, Response response, ApiMarker tag) {
                // Only the base handling runs for HTTP errors; the caller's listener is not told.
                super.onHttpError(call, response, tag);
            }
        };

        RetrofitCallback retrofitCallback  = new RetrofitCallback<>((BaseActivity) context, responseHandler, null);
        Call<String> call = fantasyApi.getRealTimeContestData(contestId, contestId, token);
        call.enqueue(retrofitCallback);
    }

    public void loadEntryDetail(Context context, final Contest contest){
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        // The raw body is posted as LOAD_ENTRY_DETAIL_PLAYER_PK_SUCCESS so that EventBus
        // subscribers can parse it themselves.
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String rsp = response.body();
                try {
                    JSONObject json = new JSONObject(rsp);
                    // When "data" is a JSON string instead of an object, nothing is posted. A body
                    // that is not JSON is only logged, and the event is still posted with that
                    // body.
                    if (json.get("data") instanceof String) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MessageEvent<String> messageEvent = new MessageEvent<>(Event.LOAD_ENTRY_DETAIL_PLAYER_PK_SUCCESS.ordinal(), rsp);
                EventBus.getDefault().post(messageEvent);
            }
        };

        // The entry id comes from the contest and is sent as a string.
        Call<String> call2 = fantasyApi.getPlayerPkEntry(String.valueOf(contest.getEntryId()), token);
        RetrofitCallback retrofitCallback2 = new RetrofitCallback<String>((BaseActivity) context, responseHandler, null);
        call2.enqueue(retrofitCallback2);
    }

    public void loadQuestionResult(Context context, Contest contest, long playerId, Question currentQuestion, ContestFacade.AnswerListener listener) {
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        // The body is not parsed here; the listener gets it as a raw string and nothing is posted
        // on EventBus.
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String rsp = response.body();
                if(listener != null)
                    listener.onResult(rsp);
            }
        };

        // Two player ids are sent: the current question's playerId, then the playerId argument.
        Call<String> call = fantasyApi.getPlayerPkBonus(contest.getId(), currentQuestion.getPlayerId(), playerId, token);
        RetrofitCallback retrofitCallback = new RetrofitCallback<String>((BaseActivity) context, responseHandler, null);
        call.enqueue(retrofitCallback);
    }

    public void loadContestants(Context context, Contest contest, ContestFacade.AnswerListener listener, ApiMarker tag, String param){
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();

        // Offset 0 and limit 10000 ask for the rankings in a single page rather than page by page.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("contestType", contest.getContestType());
        queryParams.put("offset", String.valueOf(0));
        queryParams.put("limit", String.valueOf(10000));
        // The caller chooses the query key. Its value is "true" only when contest.getType() is the
        // official challenger master type. For example, param "x" on such a contest sends x=true;
        // on any other type it sends x=false. The "contestType" key above uses getContestType(), a
        // separate getter.
        if(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType())) {
            queryParams.put(param, String.valueOf(true));
        } else {
            queryParams.put(param, String.valueOf(false));
        }

        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String rsp = response.body();
                // The same raw body goes to EventBus subscribers first and then to the listener.
                MessageEvent<String> messageEvent = new MessageEvent<>(Event.LOAD_CONTEST_CONTESTANTS_SUCCESS.ordinal(), rsp);
                EventBus.getDefault().post(messageEvent);
                if(listener != null)
                    listener.onResult(rsp);

            }

            @Override
            public void onComplete(ApiMarker tag) {
                // When a tag is given it must implement ResponseCallbackSpec, or this cast throws.
                // It is signalled with onComplete(null) on completion.
                if (tag != null) {
                    ((ResponseCallbackSpec) tag).onComplete(null);
                }
            }
        };

        Call<String> call = fantasyApi.getContestRankings(contest.getId(), queryParams, token);
        // Unlike the other calls here, this one passes the caller's tag to RetrofitCallback.
        RetrofitCallback retrofitCallback3 = new RetrofitCallback<String>((BaseActivity) context, responseHandler, tag);
        call.enqueue(retrofitCallback3);
    }

    public void loadMatchScores(Context context, @NonNull Contest contest, final DefaultListener<List<MatchScore>> listener) {
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        // On success the listener gets the list parsed from "data". If the body is not JSON or has
        // no "data", the error is only logged and the listener is not called.
        ResponseHandler<String, String> matchResponseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    Gson gson = new Gson();
                    List<MatchScore> matchScores = gson.fromJson(json.get("data").toString(), new TypeToken<List<MatchScore>>() {}.getType());
                    if (listener != null) {
                        listener.onResult(matchScores);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Call call, Response response, ApiMarker tag) {
                super.onHttpError(call, response, tag);
            }
        };

        RetrofitCallback retrofitCallbackMatches = new RetrofitCallback<>((BaseActivity) context, matchResponseHandler, null);
        // Scores are requested by the contest's match ids and competition id together.
        Call<String> callMatches = fantasyApi.getFantasyMatch(contest.getMatchIds(), contest.getCompetitionId(), token);
        callMatches.enqueue(retrofitCallbackMatches);
    }

    public void loadContest(Context context, Contest contest, final ResponseHandler<String, Contest> listener){
        final FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        // The id comes from easyGetId, sent as a string, together with the contest's contestType.
        final Call<String> call = fantasyApi.getContest(String.valueOf(contest.easyGetId()), contest.getContestType(), token);

        // Each callback goes on to the caller's listener with a null tag instead of the tag it
        // received.
        RetrofitCallback retrofitCallback = new RetrofitCallback<String>((BaseActivity) context,
                new ResponseHandler<String, String>() {
                    @Override
                    public void onComplete(ApiMarker tag) {
                        if (listener != null) {
                            listener.onComplete(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                        if(listener != null)
                            listener.onFailure(call, t, null);
                    }

                    // A non-2xx response comes here, not to onResponse, and goes to the listener's
                    // onHttpError; no parsing is attempted.
                    @Override
                    public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                        if(listener != null)
                            listener.onHttpError(call, response, null);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {

                        try {
                            // onResponse checks isSuccessful itself and sends a failed response to
                            // the listener's onHttpError.
                            if (!response.isSuccessful()) {
                                if (listener != null) {
                                    listener.onHttpError(call, response, null);
                                }
                            } else {
                                final String body = response.body();
                                JSONObject json = new JSONObject(body);
                                Gson gson = new Gson();
                                // This parsed Contest hides the method's contest parameter. The
                                // sub-contests below are changed in place before the parsed
                                // contest reaches the listener.
                                Contest contest = gson.fromJson(json.get("data").toString(), new TypeToken<Contest>(){}.getType());
                                List<Contest> ll = contest.getSubContest();
                                if(ll != null) {
                                    // Sub-contests of the two official master types are renamed to
                                    // their non-master types and keep their canJoin. Every other
                                    // sub-contest takes canJoin from the canJoinNextRound of the
                                    // sub-contest before it, and the first one uses its own flag.
                                    // Example: flags [1, 0, 1] for A, B, C give A true (own flag),
                                    // B true (from A), C false (from B). A master-type neighbour's
                                    // flag is still read.
                                    for(int i = 0; i < ll.size(); i++) {
                                        Contest c = ll.get(i);
                                        if(c.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
                                            c.setType(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString());
                                        } else if(c.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
                                            c.setType(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER.getTypeString());
                                        } else{
                                            // 处理子赛事是否可参加
                                            if(i == 0) {
                                                c.setCanJoin(c.getCanJoinNextRound() == 1);
                                            } else {
                                                Contest c1 = ll.get(i - 1);
                                                c.setCanJoin(c1.getCanJoinNextRound() == 1);
                                            }
                                        }
                                    }
                                }
                                if (listener != null) {
                                    listener.onSuccess(contest);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
        call.enqueue(retrofitCallback);
    }

    public void loadRankingContests(Context context, Ranking ranking, final ResponseHandler<String, List<Contest>> listener) {
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        final FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        ResponseHandler<String, List<Contest>> responseHandler = new ResponseHandler<String, List<Contest>>() {
            @Override
            public List<Contest> parseResponse(Response<String> call) {
                List<Contest> contestList = null;
                try {
                    JSONObject json = new JSONObject(call.body());
                    Gson gson = new Gson();
                    contestList = gson.fromJson(json.get("data").toString(), new TypeToken<ArrayList<Contest>>() {}.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return contestList;
            }

            @Override
            public void onSuccess(List<Contest> result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onHttpError(Call call, Response response, ApiMarker tag) {
                super.onHttpError(call, response, tag);
            }
        };

        RetrofitCallback retrofitCallback = new RetrofitCallback<>((BaseActivity) context, responseHandler, null);
        // The contests are looked up by the ranking's contest id and user id.
        Call<String> call = fantasyApi.getAllUserContests(ranking.getContestId(), ranking.getUserId(), token);
        call.enqueue(retrofitCallback);
    }

    /**
     * postData is sent as the request body without any change; callers must build it.
     */
    public void commitQuestion(Context context, String postData) {
        FantasyApi fantasyApi = ((BaseActivity) context).getApiService();

        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        // Network failures, HTTP errors, a "data.ok" of false and a body that cannot be parsed all
        // show the same rq_failed toast. Only ok == true posts COMMIT_QUESTION_SUCCESS with the
        // raw body.
        ResponseHandler<String, String> responseHandler = new ResponseHandler<String, String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                ToastUtil.showToast(context, context.getString(R.string.rq_failed));
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                ToastUtil.showToast(context, context.getString(R.string.rq_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                String rsp = response.body();
                try {
                    JSONObject json = new JSONObject(rsp);
                    // getJSONObject and getBoolean throw when "data" is not an object or "ok" is
                    // missing or not a boolean, so those cases also end in the catch toast.
                    JSONObject data = json.getJSONObject("data");
                    boolean pass = data.getBoolean("ok");
                    if(pass) {
                        MessageEvent<String> messageEvent = new MessageEvent<String>(Event.COMMIT_QUESTION_SUCCESS.ordinal(), rsp);
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.rq_failed));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.rq_failed));
                }

            }
        };
        Call<String> call = fantasyApi.createPlayerEntries(postData, token);
        RetrofitCallback retrofitCallback2 = new RetrofitCallback<>((BaseActivity) context, responseHandler, null);
        call.enqueue(retrofitCallback2);
    }


    /**
     * The caller's handler is passed straight to RetrofitCallback, so it must parse the body
     * itself.
     */
    public void loadEntry(Context context, String entryId, final ResponseHandler<String, String> listener) {
        final FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        RetrofitCallback retrofitCallback = new RetrofitCallback<>((BaseActivity) context, listener, null);
        final Call<String> call = fantasyApi.getEntry(entryId, token);
        call.enqueue(retrofitCallback);
    }

    public void loadPlayers(Context context, Contest contest) {
        final FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");

        // Subscribers to LOAD_PLAYERS_SUCCESS get the raw body; this code calls no listener.
        RetrofitCallback retrofitCallback = new RetrofitCallback<>((BaseActivity) context,
                new ResponseHandler<String, String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                        final String body = response.body();
                        MessageEvent<String> messageEvent = new MessageEvent<String>(Event.LOAD_PLAYERS_SUCCESS.ordinal(), body);
                        EventBus.getDefault().post(messageEvent);
                    }
                }, null);
        final Call<String> call = fantasyApi.getContestPlayers(String.valueOf(contest.getId()), token);
        call.enqueue(retrofitCallback);
    }

    public void createEntryForContest(Context context, Contest contest, final ResponseHandler listener) {
        // A null contest sends no request, and the listener is never called.
        if(contest != null) {
            String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
            final FantasyApi fantasyApi = ((BaseActivity) context).getApiService();
            Call<String> call = fantasyApi.createEntryForContest(String.valueOf(contest.getId()), token);

            // The raw ResponseHandler type is passed as it is, so its response types are not
            // checked at compile time.
            RetrofitCallback retrofitCallback = new RetrofitCallback<String>((BaseActivity) context, listener, null);
            call.enqueue(retrofitCallback);
        }
    }
}
