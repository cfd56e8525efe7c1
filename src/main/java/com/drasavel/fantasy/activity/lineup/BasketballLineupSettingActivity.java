/*
 * Lets the user pick a player for one of eight lineup slots and returns the edited entry to the
 * caller. initContent reads the slot and the EntryDetail from the intent and takes clone() results
 * of the player lists and matches held statically by BasketballLineupPreviewActivity. It then
 * builds a scrollable row of slot views above a salary-sorted player list. fillPlayerList decides
 * which players are shown for the current slot and match filter; startup, slot taps and match-bar
 * changes all call it, then re-mark selected players and re-sort. PlayerSelectListener writes
 * picks and removals into entryDetail's lineups and refreshes the salary and open-slot labels.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.BasketballLineupAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityLineupBasketballSettingBinding;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.PlayerSalaryComparator;
import com.drasavel.fantasy.widget.LineupBasketballPosition;
import com.drasavel.fantasy.widget.MatchSelectBar;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketballLineupSettingActivity extends BaseActivityWithTitle {

    /**
     * Backing list shared with the adapter. It is refilled in place, so the adapter keeps seeing
     * the same instance.
     */
    private final List<Player> displayedPlayers = new ArrayList<>();

    private BasketballLineupAdapter adapter;

    /**
     * Slot being edited. Its ordinal is also the child index in the slot row, and the ordinal plus
     * one is the lineup position id.
     */
    private Player.PositionBox selectedBox;

    private EntryDetail entryDetail;

    /**
     * Keyed by position type. displayedPlayers holds the same Player objects as this map, so flags
     * set through one are seen through the other.
     */
    private Map<String, List<Player>> playersByType = new HashMap<>();

    private Match selectedMatch = null;

    private boolean guestFilter = false;

    private float density;

    /**
     * With no match, the source list itself is returned, not a copy. With a match, null entries
     * are dropped and players are kept by team id: isGuest true keeps players of the match's host
     * team, and false keeps players of its guest team.
     */
    private List<Player> filterByTeam(List<Player> src, Match match, boolean isGuest) {
        if (match != null) {
            List<Player> filtered = new ArrayList<>();
            for (int index = 0; index < src.size(); ++index) {
                Player player = src.get(index);
                if (player != null) {
                    if (isGuest) {
                        if (player.getTeamId().equals(match.getHostTeam().getTeamId())) {
                            filtered.add(player);
                        }
                    } else {
                        if (player.getTeamId().equals(match.getGuestTeam().getTeamId())) {
                            filtered.add(player);
                        }
                    }
                }
            }
            return filtered;
        } else {
            return src;
        }
    }

    /**
     * Clears dst first, so callers need not clear it themselves.
     */
    private void fillPlayerList(List<Player> dst,
                                       Player.PositionBox box,
                                       EntryDetail entryDetail,
                                       Map<String, List<Player>> playerCategories,
                                       Match match, boolean isGuest) {
        dst.clear();
        // Only the first lineup type is read. For the five single slots, its positions list is
        // indexed directly by box ordinal.
        LineupModule type = entryDetail.getLineupTypes().get(0);
        List<LineupModulePosition> positions = type.getPositions();
        int ordinal = box.ordinal();
        if (ordinal < 5) {
            dst.addAll(filterByTeam(playerCategories.get(positions.get(ordinal).getPositionType()), match, isGuest));
        } else {
            // the combined slots take players of two positions, the last slot takes everyone
            if (ordinal == 5) {
                // Example: ordinal 5 adds the players of the position types at index 1 and 2,
                // ordinal 6 those at index 3 and 4, and ordinal 7 every category in map iteration
                // order.
                dst.addAll(filterByTeam(playerCategories.get(positions.get(1).getPositionType()), match, isGuest));
                dst.addAll(filterByTeam(playerCategories.get(positions.get(2).getPositionType()), match, isGuest));
            }
            if (ordinal == 6) {
                dst.addAll(filterByTeam(playerCategories.get(positions.get(3).getPositionType()), match, isGuest));
                dst.addAll(filterByTeam(playerCategories.get(positions.get(4).getPositionType()), match, isGuest));
            }
            if (ordinal == 7) {
                for (Map.Entry<String, List<Player>> e: playerCategories.entrySet()) {
                    dst.addAll(filterByTeam(e.getValue(), match, isGuest));
                }
            }
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        density = ScreenMetrics.getInstance(this)
                .getMinSideRatio();
        Bundle prevBundle = getIntent().getExtras();
        selectedBox = (Player.PositionBox) prevBundle.getSerializable("BUNDLE_KEY_POSITION_BOX");

        playersByType.clear();
        // The map is rebuilt from clone() results of the preview screen's players, and all later
        // flag changes go to these returned objects.
        for (Map.Entry<String, List<Player>> e: BasketballLineupPreviewActivity.playersByPositionType.entrySet()) {
            List<Player> players = new ArrayList<>();
            for (Player player: e.getValue()) {
                players.add((Player)player.clone());
            }
            playersByType.put(e.getKey(), players);
        }

        entryDetail = (EntryDetail) prevBundle.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");

        ActivityLineupBasketballSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_basketball_setting);
        binding.setModel(this);

        binding.titleInclude.titleText.setText(getString(R.string.title_activity_lineup_setting));

        binding.settingButton.setOnClickListener(view -> {
            Bundle newBundle = new Bundle(prevBundle);
            newBundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
            Intent data = new Intent();
            data.putExtras(newBundle);
            setResult(1, data);
            finish();
        });

        adapter = new BasketballLineupAdapter<>(this, displayedPlayers, 2);
        adapter.setListener(new PlayerSelectListener(binding));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The list is filled before the loop below marks players. This still works because both
        // collections hold the same Player references.
        fillPlayerList(displayedPlayers, selectedBox, entryDetail, playersByType, selectedMatch, guestFilter);
        for (Map.Entry<String, List<Player>> e: playersByType.entrySet()) {
            for (Player player: e.getValue()) {
                for (LineupPosition pos: entryDetail.getLineups()) {
                    Player selected = pos.getPlayer();
                    if (selected != null && selected.getPlayerId().equals(player.getPlayerId())) {
                        // is this player already selected
                        player.setPositionBoxIn(Player.PositionBox.values()[pos.getPositionId() - 1]);
                        player.setSelecting(true);
                        player.setHasSelected(player.getPositionBoxIn() != selectedBox);
                    }
                }
            }
        }
        Collections.sort(displayedPlayers, new PlayerSalaryComparator());
        adapter.notifyDataSetChanged();

        binding.matchSelectBar.setListener(new MatchSelectBar.MatchSelectListener() {
            @Override
            public void onMatchSelected(boolean isAll, Match match, boolean isGuest) {
                // The guest flag is stored even for "all", so later slot taps reuse it. Choosing
                // "all" clears selectedMatch, so fillPlayerList skips team filtering.
                guestFilter = isGuest;
                displayedPlayers.clear();
                if (isAll) {
                    selectedMatch = null;
                    fillPlayerList(displayedPlayers, selectedBox, entryDetail, playersByType, null, isGuest);
                } else {
                    selectedMatch = match;
                    fillPlayerList(displayedPlayers, selectedBox, entryDetail, playersByType, selectedMatch, isGuest);
                }
                // For players already placed in a slot, hasSelected is recomputed against the
                // current box. Players that are not selecting keep their flags unchanged.
                for (int index = 0; index < displayedPlayers.size(); ++index) {
                    Player player = displayedPlayers.get(index);
                    if (player.isSelecting()) {
                        if (player.getPositionBoxIn() != null && player.getPositionBoxIn() != selectedBox) {
                            player.setHasSelected(true);
                        } else {
                            player.setHasSelected(false);
                        }
                    }
                }
                Collections.sort(displayedPlayers, new PlayerSalaryComparator());
                adapter.notifyDataSetChanged();
            }
        });
        // Matches are cloned from the preview screen's static list before they go to the match
        // bar.
        List<Match> matches = new ArrayList<>();
        for (Match match: BasketballLineupPreviewActivity.matches) {
            matches.add((Match)match.clone());
        }
        binding.matchSelectBar.setMatches(matches);

        binding.scrollView.setListener((scrollX, scrollY, clampedX, clampedY) -> {
            // Shifts the highlight background by the negative scroll offset, so it keeps tracking
            // the slot row while the row scrolls.
            binding.scrollBackground.dragTo(-scrollX);
        });

        // Each slot is 100 units scaled by density, and the margins below use the same scale. The
        // initial highlight position depends on these exact numbers.
        final int itemWidth = Math.round(100 * density);
        for (int index = 0; index < 8; ++index) {
            Player player = null;
            // Lineup entries are looked up by one-based position id, so slot index 0 uses id 1.
            // When no entry exists, the slot is bound with a null player.
            LineupPosition pos = LineupPosition.getLineupPosition(entryDetail.getLineups(), index + 1);
            if (pos != null) {
                player = pos.getPlayer();
            }

            LineupModule type = entryDetail.getLineupTypes().get(0);
            LineupModulePosition positionType = type.getPositions().get(index);
            LineupBasketballPosition view = new LineupBasketballPosition(this);
            view.setListener((position, lineupPlayer, itemLayout, modulePosition, playerBox) -> {
                // The slot's left edge is in content coordinates; subtracting the current scroll
                // gives its on-screen x for the highlight.
                int scrollX = binding.scrollView.getScrollX();
                int localX = itemLayout.getLeft();
                binding.scrollBackground.animateTo(localX - scrollX);
                selectedBox = playerBox;

                // Unlike the match listener, this does not clear displayedPlayers itself;
                // fillPlayerList does that.
                fillPlayerList(displayedPlayers, selectedBox, entryDetail, playersByType, selectedMatch, guestFilter);
                for (int i = 0; i < displayedPlayers.size(); ++i) {
                    Player player0 = displayedPlayers.get(i);
                    if (player0.isSelecting()) {
                        if (player0.getPositionBoxIn() != null && player0.getPositionBoxIn() != selectedBox) {
                            player0.setHasSelected(true);
                        } else {
                            player0.setHasSelected(false);
                        }
                    }
                }
                Collections.sort(displayedPlayers, new PlayerSalaryComparator());
                adapter.notifyDataSetChanged();
            });
            view.bind(2, positionType, player, index, true);
            binding.rootLayout.addView(view);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            // The first slot gets a 24-unit left margin and the rest get 17. The slot at index
            // lineups size minus one also gets a 24-unit right margin.
            if (index == 0) {
                layoutParams.leftMargin = Math.round(density * 24);
            } else if (index == entryDetail.getLineups().size() - 1) {
                layoutParams.leftMargin = Math.round(density * 17);
                layoutParams.rightMargin = Math.round(density * 24);
            } else {
                layoutParams.leftMargin = Math.round(density * 17);
            }
            layoutParams.width = itemWidth;
        }

        int boxInt = selectedBox.ordinal();
        int oldScrollX = binding.scrollView.getScrollX();
        // Recomputes the selected slot's left edge from the margins above. With density 1, item
        // width 100 and ordinal 3, localX = 117 * 3 + 24 = 375, which is the left edge of the
        // fourth slot.
        int localX = Math.round(itemWidth + density * 17) * boxInt + Math.round(density * 24);
        binding.scrollBackground.animateTo(localX - oldScrollX);

        ViewTreeObserver viewTreeObserver = binding.scrollView.getViewTreeObserver();
        // Scrolling waits for the first pre-draw, when the row has been laid out. The listener
        // removes itself so it runs only once, using a fresh observer if the captured one is no
        // longer alive.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                } else {
                    binding.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Scrolls so the selected slot sits 8 scaled units from the left edge.
                binding.scrollView.smoothScrollTo(localX - Math.round(density * 8), 0);
                return true;
            }
        });

        binding.rightLabel.setText(getString(R.string.dollar_sign) + " " + LineupUtils.getRemainingSalary(entryDetail));

        int selectedCount = 0;
        for (LineupPosition pos: entryDetail.getLineups()) {
            if (pos.getPlayer() != null) {
                selectedCount++;
            }
        }
        // Shows the number of open slots: 8 minus the lineup entries that have a player, so 5
        // filled shows "3". Entries whose player was cleared do not count.
        binding.titleTextView.setText("" + (8 - selectedCount));

        setStatusBar(binding.statusBar);
    }

    /**
     * Applies list picks to the slot being edited. Both callbacks write into entryDetail and
     * repeat the salary and open-slot label updates from initContent.
     */
    private class PlayerSelectListener implements BasketballLineupAdapter.OnPlayerSelectListener {

        private final ActivityLineupBasketballSettingBinding binding;

        public PlayerSelectListener(ActivityLineupBasketballSettingBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onPlayerSelected(final Player player) {
            player.setPositionBoxIn(selectedBox);
            LineupBasketballPosition lineupPlayer = (LineupBasketballPosition)
                    binding.rootLayout.getChildAt(selectedBox.ordinal());
            lineupPlayer.setPlayer(player);
            LineupPosition linePlayer = LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedBox.ordinal() + 1);
            // When no entry exists for this slot, a new one with id ordinal plus one is appended,
            // then fetched again before the player is set.
            if (linePlayer == null) {
                entryDetail.getLineups().add(new LineupPosition(selectedBox.ordinal() + 1, null));
                linePlayer = LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedBox.ordinal() + 1);
                linePlayer.setPlayer(player);
            } else {
                linePlayer.setPlayer(player);
            }
            binding.rightLabel.setText(getString(R.string.dollar_sign) + " " + LineupUtils.getRemainingSalary(entryDetail));

            int selectedCount = 0;
            for (LineupPosition pos: entryDetail.getLineups()) {
                if (pos.getPlayer() != null) {
                    selectedCount++;
                }
            }
            binding.titleTextView.setText("" + (8 - selectedCount));
        }

        @Override
        public void onPlayerDeselected(final Player player) {
            // Deselecting keeps the lineup entry but clears its player, so it stops counting as
            // filled and the salary is recomputed.
            LineupBasketballPosition lineupPlayer = (LineupBasketballPosition)
                    binding.rootLayout.getChildAt(selectedBox.ordinal());
            lineupPlayer.setPlayer(null);

            LineupPosition linePlayer = LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedBox.ordinal() + 1);
            if (linePlayer != null) {
                linePlayer.setPlayer(null);
            }
            binding.rightLabel.setText(getString(R.string.dollar_sign) + " " + LineupUtils.getRemainingSalary(entryDetail));

            int selectedCount = 0;
            for (LineupPosition pos: entryDetail.getLineups()) {
                if (pos.getPlayer() != null) {
                    selectedCount++;
                }
            }
            binding.titleTextView.setText("" + (8 - selectedCount));
        }
    }
}
