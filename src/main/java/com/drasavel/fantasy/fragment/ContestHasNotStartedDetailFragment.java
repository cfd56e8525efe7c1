/*
 * Shows one contest's detail page as view-stub sections and handles joining, lineups, cancelling
 * and rankings from it. Loading runs as a chain: contest state first, then every entry, then
 * real-time data once the last entry finishes, then the user's army, and it ends in
 * bindAllSections. That method registers an inflate listener on each stub, sets statusFrontEnd
 * from the contest type and status, and inflates only the sections that state needs. A section
 * binding stays null until its stub inflates, so each bind method checks its binding first and can
 * run both from the listener and on later reloads.
 */
package com.drasavel.fantasy.fragment;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.b.ActivityProvider;
import com.drasavel.fantasy.databinding.ContestDetailBinding;
import com.drasavel.fantasy.databinding.ModuleListBinding;
import com.drasavel.fantasy.databinding.LineupIndicatorBinding;
import com.drasavel.fantasy.databinding.EntryDetailBinding;
import com.drasavel.fantasy.databinding.ContestDetailBasketballBinding;
import com.drasavel.fantasy.databinding.ContestDetailRecyclerBinding;
import com.drasavel.fantasy.databinding.ArmySimpleBinding;
import com.drasavel.fantasy.databinding.ArmyListBinding;
import com.drasavel.fantasy.databinding.ContestTitleBinding;
import com.drasavel.fantasy.databinding.ImageListBarBinding;
import com.drasavel.fantasy.databinding.StatusSeekBarBinding;
import com.drasavel.fantasy.databinding.DtlModule20Binding;
import com.drasavel.fantasy.databinding.DtlModule21Binding;
import com.drasavel.fantasy.databinding.DtlModule2Binding;
import com.drasavel.fantasy.databinding.DtlModule31Binding;
import com.drasavel.fantasy.databinding.DtlModule30Binding;
import com.drasavel.fantasy.databinding.DtlModule4Binding;
import com.drasavel.fantasy.databinding.DtlModule5Binding;
import com.drasavel.fantasy.databinding.DtlModule6Binding;
import com.drasavel.fantasy.databinding.RankingEntryBinding;
import com.drasavel.fantasy.databinding.WinnerItemBinding;
import com.drasavel.fantasy.databinding.ContestPrizeBinding;
import com.drasavel.fantasy.databinding.StartLineupButtonBinding;
import com.drasavel.fantasy.databinding.ContestDetailBinding2;
import com.drasavel.fantasy.activity.ctsDtl.ChallengeRankingActivity;
import com.drasavel.fantasy.activity.ctsDtl.KnockoutRankingActivity;
import com.drasavel.fantasy.activity.lineup.BasketballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.FootballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.KOGLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.LOLLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.SynchronizedListActivity;
import com.drasavel.fantasy.activity.main.BonusDistributionActivity;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.activity.my.RuleActivity;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.adapter.ArmyAdapter;
import com.drasavel.fantasy.adapter.CompetitionAdapter;
import com.drasavel.fantasy.adapter.KogLineupAdapter;
import com.drasavel.fantasy.adapter.LolLineupAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.service.EntryFacade;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.ClipboardUtils;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Entry;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.EntryId;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.RealTimeData;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.model.myenum.ContestStatusFrontEnd;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.model.myenum.MoneyEnum;
import com.drasavel.fantasy.widget.FootballLineupPosWidget;
import com.drasavel.fantasy.widget.LineupBasketballPosition;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.BlackPromptDialog;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is passed to the prize and bonus bindings as their handler and presenter. Through
 * ActivityProvider it supplies bindClickView, which opens the bonus distribution page for the
 * latest loaded contest, and getActivity2, which returns the host activity.
 */
public class ContestHasNotStartedDetailFragment extends BaseFragment implements ActivityProvider {

    /**
     * Root binding that holds a ViewStubProxy for every section. bindSportLineup inflates stubs
     * through this field rather than a parameter, and bindArmyCard takes its click context from
     * this root.
     */
    private ContestDetailBinding2 contestDetailBinding;

    /**
     * Each of these section bindings is assigned only in the inflate listener of its stub inside
     * bindAllSections. Until then it is null, and the matching bind method returns without doing
     * anything.
     */
    private StatusSeekBarBinding hasNotStartedBinding;
    private DtlModule2Binding dateLineBinding;
    private DtlModule30Binding joinBinding;
    private DtlModule31Binding cancelBinding;
    private DtlModule4Binding roomBinding;
    private DtlModule5Binding rankingBinding;
    private DtlModule6Binding knockoutRankBinding;
    private RankingEntryBinding challengeBinding;
    private WinnerItemBinding winnerBinding;
    private ArmySimpleBinding armyBinding;
    private ContestPrizeBinding masterBinding;
    private ContestDetailBinding masterDetailBinding;
    private ImageListBarBinding entryAvatarBinding;
    private ContestTitleBinding creatorBinding;
    private ModuleListBinding subContestBinding;
    private LineupIndicatorBinding lineupIndicatorBinding;
    private EntryDetailBinding footballLineupBinding;
    private ContestDetailBasketballBinding basketballLineupBinding;
    private ContestDetailRecyclerBinding kogLineupBinding;
    /**
     * Two RecyclerView lineup cards share this layout type. One comes from dtlModule16 and the
     * other from dtlModuleLineupBaseball, and both are driven by a LolLineupAdapter.
     */
    private ContestDetailRecyclerBinding lolLineupBinding;
    private ContestDetailRecyclerBinding lolSecondLineupBinding;
    private ArmyListBinding armyListBinding;
    private DtlModule20Binding matchListBinding;
    private DtlModule21Binding rulesBinding;
    private StartLineupButtonBinding lineupButtonsBinding;

    /**
     * The adapters below are created in the inflate listeners. Each one holds a reference to one
     * of the final lists further down and is refreshed with notifyDataSetChanged after that list
     * is refilled in place.
     */
    private MyGameAdapter subContestAdapter;
    /**
     * Adapter for the dtlModule16 card. lolAdapter, two fields down, serves the
     * dtlModuleLineupBaseball card.
     */
    private LolLineupAdapter lineupAdapter;
    private ArmyAdapter armyAdapter;
    private KogLineupAdapter kogAdapter;
    private LolLineupAdapter lolAdapter;
    private CompetitionAdapter matchAdapter;

    /**
     * Used only for submitEntry, which the lineup cards' action buttons call with
     * synchronizeCallback. contestRequester carries every other request: contest state, entries,
     * real-time data and joins.
     */
    private EntryFacade lineupRequester;
    private ContestFacade contestRequester;

    /**
     * These lists are final and are handed to adapters by reference. The bind methods therefore
     * clear and refill them, and never replace them, so the adapters keep seeing the current data.
     */
    private final List<Contest> subContests = new ArrayList<>();
    /**
     * Raw list given to ArmyAdapter. bindArmies copies the contest's armies into it.
     */
    private final List armies = new ArrayList<>();
    private final List<Match> matches = new ArrayList<>();

    /**
     * Called after a lineup has been synchronized to other contests.
     */
    private final EntryFacade.EntryListener synchronizeCallback = new EntryFacade.EntryListener() {
        // Parses the response as JSON and reads data.ok. When ok is true it posts
        // SYNCHRONIZED_SUCCESS and opens SynchronizedListActivity with this fragment's own
        // arguments. It then finishes the host unless that host is MainActivity. When ok is false
        // nothing happens, and a JSON parse failure is only printed.
        @Override
        public void onResult(String jsonString) {
            try {
                final JSONObject dataObject = (JSONObject) new JSONObject(jsonString).get("data");
                if ((boolean) dataObject.get("ok")) {
                    EventBus.getDefault().post(new MessageEvent<>(Event.SYNCHRONIZED_SUCCESS.ordinal(), ""));
                    final BaseActivity activity = ((BaseActivity) getActivity());
                    activity.startActivityAnimated(getArguments(), SynchronizedListActivity.class, -1);
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Contest read from the fragment arguments. refresh always reloads from this object, and it is
     * the fallback whenever a state reload fails.
     */
    private Contest argumentContest;
    /**
     * Most recently loaded contest. loadAndShowMaster first resets it to argumentContest and
     * replaces it only on a successful state load. bindClickView and the real-time bind read it.
     */
    private Contest currentContest;
    /**
     * Receives one true entry per finished entry request. allEntriesLoaded compares its size with
     * the number of entry ids to detect that the last request has finished.
     */
    private final List<Boolean> validFlags = new ArrayList<>();
    /**
     * Entry details that parsed successfully, in the order their responses arrived.
     * SelectedCallback searches this list by id.
     */
    private final List<EntryDetail> entryDetails = new ArrayList<>();
    /**
     * Detail whose id matches contest.getEntryId(). loadEntryDetails does not clear it, so when no
     * entry matches it keeps its value from a previous load.
     */
    private EntryDetail myEntryDetail;
    /**
     * Listener that bindJoinButton most recently attached to the join button. joinContest writes
     * the new entry detail into it after a join, so the next tap can open the lineup preview.
     */
    private JoinClickListener joinClickListener;
    /**
     * Page state chosen in bindAllSections. bindJoinButton reads it when it binds, and
     * JoinClickListener reads it at tap time. joinContest moves it to
     * HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY after a successful join.
     */
    private ContestStatusFrontEnd statusFrontEnd;
    /**
     * Background thread for the cancel countdown. bindCancelContest starts it only while this
     * field is null, so a fragment instance runs at most one.
     */
    private Thread countdownThread;
    // Stops the countdown thread once set.
    private boolean destroyed;
    /**
     * Screen density from ScreenMetrics. Only bindJoinButton and joinContest set it, and it stays
     * 0 until one of them has run. bindKnockoutRanking multiplies it by 60 to size the avatar.
     */
    private float scale;
    /**
     * True only when the loaded entry detail belongs to the user in the session. It decides
     * whether the ranking sections show a rank and score or just the user's name.
     */
    private boolean isOwnEntry;
    /**
     * A Handler built with no arguments attaches to the looper of the thread that constructs the
     * fragment. The countdown thread sends its messages here so the button updates run on that
     * thread.
     */
    private final CountdownHandler handler = new CountdownHandler(ContestHasNotStartedDetailFragment.this);

    /**
     * Creates both request facades fresh on every attach, so each is ready before onCreateView
     * starts the first load.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        lineupRequester = new EntryFacade();
        contestRequester = new ContestFacade();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle instanceBundle) {
        // Inflates the page without attaching it to a parent; the returned root is what the
        // fragment shows. All section stubs inside it stay uninflated until bindAllSections runs.
        contestDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail_competition, null, false);

        // Without arguments no contest is read and no load starts, so the page keeps only its
        // empty stubs.
        if (getArguments() != null) {
            argumentContest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
            // The first load passes no RefreshCallback; only AddCallback supplies one.
            loadAndShowMaster(contestDetailBinding, argumentContest, null);
        }
        return contestDetailBinding.getRoot();
    }

    /**
     * ViewStubProxy drops its stub once the stub has inflated, so getViewStub returns null
     * afterwards and a second call does nothing. This lets every show method request its sections
     * on each reload without tracking which ones already exist.
     */
    private void inflateStub(final ViewStubProxy proxy) {
        final ViewStub viewStub = proxy.getViewStub();
        if (viewStub != null) {
            viewStub.inflate();
        }
    }

    /**
     * Loads the contest detail, then its entries and real-time data.
     */
    private void loadAndShowMaster(final ContestDetailBinding2 binding, final Contest contest, final ContestHasNotStartedDetailFragment.RefreshCallback callback) {
        // Resets to the argument contest before the request. If the state load fails,
        // loadEntryDetails then continues with the argument contest instead of stale data.
        currentContest = argumentContest;
        // A null contest skips the whole chain, leaving no loading indicator and no sections.
        if (contest != null) {
            ((BaseActivity) getActivity()).showLoading();
            // All three outcomes continue to loadEntryDetails, so the page still renders after a
            // network or HTTP failure, only with the older contest data. onComplete only hides the
            // loading indicator.
            contestRequester.loadContestState(getActivity(), contest, new ResponseHandler<String, Contest>() {
                @Override
                public void onComplete(final ApiMarker marker) {
                    ((BaseActivity) getActivity()).hideLoading();
                }

                @Override
                public void onSuccess(final Contest loadedContest) {
                    // A successful load replaces the working contest, and the entry ids and
                    // sections that follow come from this fresh copy.
                    currentContest = loadedContest;
                    loadEntryDetails(binding, currentContest, callback);
                }

                @Override
                public void onFailure(final Call<String> call, final Throwable t, final ApiMarker marker) {
                    // A network failure falls back to the contest set just before the request.
                    loadEntryDetails(binding, currentContest, callback);
                }

                @Override
                public void onHttpError(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                    // An HTTP error takes the same fallback as a network failure.
                    loadEntryDetails(binding, currentContest, callback);
                }
            });
        }
    }

    /**
     * Fetches every entry of the contest in parallel and starts the real-time request only once
     * all of them have finished. The RefreshCallback runs at that point, before the real-time data
     * arrives.
     */
    private void loadEntryDetails(final ContestDetailBinding2 binding, final Contest contest, final RefreshCallback callback) {
        // Both lists are cleared before any request goes out, so allEntriesLoaded counts only this
        // round's responses and not those of an earlier load.
        entryDetails.clear();
        validFlags.clear();
        // With entry ids, one request goes out per id. For example, with 3 ids, 3 loadEntry calls
        // run, and validFlags reaches size 3 only on the third onComplete, which alone continues
        // the chain.
        if (contest.getEntryIds() != null && contest.getEntryIds().size() > 0) {
            for (final EntryId entryId : contest.getEntryIds()) {
                ((BaseActivity) getActivity()).showLoading();
                // Each request shows the loading indicator, and its own onComplete hides it again.
                contestRequester.loadEntry(getActivity(), String.valueOf(entryId.getEntryId()),
                        new ResponseHandler<String, String>() {
                    @Override
                    public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                        try {
                            // The response body is the envelope. Its data member is serialized
                            // back to a string and read by Gson as an EntryDetail.
                            final JSONObject jsonObject = new JSONObject(response.body());
                            final EntryDetail detail = new GsonBuilder().create()
                                    .fromJson(jsonObject.get("data").toString(), new TypeToken<EntryDetail>() {
                                    }.getType());
                            // setPosType is called on every parsed detail before it is stored, so
                            // later bind methods get details already prepared by it.
                            detail.setPosType();
                            entryDetails.add(detail);
                            // The entry whose id equals the contest's entryId becomes
                            // myEntryDetail, which the page treats as the current entry.
                            if (entryId.getEntryId() == contest.getEntryId()) {
                                myEntryDetail = detail;
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete(final ApiMarker marker) {
                        ((BaseActivity) getActivity()).hideLoading();
                        // The flag is added in onComplete rather than onResponse. An entry whose
                        // JSON fails to parse therefore still counts toward completion but is
                        // missing from entryDetails.
                        validFlags.add(true);
                        // Responses can arrive in any order. Only the completion that brings the
                        // flag count up to the number of entry ids runs the code below, so the
                        // real-time request is sent once.
                        if (allEntriesLoaded(contest)) {
                            if (callback != null) {
                                // AddCallback uses this hook to re-enable the lineup indicator
                                // once the new entry list has loaded.
                                callback.refresh();
                            }
                            // Keeps the data from onSuccess and binds in onComplete. If the
                            // request fails, realTimeData stays null and the sections are bound
                            // without it.
                            final ResponseHandler realTimeHandler = new ResponseHandler<String, RealTimeData>() {
                                private RealTimeData realTimeData;

                                @Override
                                public void onComplete(final ApiMarker realTimeMarker) {
                                    super.onComplete(realTimeMarker);
                                    // Passes the fields currentContest and myEntryDetail, not the
                                    // method parameters. The bind therefore uses whichever entry
                                    // matched during this round.
                                    loadRealTimeThenBind(binding, realTimeData, currentContest, myEntryDetail);
                                }

                                @Override
                                public void onSuccess(final RealTimeData data) {
                                    realTimeData = data;
                                }
                            };
                            // easyGetId provides the contest id used by the real-time request.
                            contestRequester.loadContestDetail(getActivity(), contest.easyGetId(), realTimeHandler);
                        }
                    }
                });
            }
        } else {
            // A contest with no entry ids runs the callback at once and goes straight to the
            // real-time request.
            if (callback != null) {
                callback.refresh();
            }
            // Same handler as in the entry branch, but it also hides the loading indicator shown
            // just before the request is sent.
            final ResponseHandler realTimeHandler = new ResponseHandler<String, RealTimeData>() {
                private RealTimeData realTimeData;

                @Override
                public void onComplete(final ApiMarker marker) {
                    ((BaseActivity) getActivity()).hideLoading();
                    super.onComplete(marker);
                    loadRealTimeThenBind(binding, realTimeData, currentContest, myEntryDetail);
                }

                @Override
                public void onSuccess(final RealTimeData data) {
                    realTimeData = data;
                }
            };
            ((BaseActivity) getActivity()).showLoading();
            // The real-time request in this branch uses the same easyGetId key as in the entry
            // branch.
            contestRequester.loadContestDetail(getActivity(), contest.easyGetId(), realTimeHandler);
        }
    }

    /**
     * Binds every section, registers the stub listeners and inflates the stubs fitting the contest state.
     */
    private void bindAllSections(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail, final RealTimeData data, final Army army) {
        // On the first load every section binding is still null, so these calls return at once. On
        // a reload, stubs inflated earlier will not inflate or fire their listeners again, so
        // these direct calls are what push the new contest, detail and army into them.
        bindLineupSummary(contest, detail);
        bindDateLine(contest);
        bindJoinButton(contest, detail);
        bindCancelContest(contest);
        bindRoomInfo(contest);
        bindKnockoutRanking(contest, data);
        bindChallengeRanking(contest, detail, data);
        bindMasterContest(contest);
        bindMasterList(contest);
        bindSubContests(contest);
        bindLineupIndicator(contest);
        bindFootballLineup(contest, detail);
        bindBasketballLineup(contest, detail);
        bindArmyCard(contest, army);
        bindArmies(contest);
        bindLolLineup(contest, detail);
        bindKogLineup(contest, detail);
        bindLolSecondLineup(contest, detail);
        hideLineupCards(contest, detail);
        bindEntryAvatars(contest);
        bindMatches(contest);
        // The listeners must be registered before any inflateStub call below, because inflation
        // calls the listener immediately and that is the only place the section bindings are
        // assigned. The getActivity check skips binding if the fragment has already been detached.
        binding.dtlModule1.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // DataBindingUtil.bind attaches a binding to the inflated view; the bind call
                    // that follows fills it.
                    hasNotStartedBinding = DataBindingUtil.bind(inflated);
                    bindLineupSummary(contest, detail);
                }
            }
        });

        binding.dtlModule2.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    dateLineBinding = DataBindingUtil.bind(inflated);
                    bindDateLine(contest);
                }
            }
        });

        binding.dtlModule3.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    joinBinding = DataBindingUtil.bind(inflated);
                    bindJoinButton(contest, detail);
                }
            }
        });

        binding.dtlModule3_1.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    cancelBinding = DataBindingUtil.bind(inflated);
                    bindCancelContest(contest);
                }
            }
        });

        binding.dtlModule4.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    roomBinding = DataBindingUtil.bind(inflated);
                    bindRoomInfo(contest);
                }
            }
        });

        binding.dtlModule5.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    rankingBinding = DataBindingUtil.bind(inflated);
                    bindKnockoutRanking(contest, data);
                }
            }
        });

        binding.dtlModule6.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    knockoutRankBinding = DataBindingUtil.bind(inflated);
                    // This section only receives a click target that opens the knockout ranking;
                    // it shows no data from this fragment.
                    bindKnockoutRankingClick(contest);
                }
            }
        });

        binding.dtlModule7.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    challengeBinding = DataBindingUtil.bind(inflated);
                    bindChallengeRanking(contest, detail, data);
                }
            }
        });

        binding.dtlModule8.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    winnerBinding = DataBindingUtil.bind(inflated);
                    bindWinner(contest);
                }
            }
        });

        binding.dtlModule9.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    masterBinding = DataBindingUtil.bind(inflated);
                    bindMasterContest(contest);
                }
            }
        });

        binding.dtlModule11.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    masterDetailBinding = DataBindingUtil.bind(inflated);
                    bindMasterList(contest);
                }
            }
        });

        binding.dtlModule12.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // position indexes subContests. If the master contest has not been joined
                    // (entryId 0), every row gets hasNotJoinTheMasterContest. If it has been
                    // joined, row 0 is promotion, and any later row depends on the row before it.
                    // For example, row 2 reads subContests[1]: status below COMPLETED gives
                    // lastContestHasNotCompleted, canJoinNextRound other than 1 gives tao_tai, and
                    // otherwise promotion.
                    final MyGameAdapter.CanJoinChecker canJoinChecker = new MyGameAdapter.CanJoinChecker() {
                        @Override
                        public MyGameAdapter.CanJoinSign canJoin(final int position) {
                            final boolean isMasterJoined = contest.getEntryId() != 0L;

                            if (isMasterJoined) {
                                if (position == 0) {
                                    return MyGameAdapter.CanJoinSign.promotion;
                                }

                                // The previous round decides whether this round can be joined.
                                final Contest previousRound = subContests.get(position - 1);
                                // Status is compared against ordinals of ContestStatusRearEnd.
                                // This relies on the rear-end status integers following the enum's
                                // declaration order.
                                if (previousRound.getStatus() < ContestStatusRearEnd.COMPLETED.ordinal()) {
                                    return MyGameAdapter.CanJoinSign.lastContestHasNotCompleted;
                                }

                                else if (previousRound.getCanJoinNextRound() != 1) {
                                    return MyGameAdapter.CanJoinSign.tao_tai;
                                }

                                else {
                                    return MyGameAdapter.CanJoinSign.promotion;
                                }
                            }

                            return MyGameAdapter.CanJoinSign.hasNotJoinTheMasterContest;
                        }
                    };

                    // Row style passed to MyGameAdapter. It is 1 by default and becomes 2 for an
                    // official knockout contest in which any sub contest has canJoinNextRound
                    // equal to 0.
                    int type = 1;

                    if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
                        for (Contest aSubContest : contest.getSubContest()) {
                            if (aSubContest.getCanJoinNextRound() == 0) {
                                type = 2;
                                break;
                            }
                        }
                    }

                    // The adapter reads subContests by reference. bindSubContests, called at the
                    // end of this listener, fills that list and notifies the adapter.
                    subContestAdapter = new MyGameAdapter(getActivity(), subContests, type, false, canJoinChecker);
                    subContestAdapter.setExpanded(true);
                    subContestBinding = DataBindingUtil.bind(inflated);
                    // Nested scrolling is turned off so the list lays out inside the page's scroll
                    // view instead of scrolling on its own.
                    subContestBinding.recyclerView.setNestedScrollingEnabled(false);
                    subContestBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    subContestBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                    subContestBinding.recyclerView.setAdapter(subContestAdapter);
                    bindSubContests(contest);
                }
            }
        });

        binding.dtlModule13.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    lineupIndicatorBinding = DataBindingUtil.bind(inflated);
                    bindLineupIndicator(contest);
                }
            }
        });

        binding.dtlModule14.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    footballLineupBinding = DataBindingUtil.bind(inflated);
                    bindFootballLineup(contest, detail);
                }
            }
        });

        binding.dtlModule15.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    basketballLineupBinding = DataBindingUtil.bind(inflated);
                    bindBasketballLineup(contest, detail);
                }
            }
        });

        binding.dtlModule16.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // Each of the three RecyclerView lineup stubs builds its own adapter from the
                    // contest and detail of this load. Tapping a row with a player opens
                    // PlayerDetailActivity with that player; empty positions ignore the tap.
                    lineupAdapter = new LolLineupAdapter(getActivity(), contest, detail);
                    lineupAdapter.setListener(new LolLineupAdapter.OnLineupClickListener() {
                        @Override
                        public void onLineupClick(final int position, final LineupPosition lineupPosition) {
                            if (lineupPosition.getPlayer() != null) {
                                final Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_KEY_PLAYER", lineupPosition.getPlayer());
                                ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                            }
                        }
                    });
                    // The binding is assigned only after lineupAdapter exists. bindLolLineup
                    // dereferences the adapter once the binding is non-null, so this order must
                    // stay.
                    lolLineupBinding = DataBindingUtil.bind(inflated);
                    lolLineupBinding.nestedRecyclerView.setNestedScrollingEnabled(false);
                    lolLineupBinding.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    lolLineupBinding.nestedRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    lolLineupBinding.nestedRecyclerView.setAdapter(lineupAdapter);
                    bindLolLineup(contest, detail);
                }
            }
        });

        binding.dtlModuleLineupKog.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    kogAdapter = new KogLineupAdapter(getActivity(), contest, detail);
                    kogAdapter.setListener(new KogLineupAdapter.OnLineupClickListener() {
                        @Override
                        public void onLineupClick(final int position, final LineupPosition lineupPosition) {
                            if (lineupPosition.getPlayer() != null) {
                                final Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_KEY_PLAYER", lineupPosition.getPlayer());
                                ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                            }
                        }
                    });
                    kogLineupBinding = DataBindingUtil.bind(inflated);
                    kogLineupBinding.nestedRecyclerView.setNestedScrollingEnabled(false);
                    kogLineupBinding.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    kogLineupBinding.nestedRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    kogLineupBinding.nestedRecyclerView.setAdapter(kogAdapter);
                    bindKogLineup(contest, detail);
                }
            }
        });

        // Second LOL-style card, driven by lolAdapter. bindSportLineup inflates it for sport id 5.
        binding.dtlModuleLineupBaseball.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    lolAdapter = new LolLineupAdapter(getActivity(), contest, detail);
                    lolAdapter.setListener(new LolLineupAdapter.OnLineupClickListener() {
                        @Override
                        public void onLineupClick(final int position, final LineupPosition lineupPosition) {
                            if (lineupPosition.getPlayer() != null) {
                                final Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_KEY_PLAYER", lineupPosition.getPlayer());
                                ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                            }
                        }
                    });
                    lolSecondLineupBinding = DataBindingUtil.bind(inflated);
                    lolSecondLineupBinding.nestedRecyclerView.setNestedScrollingEnabled(false);
                    lolSecondLineupBinding.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    lolSecondLineupBinding.nestedRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    lolSecondLineupBinding.nestedRecyclerView.setAdapter(lolAdapter);
                    bindLolSecondLineup(contest, detail);
                }
            }
        });

        binding.dtlModuleStartLineupBtn.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    lineupButtonsBinding = DataBindingUtil.bind(inflated);
                    // Once the start-lineup buttons exist, hideLineupCards hides any lineup card
                    // that is already bound. Each lineup bind method in turn hides these buttons,
                    // so the two never show together.
                    hideLineupCards(contest, detail);
                }
            }
        });

        binding.dtlModule17.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    armyBinding = DataBindingUtil.bind(inflated);
                    bindArmyCard(contest, army);
                }
            }
        });

        binding.dtlModule18.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // The adapter shares the armies list, which bindArmies fills from the contest.
                    armyAdapter = new ArmyAdapter(getContext(), armies);
                    armyListBinding = DataBindingUtil.bind(inflated);
                    armyListBinding.recyclerView.setNestedScrollingEnabled(false);
                    armyListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    armyListBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                    armyListBinding.recyclerView.setAdapter(armyAdapter);
                    bindArmies(contest);
                }
            }
        });

        binding.dtlModule19.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    entryAvatarBinding = DataBindingUtil.bind(inflated);
                    bindEntryAvatars(contest);
                }
            }
        });

        binding.dtlModule19_1.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // The creator section is only stored here. It is hidden again after the
                    // contest is opened from the cancel section.
                    creatorBinding = DataBindingUtil.bind(inflated);
                }
            }
        });

        binding.dtlModule20.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    // The match adapter shares the matches list. bindMatches also passes it the
                    // competition name as a keyword.
                    matchAdapter = new CompetitionAdapter<>(getActivity(), matches);
                    matchListBinding = DataBindingUtil.bind(inflated);
                    matchListBinding.nestedRecyclerView.setNestedScrollingEnabled(false);
                    matchListBinding.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    matchListBinding.nestedRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    matchListBinding.nestedRecyclerView.setAdapter(matchAdapter);
                    bindMatches(contest);
                }
            }
        });

        binding.dtlModule21.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                if (getActivity() != null) {
                    rulesBinding = DataBindingUtil.bind(inflated);
                    // Picks a type-specific rule layout and adds it to the section's root layout.
                    // For any other contest type, view stays null and only the tappable rules row
                    // is shown.
                    final LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = null;

                    // Each rule layout is picked by comparing the contest type string with one
                    // ContestType constant.
                    if (contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString())) {
                        view = DataBindingUtil.inflate(inflater, R.layout.rule_customized, null, false).getRoot();
                    }

                    if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
                        view = DataBindingUtil.inflate(inflater, R.layout.rule_lz, null, false).getRoot();
                    }

                    if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
                        view = DataBindingUtil.inflate(inflater, R.layout.rule_tt, null, false).getRoot();
                    }

                    if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
                        view = DataBindingUtil.inflate(inflater, R.layout.rule_zd, null, false).getRoot();
                        final TextView lastOne = (TextView) view.findViewById(R.id.last_one);
                        // Fills R.string.rules_zd_3 with the contest's army top-users count before
                        // the layout is added.
                        lastOne.setText(String.format(getString(R.string.rules_zd_3), contest.getArmyTopUsersCount()));
                    }

                    // Only a picked layout is added; otherwise nothing is attached to the root
                    // layout.
                    if (view != null) {
                        rulesBinding.rootLayout.addView(view);
                    }

                    // Tapping anywhere on the section opens RuleActivity without a bundle.
                    rulesBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ((BaseActivity) getActivity()).startActivityAnimated(null, RuleActivity.class, -1);
                        }
                    });
                }
            }
        });

        // Challenger-master and knockout-master contests choose their layout from
        // getMasterContestStatus. Not started and not joined gives bindMasterNotStarted, and not
        // started but joined gives showEntryNotStarted. Processing or accounting gives
        // showChallengerCompleted, and completed gives the method for that type. Any other status
        // inflates nothing and leaves statusFrontEnd unchanged.
        if (contest != null && contest.getType() != null && (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()))) {

            // entryId 0 means the user has no entry in this contest, here and in the branches
            // below.
            if (contest.getMasterContestStatus() == ContestStatusRearEnd.HAS_NOT_STARTED.ordinal()) {
                if (contest.getEntryId() == 0L) {
                    // statusFrontEnd is set before the stubs inflate because inflating dtlModule3
                    // immediately calls bindJoinButton, which switches on it.
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_YET;
                    bindMasterNotStarted(binding, contest);
                } else {
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY;
                    showEntryNotStarted(binding, contest, detail);
                }
            }

            else if (contest.getMasterContestStatus() == ContestStatusRearEnd.PROCESSING.ordinal()) {
                // Both PROCESSING and ACCOUNTING use showChallengerCompleted; that method inflates
                // the challenge ranking only for challenger-master contests.
                statusFrontEnd = ContestStatusFrontEnd.PROCESSING;
                showChallengerCompleted(binding, contest, detail);
            }

            else if (contest.getMasterContestStatus() == ContestStatusRearEnd.ACCOUNTING.ordinal()) {
                statusFrontEnd = ContestStatusFrontEnd.ACCOUNTING;
                showChallengerCompleted(binding, contest, detail);
            }

            else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) && contest.getMasterContestStatus() == ContestStatusRearEnd.COMPLETED.ordinal()) {
                // Completed challenger masters show the challenge ranking, the winner and the sub
                // contests.
                statusFrontEnd = ContestStatusFrontEnd.COMPLETED;
                showMasterCompleted(binding, contest, detail);
            }

            else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) && contest.getMasterContestStatus() == ContestStatusRearEnd.COMPLETED.ordinal()) {
                statusFrontEnd = ContestStatusFrontEnd.COMPLETED;
                showKnockoutCompleted(binding, contest, detail);
            }
        }

        else if (contest != null && contest.getType() != null) {
            // Army contests: not joined shows the army list with a join button, joined with a
            // lineup picks a layout by sport, and joined without a lineup shows the sport card
            // path of showArmyStarted.
            if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
                if (contest.getEntryId() == 0L) {
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_YET;
                    showArmyNotJoined(binding, contest, detail);
                }
                else if (detail != null && detail.getLineups() != null && detail.getLineups().size() > 0) {
                    if (detail.getLineups().size() > 0) {
                        statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_CLOTH_ARRAYED;

                        // Integer.valueOf parses the sport id string, and a non-numeric id throws
                        // NumberFormatException. Ids 1 to 5 pick the football, basketball, KOG and
                        // LOL layouts, and any other id inflates nothing. Sport 5 shares
                        // showArmyNotStarted with 4, so it gets dtlModule16 here, while
                        // bindSportLineup would give it dtlModuleLineupBaseball.
                        switch (Integer.valueOf(contest.getSportId())) {
                            case 1:
                                showEntryArmyNotStarted(binding, contest, detail, army);
                                break;
                            case 2:
                                showProcessingWithArmy(binding, contest, detail, army);
                                break;
                            case 3:
                                showArmyCompleted(binding, contest, army);
                                break;
                            case 4:
                                showArmyNotStarted(binding, contest, army);
                                break;
                            case 5:
                                showArmyNotStarted(binding, contest, army);
                                break;
                            default:
                                break;
                        }
                    }
                }
                else {
                    // Joined without any lineup: the page switches to the state in which the join
                    // button label asks the user to build a lineup.
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY;
                    showArmyStarted(binding, contest, detail, army);
                }
            }
            else if (!contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED.getTypeString()) && !contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString())) {
                if (contest.getStatus() == ContestStatusRearEnd.HAS_NOT_STARTED.ordinal()) {

                    // Not joined: date line, join button, prizes, entrants, matches and rules.
                    if (contest.getEntryId() == 0L) {
                        statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_YET;
                        showChallengeNotStarted(binding, contest, detail);
                    }

                    else if (detail != null && detail.getLineups() != null && detail.getLineups().size() > 0) {
                        if (detail.getLineups().size() > 0) {
                            statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_CLOTH_ARRAYED;

                            switch (Integer.valueOf(contest.getSportId())) {
                                case 1:
                                    // Passing a null army keeps isArmyJoined false, so the army
                                    // card stub never inflates for these contests.
                                    showEntryArmyNotStarted(binding, contest, detail, null);
                                    break;
                                case 2:
                                    showProcessingWithArmy(binding, contest, detail, null);
                                    break;
                                case 3:
                                    showArmyCompleted(binding, contest, (Army) null);
                                    break;
                                case 4:
                                    showArmyNotStarted(binding, contest, (Army) null);
                                    break;
                                case 5:
                                    showArmyNotStarted(binding, contest, (Army) null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    else {
                        statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY;
                        showAddedNotClothed(binding, contest, detail);
                    }
                }

            }
            // User created contests
            else {
                // User-created contests. The second check overrides the first when there is no
                // lineup. If the user has joined with a lineup, neither check runs and
                // statusFrontEnd keeps its previous value.
                if (contest.getEntryId() == 0L) {
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_YET;
                }

                if (detail == null || detail.getLineups() == null || detail.getLineups().size() <= 0) {
                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY;
                }

                // isConfirm 0 selects the unconfirmed layout; any other value selects
                // showConfirmedMaster.
                if (contest.getIsConfirm() == 0) {
                    showUserCreatedContest(binding, contest, detail);
                } else {
                    showConfirmedMaster(binding, contest, detail);
                }
            }
        }
    }

    /**
     * Reloads the argument contest through the whole chain with no callback. Opening a contest
     * from the cancel section calls it after hiding the creator sections.
     */
    public void refresh() {
        loadAndShowMaster(contestDetailBinding, argumentContest, null);
    }

    /**
     * Matches by easyGetIntArmyId against every army listed on the contest. It returns false when
     * the contest, its army list or the user's army is null.
     */
    private boolean isArmyJoined(final Contest contest, final Army army) {
        if (contest == null || contest.getArmies() == null || army == null) {
            return false;
        }

        for (final Army aArmy : contest.getArmies()) {
            if (aArmy.easyGetIntArmyId() == (army.easyGetIntArmyId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the user's army, then binds all sections.
     */
    private void loadRealTimeThenBind(final ContestDetailBinding2 binding, final RealTimeData data, final Contest contest, final EntryDetail detail) {
        // In both branches the wealth lookup ends in ArmyCallback, which calls bindAllSections. A
        // missing user or detail only changes the key sent and isOwnEntry.
        final User user = new UserSession(getActivity()).getUser();

        // With no session user or no entry detail, the lookup is sent with an empty key and the
        // entry is not treated as the user's own.
        if (user == null || detail == null) {
            isOwnEntry = false;
            ((BaseActivity) getActivity()).showLoading();
            new WealthService().updateWealthByKey(getActivity(), "", new ArmyCallback(binding, data, contest, detail));
        }

        else {
            // The entry is the user's own only when its user id equals the session user's id as a
            // long.
            isOwnEntry = detail.getUserId() == user.easyGetUserIdLong();
            ((BaseActivity) getActivity()).showLoading();
            new WealthService().updateWealthByKey(getActivity(), user.easyGetUserId(), new ArmyCallback(binding, data, contest, detail));
        }
    }

    /**
     * Layout for a master contest the user has not joined: date line, join button, prize card or
     * bonus list, sub contests, entrant avatars when there are entries, and rules.
     */
    private void bindMasterNotStarted(final ContestDetailBinding2 binding, final Contest contest) {
        inflateStub(binding.dtlModule2);
        // The date line is the top section here, so its top margin is cleared. getRoot returns the
        // inflated root once the stub has inflated.
        clearTopMargin(binding.dtlModule2.getRoot());
        inflateStub(binding.dtlModule3);

        // Every show method makes this choice: no bonus distribution, or an empty one, inflates
        // the bonus list section dtlModule11, and otherwise the prize section dtlModule9.
        if (contest == null || contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        inflateStub(binding.dtlModule12);
        if (contest != null && contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule21);
    }

    /**
     * Joined master contest that has not started: the lineup summary (dtlModule1) replaces the
     * join button and becomes the top section.
     */
    private void showEntryNotStarted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule2);

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        inflateStub(binding.dtlModule12);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule21);
    }

    /**
     * Official contest the user has not joined: like the master layout but without sub contests,
     * and with the match list (dtlModule20) added.
     */
    private void showChallengeNotStarted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        inflateStub(binding.dtlModule2);
        clearTopMargin(binding.dtlModule2.getRoot());
        inflateStub(binding.dtlModule3);

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        // The match list appears on every non-master layout except the user-created unconfirmed
        // one.
        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
    }

    /**
     * Army contest the user has not joined: the join layout plus the army list (dtlModule18).
     */
    private void showArmyNotJoined(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        inflateStub(binding.dtlModule2);
        clearTopMargin(binding.dtlModule2.getRoot());
        inflateStub(binding.dtlModule3);

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        inflateStub(binding.dtlModule18);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
    }

    /**
     * Joined army contest without a lineup. bindSportLineup inflates the sport card because the
     * contest is not user-created, and the army card is added only when the user's army is among
     * the contest's armies.
     */
    private void showArmyStarted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail, final Army army) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule2);

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        // For official types the sport card is chosen regardless of lineups; only user-created
        // types fall back to the start-lineup buttons.
        bindSportLineup(contest, detail);
        if (isArmyJoined(contest, army)) {
            inflateStub(binding.dtlModule17);
        }
        inflateStub(binding.dtlModule18);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
    }

    /**
     * Joined but no lineup yet. The lineup indicator appears only when a user may hold more than
     * one entry; for example, a userEntriesLimit of 1 skips it.
     */
    private void showAddedNotClothed(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule2);
        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        // More than one allowed entry shows the indicator, which lets the user switch between
        // entries and add new ones.
        if (contest.getUserEntriesLimit() > 1) {
            inflateStub(binding.dtlModule13);
        }
        bindSportLineup(contest, detail);

        if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
            inflateStub(binding.dtlModule18);
        }

        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
        // This method never inflates the join section, but it may already exist from a load before
        // the user joined; it is hidden so only the lineup actions remain.
        if (joinBinding != null) {
            joinBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Joined with a lineup, for sports 4 and 5: dtlModule16 is inflated as the lineup card. The
     * army card and list are added only for army contests.
     */
    private void showArmyNotStarted(final ContestDetailBinding2 binding, final Contest contest, final Army army) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }

        inflateStub(binding.dtlModule2);
        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }
        if (contest.getUserEntriesLimit() > 1) {
            inflateStub(binding.dtlModule13);
        }
        // dtlModule16's listener builds lineupAdapter before binding, so the card is filled at
        // this point.
        inflateStub(binding.dtlModule16);
        if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
            if (isArmyJoined(contest, army)) {
                inflateStub(binding.dtlModule17);
            }
            inflateStub(binding.dtlModule18);
        }
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }
        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
        if (joinBinding != null) {
            joinBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Joined with a lineup, for sport 3: the KOG card is used, and the join section is hidden if
     * an earlier load inflated it.
     */
    private void showArmyCompleted(final ContestDetailBinding2 binding, final Contest contest, final Army army) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule2);
        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        if (contest.getUserEntriesLimit() > 1) {
            inflateStub(binding.dtlModule13);
        }

        inflateStub(binding.dtlModuleLineupKog);
        if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
            if (isArmyJoined(contest, army)) {
                inflateStub(binding.dtlModule17);
            }
            inflateStub(binding.dtlModule18);
        }
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);

        // Before inflation the proxy has no root, so the null check covers a page on which the
        // join section never appeared.
        if (binding.dtlModule3.getRoot() != null) {
            binding.dtlModule3.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Completed challenger master: the challenge ranking (dtlModule7), the winner (dtlModule8) and
     * the sub contests, with no date line or prizes.
     */
    private void showMasterCompleted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule7);
        inflateStub(binding.dtlModule8);
        inflateStub(binding.dtlModule12);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule21);
    }

    /**
     * Completed knockout master: the knockout ranking with the user's round or rank (dtlModule5)
     * plus its tappable summary (dtlModule6).
     */
    private void showKnockoutCompleted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }

        inflateStub(binding.dtlModule5);
        inflateStub(binding.dtlModule6);
        inflateStub(binding.dtlModule12);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule21);
    }

    /**
     * Layout for a user-created contest with isConfirm 0. The creator gets the cancel-or-open
     * section, and both the creator section and the rules are always inflated.
     */
    private void showUserCreatedContest(final ContestDetailBinding2 binding,
                                        final Contest contest,
                                        final EntryDetail detail) {
        if (contest != null && contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        // From bindAllSections this method runs only when isConfirm is 0, so on that path the date
        // line is skipped.
        if (contest != null && contest.getIsConfirm() == 1) {
            inflateStub(binding.dtlModule2);
        }

        // Only the creator may cancel or open the contest.
        final User user = new UserSession(getActivity()).getUser();
        // The creator check compares the creator id, turned into a string, with the session user
        // id string. A logged-out user never sees the cancel section.
        if (contest != null && user != null && String.valueOf(contest.getCreatorId()).equals(user.easyGetUserId())) {
            inflateStub(binding.dtlModule3_1);
        }
        // && binds tighter than ||, so the room section shows for a historical user-created
        // contest that is not confirmed, or for any user-created contest.
        if (contest != null && contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString()) && contest.getIsConfirm() == 0 || ContestType.CONTEST_TYPE_USER_CREATED.getTypeString().equals(contest.getType())) {
            inflateStub(binding.dtlModule4);
        }

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }
        // The creator section inflates unconditionally; opening the contest later hides it.
        inflateStub(binding.dtlModule19_1);
        inflateStub(binding.dtlModule21);
    }

    /**
     * User-created contest with isConfirm other than 0. For these types bindSportLineup shows the
     * sport card only when the detail has lineups, and otherwise the start-lineup buttons.
     */
    private void showConfirmedMaster(final ContestDetailBinding2 binding,
                                     final Contest contest,
                                     final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }

        if (contest.getIsConfirm() == 1) {
            inflateStub(binding.dtlModule2);
        }
        if (contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString()) && contest.getIsConfirm() == 0 || contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED.getTypeString())) {
            inflateStub(binding.dtlModule4);
        }

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        // For user-created types this yields the lineup card or the start buttons depending on
        // whether lineups exist.
        bindSportLineup(contest, detail);

        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
    }

    /**
     * Master contests that are processing or accounting. Sub contests, prizes and avatars are
     * shown; the challenge ranking appears only for challenger masters.
     */
    private void showChallengerCompleted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }

        if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
            inflateStub(binding.dtlModule7);
        }

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        inflateStub(binding.dtlModule12);
        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }
        inflateStub(binding.dtlModule21);
    }

    /**
     * Joined with a lineup, for sport 2: the basketball card dtlModule15 is the lineup section.
     */
    private void showProcessingWithArmy(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail, final Army army) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }
        inflateStub(binding.dtlModule2);

        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        if (contest.getUserEntriesLimit() > 1) {
            inflateStub(binding.dtlModule13);
        }

        inflateStub(binding.dtlModule15);
        if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
            if (isArmyJoined(contest, army)) {
                inflateStub(binding.dtlModule17);
            }

            inflateStub(binding.dtlModule18);
        }

        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
        if (joinBinding != null) {
            joinBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Picks the lineup stub by sport id. The condition reads: not a user-created type, or the
     * detail has lineups. For example, an official sport-3 contest inflates the KOG card even
     * without lineups, while a user-created contest with no lineups inflates the start-lineup
     * buttons.
     */
    private void bindSportLineup(final Contest contest, final EntryDetail detail) {
        if (!ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString().equals(contest.getType())
                && !ContestType.CONTEST_TYPE_USER_CREATED.getTypeString().equals(contest.getType())
                || detail != null && detail.getLineups() != null && detail.getLineups().size() > 0) {
            // Integer.valueOf throws on a non-numeric sport id; an unknown number inflates
            // nothing.
            switch (Integer.valueOf(contest.getSportId())) {
                case 1:
                    inflateStub(contestDetailBinding.dtlModule14);
                    break;
                case 2:
                    inflateStub(contestDetailBinding.dtlModule15);
                    break;
                case 3:
                    inflateStub(contestDetailBinding.dtlModuleLineupKog);
                    break;
                case 4:
                    inflateStub(contestDetailBinding.dtlModule16);
                    break;
                case 5:
                    inflateStub(contestDetailBinding.dtlModuleLineupBaseball);
                    break;
                default:
                    break;
            }
        } else {
            // The start buttons' listener calls hideLineupCards, which wires them to a
            // JoinClickListener.
            inflateStub(contestDetailBinding.dtlModuleStartLineupBtn);
        }
    }

    /**
     * Shows the room password and makes the action button copy a share text to the clipboard.
     */
    private void bindRoomInfo(final Contest contest) {
        if (roomBinding == null) {
            return;
        }

        // R.string.room_num_colon is filled with the contest password.
        roomBinding.descriptionText.setText(String.format(getString(R.string.room_num_colon), contest.getPwd()));
        final View.OnClickListener copyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String bonusString = getString(R.string.diamond);
                // bonusType indexes MoneyEnum. An index at or past the enum's length falls back to
                // R.string.diamond; for example, with 3 values, bonusType 5 gives the diamond
                // label.
                if (contest.getBonusType() < MoneyEnum.values().length) {
                    bonusString = MoneyEnum.values()[contest.getBonusType()].getName();
                }
                String copyStr;
                // The share text takes eight arguments; historical contests fill the last one with
                // R.string.history and all others with an empty string.
                if (contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString())) {
                    copyStr = String.format(getString(R.string.cp_text), contest.getPwd(), contest.getCreatorNickName(), contest.getCompetitionName(), contest.getEntryPrice(), contest.getEntriesLimit(), contest.getRuleName().getName(), bonusString, getString(R.string.history));
                } else {
                    copyStr = String.format(getString(R.string.cp_text), contest.getPwd(), contest.getCreatorNickName(), contest.getCompetitionName(), contest.getEntryPrice(), contest.getEntriesLimit(), contest.getRuleName().getName(), bonusString, "");
                }
                // After copying, a toast confirms success.
                ClipboardUtils.setClipboardText(getActivity(), copyStr);
                ToastUtil.showToast(getActivity(), getString(R.string.cp_successfully));
            }
        };
        roomBinding.actionButton.setOnClickListener(copyClickListener);
    }

    /**
     * Sets both layout variables; the summary layout derives its display from them through data
     * binding.
     */
    private void bindLineupSummary(final Contest contest, final EntryDetail detail) {
        if (hasNotStartedBinding != null) {
            hasNotStartedBinding.setContest(contest);
            hasNotStartedBinding.setDetail(detail);
        }
    }

    /**
     * Parses the match date with the pattern shown, a literal Z suffix and milliseconds, and
     * passes the epoch milliseconds to the date line view.
     */
    private void bindDateLine(final Contest contest) {
        if (dateLineBinding != null) {
            final long matchTime = DateUtils.parseToMillis(contest.getMatchDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateLineBinding.dateLineView.setDateLine(matchTime);
        }
    }

    /**
     * Adjusts the join section to statusFrontEnd. Widths are dp values times the density; for
     * example, at density 2.0 the join width becomes 288 px and the lineup width 520 px. Any other
     * state keeps the current look, but a listener is still attached.
     */
    private void bindJoinButton(final Contest contest, final EntryDetail detail) {
        if (joinBinding != null) {
            switch (statusFrontEnd) {
                case HAS_NOT_STARTED_ADD_NOT_YET:
                    // Paid contests show the price next to its icon, and free contests hide both.
                    if (contest.getEntryPrice() > 0) {
                        joinBinding.priceText.setVisibility(View.VISIBLE);
                        joinBinding.priceIcon.setVisibility(View.VISIBLE);
                        joinBinding.priceText.setText(String.valueOf(contest.getEntryPrice()));
                    } else {
                        joinBinding.priceText.setVisibility(View.GONE);
                        joinBinding.priceIcon.setVisibility(View.GONE);
                    }
                    // scale is refreshed here, and bindKnockoutRanking later reads this value.
                    scale = ScreenMetrics.getInstance(getActivity()).getDensity();
                    joinBinding.joinLayout.getLayoutParams().width = Math.round(144.0F * scale);
                    joinBinding.joinText.setText(getString(R.string.join));
                    break;
                case HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY:
                    scale = ScreenMetrics.getInstance(getActivity()).getDensity();
                    joinBinding.priceText.setVisibility(View.GONE);
                    joinBinding.priceIcon.setVisibility(View.GONE);
                    // The wider button carries the begin-lineup label once the user has joined.
                    joinBinding.joinLayout.getLayoutParams().width = Math.round(260.0F * scale);
                    joinBinding.joinText.setText(getString(R.string.begin_to_cloth_array));
                    break;
                default:
                    break;
            }
            // The listener is stored so joinContest can hand it the new entry detail after
            // joining.
            joinBinding.joinLayout.setOnClickListener(joinClickListener = new JoinClickListener(contest, detail));
        }
    }

    /**
     * Locks the cancel button during the first minutes after creation and counts down on it. It
     * also wires cancel (delete) and open (confirm) actions for the creator.
     */
    private void bindCancelContest(final Contest contest) {
        if (cancelBinding == null) {
            return;
        }

        // Cancelling stays locked for five minutes after creation; count down until it unlocks.
        if (System.currentTimeMillis()
                - DateUtils.parseToMillis(contest.getCreatedTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") <= 300000L
                && countdownThread == null) {
            // The button is disabled before the thread starts, so it cannot be tapped before the
            // first countdown message arrives.
            cancelBinding.firstButton.setBackgroundResource(R.drawable.shape_btn_text_un_enabled);
            cancelBinding.firstButton.setEnabled(false);
            cancelBinding.firstButton.setClickable(false);
            // Every 500 ms the loop computes the time left and posts it. When the time runs out it
            // sends the unlock message and stops. The destroyed check right after the sleep ends
            // the loop soon after onDetach.
            final Runnable countdown = new Runnable() {
                @Override
                public void run() {
                    while (!destroyed) {
                        SystemClock.sleep(500L);
                        if (destroyed) {
                            break;
                        }
                        // getTimeInMillis returns epoch milliseconds whatever the Calendar's time
                        // zone, so this is the same clock used by the lock check above.
                        final long remaining = 300000L - (Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
                                .getTimeInMillis()
                                - DateUtils.parseToMillis(contest.getCreatedTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                        // Sets destroyed itself so the loop ends after posting the unlock message
                        // exactly once.
                        if (remaining <= 0L) {
                            final Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            destroyed = true;
                            break;
                        }
                        // For example, 125000 ms left gives 125 seconds: min = 2, sec = 5. The
                        // handler shows it as 2:5, with no zero padding.
                        final int min = (int) (remaining / 1000.0F / 60.0F);
                        final int sec = (int) (remaining / 1000.0F % 60.0F);
                        // The minutes and seconds travel to the handler as a JSON string in
                        // message.obj.
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("min", min);
                            jsonObject.put("sec", sec);
                            final Message message = new Message();
                            message.what = 0;
                            message.obj = jsonObject.toString();
                            handler.sendMessage(message);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Assigning the field before start makes later binds skip starting another thread.
            countdownThread = new Thread(countdown);
            countdownThread.start();
        }

        // Tapping cancel sends deleteContest with the session auth header. A response whose data
        // holds ok true shows a toast and finishes the host activity; ok false shows a different
        // toast.
        final View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final ResponseHandler cancelHandler = new ResponseHandler<String, String>() {
                    @Override
                    public void onFailure(final Call<String> call, final Throwable t, final ApiMarker marker) {
                        ToastUtil.showToast(getActivity(), getString(R.string.error));
                    }

                    @Override
                    public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                        try {
                            final JSONObject dataObject = (JSONObject) new JSONObject(response.body()).get("data");
                            // A response whose data has no ok member changes nothing on screen.
                            if (dataObject.has("ok")) {
                                if ((boolean) dataObject.get("ok")) {
                                    // Fixed success message, after which the host activity closes.
                                    ToastUtil.showToast(getActivity(), "\u53d6\u6d88\u6210\u529f");
                                    getActivity().finish();
                                } else {
                                    ToastUtil.showToast(getActivity(), "\u53d6\u6d88\u5931\u8d25");
                                }
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpError(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                        super.onHttpError(call, response, marker);
                    }
                };
                ((BaseActivity) getActivity()).getApiService()
                        .deleteContest(contest.getId(), com.drasavel.fantasy.util.UserSession.getAuthHeader(getActivity()))
                        .enqueue(new RetrofitCallback<>((BaseActivity) getActivity(), cancelHandler, null));
            }
        };
        // The description fills R.string.use_what_historical_to_competition with the competition
        // name.
        cancelBinding.firstButton.setOnClickListener(cancelClickListener);
        cancelBinding.descriptionText.setText(String.format(getString(R.string.use_what_historical_to_competition),
                contest.getCompetitionName()));
        // Tapping open asks for confirmation. Yes sends updateContest and dismisses the dialog at
        // once, without waiting for the response.
        final View.OnClickListener openClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                final View.OnClickListener yesListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View yesView) {
                        final ResponseHandler confirmHandler = new ResponseHandler<String, String>() {
                            @Override
                            public void onFailure(final Call<String> call, final Throwable t, final ApiMarker marker) {
                                ToastUtil.showToast(getActivity(), getString(R.string.error));
                            }

                            @Override
                            public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                                try {
                                    // On ok true the creator-only sections are hidden and the page
                                    // reloads through refresh.
                                    if ((boolean) ((JSONObject) new JSONObject(response.body()).get("data")).get("ok")) {
                                        if (cancelBinding != null) {
                                            cancelBinding.getRoot().setVisibility(View.GONE);
                                        }
                                        if (creatorBinding != null) {
                                            creatorBinding.getRoot().setVisibility(View.GONE);
                                        }
                                        if (roomBinding != null) {
                                            roomBinding.getRoot().setVisibility(View.GONE);
                                        }
                                        // After the reload the contest is confirmed, so
                                        // bindAllSections picks showConfirmedMaster.
                                        refresh();
                                    }
                                } catch (final JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onHttpError(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                                super.onHttpError(call, response, marker);
                            }
                        };
                        ((BaseActivity) getActivity()).getApiService()
                                .updateContest(contest.getId(), com.drasavel.fantasy.util.UserSession.getAuthHeader(getActivity()))
                                .enqueue(new RetrofitCallback<>((BaseActivity) getActivity(), confirmHandler, null));
                        dialog.dismiss();
                    }
                };
                final View.OnClickListener noListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View noView) {
                        dialog.dismiss();
                    }
                };
                dialog.setTitleResId(R.string.prompt_title_1)
                        .setMessageResId(R.string.after_open_competition_prompt_content_1)
                        .setMessageMoreResId(R.string.after_open_competition_prompt_content_2)
                        .setPositiveResId(R.string.prompt_yes, yesListener)
                        .setNegativeResId(R.string.prompt_no, noListener);
                // The dialog is created fresh on each tap, so it is never added or visible yet and
                // is always shown.
                if (!dialog.isVisible() && !dialog.isAdded()) {
                    dialog.show(getActivity().getSupportFragmentManager(), null);
                }
            }
        };
        cancelBinding.secondButton.setOnClickListener(openClickListener);
    }

    /**
     * Fills the knockout ranking section and makes it open KnockoutRankingActivity. For the user's
     * own entry it shows either the round where the user was knocked out or the rank with score.
     * Otherwise it shows the nickname without scores.
     */
    private void bindKnockoutRanking(final Contest contest, final RealTimeData data) {
        if (rankingBinding == null) {
            return;
        }

        final User user = new UserSession(getActivity()).getUser();
        if (user != null) {
            // The avatar is requested at 60 times scale pixels on each side, with a placeholder on
            // load failure.
            ImageLoader.loadImageWithPlaceholder(getActivity(), user.getAvatarUrl(), R.mipmap.error_user_avatar, rankingBinding.avatarImage, null,
                    Math.round(scale * 60.0F), Math.round(scale * 60.0F));
        }
        rankingBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                ((BaseActivity) getActivity()).startActivityAnimated(bundle, KnockoutRankingActivity.class, -1);
            }
        });
        // The first sub contest with canJoinNextRound 0 marks where the user was knocked out. For
        // example, values 1, 1, 0 give index 2, and the text shows round 3, counted from one.
        if (isOwnEntry) {
            final List<Contest> subContest = contest.getSubContest();
            // MIN_VALUE stands for no such round, since it cannot be a list index.
            int eliminatedIndex = Integer.MIN_VALUE;
            for (int index = 0; index < subContest.size(); index++) {
                if (subContest.get(index).getCanJoinNextRound() == 0) {
                    eliminatedIndex = index;
                    break;
                }
            }
            if (eliminatedIndex != Integer.MIN_VALUE) {
                rankingBinding.rankText.setText(String.format(getString(R.string.tt_at_index), eliminatedIndex + 1));
                rankingBinding.scoreText.setVisibility(View.GONE);
                rankingBinding.scoreLabel.setVisibility(View.GONE);
                return;
            }
            // Not knocked out: the rank of the first entry id is shown. The score is the real-time
            // master sum with one decimal place, left unchanged when real-time data is missing.
            final List<EntryId> entryIds = contest.getEntryIds();
            if (entryIds != null && entryIds.size() > 0) {
                rankingBinding.rankText.setText(String.format(getString(R.string.tt_win_rank), entryIds.get(0).getRank()));
            }
            if (data != null) {
                rankingBinding.scoreText.setText(NumberUtil.formatFloat(data.getMasterContestDppgSum(), 1));
            }
            rankingBinding.scoreText.setVisibility(View.VISIBLE);
            rankingBinding.scoreLabel.setVisibility(View.VISIBLE);
            return;
        }
        // Not the user's own entry: only the session user's nickname is shown, and the score views
        // are hidden.
        if (user != null) {
            rankingBinding.rankText.setText(user.getNickName());
        }
        rankingBinding.scoreText.setVisibility(View.GONE);
        rankingBinding.scoreLabel.setVisibility(View.GONE);
    }

    private void bindKnockoutRankingClick(final Contest contest) {
        if (knockoutRankBinding != null) {
            knockoutRankBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) getActivity()).startActivityAnimated(bundle, KnockoutRankingActivity.class, -1);
                }
            });
        }
    }

    /**
     * Binds the challenge ranking row, which opens ChallengeRankingActivity.
     */
    private void bindChallengeRanking(final Contest contest, final EntryDetail detail, final RealTimeData data) {
        if (challengeBinding != null) {
            // Missing real-time data leaves the previous variable value in place rather than
            // clearing it.
            if (data != null) {
                challengeBinding.setRealTimeData(data);
            }
            challengeBinding.setEntryDetail(detail);
            // The rank is shown only for the user's own entry.
            challengeBinding.setShowRank(isOwnEntry);
            challengeBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) getActivity()).startActivityAnimated(bundle, ChallengeRankingActivity.class, -1);
                }
            });
        }
    }

    /**
     * Shows the contest's winner and opens ChallengeRankingActivity when tapped.
     */
    private void bindWinner(final Contest contest) {
        if (winnerBinding != null) {
            winnerBinding.setWinner(contest.getWinner());
            winnerBinding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) getActivity()).startActivityAnimated(bundle, ChallengeRankingActivity.class, -1);
                }
            });
        }
    }

    /**
     * Shows the user's army and opens ArmyActivity with it. The click casts the root view's
     * context to BaseActivity instead of calling getActivity.
     */
    private void bindArmyCard(final Contest contest, final Army army) {
        if (armyBinding != null) {
            armyBinding.setArmy(army);
            armyBinding.armyItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_ARMY", army);
                    ((BaseActivity) contestDetailBinding.getRoot().getContext())
                            .startActivityAnimated(bundle, ArmyActivity.class, -1);
                }
            });
        }
    }

    /**
     * Refills the shared armies list; a contest without armies empties it.
     */
    private void bindArmies(final Contest contest) {
        if (armyListBinding != null) {
            armies.clear();
            if (contest.getArmies() != null) {
                armies.addAll(contest.getArmies());
            }
            armyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the list shown by the sub contest adapter; a contest with no sub contests leaves it
     * empty.
     */
    private void bindSubContests(final Contest contest) {
        if (subContestBinding != null) {
            subContests.clear();
            if (contest.getSubContest() != null) {
                subContests.addAll(contest.getSubContest());
            }
            if (subContestAdapter != null) {
                subContestAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collects one avatar URL per entry, in list order. The total entries count is passed
     * separately, so the strip can show more entrants than it has images for.
     */
    private void bindEntryAvatars(final Contest contest) {
        if (entryAvatarBinding != null && contest.getEntries() != null && contest.getEntries().size() > 0) {
            final List<String> avatarUrls = new ArrayList<>();
            for (final Entry entry : contest.getEntries()) {
                avatarUrls.add(entry.getAvatarUrl());
            }
            entryAvatarBinding.imageList.setImages(avatarUrls, contest.getEntriesCount());
            entryAvatarBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) getActivity()).startActivityAnimated(bundle, ContestantActivity.class, -1);
                }
            });
        }
    }

    /**
     * A null match list keeps the previous matches instead of clearing them; the competition name
     * is always passed as the adapter's keyword.
     */
    private void bindMatches(final Contest contest) {
        if (matchListBinding != null) {
            if (contest.getMatches() != null) {
                matches.clear();
                matches.addAll(contest.getMatches());
            }
            if (matchAdapter != null) {
                matchAdapter.setKeyword(contest.getCompetitionName());
                matchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the entry indicator from the contest and attaches the add and select callbacks. The
     * arguments true and 0 are passed to populate as given.
     */
    private void bindLineupIndicator(final Contest contest) {
        if (lineupIndicatorBinding != null) {
            lineupIndicatorBinding.lineupIndicator.populate(contest, true, 0);
            lineupIndicatorBinding.lineupIndicator.setAddCallback(new AddCallback(contest, lineupIndicatorBinding.lineupIndicator));
            lineupIndicatorBinding.lineupIndicator.setSelectedCallback(new SelectedCallback(contest));
        }
    }

    /**
     * Lets the lineup be modified until the match starts.
     */
    private void bindModifyButton(final Contest contest, final EntryDetail detail, final Class activityClass, final Button button) {
        // A match time at or before now marks the game as started: the button is disabled with the
        // started label. Otherwise the button opens the given preview activity with the contest
        // and detail, using request code 0.
        if (DateUtils.parseToMillis(contest.getMatchDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") - System.currentTimeMillis()
                <= 0L) {
            button.setClickable(false);
            button.setText(getActivity().getString(R.string.game_started));
            button.setBackgroundResource(R.drawable.shape_btn_text_un_enabled);
        } else {
            button.setClickable(true);
            button.setText(getActivity().getString(R.string.modify_lineup));
            button.setBackgroundResource(R.drawable.selector_submit_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail);
                    ((BaseActivity) getActivity()).startActivityAnimated(bundle, activityClass, 0);
                }
            });
        }
    }

    /**
     * Shows a new BlackPromptDialog through the fragment manager; the guard always passes for a
     * new instance.
     */
    private void showTipDialog() {
        final BlackPromptDialog dialog = new BlackPromptDialog();
        if (!dialog.isAdded() && !dialog.isVisible()) {
            dialog.show(getFragmentManager(), null);
        }
    }

    /**
     * Binds the football card. Player taps open player details only when the player has both a
     * competition id and a player id. The action button re-submits the entry through
     * synchronizeCallback.
     */
    private void bindFootballLineup(final Contest contest, final EntryDetail detail) {
        if (footballLineupBinding != null) {
            footballLineupBinding.setEntryDetail(detail);
            footballLineupBinding.lineupFootball.setOnJumpListener(new FootballLineupPosWidget.OnJumpListener() {
                @Override
                public void onJump(final Player player) {
                    if (player != null && player.getCompetitionId() != null && player.getPlayerId() != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                    }
                }
            });
            // The last argument is true while the contest status is below PROCESSING, that is,
            // before the match runs.
            footballLineupBinding.lineupFootball.bindRows(detail, detail.getLineupType(), contest.getStatus() < ContestStatusRearEnd.PROCESSING.ordinal());
            // Modify opens FootballLineupPreviewActivity until the match time passes.
            bindModifyButton(contest, detail, FootballLineupPreviewActivity.class, footballLineupBinding.competitionLayout2.confirmButton);
            footballLineupBinding.competitionLayout1.contentLayout.setClickable(true);
            footballLineupBinding.competitionLayout1.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showTipDialog();
                }
            });
            // submitEntry receives the detail and its lineup type id as a string.
            footballLineupBinding.competitionLayout1.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lineupRequester.submitEntry(getActivity(), detail, String.valueOf(detail.getLineupTypeId()), synchronizeCallback);
                }
            });
            // With a lineup card shown, the start-lineup buttons are hidden if they exist.
            if (lineupButtonsBinding != null) {
                lineupButtonsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Basketball counterpart of the football card, bound through bindEntry and with the same
     * modify, tip and submit wiring.
     */
    private void bindBasketballLineup(final Contest contest, final EntryDetail detail) {
        if (basketballLineupBinding != null) {
            basketballLineupBinding.setDetail(detail);
            basketballLineupBinding.lineupBasketball.setListener(new LineupBasketballPosition.PositionClickListener() {
                @Override
                public void onPositionClick(final int index, final Player player, final View view, final LineupModulePosition position, final Player.PositionBox box) {
                    if (player != null && player.getCompetitionId() != null && player.getPlayerId() != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                        ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                    }
                }
            });
            // true is passed to bindEntry as given, regardless of contest status.
            basketballLineupBinding.lineupBasketball.bindEntry(detail, true);
            bindModifyButton(contest, detail, BasketballLineupPreviewActivity.class, basketballLineupBinding.common2Binding.confirmButton);
            basketballLineupBinding.common1Binding.contentLayout.setClickable(true);
            basketballLineupBinding.common1Binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showTipDialog();
                }
            });
            basketballLineupBinding.common1Binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lineupRequester.submitEntry(getActivity(), detail, String.valueOf(detail.getLineupTypeId()), synchronizeCallback);
                }
            });
            if (lineupButtonsBinding != null) {
                lineupButtonsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pushes the detail into both the adapter and the card's header binding, then wires modify to
     * the LOL preview.
     */
    private void bindLolLineup(final Contest contest, final EntryDetail detail) {
        if (lolLineupBinding != null) {
            // lineupAdapter is non-null here because the dtlModule16 listener creates it before
            // assigning lolLineupBinding.
            lineupAdapter.setEntryDetail(detail);
            lineupAdapter.notifyDataSetChanged();
            lolLineupBinding.setDetail(detail);
            bindModifyButton(contest, detail, LOLLineupPreviewActivity.class, lolLineupBinding.common2Binding.confirmButton);
            lolLineupBinding.common1Binding.contentLayout.setClickable(true);
            lolLineupBinding.common1Binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showTipDialog();
                }
            });
            lolLineupBinding.common1Binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lineupRequester.submitEntry(getActivity(), detail, String.valueOf(detail.getLineupTypeId()), synchronizeCallback);
                }
            });
            if (lineupButtonsBinding != null) {
                lineupButtonsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same wiring as the LOL card, with kogAdapter and the KOG preview activity.
     */
    private void bindKogLineup(final Contest contest, final EntryDetail detail) {
        if (kogLineupBinding != null) {
            kogAdapter.setEntryDetail(detail);
            kogAdapter.notifyDataSetChanged();
            kogLineupBinding.setDetail(detail);
            bindModifyButton(contest, detail, KOGLineupPreviewActivity.class, kogLineupBinding.common2Binding.confirmButton);
            kogLineupBinding.common1Binding.contentLayout.setClickable(true);
            kogLineupBinding.common1Binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showTipDialog();
                }
            });
            kogLineupBinding.common1Binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lineupRequester.submitEntry(getActivity(), detail, String.valueOf(detail.getLineupTypeId()), synchronizeCallback);
                }
            });
            if (lineupButtonsBinding != null) {
                lineupButtonsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Card from dtlModuleLineupBaseball; it also opens the LOL preview when modifying.
     */
    private void bindLolSecondLineup(final Contest contest, final EntryDetail detail) {
        if (lolSecondLineupBinding != null) {
            lolAdapter.setEntryDetail(detail);
            lolAdapter.notifyDataSetChanged();
            lolSecondLineupBinding.setDetail(detail);
            bindModifyButton(contest, detail, LOLLineupPreviewActivity.class, lolSecondLineupBinding.common2Binding.confirmButton);
            lolSecondLineupBinding.common1Binding.contentLayout.setClickable(true);
            lolSecondLineupBinding.common1Binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showTipDialog();
                }
            });
            lolSecondLineupBinding.common1Binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lineupRequester.submitEntry(getActivity(), detail, String.valueOf(detail.getLineupTypeId()), synchronizeCallback);
                }
            });
            if (lineupButtonsBinding != null) {
                lineupButtonsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs only once the start-lineup buttons exist. It hides the football, basketball, LOL and
     * KOG cards, but not the dtlModuleLineupBaseball card. The buttons then act as a join button
     * through a new JoinClickListener.
     */
    private void hideLineupCards(final Contest contest, final EntryDetail detail) {
        if (lineupButtonsBinding != null) {
            if (footballLineupBinding != null) {
                footballLineupBinding.getRoot().setVisibility(View.GONE);
            }
            if (basketballLineupBinding != null) {
                basketballLineupBinding.getRoot().setVisibility(View.GONE);
            }
            if (lolLineupBinding != null) {
                lolLineupBinding.getRoot().setVisibility(View.GONE);
            }
            if (kogLineupBinding != null) {
                kogLineupBinding.getRoot().setVisibility(View.GONE);
            }
            // A separate listener instance, so joinContest's setEntryDetail does not reach this
            // one.
            lineupButtonsBinding.linearLayout.setOnClickListener(new JoinClickListener(contest, detail));
        }
    }

    /**
     * Creates an entry, then loads it and switches the join button into its lineup state. A
     * refusal shows the server's msg as a toast.
     */
    private void joinContest(final Contest contest) {
        // The join request is sent only when UserSession.checkLogin returns false.
        if (!com.drasavel.fantasy.util.UserSession.checkLogin((BaseActivity) getActivity())) {
            // The handler parses data.ok; only ok true reads entryId and continues.
            final ResponseHandler joinHandler = new ResponseHandler<String, String>() {
                @Override
                public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                    final String jsonString = response.body();
                    try {
                        final JSONObject jsonObject = new JSONObject(jsonString);
                        if ((boolean) ((JSONObject) jsonObject.get("data")).get("ok")) {
                            // The entryId is cast to int, so it must arrive as a JSON integer.
                            final int entryId = (int) ((JSONObject) jsonObject.get("data")).get("entryId");
                            // The new entry is fetched right away so the join button can open the
                            // lineup preview with it.
                            contestRequester.loadEntry(getActivity(), String.valueOf(entryId),
                                    new ResponseHandler<String, String>() {
                                @Override
                                public void onResponse(final Call<String> detailCall, final Response<String> detailResponse, final ApiMarker detailMarker) {
                                    try {
                                        final JSONObject detailObject = new JSONObject(detailResponse.body());
                                        final EntryDetail detail = new GsonBuilder().create()
                                                .fromJson(detailObject.get("data").toString(), new TypeToken<EntryDetail>() {
                                                }.getType());
                                        detail.setPosType();
                                        // Same visual switch as bindJoinButton's not-arrayed
                                        // state: price hidden and 260 dp width.
                                        joinBinding.priceText.setVisibility(View.GONE);
                                        joinBinding.priceIcon.setVisibility(View.GONE);
                                        scale = ScreenMetrics.getInstance(getActivity()).getDensity();
                                        joinBinding.joinLayout.getLayoutParams().width = Math.round(260.0F * scale);
                                        joinBinding.joinText.setText(getString(R.string.begin_to_cloth_array));
                                        // The stored listener now carries the new detail, so its
                                        // next tap opens the preview instead of joining.
                                        joinClickListener.setEntryDetail(detail);
                                        // Both events are posted so other screens can reload their
                                        // contest lists.
                                        EventBus.getDefault().post(new MessageEvent<>(Event.update_my_fragment.ordinal(), ""));
                                        EventBus.getDefault().post(new MessageEvent<>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));
                                    } catch (final JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // This runs outside the try, so the state moves to lineup
                                    // building even if parsing the new entry failed.
                                    statusFrontEnd = ContestStatusFrontEnd.HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY;
                                }
                            });
                        } else {
                            // A refused join shows the server's msg text.
                            ToastUtil.showToast(getActivity(), ((JSONObject) jsonObject.get("data")).get("msg").toString());
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHttpError(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                    super.onHttpError(call, response, marker);
                }
            };
            // createEntryForContest is the join call, both here and in AddCallback.
            contestRequester.createEntryForContest(getActivity(), contest, joinHandler);
        }
    }

    /**
     * True when the number of finished requests reaches the number of entry ids. For example, 2
     * ids and 1 flag give false, and 2 flags give true. Only true is ever added, so the size
     * comparison decides in practice.
     */
    private boolean allEntriesLoaded(final Contest contest) {
        return validFlags.size() >= contest.getEntryIds().size() && !validFlags.contains(false);
    }

    /**
     * Opens BonusDistributionActivity with currentContest, the latest loaded copy rather than the
     * argument contest.
     */
    @Override
    public void bindClickView(final View view) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_CONTEST", currentContest);
        ((BaseActivity) getActivity()).startActivityAnimated(bundle, BonusDistributionActivity.class, -1);
    }

    /**
     * Returns the host activity through the plain getActivity.
     */
    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    /**
     * Clears the top margin only for RelativeLayout and LinearLayout params. Other param types and
     * a null root are left unchanged.
     */
    private void clearTopMargin(final View rootView) {
        if (rootView != null) {
            final ViewGroup.LayoutParams params = rootView.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).topMargin = 0;
            } else if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).topMargin = 0;
            }
        }
    }

    /**
     * Joined with a lineup, for sport 1: the football card dtlModule14 is the lineup section. The
     * army card and list are added for army contests.
     */
    private void showEntryArmyNotStarted(final ContestDetailBinding2 binding, final Contest contest, final EntryDetail detail, final Army army) {
        if (contest.getEntryId() != 0L) {
            inflateStub(binding.dtlModule1);
            clearTopMargin(binding.dtlModule1.getRoot());
        }

        inflateStub(binding.dtlModule2);
        if (contest.getBonusDistribution() == null || contest.getBonusDistribution().isEmpty()) {
            inflateStub(binding.dtlModule11);
        } else {
            inflateStub(binding.dtlModule9);
        }

        if (contest.getUserEntriesLimit() > 1) {
            inflateStub(binding.dtlModule13);
        }

        // The dtlModule14 listener binds the football card with this load's detail.
        inflateStub(binding.dtlModule14);

        if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
            if (isArmyJoined(contest, army)) {
                inflateStub(binding.dtlModule17);
            }
            inflateStub(binding.dtlModule18);
        }

        if (contest.getEntries() != null && contest.getEntries().size() > 0) {
            inflateStub(binding.dtlModule19);
        }

        inflateStub(binding.dtlModule20);
        inflateStub(binding.dtlModule21);
        if (joinBinding != null) {
            joinBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Setting destroyed makes the countdown loop stop at its next check, within about 500 ms.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        destroyed = true;
    }

    /**
     * Scrolls the page back to the top each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        contestDetailBinding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * The prize card receives this fragment as its handler along with the contest.
     */
    private void bindMasterContest(final Contest contest) {
        if (masterBinding != null) {
            masterBinding.setHandler(this);
            masterBinding.setContest(contest);
        }
    }

    /**
     * The bonus list receives this fragment as its presenter along with the contest.
     */
    private void bindMasterList(final Contest contest) {
        if (masterDetailBinding != null) {
            masterDetailBinding.setPresenter(this);
            masterDetailBinding.setContest(contest);
        }
    }

    /**
     * Hook that loadEntryDetails calls once all entries of a reload have finished, before the
     * real-time data is requested.
     */
    private interface RefreshCallback {
        void refresh();
    }

    /**
     * Join-button listener. It keeps its contest and entry, but reads the fragment's
     * statusFrontEnd at tap time, so joining changes what the same button does next.
     */
    private class JoinClickListener implements View.OnClickListener {

        private final Contest contest;
        /**
         * Mutable, because joinContest replaces it after a join.
         */
        private EntryDetail entryDetail;

        public JoinClickListener(final Contest contest, final EntryDetail entryDetail) {
            this.contest = contest;
            this.entryDetail = entryDetail;
        }

        /**
         * Set once the contest has been joined.
         */
        public void setEntryDetail(final EntryDetail entryDetail) {
            this.entryDetail = entryDetail;
        }

        /**
         * Not joined: join, asking first when there is an entry price. Joined without a lineup:
         * open the lineup preview for the sport with the contest and entry. Any other state does
         * nothing.
         */
        @Override
        public void onClick(final View v) {
            switch (statusFrontEnd) {
                case HAS_NOT_STARTED_ADD_NOT_YET:
                    // A price above 0 shows a confirm dialog whose message carries the price; a
                    // free contest joins at once.
                    if (contest.getEntryPrice() > 0) {

                            final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                            final View.OnClickListener yesListener = new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                    joinContest(contest);

                                    dialog.dismiss();
                                }
                            };

                            final View.OnClickListener noListener = new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    dialog.dismiss();
                                }
                            };

                        dialog.setPositiveResId(R.string.prompt_yes, yesListener)
                                .setNegativeResId(R.string.prompt_no, noListener)
                                .setTitleResId(R.string.prompt_title_1)
                                .setMessageText(String.format(getString(R.string.join_contest_prompt_content), contest.getEntryPrice()));

                            if (!dialog.isVisible() && !dialog.isAdded()) {
                                dialog.show(getActivity().getSupportFragmentManager(), null);
                            }
                        }

                        else {
                            // Free contests skip the dialog.
                            joinContest(contest);
                        }
                    break;

                case HAS_NOT_STARTED_ADD_NOT_CLOTH_ARRAY:
                    // Sport ids map to preview activities with request code 0: 1 football, 2
                    // basketball, 3 KOG, and both 4 and 5 LOL. Any other id does nothing.
                    switch (Integer.valueOf(contest.getSportId())) {
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle1.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            ((BaseActivity) getActivity()).startActivityAnimated(bundle1, FootballLineupPreviewActivity.class, 0);
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            ((BaseActivity) getActivity()).startActivityAnimated(bundle, BasketballLineupPreviewActivity.class, 0);
                            break;
                        case 3:
                            Bundle bundle3 = new Bundle();
                            bundle3.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle3.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            ((BaseActivity) getActivity()).startActivityAnimated(bundle3, KOGLineupPreviewActivity.class, 0);
                            break;
                        case 4:
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle2.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            ((BaseActivity) getActivity()).startActivityAnimated(bundle2, LOLLineupPreviewActivity.class, 0);
                            break;
                        case 5:
                            Bundle bundle4 = new Bundle();
                            bundle4.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle4.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            ((BaseActivity) getActivity()).startActivityAnimated(bundle4, LOLLineupPreviewActivity.class, 0);
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Reads the user's army from the wealth response and, on completion, hides the loading
     * indicator and calls bindAllSections with the stored binding, contest, detail and real-time
     * data.
     */
    private class ArmyCallback extends ResponseHandler<String, String> {
        /**
         * Stays null when the response has no army or fails to parse, and bindAllSections then
         * runs without an army.
         */
        private Army army;
        private final ContestDetailBinding2 binding;
        private final RealTimeData data;
        private final Contest contest;
        private final EntryDetail detail;

        public ArmyCallback(final ContestDetailBinding2 binding, final RealTimeData data, final Contest contest, final EntryDetail detail) {
            this.binding = binding;
            this.data = data;
            this.contest = contest;
            this.detail = detail;
        }

        /**
         * The army is parsed with Gson from the serialized data member.
         */
        @Override
        public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
            final String jsonString = response.body();

            try {
                final JSONObject jsonObject = new JSONObject(jsonString);
                final String resultData = jsonObject.get("data").toString();
                // JSONObject.NULL turns into the string "null", so a JSON null data member leaves
                // army unset instead of being parsed.
                if (!"null".equals(resultData)) {
                    army = new Gson().fromJson(resultData, new TypeToken<Army>() {
                    }.getType());
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The sections are bound here whether or not an army was read.
         */
        @Override
        public void onComplete(final ApiMarker marker) {
            ((BaseActivity) getActivity()).hideLoading();
            bindAllSections(binding, contest, detail, data, army);
        }
    }

    /**
     * Static nested handler for countdown messages. It keeps the fragment in a plain field taken
     * from a weak reference when it is constructed.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<ContestHasNotStartedDetailFragment> fragmentRef;
        /**
         * Set only when a non-null fragment is passed in; the handler reads the fragment through
         * this field.
         */
        private ContestHasNotStartedDetailFragment fragment;

        private CountdownHandler(final ContestHasNotStartedDetailFragment fragment) {
            if (fragment != null) {
                fragmentRef = new WeakReference<>(fragment);
                this.fragment = fragmentRef.get();
            }
        }

        @Override
        public void handleMessage(final Message msg) {
            // Message 0 updates the countdown text and message 1 unlocks the cancel button.
            // Neither does anything while cancelBinding is null, or once the page has closed (a
            // message sent just before onDetach still arrives, and getString needs the host).
            if (!fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The JSON string built by the countdown thread, holding min and sec.
                    final String resultString = (String) msg.obj;
                    try {
                        if (fragment.cancelBinding != null) {
                            final JSONObject jsonObject = new JSONObject(resultString);
                            final int min = (int) jsonObject.get("min");
                            final int sec = (int) jsonObject.get("sec");
                            // Fills R.string.cancel_competition_after with minutes and seconds
                            // joined by a colon.
                            fragment.cancelBinding.firstButton.setText(String.format(fragment.getString(R.string.cancel_competition_after), min + ":" + sec));
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Restores the active background and label and re-enables the cancel button.
                case 1:
                    if (fragment.cancelBinding != null) {
                        fragment.cancelBinding.firstButton.setBackgroundResource(R.drawable.selector_submit_btn);
                        fragment.cancelBinding.firstButton.setText(fragment.getString(R.string.cancel_contest));
                        fragment.cancelBinding.firstButton.setEnabled(true);
                        fragment.cancelBinding.firstButton.setClickable(true);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Adds another entry to the contest from the lineup indicator. Every outcome re-enables the
     * indicator: failure, HTTP error, a refused add, and a successful add once the entries have
     * reloaded.
     */
    private class AddCallback implements LineupIndicator.AddListener {

        private final Contest contest;
        private final LineupIndicator indicator;

        public AddCallback(final Contest contest, final LineupIndicator indicator) {
            this.contest = contest;
            this.indicator = indicator;
        }

        /**
         * The request goes out only when the login check returns false; otherwise nothing is sent.
         */
        @Override
        public void onAdd() {
            // The response is read as data.ok and data.msg. msg is read before ok is checked, so
            // it is needed in both cases.
            final ResponseHandler callback = new ResponseHandler<String, String>() {
                @Override
                public void onFailure(final Call<String> call, final Throwable t, final ApiMarker marker) {
                    super.onFailure(call, t, marker);
                    indicator.setEnabled(true);
                }

                @Override
                public void onResponse(final Call<String> call, final Response<String> response, final ApiMarker marker) {
                    String jsonString = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        boolean ok = (boolean) ((JSONObject) jsonObject.get("data")).get("ok");
                        String msg = (String) ((JSONObject) jsonObject.get("data")).get("msg");

                        if (ok) {
                            // Re-enables the indicator only after loadEntryDetails has fetched
                            // every entry, including the new one.
                            RefreshCallback refreshCallback = new RefreshCallback() {
                                @Override
                                public void refresh() {
                                    indicator.setEnabled(true);
                                }
                            };

                            // Runs the full reload chain for this contest, so the new entry
                            // appears in entryDetails and the indicator.
                            loadAndShowMaster(contestDetailBinding, contest, refreshCallback);
                            // Same list-update events as after a first join.
                            EventBus.getDefault().post(new MessageEvent<>(Event.update_my_fragment.ordinal(), ""));
                            EventBus.getDefault().post(new MessageEvent<>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));
                        } else {
                            // A refused add shows the server's message and lets the user try
                            // again.
                            ToastUtil.showToast(getActivity(), msg);
                            indicator.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                    super.onHttpError(call, response, marker);
                    indicator.setEnabled(true);
                }
            };

            // The add request is sent only when UserSession.checkLogin returns false.
            if (!com.drasavel.fantasy.util.UserSession.checkLogin((BaseActivity) getActivity())) {
                contestRequester.createEntryForContest(getActivity(), contest, callback);
            }
        }
    }

    /**
     * Switches the shown lineup cards to the entry picked in the indicator.
     */
    private class SelectedCallback implements LineupIndicator.EntrySelectListener {
        private final Contest contest;

        private SelectedCallback(final Contest contest) {
            this.contest = contest;
        }

        /**
         * Shows the lineup of the selected entry once all entries have been loaded.
         */
        @Override
        public void onEntrySelected(final EntryId target, final LineupIndicator.ActivationCallback callback, final int position) {
            // Until every entry request of the current load has finished, selection only shows the
            // not-prepared toast.
            if (!allEntriesLoaded(contest)) {
                ToastUtil.showToast(getActivity(), getString(R.string.not_prepared));
            }

            else {
                EntryDetail entryDetail = null;

                // There is no break, so if ids repeat the last match wins.
                for (final EntryDetail aEntryDetail : entryDetails) {
                    if (aEntryDetail.getId() == target.getEntryId()) {
                        entryDetail = aEntryDetail;
                    }
                }

                // The selected id may be missing if its response failed to parse; the user is then
                // asked to reopen the page.
                if (entryDetail == null) {
                    ToastUtil.showToast(getActivity(), getString(R.string.load_error_enter_again));
                } else {
                    // The contest's entryId is overwritten with the selection, so later binds of
                    // this contest treat that entry as the current one.
                    contest.setEntryId(entryDetail.getId());

                    // All five lineup binds run, but only those whose cards have inflated do
                    // anything.
                    bindFootballLineup(contest, entryDetail);
                    bindBasketballLineup(contest, entryDetail);
                    bindLolLineup(contest, entryDetail);
                    bindKogLineup(contest, entryDetail);
                    bindLolSecondLineup(contest, entryDetail);
                    // onReset is called on the indicator's callback only after a successful
                    // switch.
                    if (callback != null) {
                        callback.onReset();
                    }
                }
            }
        }
    }
}
