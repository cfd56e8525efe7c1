/*
 * Shows an entry's lineup as a list and lets the user fill slots, auto-generate a lineup, open
 * saved collections and submit it to the server. When the screen opens it finds the distinct
 * position types of the lineup and sends one player request per type, storing each type's players
 * in the static playerCache. The loadedCount and hasError counters decide when slot taps and quick
 * lineup may proceed. Screens opened for a slot or for collections return an entry through
 * onActivityResult; handleResult fills in players from the cache, refreshes the list and reports
 * the collection status to the presenter.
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
import com.drasavel.fantasy.adapter.LolLineupAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.LineupLolPreviewActivityBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.service.CollectionPresenter;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.viewmodel.EntryDetailsListener;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.fragment.PromptDialogWithoutBtn;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LOLLineupPreviewActivity extends BaseActivityWithTitle implements EntryDetailsListener {
    /**
     * Intent keys are built from the fully qualified class name followed by a fixed suffix.
     */
    public static final String ENTRY_DETAIL = LOLLineupPreviewActivity.class.getName() + "ENTRY_DETAIL";
    public static final String ALL_PLAYERS_FILENAME = LOLLineupPreviewActivity.class.getName() + "ALL_PLAYERS_FILENAME";
    public static final String MATCH_LIST = LOLLineupPreviewActivity.class.getName() + "MATCH_LIST";
    /**
     * Maps a position type to every player of every match returned for that type. It is static and
     * package-visible, so it outlives this activity and is shared by all instances. Insertion
     * order is kept, so findPlayerById searches types in the order their responses arrived.
     */
    final static HashMap<String, List<Player>> playerCache = new LinkedHashMap<>();
    /**
     * Replaced by each successful player response. With several position types, the contents come
     * from whichever response was handled last.
     */
    final static ArrayList<Match> matchCache = new ArrayList<>();

    private LineupLolPreviewActivityBinding binding;
    private CollectionPresenter presenter;
    private LolLineupAdapter adapter;
    private Contest contest;
    private final ArrayList<Collection> collections = new ArrayList<>();
    /**
     * Counts player requests that reached onComplete since the last loadPlayersForPositions call;
     * isReady compares it with the number of position types.
     */
    private int loadedCount = 0;
    /**
     * Set by any failed or unparsable player request and reset only when loading restarts, so a
     * single failure keeps isReady false for the rest of the load.
     */
    private boolean hasError = false;


    /**
     * Linear scan over every type's list that returns the first player whose id equals playerId. A
     * player listed under two types is found in the earlier type. A null id or no match gives
     * null.
     */
    private Player findPlayerById(Map<String, List<Player>> playerMap, String playerId) {
        if (playerId == null) return null;
        for (Map.Entry<String, List<Player>> entry : playerMap.entrySet()) {
            for(Player p : entry.getValue()){
                if (playerId.equals(p.getPlayerId())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Called with the intent returned by the slot-setting or collection screen. Slots that come
     * back with only a player id get their Player object restored from playerCache. The list is
     * then redrawn, and the presenter is told whether the entry matches a saved collection.
     */
    private void handleResult(Intent data) {
        Bundle extras = data.getExtras();
        Contest contest = (Contest) extras
                .getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail entryDetail = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");


        // A null entry skips the fill step, and refreshLineup then ignores it, so only a non-null
        // entry changes the screen.
        if(null != entryDetail){
            for(int i = 0;i < entryDetail.getLineups().size();i++){
                if(entryDetail.getLineups().get(i).getPlayer() == null){
                    entryDetail.getLineups().get(i).setPlayer(findPlayerById(playerCache,entryDetail.getLineups().get(i).getPlayerId()));
                }
            }

        }
        refreshLineup(contest, entryDetail);

        if (null != entryDetail) {
            String collectionId = LineupUtils.findMatchingCollectionId(entryDetail, entryDetail.getLineupTypeId(), collections);
            float money = 0;
            // The displayed value is parsed only when it is a decimal number; any other text
            // leaves money at 0 rather than throwing.
            if (NumberUtil.isDecimalNumber(binding.dppgText.getText().toString())) {
                money = Float.valueOf(binding.dppgText.getText().toString());
            }
            // Status 2 is sent when a saved collection matches the entry's lineup, and 0
            // otherwise.
            presenter.onSubmitted(null != collectionId ? 2 : 0, entryDetail.getLineupTypeId(), money, collectionId, entryDetail);
        }
    }

    /**
     * Sends the entry's lineup as sorted JSON to the update endpoint with a bearer token read from
     * preferences. If the JSON cannot be built, an error toast is shown and no request is sent.
     */
    private void submitLineup(final Contest contest, final EntryDetail entryDetail) {
        FantasyApi api = getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(this,
                "X-FANTASY-TOKEN", "");

        String parms = LineupUtils.buildSortedLineupJson(entryDetail, entryDetail.getLineupTypeId());
        if (parms == null || parms.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.error));
            return;
        }

        api.updateLineups(String.valueOf(entryDetail.getId()), parms, token).enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    // The contest-list refresh event is posted before the body is parsed, so it
                    // fires even when the server reports failure or the JSON is invalid.
                    EventBus.getDefault().post(new MessageEvent<String>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));
                    String rsp = response.body();
                    JSONObject object = new JSONObject(rsp);
                    JSONObject data = (JSONObject) object.get("data");
                    boolean ok = (Boolean) data.get("ok");

                    // A false "ok" only shows an error toast, and the user stays on this screen.
                    if (ok) {
                        // If all Players are added to the Lineup, then directly jump to the Lineup Submit Successfully page
                        boolean areAllPlayersAdded = true;
                        for(int i =0; i < entryDetail.getLineups().size(); i++){
                            if(entryDetail.getLineups().get(i).getPlayer() == null){
                                areAllPlayersAdded =false;
                                break;
                            }
                        }

                        // A complete lineup opens the success screen with request code 2, which
                        // onActivityResult ignores, and this activity stays open. A partial lineup
                        // finishes with result code 1 and no data.
                        if(areAllPlayersAdded){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                            bundle.putInt("BUNDLE_KEY_SPORT_ID", entryDetail.getSportId());
                            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                            bundle.putString("BUNDLE_KEY_LINEUP_TYPE_ID", String.valueOf(entryDetail.getLineupTypeId()));
                            startActivityAnimated(bundle, LineupSubmitSuccessfullyActivity.class, 2);
                            return;
                        }else{
                            setResult(1, null);
                            finish();
                        }
                    } else {
                        ToastUtil.showToast(LOLLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                    }
                } catch (JSONException e) {
                    ToastUtil.showToast(LOLLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                ToastUtil.showToast(LOLLineupPreviewActivity.this, getString(R.string.create_lineup_error));
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                ToastUtil.showToast(LOLLineupPreviewActivity.this, getString(R.string.create_lineup_error));
            }
        }, null));
    }

    /**
     * Requests the players of one position type for the contest's competition and matches. Each
     * match's host and guest players are tagged with their team id, copies of the match and team,
     * and the type, then appended together under that type in playerCache. The cache is cleared
     * before the request is queued, not when the response arrives.
     */
    private void loadMatches(final Contest contest, final String positionType, final Set positionTypes) {
        final FantasyApi api = getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(this,
                "X-FANTASY-TOKEN", "");
        // Drop previously loaded players
        playerCache.clear();

        api.getFantasyPlayers(contest.getCompetitionId(), positionType, contest.getMatchIds(), token).enqueue(new RetrofitCallback<>(
                this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String rsp = response.body();
                    JSONObject object = new JSONObject(rsp);
                    Object data = object.get("data");
                    // The "data" field is read as a JSON array of matches and deserialised with
                    // Gson into Match objects.
                    Type matchListType = new TypeToken<List<Match>>() {
                    }.getType();
                    List<Match> matchList = new GsonBuilder()
                            .create().fromJson(data.toString(), matchListType);
                    matchCache.clear();
                    matchCache.addAll(matchList);

                    String type = positionType;
                    List<Player> allPlayers = new ArrayList<>();
                    List<Player> hostTeamPlayers = new ArrayList<>();
                    List<Player> guestTeamPlayers = new ArrayList<>();
                    for (int i = 0; i < matchList.size(); i++) {
                        Match match = matchList.get(i);
                        // Collect the players of both teams
                        hostTeamPlayers.clear();
                        guestTeamPlayers.clear();
                        hostTeamPlayers.addAll(match.getHostTeam().getPlayers());
                        guestTeamPlayers.addAll(match.getGuestTeam().getPlayers());

                        // Add missing information to the Players from the same Team for ease to find them later.
                        for (Player p : hostTeamPlayers) {
                            // The match's own host team id is preferred when it is present and
                            // non-empty; otherwise the id comes from the host team object.
                            if(match.getHostTeamId() != null && !match.getHostTeamId().isEmpty()){
                                p.setTeamId(match.getHostTeamId());
                            }else{
                                p.setTeamId(match.getHostTeam().getTeamId());
                            }
                            p.setMatch(new Match(match));
                            p.setTeam(new Team(match.getHostTeam()));
                            p.setPositionType(type);
                        }
                        for (Player p : guestTeamPlayers) {
                            // Same rule as for the host side: the match's guest team id wins when
                            // it is non-empty.
                            if(match.getGuestTeamId() != null && !match.getGuestTeamId().isEmpty()){
                                p.setTeamId(match.getGuestTeamId());
                            }else{
                                p.setTeamId(match.getGuestTeam().getTeamId());
                            }
                            p.setMatch(new Match(match));
                            p.setTeam(new Team(match.getGuestTeam()));
                            p.setPositionType(type);
                        }

                        // Merge both teams' players
                        allPlayers.addAll(hostTeamPlayers);
                        allPlayers.addAll(guestTeamPlayers);
                    }
                    // Stored only after every match has been processed, so a parse failure part
                    // way through leaves this type absent from the cache.
                    playerCache.put(type, allPlayers);

                } catch (JSONException e) {
                    hasError = true;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                hasError = true;
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                hasError = true;
            }

            @Override
            public void onComplete(ApiMarker marker) {
                // Runs once per finished request, so with three types the count reaches 3 when all
                // have ended. Failures are tracked separately through hasError.
                loadedCount++;
            }
        }, null));
    }

    /**
     * Restarts loading: both counters are reset and one request per position type is started.
     * Readiness is reached once loadedCount equals the set size with no errors.
     */
    private void loadPlayersForPositions(Contest contest, Set<String> positionTypes) {
        loadedCount = 0;
        hasError = false;
        Iterator<String> it = positionTypes.iterator();
        playerCache.clear();
        while (it.hasNext()) {
            String positionType = it.next();
            loadMatches(contest, positionType, positionTypes);
        }
    }

    /**
     * Builds a lineup from playerCache within the contest's salary cap and shows it. The
     * collection lookup and the presenter call still use the entry that was passed in, not the
     * generated one. The displayed value is parsed with Float.valueOf without the decimal check
     * used in handleResult.
     */
    private void autoFillLineup(EntryDetail entryDetail) {
        if (null != entryDetail) {
            EntryDetail out = LineupUtils.generateLineupBySport(entryDetail, entryDetail.getLineupType(), contest.getSalaryCap(), playerCache);
            refreshLineup(contest, out);

            String collectionId = LineupUtils.findMatchingCollectionId(entryDetail, entryDetail.getLineupTypeId(), collections);
            presenter.onSubmitted(null != collectionId ? 2 : 0,
                    entryDetail.getLineupTypeId(), Float.valueOf(binding.dppgText.getText().toString()), collectionId, entryDetail);
        }
    }

    /**
     * Installs a new slot-tap handler on the adapter. A null set of types makes isReady true, so
     * the handler no longer waits for player loading.
     */
    private void showPositionPicker(Set<String> positionTypes, EntryDetail entryDetail) {
        adapter.setListener(new PositionClickHandler(positionTypes, entryDetail));
    }

    // Ready once every position type has loaded without error; no position types means nothing to wait for
    private boolean isReady(Set positionTypes) {
        if (null == positionTypes) return true;
        // For example, with three types and two finished requests this is false; with all three
        // finished and no failures it is true.
        return !hasError && loadedCount == positionTypes.size();
    }

    /**
     * Collects the position types of the current lineup module. The HashSet removes duplicates, so
     * positions typed X, Y, X give {X, Y} and two player requests. Iteration order, and therefore
     * request order, is unspecified.
     */
    private Set getPositionTypes(EntryDetail entryDetail) {
        LineupModule lineupModule = LineupUtils.getCurrentLineupModule(entryDetail);
        Set<String> positionTypes = new HashSet<>();
        for (int i = 0; i < lineupModule.getPositions().size(); i++) {
            positionTypes.add(lineupModule.getPositions().get(i).getPositionType());
        }
        return positionTypes;
    }

    /**
     * Points the adapter and the binding at the given entry. It also swaps the tap handler to one
     * without types, so slot taps are no longer gated by loading.
     */
    private void refreshLineup(Contest contest, EntryDetail entryDetail) {
        if (null != entryDetail) {
            showPositionPicker(null, entryDetail);
            adapter.setEntryDetail(entryDetail);
            adapter.notifyDataSetChanged();
            binding.setEntryDetail(entryDetail);
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        contest = (Contest) extras.getSerializable("BUNDLE_KEY_CONTEST");
        EntryDetail entryDetail = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        // Player loading starts before the layout is inflated, so the requests are already queued
        // while the views are being set up.
        Set<String> positionTypes = getPositionTypes(entryDetail);
        loadPlayersForPositions(contest, positionTypes);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_lol_preview);
        binding.setActivity(this);
        binding.stepText.setText(getString(R.string.status_seek_bar_2));
        binding.setEntryDetail(entryDetail);
        // Starts disabled; onEntryDetails later hands this button to presenter.bind.
        binding.collectButton.setEnabled(false);

        adapter = new LolLineupAdapter(this, this.contest, entryDetail);
        // The first handler carries the real position types, so slot taps are ignored until every
        // type has loaded.
        showPositionPicker(positionTypes, entryDetail);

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
                // Request code 1 is routed through onActivityResult to handleResult when the
                // collection screen returns result code 1. This listener always sends the entry
                // read from the intent, not later refreshed entries.
                startActivityAnimated(bundle, CollectionActivity.class, 1);
            }
        });

        binding.quickLineupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick lineup needs every position type's players in the cache; otherwise it only
                // shows a "not prepared" toast.
                if (!isReady(positionTypes)) {
                    ToastUtil.showToast(LOLLineupPreviewActivity.this, getString(R.string.not_prepared));
                    return;
                }
                //get the existed player count
                int playerCount = 0;
                // A slot counts as filled only if it exists and its player id is neither null, "0"
                // nor empty. For example, ids "12", "0", "", null and "7" give a count of 2.
                for (LineupPosition i : binding.getEntryDetail().getLineups()) {
                    if (i == null || i.easyGetPlayerId() == null ||
                            "0".equals(i.easyGetPlayerId()) || TextUtils.isEmpty(i.easyGetPlayerId())) {
                        continue;
                    }
                    playerCount++;
                }

                // An empty lineup is auto-filled at once. Otherwise a dialog shows how many
                // players would be replaced and auto-fills only on confirmation.
                if (playerCount <= 0) {
                    autoFillLineup(entryDetail);
                    return;
                }

                final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                btn.setTitleResId(R.string.dialog_quickly_lineup_title)
                        .setMessageText(String.format(getString(R.string.dialog_quickly_lineup_content), playerCount))
                        .setPositiveResId(R.string.prompt_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btn.dismiss();
                                autoFillLineup(entryDetail);
                            }
                        }).setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btn.dismiss();
                    }
                });

                // The dialog is shown only if it is not already added or visible.
                if (!btn.isAdded() && !btn.isVisible()) {
                    btn.show(getSupportFragmentManager(), null);
                }
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit the current lineup
                int remainingSalary = LineupUtils.getRemainingSalary(binding.getEntryDetail());

                // A negative remaining salary blocks submission entirely and shows an
                // information-only prompt.
                if (remainingSalary < 0) {
                    final PromptDialogWithoutBtn btn = new PromptDialogWithoutBtn();
                    String msg = getString(R.string.no_salary_left);
                    btn.setTitleRes(R.string.prompt_title_1).setMessage(msg);
                    if (!btn.isVisible() && !btn.isAdded()) {
                        btn.show(getSupportFragmentManager(), null);
                    }
                    return;
                }

                boolean isLineupFull = true;

                // A lineup with fewer than five slots is always treated as not full. Otherwise any
                // slot without a Player object marks it not full.
                if (binding.getEntryDetail().getLineups().size() >= 5) {
                    for (int i = 0; i < binding.getEntryDetail().getLineups().size(); i++) {
                        if (null == binding.getEntryDetail().getLineups().get(i).getPlayer()) {
                            isLineupFull = false;
                            break;
                        }
                    }
                } else {
                    isLineupFull = false;
                }

                // A lineup that is not full can still be submitted after the user confirms in the
                // dialog.
                if (!isLineupFull) {
                    final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                    String msg = getString(R.string.lineup_not_full);
                    btn.setTitleResId(R.string.prompt_title_1).setMessageText(msg).setPositiveResId(R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitLineup(contest, binding.getEntryDetail());
                            btn.dismiss();
                        }
                    }).setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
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
        });

        // The presenter is created after all the listeners are set. The collect-button listener
        // uses it only when clicked, which happens later.
        presenter = new CollectionPresenter(this);
        presenter.start(this, contest, entryDetail);
        setStatusBar(binding.statusBar);
    }

    @Override
    public void onEntryDetails(EntryDetail detail, List<Collection> cs) {
        collections.clear();
        collections.addAll(cs);
        presenter.bind(binding.collectButton, binding.collectIcon,
                this, contest.getId(), collections);

        String collectionId = LineupUtils.findMatchingCollectionId(detail, detail.getLineupTypeId(), cs);
        presenter.onSubmitted(null != collectionId ? 2 : 0,
                detail.getLineupTypeId(), Float.valueOf(binding.dppgText.getText().toString()), collectionId, detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        handleResult(data);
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
                handleResult(data);
                break;
        }
    }

    /**
     * Slot-tap handler that opens the slot-setting screen with request code 0 for the tapped
     * adapter position and the captured entry.
     */
    private class PositionClickHandler implements LolLineupAdapter.OnLineupClickListener {
        private final Set<String> positionTypes;
        private final EntryDetail entryDetail;

        private PositionClickHandler(Set<String> positionTypes, EntryDetail entryDetail) {
            super();
            this.positionTypes = positionTypes;
            this.entryDetail = entryDetail;
        }

        @Override
        public void onLineupClick(int position, LineupPosition lineupPosition) {
            // While players are still loading, or after a load error, taps are silently ignored.
            if (!isReady(positionTypes)){
                return;
            }

            Bundle bundle = new Bundle();
            // The adapter position is used as an index into PositionBox constants: position 0 maps
            // to the first constant, and a position beyond the last constant throws
            // ArrayIndexOutOfBoundsException.
            bundle.putSerializable("BUNDLE_KEY_POSITION_BOX", Player.PositionBox.values()[position]);
            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
            startActivityAnimated(bundle, LOLLineupSettingActivity.class, 0);
        }
    }
}
