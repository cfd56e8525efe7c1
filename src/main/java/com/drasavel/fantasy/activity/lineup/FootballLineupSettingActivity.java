/*
 * Lets the user fill one row of a football lineup from the players taking part in a contest's
 * matches. initContent works out which lineup slots belong to the chosen row, then sets up the row
 * widget and the player list. loadPlayers then fetches the players for that row's position type
 * and marks the ones already placed. After that, adapter and row-widget callbacks add or remove
 * players in the row and refresh the remaining-slot count. The action button returns the edited
 * EntryDetail to the caller with result code 1.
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
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.ResultType;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.util.PlayerSalaryComparator;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.widget.FootballLineupPosWidget;
import com.drasavel.fantasy.widget.MatchSelectBar;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FootballLineupSettingActivity extends BaseActivityWithTitle
        implements FootballLineupAdapter.OnPlayerSelectListener,
            FootballLineupPosWidget.OnPositionClickListener {
    private LineupFootballSettingBinding binding;
    private EntryDetail entryDetail;
    /**
     * Backing list handed to the adapter in initContent. It is always cleared and refilled in
     * place rather than replaced, so the adapter keeps seeing the same list object.
     */
    private final List<Player> displayedPlayers = new ArrayList<>();
    /**
     * Every player from the last successful response. displayedPlayers may be narrowed to one team
     * by the match bar, so selection flags are matched and cleared against this list instead.
     */
    private final List<Player> allPlayers = new ArrayList<>();
    private FootballLineupAdapter adapter;
    /**
     * startIndex and endIndex form a zero-based, inclusive range of lineup slots that belong to
     * the row being edited. initContent sets them before loadPlayers runs, and the response
     * callback reads them.
     */
    private int startIndex;
    private int endIndex;

    /**
     * Returns the position type of the first position of row rowIndex within the module whose type
     * string equals lineupType. If no module matches, the first module in the entry detail is
     * used.
     */
    private String findPositionType(EntryDetail entryDetail1, String lineupType, int rowIndex) {
        // Get position index
        int lenT = lineupType.length();
        int end = 0;
        // Adds up the last rowIndex digits of lineupType to get a position index. For "442" with
        // rowIndex 1, only i = 2 runs, so end = 2. With rowIndex 2, i = 2 and i = 1 run, so end =
        // 6. With rowIndex 0 the loop does not run and end = 0.
        for (int i = lenT - 1; ((lenT - 1 - rowIndex) < i) && (i >= 0); i--) {
            end += lineupType.charAt(i) - '0';
        }
        LineupModule lineupModuleT = entryDetail1.getLineupTypes().get(0);
        for (int i = 0; (null != lineupType) && (i < entryDetail1.getLineupTypes().size()); i++) {
            LineupModule candidateT = entryDetail1.getLineupTypes().get(i);
            if (lineupType.equals(candidateT.getLineupType().getType())) {
                lineupModuleT = candidateT;
                break;
            }
        }

        // The index counts positions from the start of the module's position list, so the module
        // must have more than end positions.
        return lineupModuleT.getPositions().get(end).getPositionType();
    }
    /**
     * Loads players for the edited row, reading the contest, entry detail, lineup type and row
     * index from the given bundle rather than from the fields.
     */
    private void loadPlayers(final LineupFootballSettingBinding binding,
                             Bundle bundle) {
        final Contest contest = (Contest) bundle.getSerializable("BUNDLE_KEY_CONTEST");
        final EntryDetail entryDetail = (EntryDetail) bundle.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        String lineupType2 = bundle.getString("BUNDLE_KEY_LINEUP_TYPE");
        int row = bundle.getInt("BUNDLE_KEY_ROW_INDEX");
        FantasyApi apiService = getApiService();
        // Builds the auth header from the stored token; an empty string is used when no token is
        // stored.
        String token = "Bearer " + PreferenceStore.getInstance()
                .getString(this, "X-FANTASY-TOKEN", "");
        final String positionType  = findPositionType(entryDetail, lineupType2, row);

        // Without a contest no request is sent and the player list stays empty.
        if (contest != null) {
            apiService.getFantasyPlayers(contest.getCompetitionId(), positionType,
                    contest.getMatchIds(), token).enqueue(
                    new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
                @Override
                public void onResponse(Call<String> call,
                                       Response<String> response, ApiMarker marker) {
                    try {
                        String str = response.body();
                        // Only the "data" field of the JSON body is read, and Gson turns it into
                        // the list of matches.
                        JSONObject jsonObject = new JSONObject(str);
                        final List<Match> matches = new GsonBuilder().create().fromJson(jsonObject.get("data")
                                        .toString(), new TypeToken<List<Match>>() {}.getType());
                        // The shown list is cleared only after parsing succeeds, so a malformed
                        // body leaves the previous list untouched.
                        displayedPlayers.clear();
                        List<Player> players = new ArrayList<>();
                        List<Player> playersT = new ArrayList<>();
                        for (int i = 0; i < matches.size(); i++) {
                            Match matchT = matches.get(i);
                            // Both scratch lists are reused and emptied for each match, so each
                            // pass holds that match's host and guest players only.
                            players.clear();
                            playersT.clear();

                            // Every player of both teams is tagged with the row's position type
                            // before being copied into the scratch lists.
                            for (Player playerT : matchT.getHostTeam().getPlayers()) {
                                playerT.setPositionType(positionType);
                            }
                            for (Player playerT: matchT.getGuestTeam().getPlayers()) {
                                playerT.setPositionType(positionType);
                            }

                            players.addAll(matchT.getHostTeam().getPlayers());
                            playersT.addAll(matchT.getGuestTeam().getPlayers());
                            for (Player playerT : players) {
                                // Uses the match's host team id when it is present and non-empty.
                                // Otherwise it falls back to the id carried by the host team
                                // object. The guest loop below does the same for the guest team.
                                if ((null == matchT.getHostTeamId()) || matchT.getHostTeamId().isEmpty()) {
                                    playerT.setTeamId(matchT.getHostTeam().getTeamId());
                                } else {
                                    playerT.setTeamId(matchT.getHostTeamId());
                                }
                                // Each player gets a new Match built from matchT and a new Team
                                // built from its own team.
                                playerT.setMatch(new Match(matchT));
                                playerT.setTeam(new Team(matchT.getHostTeam()));
                                playerT.setPositionType(positionType);
                            }
                            for (Player playerT : playersT) {
                                if ((null == matchT.getGuestTeamId()) || matchT.getGuestTeamId().isEmpty()) {
                                    playerT.setTeamId(matchT.getGuestTeam().getTeamId());
                                } else {
                                    playerT.setTeamId(matchT.getGuestTeamId());
                                }
                                playerT.setMatch(new Match(matchT));
                                playerT.setTeam(new Team(matchT.getGuestTeam()));
                                playerT.setPositionType(positionType);
                            }
                            // add to list in order
                            displayedPlayers.addAll(players);
                            // Host players come before guest players for each match, and matches
                            // stay in response order until the salary sort below.
                            displayedPlayers.addAll(playersT);
                        }

                        allPlayers.clear();
                        allPlayers.addAll(displayedPlayers);
                        // Marking stops at once if the entry detail or its lineup list is null.
                        // Each player is then compared against lineup positions 1 to 10 by trimmed
                        // player id.
                        for (int i = 0; i < allPlayers.size()
                                && entryDetail != null && entryDetail.getLineups() != null; i++) {
                            List<LineupPosition> list = entryDetail.getLineups();
                            Player player = allPlayers.get(i);
                            // j is the zero-based slot index and j + 1 the position number. For a
                            // range of 3 to 6, positions 4 to 7 belong to this row.
                            for (int j = 0; j < 10; j++) {
                                LineupPosition lineupPosition = LineupPosition.getLineupPosition(list, j + 1);
                                // A match inside the row's range marks the player as currently
                                // selecting. A match in any other slot marks the player as already
                                // used elsewhere. The break stops at the first matching slot.
                                if ((j >= startIndex) && (j <= endIndex)) {
                                    if (lineupPosition != null && lineupPosition.getPlayer() != null
                                            && player != null && player.getPlayerId().trim()
                                            .equals(lineupPosition.getPlayer().getPlayerId().trim())) {
                                        player.setSelecting(true);
                                        break;
                                    }
                                } else {
                                    if (lineupPosition != null && lineupPosition.getPlayer() != null
                                            && player != null && player.getPlayerId().trim()
                                            .equals(lineupPosition.getPlayer().getPlayerId().trim())) {
                                        player.setHasSelected(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Sorting happens after allPlayers is copied, so allPlayers keeps response
                        // order while the shown list is ordered by PlayerSalaryComparator.
                        Collections.sort(displayedPlayers, new PlayerSalaryComparator());
                        adapter.notifyDataSetChanged();

                        // The listener captures matches from this response. Choosing all matches
                        // rebuilds the list from every host and guest team; choosing one match
                        // shows only the chosen side's players.
                        binding.matchSelectBar.setListener(new MatchSelectBar.MatchSelectListener() {
                            @Override
                            public void onMatchSelected(boolean allMatchSelected, Match match, boolean isHostSelected) {
                                if (allMatchSelected) {
                                    displayedPlayers.clear();
                                    for (int i = 0; i < matches.size(); i++) {
                                        Match matchT = matches.get(i);
                                        displayedPlayers.addAll(matchT.getHostTeam().getPlayers());
                                        displayedPlayers.addAll(matchT.getGuestTeam().getPlayers());
                                    }
                                    Collections.sort(displayedPlayers, new PlayerSalaryComparator());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    displayedPlayers.clear();
                                    displayedPlayers.addAll(isHostSelected ? match.getHostTeam().getPlayers() :
                                        match.getGuestTeam().getPlayers());
                                    Collections.sort(displayedPlayers, new PlayerSalaryComparator());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // The listener is set before setMatches, so the bar already has a listener
                        // when it receives the matches.
                        binding.matchSelectBar.setMatches(matches);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null));
        }
    }

    private void updateRemainingCount(EntryDetail entryDetail1,
                                      TextView textView, int startIndex, int endIndex) {
        // Remaining slots equal the row's slot count minus the row widget's current offset. For
        // startIndex 3, endIndex 6 and an offset of 1, the text shows 3.
        textView.setText(String.valueOf(endIndex - startIndex + 1 - binding.lineupFootballRow.getCurOffset()));
    }
    @Override
    public ResultType onPlayerSelected(Player player) {
        // The row widget decides whether the player fits. The count and binding are refreshed only
        // when it reports ok, and the same result is passed back to the adapter.
        ResultType result = binding.lineupFootballRow.addPlayer(player);
        if (result.ok) {
            updateRemainingCount(entryDetail,
                    binding.titleTextView, startIndex, endIndex);
            binding.setEntryDetail(entryDetail);
        }
        return result;
    }

    @Override
    public void onPositionClick(Player player, int pos) {
        // Every player in allPlayers with the clicked player's trimmed id has its selecting flag
        // cleared. There is no break, and the adapter is notified for each match.
        for (int i = 0; i < allPlayers.size(); i++) {
            Player player1 = allPlayers.get(i);
            if (player1 != null && player1.getPlayerId().trim().equals(player.getPlayerId().trim())) {
                player1.setSelecting(false);
                adapter.notifyDataSetChanged();
            }
        }

        updateRemainingCount(entryDetail,
                binding.titleTextView, startIndex, endIndex);
        binding.setEntryDetail(entryDetail);
    }

    @Override
    public void onPlayerDeselected(Player player) {
        // Removes the player from the row widget, then refreshes the count and the bound entry
        // detail as the other callbacks do.
        binding.lineupFootballRow.removePlayer(player);
        updateRemainingCount(entryDetail,
                binding.titleTextView, startIndex, endIndex);
        binding.setEntryDetail(entryDetail);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        final Bundle extras = getIntent().getExtras();
        entryDetail = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        String lineupType = extras.getString("BUNDLE_KEY_LINEUP_TYPE");
        int row = extras.getInt("BUNDLE_KEY_ROW_INDEX");
        // startIndex is the sum of the column counts of the rows before row. For counts {4, 4, 2}
        // and row 2, startIndex = 8 and endIndex = 8 + 2 - 1 = 9.
        int [] colCountArray = entryDetail.getColCountArray(lineupType);
        for (int i = 0; i < row; i++) {
            startIndex += colCountArray[i];
        }
        endIndex = startIndex + colCountArray[row] - 1;
        // The adapter must exist before loadPlayers, because the response callback calls
        // notifyDataSetChanged on it.
        adapter = new FootballLineupAdapter<>(
                this, displayedPlayers, 1);
        adapter.setListener(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_football_setting);
        binding.setViewModel(this);
        binding.titleBinding.titleText.setText(getString(R.string.title_activity_lineup_setting));
        // Rows 0, 1 and 2 map to F, M and D; any other row keeps F.
        String posType = "F";
        if (row == 0) posType = "F";
        else if (row == 1) posType = "M";
        else if (row == 2) posType = "D";
        binding.lineupFootballRow.bind(entryDetail, lineupType, row, true, posType);
        binding.lineupFootballRow.setBackgroundColor(ContextCompat
                .getColor(this, R.color.title_bar_2));
        binding.lineupFootballRow.setOnEditListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned bundle starts from the incoming extras, then nulls the collection
                // entry and puts the edited entry detail in place.
                Bundle bundle = new Bundle(extras);
                bundle.putSerializable("BUNDLE_KEY_COLLECTION", null);
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        // loadPlayers runs after the slot range and adapter are set, because its callback reads
        // both.
        loadPlayers(binding, extras);
        binding.setEntryDetail(entryDetail);
        updateRemainingCount(entryDetail, binding.titleTextView, startIndex, endIndex);
        setStatusBar(binding.statusBar);
    }
}
