/*
 * Shows a football contest entry's lineup so the user can switch formation, fill rows,
 * auto-generate a lineup, load one from a saved collection and submit it. initContent reads the
 * entry detail and contest from the intent, binds the layout, fires one player request per
 * position type and starts a CollectionPresenter, which later calls back onEntryDetails with the
 * saved collections. Results from the row-setting screen (request 0) and the collection list
 * (request 1) come back through onActivityResult into applyLineupFromIntent. That method matches
 * each slot to a loaded player and rebinds. The methods share lineupType, lineupModule, playerMap
 * and collections, and applyDetail pushes the current detail into the listeners, the shared bundle
 * and the binding.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.CollectionActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ActivityLineupFootballPreviewBinding;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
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
import com.drasavel.fantasy.widget.LineupFootball;
import com.drasavel.fantasy.widget.LineupSelectorBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.fragment.PromptDialogWithoutBtn;

import java.lang.ref.WeakReference;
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
 * Implements EntryDetailsListener so the CollectionPresenter started in initContent can hand back
 * the entry detail and its saved collections.
 */
public class FootballLineupPreviewActivity extends BaseActivityWithTitle implements EntryDetailsListener {

    private ActivityLineupFootballPreviewBinding binding;
    private SelectorListener selectorListener;
    private PositionListener positionListener;
    private CollectionPresenter presenter;
    private String lineupType;
    private Contest contest;

    /**
     * Formation currently chosen. It is set in initContent from the detail's lineupTypeId and
     * replaced by the selector bar or a returned collection. submitLineup refuses to send while it
     * is null.
     */
    private LineupModule lineupModule;
    /**
     * Loaded players keyed by position type. loadPlayers fills one key per response and
     * loadAllPlayers clears it. Slots coming back from other screens are resolved against it, and
     * it feeds the quick-lineup generator.
     */
    private final Map<String, List<Player>> playerMap = new HashMap<>();
    /**
     * Latest collections from the presenter, replaced wholesale in onEntryDetails; every
     * findMatchingCollectionId call searches this list.
     */
    private final ArrayList<Collection> collections = new ArrayList<>();

    /**
     * Player requests finished in the current round, raised in onComplete and compared with the
     * number of position types by isLineupReady.
     */
    private int loadedCount = 0;
    /**
     * Set by any failed or unparsable player request; while true, quick lineup stays blocked until
     * loadAllPlayers resets it.
     */
    private boolean loadFailed = false;

    /**
     * Returns the first module whose lineup type id equals detail.getLineupTypeId(). It returns
     * null for a null detail, a null module list or no match.
     */
    private LineupModule findLineupModule(EntryDetail detail) {
        if (detail == null) {
            return null;
        }
        List<LineupModule> lineupTypes = detail.getLineupTypes();
        if (lineupTypes != null) {
            for (int i = 0; i < lineupTypes.size(); i++) {
                if (lineupTypes.get(i).getLineupType().getId() == detail.getLineupTypeId()) {
                    return lineupTypes.get(i);
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Same lookup as findLineupModule, but matches against an explicit id, such as the one carried
     * by a collection.
     */
    private LineupModule findLineupModuleById(EntryDetail detail, int lineupTypeId) {
        if (detail == null) {
            return null;
        }
        List<LineupModule> lineupTypes = detail.getLineupTypes();
        if (lineupTypes != null) {
            for (int i = 0; i < lineupTypes.size(); i++) {
                if (lineupTypes.get(i).getLineupType().getId() == lineupTypeId) {
                    return lineupTypes.get(i);
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Linear scan over every position's list, returning the first player whose id equals playerId,
     * or null for a null id or no hit. Because HashMap iteration order is unspecified, an id
     * present under two position types may resolve to either.
     */
    private Player findPlayerById(Map<String, List<Player>> playerMap, String playerId) {
        if (playerId == null) {
            return null;
        }
        for (Map.Entry<String, List<Player>> entry : playerMap.entrySet()) {
            List<Player> players = entry.getValue();
            for (Player player : players) {
                if (playerId.equals(player.getPlayerId())) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * Applies a lineup returned in result extras, either from the setting screen or a chosen
     * collection. It picks up the collection's formation first, then replaces slot players with
     * loaded instances, rebinds, and finally tells the presenter whether the result matches a
     * saved collection.
     */
    private void applyLineupFromIntent(Intent data) {
        Bundle extras = data.getExtras();
        final EntryDetail entryDetail = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        Collection collection = (Collection) extras.getSerializable("BUNDLE_KEY_COLLECTION");
        if (collection != null) {

            // A collection carries its own formation, so lineupType and lineupModule follow it
            // before anything is rebound.
            lineupType = collection.getLineupType();

            lineupModule = findLineupModuleById(entryDetail, collection.getLineupTypeId());

            // Moves the selector bar to the index of the collection's formation so the bar agrees
            // with the rows drawn by applyDetail.
            for (int i = 0; entryDetail != null && i < entryDetail.getLineupTypes().size(); i++) {
                if (entryDetail.getLineupTypes().get(i).getLineupType().getId() == collection.getLineupTypeId()) {
                    binding.lineupSelectorBar.setCurPos(i);
                    break;
                }
            }
        }

        // Swaps each slot's player for the object loaded in playerMap. The id is taken from the
        // nested player when present, else from the slot's own playerId. Slots with no id or no
        // loaded match keep what they had.
        if (entryDetail != null) {
            for (int i = 0; i < entryDetail.getLineups().size(); i++) {
                if (entryDetail.getLineups().get(i) == null) {
                    continue;
                }

                String playerId = null;
                if (entryDetail.getLineups().get(i).getPlayer() != null
                        && entryDetail.getLineups().get(i).getPlayer().getPlayerId() != null) {
                    playerId = entryDetail.getLineups().get(i).getPlayer().getPlayerId();
                } else if (entryDetail.getLineups().get(i).getPlayerId() != null) {
                    playerId = entryDetail.getLineups().get(i).getPlayerId();
                }
                Player player = findPlayerById(playerMap, playerId);
                if (player != null) {
                    entryDetail.getLineups().get(i).setPlayer(player);
                }
            }
        }

        applyDetail(entryDetail, extras);

        // The lookup uses the id derived from the current lineupType, which the collection branch
        // above may just have changed.
        String collectionId = LineupUtils.findMatchingCollectionId(
                entryDetail, LineupUtils.getLineupTypeIdByType(entryDetail, lineupType),
                collections
        );

        // The salary text may not be a decimal; in that case 0 is passed instead of throwing.
        float salary = NumberUtil.isDecimalNumber(binding.dppgText.getText().toString()) ?
                Float.valueOf(binding.dppgText.getText().toString())
                : 0;
        // Passes 2 when the lineup matches a saved collection and 0 otherwise, together with that
        // collection's id or null.
        presenter.onSubmitted(
                collectionId == null ? 0 : 2,
                LineupUtils.getLineupTypeIdByType(entryDetail, lineupType),
                salary, collectionId, entryDetail);

    }

    /**
     * Posts the current lineup for the entry, using JSON built for the chosen formation's type id.
     * It toasts an error and sends nothing when no formation is chosen or the payload is null or
     * empty.
     */
    private void submitLineup(Contest contest, final EntryDetail entryDetail) {
        FantasyApi fantasyApi = getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(FootballLineupPreviewActivity.this, "X-FANTASY-TOKEN", "");
        String postData = lineupModule == null ? null
                : LineupUtils.buildLineupJsonForType(entryDetail, lineupModule.getLineupType().getId());
        if (lineupModule == null || postData == null || postData.isEmpty()) {
            ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.error));
            return;
        }

        fantasyApi.updateLineups(String.valueOf(entryDetail.getId()), postData, token).enqueue(
                new RetrofitCallback<>(this,
                        new ResponseHandler<String, String>() {

                            @Override
                            public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                                ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                                try {
                                    String entry = response.body();
                                    // The body is expected to hold a "data" object with a boolean
                                    // "ok". A missing key or a non-JSON body lands in the
                                    // JSONException branch and shows the error toast.
                                    JSONObject data = (JSONObject) new JSONObject(entry).get("data");

                                    boolean createStatus = (Boolean) data.get("ok");
                                    boolean isCreateSuccess = false;
                                    if (createStatus) {
                                        // Every accepted update triggers a contest-list refresh
                                        // event, whether or not the lineup is complete.
                                        EventBus.getDefault().post(new MessageEvent<>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));

                                        isCreateSuccess = true;
                                        // The success screen is shown only when every slot holds a
                                        // player and there are at least 10 slots. For example, 11
                                        // filled slots open LineupSubmitSuccessfullyActivity with
                                        // request code 2, while 11 slots with one empty, or 9
                                        // filled, set result 1 and close this screen.
                                        for (int i = 0; i < entryDetail.getLineups().size(); i++) {
                                            if (entryDetail.getLineups().get(i).getPlayer() == null) {
                                                isCreateSuccess = false;
                                                break;
                                            }
                                        }
                                        isCreateSuccess = entryDetail.getLineups().size() < 10 ? false : isCreateSuccess;

                                        if (isCreateSuccess) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                                            bundle.putInt("BUNDLE_KEY_SPORT_ID", 1);
                                            bundle.putString("BUNDLE_KEY_LINEUP_TYPE", lineupType);
                                            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                                            bundle.putString("BUNDLE_KEY_LINEUP_TYPE_ID", String.valueOf(LineupUtils.getLineupTypeIdByType(entryDetail, lineupType)));
                                            startActivityAnimated(bundle, LineupSubmitSuccessfullyActivity.class, 2);
                                        } else {
                                            setResult(1, null);
                                            finish();
                                        }

                                    } else {
                                        ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                                ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.create_lineup_error));
                            }

                        }, null));
    }

    /**
     * Fetches the players of one position type across all of the contest's matches. The response's
     * "data" is parsed as a list of matches, and host and guest team players are merged into one
     * list. Each player is tagged with positionType and stored under that key, replacing any
     * earlier list.
     */
    private void loadPlayers(final Contest contest, final String positionType) {
        FantasyApi fantasyApi = getApiService();
        String token = "Bearer " + PreferenceStore.getInstance().getString(FootballLineupPreviewActivity.this, "X-FANTASY-TOKEN", "");
        fantasyApi.getFantasyPlayers(contest.getCompetitionId(), positionType, contest.getMatchIds(), token).enqueue(
                new RetrofitCallback<>(this,
                        new ResponseHandler<String, String>() {

                            @Override
                            public void onComplete(ApiMarker marker) {
                                loadedCount++;
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t, ApiMarker marker) {
                                loadFailed = true;
                                ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.load_athlete_info_failed));
                                FootballLineupPreviewActivity.this.finish();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                                try {
                                    String entry = response.body();
                                    JSONObject jsonObject = new JSONObject(entry);
                                    String dataStr = jsonObject.get("data").toString();
                                    Gson gson = new GsonBuilder().create();
                                    List<Match> matchList = gson.fromJson(dataStr, new TypeToken<List<Match>>() {
                                    }.getType());

                                    List<Player> players = new ArrayList<Player>();
                                    for (int i = 0; i < matchList.size(); i++) {
                                        Match match = matchList.get(i);
                                        players.addAll(match.getHostTeam().getPlayers());
                                        players.addAll(match.getGuestTeam().getPlayers());
                                    }

                                    for (Player p : players) {
                                        p.setPositionType(positionType);
                                    }

                                    // Only a fully parsed response reaches the map; a
                                    // JSONException leaves the key absent and marks the round as
                                    // failed.
                                    playerMap.put(positionType, players);

                                } catch (JSONException e) {
                                    loadFailed = true;
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                                loadFailed = true;
                                ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.load_athlete_info_failed));
                                FootballLineupPreviewActivity.this.finish();
                            }

                        }, null));
    }

    /**
     * Builds a lineup for the current formation from the loaded players under the contest's salary
     * cap and binds it. It then recomputes the collection match, using the passed detail, and
     * updates the presenter with the displayed salary text.
     */
    private void refreshLineup(EntryDetail detail, Bundle bundle) {
        applyDetail(LineupUtils.generateLineupByFormation(
                detail, lineupType, contest.getSalaryCap(), playerMap), bundle);

        String collectionId = LineupUtils.findMatchingCollectionId(
                detail, LineupUtils.getLineupTypeIdByType(detail, lineupType), collections
        );

        presenter.onSubmitted(
                collectionId == null ? 0 : 2,
                LineupUtils.getLineupTypeIdByType(detail, lineupType),
                Float.valueOf(binding.dppgText.getText().toString()),
                collectionId, detail);
    }

    /**
     * True when there are no position types to wait for, or when no request failed and the
     * finished count equals the number of types. For example, with 3 types and 2 finished the
     * result is false.
     */
    private boolean isLineupReady(Contest contest, Set positionTypes) {
        return positionTypes == null  || (!loadFailed && (loadedCount == positionTypes.size()));
    }

    /**
     * Collects the distinct position types of the current module's positions. Because a set is
     * used, several positions sharing a type cause only one request for that type.
     */
    private Set collectPositionTypes(EntryDetail detail) {
        LineupModule module = LineupUtils.getCurrentLineupModule(detail);
        Set<String> positionTypes = new HashSet<String>();
        for (int i = 0; i < module.getPositions().size(); i++) {
            positionTypes.add(module.getPositions().get(i).getPositionType());
        }
        return positionTypes;
    }

    /**
     * Resets the counter, the failure flag and the map before firing requests, so isLineupReady
     * judges only this round and stale players cannot mix in.
     */
    private void loadAllPlayers(final Contest contest, Set positionTypes) {
        loadedCount = 0;
        loadFailed = false;
        Iterator iterator = positionTypes.iterator();
        playerMap.clear();
        while (iterator.hasNext()) {
            loadPlayers(contest, (String) iterator.next());
        }
    }

    /**
     * Stores the detail in the shared bundle so later row clicks open the setting screen with the
     * latest lineup. The selector listener, the binding and the rows are refreshed only when the
     * detail is non-null, and nothing happens when the bundle is null.
     */
    private void applyDetail(EntryDetail detail, Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail);
            positionListener.setBundle(bundle);
            if (detail != null) {
                selectorListener.setDetail(detail);
                binding.setEntryDetail(detail);
                binding.lineupFootball.bindRows(detail, lineupType, true);
            }
        }
    }

    @Override
    protected void initContent(final Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        final EntryDetail detail = (EntryDetail) bundle.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");

        // An empty EntryDetail stands in when none was passed, so the setup below need not handle
        // null.
        EntryDetail srcDetail = detail == null ? new EntryDetail() : detail;
        lineupModule = findLineupModule(srcDetail);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_football_preview);
        binding.setActivity(this);
        binding.stepText.setText(getString(R.string.status_seek_bar_2));
        binding.setEntryDetail(srcDetail);
        binding.collectButton.setEnabled(false);

        // The listener keeps the intent bundle, and applyDetail later swaps in the bundle carrying
        // the newest detail.
        binding.lineupFootball.setListener(positionListener = new PositionListener(bundle));
        binding.lineupFootball.setItemBg(R.drawable.selector_back_btn);
        lineupType = srcDetail.getLineupType();
        binding.lineupFootball.bindRows(srcDetail, lineupType, true);

        binding.lineupSelectorBar.setListener(selectorListener = new SelectorListener(binding, bundle, srcDetail));
        binding.lineupSelectorBar.setModules(srcDetail.getLineupTypes(), srcDetail.getLineupTypeId());

        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dismiss();
            }
        });
        binding.collectionListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the collection list with request code 1; its result is checked in
                // onActivityResult before it is applied.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", srcDetail);
                startActivityAnimated(bundle, CollectionActivity.class, 1);
            }
        });

        // Player loading starts here, so the quick-lineup handler below sees a ready state only
        // after all of these requests have returned.
        final Set positionTypes = collectPositionTypes(srcDetail);
        loadAllPlayers(contest, positionTypes);
        binding.quickLineupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-generation needs every position's players, so it is refused with a toast
                // until isLineupReady passes.
                if (isLineupReady(contest, positionTypes)) {
                    // Count positions that already hold a player
                    int filledPlayerNum = 0;
                    for (LineupPosition lineupPosition : binding.getEntryDetail().getLineups()) {
                        // A slot counts as filled only when its id is non-empty and not "0".
                        if (lineupPosition != null
                                && lineupPosition.easyGetPlayerId() != null
                                && !TextUtils.isEmpty(lineupPosition.easyGetPlayerId())
                                && !"0".equals(lineupPosition.easyGetPlayerId())) {
                            filledPlayerNum++;
                        }
                    }
                    // Existing picks would be overwritten, so the user confirms first. The message
                    // includes the count, for example 4 when four slots already hold players.
                    if (filledPlayerNum > 0) {
                        final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                        String content = String.format(getString(R.string.dialog_quickly_lineup_content), filledPlayerNum);
                        btn.setTitleResId(R.string.dialog_quickly_lineup_title).setMessageText(content)
                                .setPositiveResId(R.string.prompt_yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                        refreshLineup(srcDetail, bundle);
                                    }
                                })
                                .setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                    }
                                });

                        // The show guard keeps the same dialog fragment from being added twice.
                        if (!btn.isAdded() && !btn.isVisible()) {
                            btn.show(getSupportFragmentManager(), null);
                        }
                    } else {
                        refreshLineup(srcDetail, bundle);
                    }
                } else {
                    ToastUtil.showToast(FootballLineupPreviewActivity.this, getString(R.string.not_prepared));
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lineup over the salary cap is never submitted; only a notice dialog is shown.
                if (LineupUtils.getRemainingSalary(binding.getEntryDetail()) < 0) {
                    PromptDialogWithoutBtn noSalaryLeft = new PromptDialogWithoutBtn();
                    String content = getString(R.string.no_salary_left);
                    noSalaryLeft.setTitleRes(R.string.prompt_title_1).setMessage(content);

                    if (!(noSalaryLeft.isVisible() || noSalaryLeft.isAdded())) {
                        noSalaryLeft.show(getSupportFragmentManager(), null);
                    }
                } else {
                    // Stays true when there are fewer than 10 slots. Otherwise it becomes false
                    // only if every slot holds a player, so 11 slots with the fifth empty still
                    // count as not full.
                    boolean isLineupNotFull = true;
                    if (binding.getEntryDetail().getLineups().size() >= 10) {
                        for (int i = 0; i < binding.getEntryDetail().getLineups().size(); i++) {
                            if (binding.getEntryDetail().getLineups().get(i).getPlayer() == null) {
                                isLineupNotFull = true;
                                break;
                            }
                            isLineupNotFull = false;
                        }
                    }
                    if (isLineupNotFull) {
                        // Ask before submitting an incomplete lineup
                        final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                        String content = getString(R.string.lineup_not_full);
                        btn.setTitleResId(R.string.prompt_title_1).setMessageText(content)
                                .setPositiveResId(R.string.yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming submits the incomplete lineup anyway; the
                                        // server response then decides whether the success screen
                                        // appears.
                                        submitLineup(contest, binding.getEntryDetail());
                                        btn.dismiss();
                                    }
                                })
                                .setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btn.dismiss();
                                    }
                                });
                        if (!(btn.isVisible() || btn.isAdded())) {
                            btn.show(getSupportFragmentManager(), null);
                        }
                    } else {
                        submitLineup(contest, binding.getEntryDetail());
                    }

                }
            }
        });

        // The presenter answers through onEntryDetails, which fills collections and binds the
        // collect button.
        presenter = new CollectionPresenter(this);
        presenter.start(this, contest, srcDetail);

        setStatusBar(binding.statusBarView);
    }

    @Override
    public void onEntryDetails(EntryDetail detail, List<Collection> result) {
        collections.clear();
        collections.addAll(result);

        presenter.bind(binding.collectButton, binding.collectIcon,
                this, contest.getId(), collections);

        String collectionId = LineupUtils.findMatchingCollectionId(
                detail, detail.getLineupTypeId(), result
        );

        presenter.onSubmitted(
                collectionId == null ? 0 : 2,
                LineupUtils.getLineupTypeIdByType(detail, lineupType),
                Float.valueOf(binding.dppgText.getText().toString()),
                collectionId, detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        applyLineupFromIntent(data);
                        break;
                }
                break;
            case 1:
                switch (resultCode) {
                    case 1:
                        EntryDetail detail = (EntryDetail) data.getExtras().getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
                        // A returned collection is rejected when the detail, its lineups or its
                        // first slot's player id (nested or direct) is missing. Only the first
                        // slot is inspected before applying.
                        if (detail == null ||
                                detail.getLineups() == null ||
                                detail.getLineups().size() <= 0 || (detail.getLineups().get(0).getPlayer() == null ||
                                detail.getLineups().get(0).getPlayer().getPlayerId() == null) &&
                                detail.getLineups().get(0).getPlayerId() == null) {
                            ToastUtil.showToast(this, getString(R.string.lineup_by_collection_failed));

                        } else {
                            applyLineupFromIntent(data);
                        }
                        break;
                }
        }
    }

    /**
     * Opens the row-setting screen for a tapped row, passing the latest detail through the held
     * bundle.
     */
    private class PositionListener implements LineupFootball.RowClickListener {

        private Bundle bundle;

        public PositionListener(Bundle bundle) {
            this.bundle = bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void onRowClick(String lineupType, int rowIndex) {
            // Copies the bundle so the row index and lineup type do not leak into the shared
            // bundle that applyDetail keeps updating.
            Bundle bundle = new Bundle(this.bundle);
            bundle.putString("BUNDLE_KEY_LINEUP_TYPE", lineupType);
            bundle.putInt("BUNDLE_KEY_ROW_INDEX", rowIndex);
            // Request code 0 routes the result to applyLineupFromIntent.
            startActivityAnimated(bundle, FootballLineupSettingActivity.class, 0);
        }
    }

    /**
     * Reacts to a formation change: it updates the shared lineupType and lineupModule, redraws the
     * rows, re-checks the collection match and stores the detail via applyDetail.
     */
    private class SelectorListener implements LineupSelectorBar.SelectionListener {

        /**
         * The binding is held weakly, so this listener does not keep the binding alive.
         */
        private final WeakReference<ActivityLineupFootballPreviewBinding> bindingRef;
        private final Bundle bundle;
        /**
         * Replaced by applyDetail whenever a new lineup is applied, so a formation switch redraws
         * the latest slots.
         */
        private EntryDetail detail;

        public SelectorListener(ActivityLineupFootballPreviewBinding binding, Bundle bundle, EntryDetail detail) {
            this.bindingRef = new WeakReference<>(binding);
            this.bundle = bundle;
            this.detail = detail;
        }

        public void setDetail(EntryDetail detail) {
            this.detail = detail;
        }

        @Override
        public void onModuleSelected(LineupModule module, int position) {
            // lineupType is updated before the lookups below, because getLineupTypeIdByType reads
            // it to find the id for the new formation.
            lineupType = module.getLineupType().getType();
            lineupModule = module;
            bindingRef.get().lineupFootball.bindRows(detail, module.getLineupType().getType(), true);
            String collectionId = LineupUtils.findMatchingCollectionId(
                    detail, LineupUtils.getLineupTypeIdByType(detail, lineupType), collections
            );

            presenter.onSubmitted(
                    collectionId == null ? 0 : 2,
                    LineupUtils.getLineupTypeIdByType(detail, lineupType),
                    Float.valueOf(bindingRef.get().dppgText.getText().toString()),
                    collectionId, detail);

            applyDetail(detail, bundle);
        }
    }
}
