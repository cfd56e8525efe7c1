/*
 * Shows an editable preview of a fantasy lineup for a contest and lets the user open a position,
 * quick-fill, save to collections and submit. On creation it reads the contest and entry detail
 * from the intent and fires one player request per distinct position type of the current lineup
 * module. It then binds the list and buttons. Each response stores that type's players in a shared
 * map and replaces the shared match list, and a counter of finished requests gates the position
 * and quick-fill actions. Results from the position and collection screens come back through
 * onActivityResult, which fills in Player objects by id and redraws the list. After every lineup
 * change the collection presenter is told the collection state, and submission either opens a
 * success screen or finishes with result code 1.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.CollectionActivity;
import com.drasavel.fantasy.adapter.KogLineupAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.LineupLolPreviewActivityBinding;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.service.CollectionPresenter;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.viewmodel.EntryDetailsListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.fragment.PromptDialogWithoutBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements EntryDetailsListener so the CollectionPresenter created in initContent can deliver
 * the entry detail and the saved collections through onEntryDetails.
 */
public class KOGLineupPreviewActivity extends BaseActivityWithTitle implements
        EntryDetailsListener {
    private Contest contest;
    private LineupLolPreviewActivityBinding binding;
    private KogLineupAdapter adapter;
    /**
     * Players keyed by position type, one entry per completed and parsed player request; read by
     * the position screen, quick fill and findPlayerById when a returned lineup lacks Player
     * objects.
     */
    private final HashMap<String, List<Player>> playersByPositionType = new HashMap<>();
    /**
     * Matches from the most recently handled player response; each response replaces the whole
     * list, and the list is passed to the position screen.
     */
    private final ArrayList<Match> matches = new ArrayList<>();
    /**
     * Collections last delivered by the presenter, used to find whether the current lineup matches
     * a saved one.
     */
    private final ArrayList<Collection> collections = new ArrayList<>();
    /**
     * Number of finished player requests; isAllPositionsLoaded compares it with the number of
     * distinct position types, so it is reset whenever loading starts.
     */
    private int loadedCount = 0;
    private CollectionPresenter presenter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Both the contest and the entry detail must be in the extras; getPositionTypes reads the
        // detail's current lineup module straight away.
        Bundle bundle = getIntent().getExtras();
        contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");
        final EntryDetail entryDetail = (EntryDetail) bundle.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        // Requests start before the layout is bound; their callbacks write only fields, never
        // views.
        final Set<String> positionTypes = getPositionTypes(entryDetail);
        loadAllPositions(contest, positionTypes);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_lol_preview);
        binding.setActivity(this);
        binding.stepText.setText(getString(R.string.status_seek_bar_2));
        binding.setEntryDetail(entryDetail);
        // Starts disabled; the button is handed to the presenter later, in onEntryDetails.
        binding.collectButton.setEnabled(false);
        adapter = new KogLineupAdapter(this, contest, entryDetail);
        // The listener holds the position-type set, so row clicks wait until every player request
        // has finished.
        setAdapterListener(contest, positionTypes, entryDetail);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        binding.recyclerView.setAdapter(adapter);

        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dismiss();
            }
        });

        binding.collectionListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                // Request code 1 is handled in onActivityResult, where a result code of 1 applies
                // the lineup sent back.
                startActivityAnimated(bundle, CollectionActivity.class, 1);
            }
        });

        binding.quickLineupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick fill needs every position type's player list; until then only a not-ready
                // toast is shown.
                if (isAllPositionsLoaded(contest, positionTypes)) {
                    int count = 0;
                    // Counts positions that already hold a player id; an id that is null, empty or
                    // "0" counts as open. Example: ids "12", "0", null, "" and "7" give 2, and the
                    // dialog text reports 2.
                    for (LineupPosition position : KOGLineupPreviewActivity.this.binding.getEntryDetail().getLineups()) {
                        if (position != null && position.easyGetPlayerId() != null && !"0".equals(position.easyGetPlayerId()) && !TextUtils.isEmpty(position.easyGetPlayerId())) {
                            count++;
                        }
                    }
                    // With nothing picked the lineup is filled at once; otherwise the user
                    // confirms in a dialog before autoFillLineup runs.
                    if (count <= 0) {
                        autoFillLineup(entryDetail);
                    } else {
                        final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                        btn.setTitleResId(R.string.dialog_quickly_lineup_title)
                                .setMessageText(String.format(getString(R.string.dialog_quickly_lineup_content), count))
                                .setPositiveResId(R.string.prompt_yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                        autoFillLineup(entryDetail);
                                    }
                                }).setNegativeResId(R.string.prompt_no, new
                                View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                    }
                                });
                        if (!btn.isAdded() && !btn.isVisible()) {
                            btn.show(getSupportFragmentManager(), null);
                        }
                    }
                } else {
                    ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.not_prepared));
                }
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative remaining salary blocks submission with a message-only dialog; a
                // remaining salary of exactly 0 is allowed through.
                if (LineupUtils.getRemainingSalary(binding.getEntryDetail()) < 0) {
                    final PromptDialogWithoutBtn btn = new PromptDialogWithoutBtn();
                    String msg = getString(R.string.no_salary_left);
                    btn.setTitleRes(R.string.prompt_title_1).setMessage(msg);
                    if (!btn.isVisible() && !btn.isAdded()) {
                        btn.show(getSupportFragmentManager(), null);
                    }
                } else {
                    // The lineup counts as full only with at least five positions and a Player
                    // object in each. Example: five positions with the third empty stops the loop
                    // at i = 2 with false, and the user must confirm submitting a partial lineup.
                    boolean fullLineup;
                    if (binding.getEntryDetail().getLineups().size() >= 5) {
                        fullLineup = true;
                        for (int i = 0; i < binding.getEntryDetail().getLineups().size(); i++) {
                            if (binding.getEntryDetail().getLineups().get(i).getPlayer() != null) {
                                continue;
                            } else {
                                fullLineup = false;
                                break;
                            }
                        }
                    } else {
                        fullLineup = false;
                    }
                    if (!fullLineup) {
                        final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                        String msg = getString(R.string.lineup_not_full);
                        btn.setTitleResId(R.string.prompt_title_1).setMessageText(msg)
                                .setPositiveResId(R.string.yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitLineup(contest, binding.getEntryDetail());
                                        btn.dismiss();
                                    }
                                }).setNegativeResId(R.string.prompt_no, new
                                View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                    }
                                });
                        if (!btn.isVisible() && !btn.isAdded()) {
                            btn.show(getSupportFragmentManager(), null);
                        }
                    } else {
                        submitLineup(contest, binding.getEntryDetail());
                    }
                }
            }
        });

        // The presenter receives this activity as its listener; binding and contest are already
        // set at this point, and onEntryDetails reads both.
        presenter = new CollectionPresenter(this);
        presenter.start(this, contest, entryDetail);
        setStatusBar(binding.statusBar);
    }

    @Override
    public void onEntryDetails(EntryDetail entryDetail, List<Collection> collections) {
        this.collections.clear();
        this.collections.addAll(collections);
        presenter.bind(binding.collectButton, binding.collectIcon, this, contest.getId(), this.collections);
        String collectionId = LineupUtils.findMatchingCollectionId(entryDetail, entryDetail
                .getLineupTypeId(), collections);
        boolean checked = collectionId != null;
        presenter.onSubmitted(checked ? 2 : 0, entryDetail.getLineupTypeId(), Float.valueOf(binding.dppgText
                .getText().toString()), collectionId, entryDetail);
    }

    /**
     * Adapter row listener that opens the position setting screen; the set it holds decides
     * whether clicks must wait for loading.
     */
    private class PositionClickListener implements KogLineupAdapter.OnLineupClickListener {

        private final Contest contest;
        private final Set<String> positionTypes;
        private final EntryDetail detail;

        public PositionClickListener(Contest contest, Set<String> positionTypes, EntryDetail detail) {
            this.contest = contest;
            this.positionTypes = positionTypes;
            this.detail = detail;
        }

        @Override
        public void onLineupClick(int position, LineupPosition item) {
            // After refreshLineup the set is null, so this check passes and clicks go through
            // without waiting.
            if (isAllPositionsLoaded(contest, positionTypes)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                // The row index selects the PositionBox by ordinal, so row order must follow the
                // enum order; an index past the enum's length throws
                // ArrayIndexOutOfBoundsException.
                bundle.putSerializable("BUNDLE_KEY_POSITION_BOX", Player
                        .PositionBox.values()[position]);
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail);
                bundle.putSerializable("BUNDLE_KEY_ALL_PLAYERS",
                        playersByPositionType);
                bundle.putParcelableArrayList("BUNDLE_KEY_MATCH_LIST",
                        matches);

                // Request code 0; onActivityResult applies the returned lineup when the result
                // code is 1.
                startActivityAnimated(bundle, KOGLineupSettingActivity.class, 0);
            }
        }
    }

    private void setAdapterListener(final Contest contest, Set<String> positionTypes,
                                    EntryDetail entryDetail) {
        adapter.setListener(new PositionClickListener(contest, positionTypes, entryDetail));
    }

    /**
     * Collects the distinct position types of the current module's positions; duplicates collapse,
     * so positions typed A, A, B give {A, B} and lead to two requests.
     */
    private Set getPositionTypes(EntryDetail entryDetail) {
        LineupModule module = LineupUtils.getCurrentLineupModule(entryDetail);
        final Set<String> positionTypes = new HashSet<>();
        for (int i = 0; i < module.getPositions().size(); i++) {
            positionTypes.add(((LineupModulePosition) module.getPositions().get(i)).getPositionType());
        }

        return positionTypes;
    }

    /**
     * Resets the counter and map, then issues one request per type; the requests are enqueued, so
     * the loop ends before any response is handled.
     */
    private void loadAllPositions(Contest contest, Set<String> positionTypes) {
        loadedCount = 0;
        Iterator<String> iterator = positionTypes.iterator();
        playersByPositionType.clear();
        while (iterator.hasNext()) {
            loadMatchesForPosition(contest, iterator.next(), positionTypes);
        }
    }

    // True once the player request of every position type has completed
    private boolean isAllPositionsLoaded(Contest contest, Set<String> positionTypes) {
        // A null set counts as loaded. Example: types {A, B} need loadedCount to reach 2, so a
        // type whose response failed to parse keeps this false.
        return positionTypes == null || loadedCount == positionTypes.size();
    }

    private void loadMatchesForPosition(final Contest contest, final String positionType,
                                        final Set<String> positionTypes) {
        FantasyApi apiService = getApiService();
        String authToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        // Runs once per type inside the loadAllPositions loop, before any response arrives, so it
        // does not drop lists that responses have stored.
        playersByPositionType.clear();
        apiService.getFantasyPlayers(contest.getCompetitionId(), positionType, contest
                .getMatchIds(), authToken).enqueue(new RetrofitCallback<>(this, new
                ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                try {
                    String res = response.body();

                    // The body's "data" field holds a JSON array of matches, each with host and
                    // guest teams that carry their players.
                    JSONObject obj = new JSONObject(res);
                    Gson gson = new GsonBuilder().create();

                    List<Match> matchList = gson.fromJson(obj.get("data").toString(), new
                            TypeToken<List<Match>>() {
                            }.getType());
                    matches.clear();
                    matches.addAll(matchList);
                    List<Player> allPlayers = new ArrayList<>();
                    List<Player> homePlayers = new ArrayList<>();
                    List<Player> awayPlayers = new ArrayList<>();

                    // For each match, players of both teams are tagged with a team id, a new Match
                    // and Team built from the match, and the requested position type, then
                    // appended; homePlayers and awayPlayers are buffers cleared per match, while
                    // allPlayers keeps the player references.
                    for (int i = 0; i < matchList.size(); i++) {
                        Match match = matchList.get(i);
                        homePlayers.clear();
                        awayPlayers.clear();
                        homePlayers.addAll(match.getHostTeam().getPlayers());
                        awayPlayers.addAll(match.getGuestTeam().getPlayers());

                        for (Player homePlayer : homePlayers) {
                            // The match's own host team id is used when non-empty; otherwise the
                            // id on the nested team object is used.
                            if (match.getHostTeamId() != null && !match.getHostTeamId()
                                    .isEmpty()) {
                                homePlayer.setTeamId(match.getHostTeamId());
                            } else {
                                homePlayer.setTeamId(match.getHostTeam().getTeamId());
                            }
                            homePlayer.setMatch(new Match(match));
                            homePlayer.setTeam(new Team(match.getHostTeam()));
                            homePlayer.setPositionType(positionType);
                        }

                        for (Player awayPlayer : awayPlayers) {
                            if (match.getGuestTeamId() != null && !match.getGuestTeamId()
                                    .isEmpty()) {
                                awayPlayer.setTeamId(match.getGuestTeamId());
                            } else {
                                awayPlayer.setTeamId(match.getGuestTeam().getTeamId());
                            }
                            awayPlayer.setMatch(new Match(match));
                            awayPlayer.setTeam(new Team(match.getGuestTeam()));
                            awayPlayer.setPositionType(positionType);
                        }

                        allPlayers.addAll(homePlayers);
                        allPlayers.addAll(awayPlayers);
                    }

                    // One list per type, so a later response for the same type replaces the
                    // earlier list.
                    playersByPositionType.put(positionType, allPlayers);
                } catch (final JSONException e) {
                    // A parse failure stores no list for this type and undoes this request's
                    // count, so isAllPositionsLoaded stays false.
                    loadedCount--;
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(ApiMarker apiMarker) {
                // Counts the request toward isAllPositionsLoaded. A response whose JSON failed to
                // parse takes its count back in onResponse.
                loadedCount++;
            }
        }, null));
    }

    /**
     * Builds a generated lineup from the cached players within the contest salary cap, shows it,
     * and then reports the collection state to the presenter; a null detail does nothing.
     */
    private void autoFillLineup(EntryDetail detail) {
        if (detail != null) {
            EntryDetail ed = LineupUtils.generateLineupArena(detail,
                    detail.getLineupType(), contest.getSalaryCap(),
                    playersByPositionType);
            refreshLineup(contest, ed);
            String collectionId = LineupUtils.findMatchingCollectionId(detail, detail
                    .getLineupTypeId(), collections);
            boolean checked = collectionId != null;
            presenter.onSubmitted(checked ? 2 : 0, detail.getLineupTypeId(),
                    Float.valueOf(binding.dppgText.getText().toString()), collectionId, detail);
        }
    }

    /**
     * Swaps in the new entry detail for the adapter and binding; the new row listener gets a null
     * position-type set, which lets row clicks through from then on.
     */
    private void refreshLineup(Contest contest, EntryDetail entryDetail) {
        if (entryDetail != null) {
            setAdapterListener(contest, null, entryDetail);
            adapter.setEntryDetail(entryDetail);
            adapter.notifyDataSetChanged();
            binding.setEntryDetail(entryDetail);
        }
    }

    /**
     * Linear search over every cached list, returning the first player whose id equals playerId,
     * or null when the id is null or not found.
     */
    private Player findPlayerById(Map<String, List<Player>> playersByPos, String playerId) {
        if(playerId == null) {
            return null;
        }

        for(Map.Entry<String, List<Player>> entry: playersByPos.entrySet()) {
            for (Player player : entry.getValue()) {
                if(playerId.equals(player.getPlayerId())) {
                    return player;
                }
            }
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        applyIntentLineup(data);
                        break;
                }
                return;
            case 1:
                break;
            default:
                return;
        }
        switch (resultCode) {
            case 1:
                applyIntentLineup(data);
                break;
        }
    }

    private void applyIntentLineup(Intent data) {
        // The returned extras must carry the contest and entry detail; the returned contest is the
        // one used for the new row listener.
        Bundle bundle = data.getExtras();
        Contest contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail detail = (EntryDetail) bundle.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        if (detail != null) {
            // Positions that come back with only a player id get their Player object from the
            // cached lists; an id that is not found leaves the player null.
            for (int i = 0; i < detail.getLineups().size(); i++) {
                if (detail.getLineups().get(i).getPlayer() == null) {
                    detail.getLineups().get(i).setPlayer(findPlayerById(playersByPositionType,
                            detail.getLineups().get(i).getPlayerId()));
                }
            }
            refreshLineup(contest, detail);
            String collectionId = LineupUtils.findMatchingCollectionId(detail, detail
                    .getLineupTypeId(), collections);
            boolean checked = collectionId != null;
            // Falls back to 0 when dppgText does not hold a decimal number.
            float collectionCapFreeSpace = 0;
            if (NumberUtil.isDecimalNumber(binding.dppgText.getText().toString())) {
                collectionCapFreeSpace = Float.valueOf(binding.dppgText.getText().toString());
            }
            presenter.onSubmitted(checked ? 2 : 0, detail.getLineupTypeId(),
                    collectionCapFreeSpace,
                    collectionId, detail);
        }
    }

    private void submitLineup(final Contest contest, final EntryDetail entryDetail) {
        FantasyApi apiService = getApiService();
        String authToken = ("Bearer ") + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        // A null or empty lineup JSON skips the request and only shows a generic error toast.
        String lineupJson = LineupUtils.buildLineupJson(entryDetail, entryDetail.getLineupTypeId());
        if (lineupJson != null && !lineupJson.isEmpty()) {
            apiService.updateLineups("" + entryDetail.getId(), lineupJson,
                    authToken).enqueue(new RetrofitCallback<>(this, new
                    ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                    try {
                        String str = response.body();
                        JSONObject obj = new JSONObject(str);
                        // Success is a "data" object whose boolean "ok" is true; false shows the
                        // create-lineup error.
                        JSONObject tempObj = (JSONObject) obj.get("data");
                        boolean msg = (boolean) tempObj.get("ok");
                        if (msg) {
                            // Posts the update event on the default EventBus so subscribers
                            // refresh the contest list.
                            EventBus.getDefault().post(new MessageEvent<>(Event
                                    .UPDATE_MY_CONTEST_LIST.ordinal(), ""));

                            // Full means the lineup has at least getLineupRealSize positions and
                            // the first that many all hold a Player. Example: real size 5 with
                            // seven positions and 0–4 filled is full even if 5 and 6 are empty,
                            // while real size 6 with five positions is not.
                            boolean full = true;
                            int capacity = entryDetail.getLineupRealSize();
                            if (capacity <= entryDetail.getLineups().size()) {
                                for (int i = 0; i < capacity; i++) {
                                    if (i < entryDetail.getLineups().size()) {
                                        if (entryDetail.getLineups().get(i).getPlayer() == null) {
                                            full = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                full = false;
                            }

                            if (full) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                                // The sport id 3 and the lineup type id go to the success screen,
                                // which is opened with request code 2.
                                bundle.putInt("BUNDLE_KEY_SPORT_ID", 3);
                                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                                bundle.putString("BUNDLE_KEY_LINEUP_TYPE_ID", String.valueOf(entryDetail.getLineupTypeId()));
                                startActivityAnimated(bundle, LineupSubmitSuccessfullyActivity.class, 2);
                            } else {
                                // A partial lineup closes this screen with result code 1 and no
                                // data.
                                setResult(1, null);
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                        }
                    } catch (JSONException e1) {
                        ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t, ApiMarker apiMarker) {
                    ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                }

                @Override
                public void onHttpError(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                    // On HTTP errors the toast shows the raw error body.
                    try {
                        // If reading the error body throws IOException, the generic error text is
                        // shown instead.
                        ToastUtil.showToast(KOGLineupPreviewActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                    }
                }
            }, null));
        } else {
            ToastUtil.showToast(KOGLineupPreviewActivity.this, getString(R.string.error));
        }
    }
}
