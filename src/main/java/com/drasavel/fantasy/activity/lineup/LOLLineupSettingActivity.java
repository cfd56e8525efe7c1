/*
 * Lets the user choose a player for one slot of a lineup entry, with a horizontal strip of slot
 * cards above a list of candidate players. At start it clones every cached player and match held
 * in static caches on LOLLineupPreviewActivity, reads the entry and the slot being edited from the
 * intent, and marks players already placed in the lineup. The match filter bar, the slot cards and
 * the adapter's select listener all work on the same shared state: the players list,
 * selectedPosition, selectedMatch, hostSide and the entry's lineups. The settings button returns
 * the changed entry to the caller with result code 1.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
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
import com.drasavel.fantasy.model.myenum.LOLPosType;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.PlayerSalaryComparator;
import com.drasavel.fantasy.widget.LineupBasketballPosition;
import com.drasavel.fantasy.widget.MatchSelectBar;
import com.drasavel.fantasy.widget.MyHorizontalScrollView;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LOLLineupSettingActivity extends BaseActivityWithTitle {

    /**
     * Screen density, set in initContent before the screen is built; every dp constant below is
     * multiplied by it.
     */
    private float density;
    private BasketballLineupAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, so the
     * adapter sees each refill after notifyDataSetChanged.
     */
    private final List<Player> players = new ArrayList<>();
    private EntryDetail entryDetail;
    /**
     * Slot being edited. Its ordinal indexes the card in rootLayout and the module positions, and
     * ordinal + 1 is the matching lineup positionId.
     */
    private Player.PositionBox selectedPosition;
    private Map<String, List<Player>> playersByPosition = new HashMap<>();
    /**
     * Null means no single match is chosen. In that case the team filter is skipped.
     */
    private Match selectedMatch = null;
    private boolean hostSide = false;
    /**
     * Builds a new list of the non-null players whose team id equals the host team id (hostSide
     * true) or the guest team id (false). With a null match it returns the input list itself, or a
     * new empty list when that is null.
     */
    private List<Player> filterByTeam(List<Player> players, Match match, boolean hostSide) {
        if(match != null && players != null) {
            List<Player> filteredPlayers = new ArrayList<>();
            for (int j = 0; j < players.size(); j++) {
                Player p = players.get(j);
                if(p != null) {
                    if (hostSide) {
                        if (p.getTeamId().equals(match.getHostTeam().getTeamId())) {
                            filteredPlayers.add(p);
                        }
                    } else {
                        if (p.getTeamId().equals(match.getGuestTeam().getTeamId())) {
                            filteredPlayers.add(p);
                        }
                    }
                }
            }
            return filteredPlayers;
        }
        return players == null ? new ArrayList<Player>() : players;
    }

    /**
     * Clears the output list and refills it from playersByPosition, using the position type that
     * the current lineup module gives for the slot at positionBox.ordinal().
     */
    private void fillPlayerList(List<Player> players, Player.PositionBox positionBox, EntryDetail entryDetail, Map<String, List<Player>> playersByPosition, Match match, boolean hostSide) {
        if(playersByPosition == null) return;
        LineupModule currentModule = LineupUtils.getCurrentLineupModule(entryDetail);
        String positionType = ((LineupModulePosition) currentModule.getPositions().get(positionBox.ordinal())).getPositionType();
        players.clear();
        // The sport id is used as an index into SportId.values(). Sports other than LOL and
        // BASEBALL leave the list empty.
        switch (SportId.values()[entryDetail.getSportId()]) {
            case LOL:
                // The two flexible slots accept players of every position except the last two types
                switch (positionBox.ordinal()) {
                    case 5:
                    case 6:
                        for(int i = 0; i < LOLPosType.values().length - 2; i++) {
                            players.addAll(filterByTeam(playersByPosition.get(LOLPosType.values()[i].getKey()), match, hostSide));
                        }
                        break;
                    default:
                        // A missing key yields null here, which filterByTeam turns into an empty
                        // list.
                        players.addAll(filterByTeam(playersByPosition.get(positionType), match, hostSide));
                }
                break;
            case BASEBALL:
                // Baseball has no flexible slots, so only the slot's own position type is used.
                players.addAll(filterByTeam(playersByPosition.get(positionType), match, hostSide));
                break;
        }

    }

    private ActivityLineupBasketballSettingBinding binding;

    private void initRetrofit() {
        Bundle bundle = getIntent().getExtras();
        // Cleared first so that a repeated call replaces the lists instead of mixing in old ones.
        playersByPosition.clear();
        for(Map.Entry<String, List<Player>> entry : LOLLineupPreviewActivity.playerCache.entrySet()) {
            List<Player> playerList = new ArrayList<>();
            for(Player p : entry.getValue()) {
                Player temp = (Player) p.clone();
                playerList.add(temp);
            }
            playersByPosition.put(entry.getKey(), playerList);
        }

        List<Match> matches = new ArrayList<>();
        for(Match m : LOLLineupPreviewActivity.matchCache) {
            Match tempMatch = (Match) m.clone();
            matches.add(tempMatch);
        }

        // Both extras are required: entryDetail and selectedPosition are dereferenced below
        // without null checks.
        entryDetail = bundle.getParcelable("BUNDLE_KEY_ENTRY_DETAIL");
        selectedPosition = (Player.PositionBox) bundle.getSerializable("BUNDLE_KEY_POSITION_BOX");
        binding.setModel(this);
        binding.titleInclude.titleText.setText(getString(R.string.title_activity_lineup_setting));
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        // The adapter holds the players list itself, so later refills of that list show up without
        // creating a new adapter.
        adapter = new BasketballLineupAdapter<>(this, players, 4);
        adapter.setListener(new PlayerSlotListener(binding));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The list holds the same Player objects as playersByPosition, because filterByTeam with a
        // null match returns the stored list and addAll copies references. The flags set in the
        // loop below therefore appear in the shown list.
        fillPlayerList(players, selectedPosition, entryDetail, playersByPosition, selectedMatch, hostSide);

        // Marks every player who is already in the lineup. positionId is 1-based, so positionId 3
        // maps to PositionBox ordinal 2. hasSelected is true only when that slot differs from the
        // one being edited.
        for(Map.Entry<String, List<Player>> entry : playersByPosition.entrySet()) {
            for(Player player : entry.getValue()) {
                for (LineupPosition lp : entryDetail.getLineups()) {
                    if (lp.getPlayer() != null && lp.getPlayer().getPlayerId().equals(player.getPlayerId())) {
                        player.setPositionBoxIn(Player.PositionBox.values()[lp.getPositionId() - 1]);
                        player.setSelecting(true);
                        player.setHasSelected(player.getPositionBoxIn() != selectedPosition);
                    }
                }
            }
        }
        // Sorted only after the flags are set, and again after every refill, because
        // fillPlayerList discards the previous order.
        Collections.sort(players, new PlayerSalaryComparator());
        adapter.notifyDataSetChanged();

        binding.matchSelectBar.setListener(new MatchSelectBar.MatchSelectListener() {
            @Override
            public void onMatchSelected(boolean isAll, Match selectedGame, boolean homeSide) {
                // Stored so that later refills triggered by slot-card clicks keep the same team
                // side and match.
                hostSide = homeSide;
                players.clear();

                if(isAll) {
                    selectedMatch = null;
                    fillPlayerList(players, selectedPosition, entryDetail, playersByPosition, null, homeSide);
                } else {
                    selectedMatch = selectedGame;
                    fillPlayerList(players, selectedPosition, entryDetail, playersByPosition, selectedMatch, homeSide);
                }
                
                // Recomputes hasSelected against the current slot. A player placed in another slot
                // is shown as taken, while one in this slot, or in none, is not.
                for(int i = 0; i < players.size(); i++) {
                    Player p = players.get(i);
                    if (p.isSelecting()) {
                        if(p.getPositionBoxIn() != null && p.getPositionBoxIn() != selectedPosition) {
                            p.setHasSelected(true);
                        } else {
                            p.setHasSelected(false);
                        }
                    }
                }
                Collections.sort(players, new PlayerSalaryComparator());
                adapter.notifyDataSetChanged();
            }
        });
        binding.matchSelectBar.setMatches(matches);


        binding.scrollView.setListener(new MyHorizontalScrollView.OverScrollListener() {
            @Override
            public void onOverScroll(int deltaX, int scrollX, boolean clampedX, boolean clampedY) {
                // The highlight background moves opposite to the overscroll delta, so it stays
                // aligned with the cards.
                binding.scrollBackground.dragTo(-deltaX);
            }
        });

        // Init team top
        int height = Math.round(100 * density);
        int padding = Math.round(24 * density);
        LineupModule currentModule = LineupUtils.getCurrentLineupModule(entryDetail);

        // Builds one card per lineup slot. Slot i looks up lineup positionId i + 1, which may be
        // absent and then shows an empty card.
        for (int i = 0; i < entryDetail.getLineupRealSize(); i++) {
            Player p = null;
            LineupPosition lp = LineupPosition.getLineupPosition(entryDetail.getLineups(), i + 1);
            if(lp != null) p = lp.getPlayer();
            LineupModulePosition nmosition = (LineupModulePosition) currentModule.getPositions().get(i);
            LineupBasketballPosition cards = new LineupBasketballPosition(LOLLineupSettingActivity.this);
            cards.setListener(new LineupBasketballPosition.PositionClickListener() {
                @Override
                public void onPositionClick(int index, Player player, View itemView, LineupModulePosition lineupPosition, Player.PositionBox positionBox) {
                    // Moves the highlight to the card's left edge minus the current scroll, then
                    // makes the clicked slot current and refills the list for it.
                    int offset = binding.scrollView.getScrollX();
                    int left = itemView.getLeft();
                    binding.scrollBackground.animateTo(left - offset);
                    selectedPosition = positionBox;
                    fillPlayerList(players, selectedPosition, entryDetail, playersByPosition, selectedMatch, hostSide);
                    for(int j = 0; j < players.size(); j++) {
                        Player p = players.get(j);
                        if (p.isSelecting()) {
                            if(p.getPositionBoxIn() != null && p.getPositionBoxIn() != selectedPosition) {
                                p.setHasSelected(true);
                            } else {
                                p.setHasSelected(false);
                            }
                        }
                    }
                    Collections.sort(players, new PlayerSalaryComparator());
                    adapter.notifyDataSetChanged();
                }
            });
            cards.bind(entryDetail.getSportId(), nmosition, p, i, true);
            binding.rootLayout.addView(cards);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cards.getLayoutParams();
            params.gravity = Gravity.CENTER;
            // The first card gets a 24dp left margin, the last gets 17dp left and 24dp right, and
            // the others get 17dp left. With only one slot, the first branch applies and no right
            // margin is set.
            if (i == 0) {
                params.leftMargin = Math.round(24 * density);
            } else if (i == entryDetail.getLineupRealSize() - 1) {
                params.leftMargin = Math.round(17 * density);
                params.rightMargin = Math.round(24 * density);
            } else {
                params.leftMargin = Math.round(17 * density);
            }
            // The width is set equal to the 100dp height value, which keeps every card the same
            // width for the offset maths below.
            params.width = height;
        }
        int offset = selectedPosition.ordinal();
        int scrollX = binding.scrollView.getScrollX();
        int width = Math.round(17 * density + height);
        // The highlight x equals the padding plus ordinal times (17dp gap + 100dp card). For
        // example, at density 2 and ordinal 2 this is 48 + 2 × 234 = 516 px.
        final int transY = padding + offset * width;
        binding.scrollBackground.animateTo(transY - scrollX);
        ViewTreeObserver observer = binding.scrollView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before its first draw so it runs only once. If the
                // captured observer is no longer alive, a fresh one is fetched to do the removal.
                if (observer != null && observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                } else {
                    binding.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Scrolls so that the selected card sits 8dp from the left edge of the strip.
                binding.scrollView.smoothScrollTo(transY - Math.round(8 * density), 0);
                return true;
            }
        });
        binding.rightLabel.setText("$ " + LineupUtils.getRemainingSalary(entryDetail));
        // Counts the filled slots. The title shows the slots still open; for example, 7 slots with
        // 4 filled shows "3".
        int numOfPlayers = 0;
        for(LineupPosition position : entryDetail.getLineups()) {
            if(position.getPlayer() != null) {
                numOfPlayers++;
            }
        }
        binding.titleTextView.setText("" + (entryDetail.getLineupRealSize() - numOfPlayers));
        setStatusBar(binding.statusBar);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        density = ScreenMetrics.getInstance(this).getDensity();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lineup_basketball_setting);
        initRetrofit();
    }

    /**
     * Applies the adapter's choices to the slot in selectedPosition, updating its card, the
     * entry's lineup and the salary and open-slot labels.
     */
    private class PlayerSlotListener implements BasketballLineupAdapter.OnPlayerSelectListener {
        private final ActivityLineupBasketballSettingBinding binding;

        PlayerSlotListener(ActivityLineupBasketballSettingBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onPlayerSelected(Player player) {
            // Records the slot on the player so that later flag recomputation treats the player as
            // placed there.
            player.setPositionBoxIn(selectedPosition);
            ((LineupBasketballPosition) binding.rootLayout.getChildAt(selectedPosition.ordinal())).setPlayer(player);
            // If the lineup has no entry for this positionId, one is appended empty and then
            // looked up again so the player can be set on it.
            LineupPosition lp = LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedPosition.ordinal() + 1);
            if(lp == null) {
                entryDetail.getLineups().add(new LineupPosition(selectedPosition.ordinal() + 1, null));
                LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedPosition.ordinal() + 1).setPlayer(player);
            } else {
                lp.setPlayer(player);
            }
            binding.rightLabel.setText("" + LineupUtils.getRemainingSalary(entryDetail));
            int numOfPlayers = 0;
            for(LineupPosition position : entryDetail.getLineups()) {
                if(position.getPlayer() != null) {
                    numOfPlayers++;
                }
            }
            binding.titleTextView.setText("" + (entryDetail.getLineupRealSize() - numOfPlayers));
        }

        @Override
        public void onPlayerDeselected(Player player) {
            ((LineupBasketballPosition) binding.rootLayout.getChildAt(selectedPosition.ordinal())).setPlayer(null);
            // Only the lineup entry and the card are cleared here. The player's own slot and
            // selection flags are left as they are.
            LineupPosition lp = LineupPosition.getLineupPosition(entryDetail.getLineups(), selectedPosition.ordinal() + 1);
            if(lp != null) {
                lp.setPlayer(null);
            }
            // The salary and open-slot labels are recomputed from the entire lineup, just as they
            // are after a selection.
            binding.rightLabel.setText("" + LineupUtils.getRemainingSalary(entryDetail));
            int numOfPlayers = 0;
            for(LineupPosition position : entryDetail.getLineups()) {
                if(position.getPlayer() != null) {
                    numOfPlayers++;
                }
            }
            binding.titleTextView.setText("" + (entryDetail.getLineupRealSize() - numOfPlayers));
        }
    }
}
