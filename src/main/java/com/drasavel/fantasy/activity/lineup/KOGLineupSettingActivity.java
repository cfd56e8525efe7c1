/*
 * Lets the user fill a contest entry's lineup. It reads the contest and entry from the launching
 * intent, fetches the players of the contest's matches, and lists them by salary beside a lineup
 * row widget. Picking a player adds it to the row, while clicking a filled position or deselecting
 * clears it. Each change refreshes the remaining-slot counter and re-sets the bound entry. The
 * player lists are filled only when the asynchronous fetch answers, and the action button hands
 * the entry back to the caller with result code 1.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.FootballLineupAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.LineupFootballSettingBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.ResultType;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.util.PlayerSalaryComparator;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.widget.FootballLineupPosWidget;
import com.drasavel.fantasy.widget.MatchSelectBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KOGLineupSettingActivity extends BaseActivityWithTitle implements
        FootballLineupAdapter.OnPlayerSelectListener,
        FootballLineupPosWidget.OnPositionClickListener {
    /**
     * Backing list of the adapter (passed in initContent); the match bar replaces its contents, so
     * it holds only the players currently shown.
     */
    private final List<Player> allPlayers = new ArrayList<>();
    /**
     * Every fetched player, whatever the match filter; selection flags are set and cleared through
     * this list.
     */
    private final List<Player> lineupCandidates = new ArrayList<>();

    private FootballLineupAdapter playerAdapter;
    private EntryDetail entryDetail;
    private LineupFootballSettingBinding binding;
    /**
     * Inclusive range of lineup indices this screen edits; being static, the end index keeps
     * whatever an earlier instance set when no entry detail arrives, starting at 7 (eight slots).
     */
    private static int lineupStartIndex = 0;
    private static int lineupEndIndex = 7;

    private void loadPlayers(final LineupFootballSettingBinding binding, Contest contest,
                             final EntryDetail entryDetail, final String originalPattern, final int defaultFormationIndex) {
        String matchIds = contest.getMatchIds();
        FantasyApi apiService = getApiService();
        // The stored token gets a Bearer prefix; with nothing stored the default empty string
        // gives just "Bearer ".
        String token = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        Call<String> call = apiService.getFantasyPlayers(contest.getCompetitionId(), "AR", matchIds, token);
        call.enqueue(new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String responseResult = response.body();
                    // The body is a JSON object whose "data" member is re-serialised and parsed by
                    // Gson into the list of matches.
                    JSONObject objectResponse = new JSONObject(responseResult);
                    Object result = objectResponse.get("data");
                    Gson g = new GsonBuilder().create();
                    final List<Match> matches = g.fromJson(result.toString(), new TypeToken<List<Match>>() {
                    }.getType());
                    allPlayers.clear();

                    List<Player> homeTeamPlayers = new ArrayList<>();
                    List<Player> awayTeamPlayers = new ArrayList<>();

                    // Each match's host and guest players are stamped with a team id, their match
                    // and team, and the "AR" position type used in the request.
                    for (int j = 0; j < matches.size(); j++) {
                        Match match = matches.get(j);
                        homeTeamPlayers.clear();
                        awayTeamPlayers.clear();
                        homeTeamPlayers.addAll(match.getHostTeam().getPlayers());
                        awayTeamPlayers.addAll(match.getGuestTeam().getPlayers());

                        for (Player hp : homeTeamPlayers) {
                            // The match-level team id wins; the team's own id is used only when
                            // that one is null or empty.
                            if (match.getHostTeamId() != null && !match.getHostTeamId().isEmpty()) {
                                hp.setTeamId(match.getHostTeamId());
                            } else {
                                hp.setTeamId(match.getHostTeam().getTeamId());
                            }
                            hp.setMatch(new Match(match));
                            hp.setTeam(new Team(match.getHostTeam()));
                            hp.setPositionType("AR");
                        }

                        for (Player hp : awayTeamPlayers) {
                            if (match.getGuestTeamId() != null && !match.getGuestTeamId().isEmpty()) {
                                hp.setTeamId(match.getGuestTeamId());
                            } else {
                                hp.setTeamId(match.getGuestTeam().getTeamId());
                            }
                            hp.setMatch(new Match(match));
                            hp.setTeam(new Team(match.getGuestTeam()));
                            hp.setPositionType("AR");
                        }

                        // These are the same player objects stamped above, since the temporary
                        // lists held only references.
                        allPlayers.addAll(match.getHostTeam().getPlayers());
                        allPlayers.addAll(match.getGuestTeam().getPlayers());
                    }

                    lineupCandidates.clear();
                    lineupCandidates.addAll(allPlayers);
                    // Players inside the editable range are marked as selecting, others as already selected
                    for (int i = 0; i < lineupCandidates.size(); i++) {
                        Player lineupCandidate = lineupCandidates.get(i);
                        if (entryDetail != null && entryDetail.getLineups() != null) {
                            List<LineupPosition> lineups = entryDetail.getLineups();
                            for (int j = 0; j < lineups.size(); j++) {
                                if (j >= lineupStartIndex && j <= lineupEndIndex) {
                                    if (lineups.get(j).getPlayer() != null) {
                                        if (lineupCandidate != null && lineupCandidate.getPlayerId().trim().equals(lineups.get(j).getPlayer().getPlayerId().trim())) {
                                            lineupCandidate.setSelecting(true);
                                        }
                                    }
                                } else {
                                    if (lineups.get(j).getPlayer() != null) {
                                        if (lineupCandidate != null && lineupCandidate.getPlayerId().trim().equals(lineups.get(j).getPlayer().getPlayerId().trim())) {
                                            lineupCandidate.setHasSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Sorting reorders only the displayed list; lineupCandidates keeps fetch
                    // order.
                    Collections.sort(allPlayers, new PlayerSalaryComparator());

                    playerAdapter.notifyDataSetChanged();

                    // The filter is wired only once data exists and captures this response's
                    // matches, so a later fetch would register a listener over its own list.
                    binding.matchSelectBar.setListener(new MatchSelectBar.MatchSelectListener() {
                        @Override
                        public void onMatchSelected(boolean isAllMatches, Match match, boolean isHome) {
                            if (isAllMatches) {
                                allPlayers.clear();
                                // Rebuilding from the matches reuses the same player objects, so
                                // team ids and selection flags set earlier survive switching
                                // filters.
                                for (int j = 0; j < matches.size(); j++) {

                                    Match match1 = matches.get(j);

                                    allPlayers.addAll(match1.getHostTeam().getPlayers());
                                    allPlayers.addAll(match1.getGuestTeam().getPlayers());

                                }
                                Collections.sort(allPlayers, new PlayerSalaryComparator());
                                playerAdapter.notifyDataSetChanged();
                            } else {
                                allPlayers.clear();
                                // A single match shows just one side, host when isHome is true,
                                // otherwise guest.
                                allPlayers.addAll(isHome ? match.getHostTeam().getPlayers() : match.getGuestTeam().getPlayers());
                                Collections.sort(allPlayers, new PlayerSalaryComparator());
                                playerAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    binding.matchSelectBar.setMatches(matches);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null));
    }

    /**
     * Counts filled positions between the indices and shows the free ones. For indices 0 to 10
     * with four players placed, maxCount is 11 and the text is 7; with no entry detail every slot
     * counts as free.
     */
    private void updateRemainingCount(EntryDetail entryDetail, TextView titleTextView, int startIndex, int endIndex) {
        int lineupCount = 0;
        for (int j = startIndex; j <= endIndex; j++) {
            // Positions are looked up by j + 1, so index 0 is requested as 1.
            LineupPosition lineupPosition = entryDetail == null ? null : LineupPosition.getLineupPosition(entryDetail.getLineups(), j + 1);
            if (lineupPosition != null && lineupPosition.getPlayer() != null) {
                lineupCount++;
            }
        }
        int maxCount = endIndex - startIndex + 1;
        int remainingCount = maxCount - lineupCount;
        titleTextView.setText("" + remainingCount);
    }

    @Override
    public ResultType onPlayerSelected(Player player) {
        // The row decides whether the player fits; the counter and binding refresh only when it
        // reports ok, and the result goes back to the adapter.
        ResultType resultType = binding.lineupFootballRow.addPlayer(player);
        if (resultType.ok) {
            updateRemainingCount(entryDetail, binding.titleTextView, lineupStartIndex, lineupEndIndex);
            // Re-setting the same entry object makes the layout's bindings read it again after the
            // row changed.
            binding.setEntryDetail(entryDetail);
        }
        return resultType;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        final Bundle extras = getIntent().getExtras();
        Contest contest = (Contest) extras.getSerializable("BUNDLE_KEY_CONTEST");
        entryDetail = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        // Stays empty without an entry detail, which makes the slot total below 0.
        String lineupParrer = "";
        if (entryDetail != null) {
            lineupParrer = entryDetail.getLineupType();
        }
        lineupStartIndex = 0;
        if (entryDetail != null) {
            // The editable range becomes every real lineup slot, for example 0 to 10 for a size of
            // 11.
            lineupEndIndex = entryDetail.getLineupRealSize() - 1;
        }

        char[] pattern = lineupParrer.toCharArray();
        int defaultLineupCount = 0;
        // Sums the digits of the lineup type, so "442" gives 4 + 4 + 2 = 10; this total is passed
        // to the row as a string.
        for (int i = 0; i < pattern.length; i++) {
            int lineupCount = pattern[i] - '0';
            defaultLineupCount += lineupCount;
        }

        playerAdapter = new FootballLineupAdapter(this, allPlayers, 3);
        playerAdapter.setListener(this);

        // The binding has to exist before the views are configured and before loadPlayers, whose
        // callback uses it.
        binding = DataBindingUtil.setContentView(KOGLineupSettingActivity.this, R.layout.activity_lineup_football_setting);
        binding.setViewModel(this);

        binding.titleBinding.titleText.setText(getString(R.string.title_activity_lineup_setting));
        binding.lineupFootballRow.bind(entryDetail, "" + defaultLineupCount, 0, true, "AR");
        binding.lineupFootballRow.setBackgroundColor(ContextCompat.getColor(this, R.color.title_bar_2));
        binding.lineupFootballRow.setOnEditListener(this);
        binding.recyclerView.setAdapter(playerAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the launch extras so the caller gets the contest back along with the
                // edited entry under the same key.
                Bundle bundle = new Bundle(extras);
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        binding.setEntryDetail(entryDetail);
        // The fetch is asynchronous, so the counter below is computed from the entry alone and
        // does not wait for players.
        loadPlayers(binding, contest, entryDetail, "" + defaultLineupCount, 0);
        updateRemainingCount(entryDetail, binding.titleTextView, lineupStartIndex, lineupEndIndex);
        setStatusBar(binding.statusBar);
    }

    @Override
    public void onPositionClick(Player player, int position) {
        // Clears the selecting flag on every candidate whose trimmed id matches the clicked
        // player, notifying the adapter for each match found.
        for (int i = 0; i < lineupCandidates.size(); i++) {
            Player lineupCandidate = lineupCandidates.get(i);
            if (lineupCandidate != null && lineupCandidate.getPlayerId().trim().equals(player.getPlayerId().trim())) {
                lineupCandidate.setSelecting(false);
                playerAdapter.notifyDataSetChanged();
            }
        }
        updateRemainingCount(entryDetail, binding.titleTextView, lineupStartIndex, lineupEndIndex);
        binding.setEntryDetail(entryDetail);
    }

    @Override
    public void onPlayerDeselected(Player player) {
        // The row removes the player first so the recount sees the slot as empty.
        binding.lineupFootballRow.removePlayer(player);
        updateRemainingCount(entryDetail, binding.titleTextView, lineupStartIndex, lineupEndIndex);
        binding.setEntryDetail(entryDetail);
    }
}
