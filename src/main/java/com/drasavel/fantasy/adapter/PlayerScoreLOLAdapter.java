/*
 * Shows one lineup row per player for an entry, in one of two stub layouts chosen by the entry's
 * sport. Each holder inflates either the baseball stub or the LOL/KOG stub once at creation,
 * keeping its binding from the stub's inflate listener. On bind, the two helper methods fill
 * whichever binding exists: a per-game K/D/A list for LOL/KOG, or a row of renamed stat columns
 * for baseball. Tapping a row opens the player detail screen with the player id resolved for that
 * sport. The Type field decides the KDA format and the sport id written to the Player.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemLolLineupBinding;
import com.drasavel.fantasy.databinding.LineupBaseballViewStubBinding;
import com.drasavel.fantasy.databinding.LineupBaseballViewStubColBinding;
import com.drasavel.fantasy.databinding.LineupLolViewStubBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.ItemBaseballData;
import com.drasavel.fantasy.model.entity.ItemBaseballStats;
import com.drasavel.fantasy.model.entity.LOLStatsGame;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerScoreLOLAdapterEntity;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.SportId;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is cast to PlayerScoreLOLAdapterEntity in LineupViewHolder.bind, so any other element type
 * fails there at bind time.
 */
public class PlayerScoreLOLAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final EntryDetail entryDetail;
    private final LayoutInflater inflater;
    /**
     * Minimum-side ratio used to scale pixel margins, read once at construction.
     */
    private final float screenScale;
    private final Type type;

    /**
     * Its context must be a BaseActivity: stub inflation, the click handler and starting the
     * detail screen all cast to it.
     */
    private class LineupViewHolder extends RecyclerView.ViewHolder implements ItemBinder<PlayerScoreLOLAdapterEntity> {
        private final ItemLolLineupBinding binding;
        private LineupLolViewStubBinding lolBinding;
        private LineupBaseballViewStubBinding baseballBinding;
        private PlayerScoreLOLAdapterEntity entity;

        private LineupViewHolder(ItemLolLineupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The sport id is used as an index into SportId.values(), so it must be a valid
            // ordinal or this line throws.
            switch (SportId.values()[entryDetail.getSportId()]) {
                case BASEBALL:
                    // The listener must be registered before inflateViewStub; otherwise
                    // baseballBinding is never assigned and bindBaseball silently does nothing.
                    binding.baseballViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            baseballBinding = DataBindingUtil.bind(inflated);
                        }
                    });

                    ((BaseActivity) binding.getRoot().getContext()).inflateViewStub(binding.baseballViewStub);

                    break;
                // LOL falls through to KOG, so both sports use the same LOL stub and binding.
                case LOL:
                    //Ok Go through
                case KOG:
                    binding.lolViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            lolBinding = DataBindingUtil.bind(inflated);
                        }
                    });

                    ((BaseActivity) binding.getRoot().getContext()).inflateViewStub(binding.lolViewStub);

                    break;
                // For other sports neither stub is inflated, both stub bindings stay null, and
                // bind only refreshes the outer binding.
                default:
                    break;
            }

            // Does nothing until bind has stored an entity, when there is no competition id, or
            // when no player id resolves. The Player's sport id comes from the adapter's Type, 3
            // for kog and 4 otherwise, not from the entry's sport id.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity != null
                            && entryDetail.getCompetitionId() != null) {
                        String playerId = resolvePlayerId(entryDetail, entity);
                        if (playerId != null) {
                            Player player = new Player();
                            player.setCompetitionId(entryDetail.getCompetitionId());
                            player.setPlayerId(playerId);
                            player.setSportId(type == Type.kog ? 3 : 4);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                            ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                        }
                    }
                }
            };
            binding.getRoot().setOnClickListener(listener);
        }

        /**
         * LOL and KOG read the id from the LOL stats, and baseball reads it from the baseball
         * data. Any other sport, or missing data, yields null.
         */
        private String resolvePlayerId(EntryDetail entryDetail, PlayerScoreLOLAdapterEntity entity) {
            String playerID = null;

            int sportId = Integer.MIN_VALUE;
            if (entryDetail != null) {
                sportId = entryDetail.getSportId();
            }

            if (entity != null) {
                if (entity.getLolLineupFragmentStats() != null
                        || entity.getBaseballData() != null) {
                    if ((sportId == SportId.LOL.ordinal()
                            || sportId == SportId.KOG.ordinal())
                            && entity.getLolLineupFragmentStats() != null) {
                        playerID = entity.getLolLineupFragmentStats().getPlayerId();
                    } else {
                        if (sportId == SportId.BASEBALL.ordinal()
                                && entity.getBaseballData() != null) {
                            playerID = entity.getBaseballData().getPlayerId();
                        }
                    }
                }
            }

            return playerID;
        }

        /**
         * Returns an empty string when the lineup position or its player is missing, which sends
         * bindBaseball to the eight-stat batter labels.
         */
        private String resolvePositionType(PlayerScoreLOLAdapterEntity entity) {
            String positionType = "";
            if (entity != null) {
                if (entity.getLineupPosition() != null
                        && entity.getLineupPosition().getPlayer() != null) {
                    positionType = entity.getLineupPosition().getPlayer().getPositionType();
                }
            }
            return positionType;
        }

        /**
         * statsRow is cleared on every bind because recycled holders would otherwise stack old
         * columns.
         */
        private void bindBaseball(LineupBaseballViewStubBinding binding, PlayerScoreLOLAdapterEntity entity) {
            if (binding != null) {
                binding.setEntryDetail(entryDetail);
                binding.setEntity(entity);

                binding.statsRow.removeAllViews();

                ItemBaseballData baseballData = entity.getBaseballData();
                if (baseballData != null) {
                    if (baseballData.getStats() != null) {
                        String posType = resolvePositionType(entity);

                        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());

                        String[] rawTexts;
                        String[] formattedTexts;

                        // A position type equal to BaseballPosType._1's key selects the four-stat
                        // list; anything else, including the empty default, selects the eight-stat
                        // list.
                        if (posType != null && posType.equals(BaseballPosType._1.getKey())){
                            rawTexts = new String[]{"胜投(次)", "自责失分(次)", "投球局数(次)", "三振(次)"};
                            formattedTexts = new String[]{"胜投", "自责", "投球", "三振"};
                        } else {
                            rawTexts = new String[]{"一垒安打(次)", "二垒安打(次)", "三垒安打(次)", "四坏(次)", "全垒打(次)", "打点(次)", "盗垒成功(次)", "三振(次)"};
                            formattedTexts = new String[]{"一垒", "二垒", "三垒", "四坏", "全垒", "打点", "盗垒", "三振"};
                        }

                        if (rawTexts.length == formattedTexts.length) {
                            // Maps each full stat name to its short label by matching array index.
                            Map<String, String> replacedTextMap = new HashMap<>();
                            for (int i = 0; i < rawTexts.length; i++) {
                                replacedTextMap.put(rawTexts[i], formattedTexts[i]);
                            }

                            ItemBaseballStats baseballStats;
                            // Columns follow the order of the server's stats list, not the label
                            // arrays, and stats whose names are not in the map are skipped.
                            for (ItemBaseballStats itemBaseballStats : baseballData.getStats()) {
                                baseballStats = itemBaseballStats;
                                if (replacedTextMap.get(baseballStats.getStatsName()) != null) {
                                    LineupBaseballViewStubColBinding colBinding = DataBindingUtil.inflate(inflater, R.layout.item_lineup_baseball_view_stub_col, null, false);
                                    colBinding.leftText.setText(replacedTextMap.get(baseballStats.getStatsName()));
                                    colBinding.rightText.setText(baseballStats.getDppg() + "");

                                    View view = colBinding.getRoot();
                                    // Weight 1 on every column splits the row width evenly between
                                    // the stats shown.
                                    binding.statsRow.addView(view, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1));
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Child 0 of kdaLayout is kept, and every view after it is removed before the per-game
         * views are rebuilt.
         */
        private void bindLol(LineupLolViewStubBinding binding, PlayerScoreLOLAdapterEntity entity) {
            if (binding != null) {
                while (binding.kdaLayout.getChildCount() > 1) {
                    binding.kdaLayout.removeViewAt(1);
                }

                int index = 0;
                LOLStatsGame game;
                // The null checks repeat on every pass, so a missing stats object or game list
                // simply ends the loop without error.
                for (; entity.getLolLineupFragmentStats() != null
                        && entity.getLolLineupFragmentStats().getGames() != null
                        && index < entity.getLolLineupFragmentStats().getGames().size();
                     index++) {
                    game = (LOLStatsGame) entity.getLolLineupFragmentStats().getGames().get(index);
                    TextView textView = new TextView(binding.getRoot().getContext());
                    textView.setTextColor(0xFFFFFFFF);
                    textView.setBackgroundColor(0x00000000);
                    textView.setTextSize(13);

                    // KOG shows K/D/A only; LOL also appends CS, e.g. K=3, D=1, A=7, CS=210 gives
                    // "3/1/7 210".
                    if (type == Type.kog) {
                        textView.setText(game.getK() + "/" + game.getD() + "/" + game.getA());
                    } else {
                        textView.setText(game.getK() + "/" + game.getD() + "/" + game.getA()
                                + " " + game.getCS());
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margin scales with the screen: a screenScale of 1.5 gives round(15.0) =
                    // 15 pixels.
                    params.rightMargin = Math.round(10 * screenScale);
                    binding.kdaLayout.addView(textView, params);
                }
                // Placeholder when there are no games
                if (entity.getLolLineupFragmentStats() == null
                        || entity.getLolLineupFragmentStats().getGames() == null
                        || entity.getLolLineupFragmentStats().getGames().size() <= 0) {
                    TextView textView = new TextView(binding.getRoot().getContext());
                    textView.setTextColor(0xFFFFFFFF);
                    textView.setBackgroundColor(0x00000000);
                    textView.setTextSize(13);

                    if (type == Type.kog) {
                        textView.setText("-/-/-");
                    } else {
                        textView.setText("-/-/-");
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = Math.round(10 * screenScale);
                    binding.kdaLayout.addView(textView, params);
                }

                // The data variables are set after the dynamic views, and bind's
                // executePendingBindings applies them.
                binding.setEntryDetail(entryDetail);
                binding.setEntity(entity);
            }
        }

        /**
         * The entity is stored first so the click listener can read it. Both helpers are called,
         * but only the stub inflated at construction has a non-null binding.
         */
        @Override
        public void bind(PlayerScoreLOLAdapterEntity entity, int position) {
            this.entity = entity;

            bindLol(lolBinding, entity);
            bindBaseball(baseballBinding, entity);

            binding.executePendingBindings();
        }
    }

    public PlayerScoreLOLAdapter(Context context, EntryDetail entryDetail, List<T> items, Type type) {
        this.entryDetail = entryDetail;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenScale = ScreenMetrics.getInstance(context).getMinSideRatio();
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Each position gets its own view type, so holders are never reused between positions.
     * onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The unchecked ItemBinder call hands T straight to LineupViewHolder.bind, which expects a
     * PlayerScoreLOLAdapterEntity.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T entity = items.get(position);
        if (holder instanceof ItemBinder)
            ((ItemBinder) holder).bind(entity, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach false, so the row keeps its XML layout params
        // while the RecyclerView still adds it.
        ItemLolLineupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lol_lineup, parent, false);
        return new LineupViewHolder(binding);
    }

    /**
     * Chosen by the caller: kog drops CS from the KDA text and sets sport id 3 on the opened
     * Player; lol keeps CS and uses 4.
     */
    public enum Type {
        kog, lol
    }
}
