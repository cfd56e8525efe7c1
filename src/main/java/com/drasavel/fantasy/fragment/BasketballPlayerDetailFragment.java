/*
 * Fills a basketball player's detail screen from one Player object. It shows three summary rings,
 * cards for up to five games, a curve of per-game dppg, a five-axis radar, a five-bar histogram
 * against association maximums, an info block and a table with one row per game. onAttach reads
 * the player and a screen density factor. onCreateView inflates the layout and calls
 * bindPlayerDetail, which fills each section in turn and ends with bindHistoryRows. Table cells
 * take their padding and heights from density through styleTableCell.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.BasketballPlayerDetailBinding;
import com.drasavel.fantasy.databinding.ItemActivityFantasyCustomizedViewHistoryBinding;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerBarStat;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.widget.chart.ItemList;
import com.drasavel.fantasy.widget.chart.ItemStyle;
import com.drasavel.fantasy.widget.chart.LabelText;
import com.drasavel.fantasy.widget.chart.Offset;
import com.drasavel.fantasy.widget.chart.ScoreEntity;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketballPlayerDetailFragment extends BaseFragment {

    private Player player;
    /**
     * Screen scale factor from ScreenMetrics, used to turn fixed sizes into pixels; with 2.0, the
     * 10-unit padding becomes 20 px and a 40-unit row height becomes 80 px.
     */
    private float density;

    /**
     * Horizontal padding is 10 × density and vertical padding is always 0. The 24 × density height
     * set here is overridden by the caller's 40 × density layout height once the cell is in its
     * row.
     */
    private void styleTableCell(TextView cell) {
        int lr = Math.round(10.0f * density);//水平
        int tb = Math.round(0.0f * density);//垂直
        cell.setBackgroundColor(Color.TRANSPARENT);
        cell.setTextSize(13);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setTextColor(Color.WHITE);
        cell.setPadding(lr, tb, lr, tb);
        cell.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        cell.setHeight(Math.round(24 * density));
    }

    private void bindPlayerDetail(BasketballPlayerDetailBinding bind, Player player) {
        // Ring 1 shows the average ppg formatted to one decimal; all three rings pass 0.75f as
        // their third argument.
        bind.customizedViewHead.setPlayer(player);

        //Average scoring
        bind.customizedViewHead.ring1.setEntity(new ScoreEntity(getString(R.string.fight_value),
                NumberUtil.formatFloat(player.getSummary().getAvgStatValues().getPpg(), 1), 0.75f));

        //Season participation
        String sessionItemScore = player.getBarStat() != null &&
                player.getBarStat().getCounted_match() != null &&
                player.getBarStat().getCounted_match().getPlayer() != null ?
                String.valueOf(Math.round(player.getBarStat().getCounted_match().getPlayer().getValue())) : "0";
        // The appearance count is the counted-match player value rounded to a whole number, or "0"
        // if the bar stat, counted match or its player entry is null.
        bind.customizedViewHead.ring2.setEntity(new ScoreEntity(getString(R.string.season_appearance), sessionItemScore, 0.75f));
        //Time averages
        bind.customizedViewHead.ring3.setEntity(new ScoreEntity(
                getString(R.string.time_averages),
                NumberUtil.formatFloat(player.getSummary().getAvgStatValues().getPlaying_time(), 1),
                0.75f));
        // The animations start only after all three rings have their entities.
        bind.customizedViewHead.ring1.animatePercent();
        bind.customizedViewHead.ring2.animatePercent();
        bind.customizedViewHead.ring3.animatePercent();

        // The history list must be non-null; it feeds the cards, the curve and the table.
        List<PlayerHistory> playerHistories = player.getHistory();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        List<PlayerHistory> browseHistory = new ArrayList<>();
        // Only the first five history entries become cards. They are reversed, so a history
        // [g1..g7] yields cards g5, g4, g3, g2, g1 from left to right.
        if (playerHistories.size() >= 5) {
            browseHistory.addAll(playerHistories.subList(0, 5));
        } else {
            browseHistory.addAll(playerHistories);
        }
        Collections.reverse(browseHistory);

        //History performance
        for (int i = 0; i < browseHistory.size() && i < 5; i++) {
            // browseHistory already holds at most five entries, so the loop runs over all of them.
            PlayerHistory playerHistory = browseHistory.get(i);
            ItemActivityFantasyCustomizedViewHistoryBinding viewHistoryBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_activity_fantasy_customized_view_history,
                            bind.customizedViewHistory.rootLayout, false);
            // The card is added before its separator, giving the sequence card, line, card and so
            // on.
            bind.customizedViewHistory.rootLayout.addView(viewHistoryBinding.getRoot());
            // The params come from inflating against rootLayout, so they are LinearLayout params;
            // weight 1 gives every card an equal share of the row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    viewHistoryBinding.getRoot().getLayoutParams();
            layoutParams.weight = 1;
            // A split line is added right after every card except the last, so lines sit only
            // between cards.
            if (i < browseHistory.size() - 1) {
                bind.customizedViewHistory.rootLayout.addView(DataBindingUtil.inflate(inflater,
                        R.layout.horizontal_split_line, bind.customizedViewHistory.rootLayout,
                        false).getRoot());
            }
            // The card binding needs both the activity and its history entry.
            viewHistoryBinding.setContext(getActivity());
            viewHistoryBinding.setPlayerHistory(playerHistory);
        }

        //Playing status
        bind.customizedViewStatus.titleBinding.icon.setImageResource(R.mipmap.player_detail_status);
        bind.customizedViewStatus.titleBinding.titleText.setText(getString(R.string.status));
        List<Offset> itemList = new ArrayList<>();
        // The curve walks the full history from last to first with x starting at 1; for entries
        // h0, h1, h2 the points are (1, h2), (2, h1), (3, h0), the same direction as the reversed
        // cards.
        for (int i = player.getHistory().size() - 1, j = 1; i >= 0; i--, j++) {
            itemList.add(new Offset(j, player.getHistory().get(i).getDppg()));
        }
        bind.customizedViewStatus.curveView.setItemHeightValue(20);
        bind.customizedViewStatus.curveView.setHeightValue(100);
        bind.customizedViewStatus.curveView.setEntityList(itemList);
        //Radar map
        bind.customizedViewRadar.titleBinding.icon.setImageResource(R.mipmap.player_detail_radar);
        bind.customizedViewRadar.titleBinding.titleText.setText(getString(R.string.radar_map));
        ItemList itemListTemp = new ItemList();
        List<LabelText> labelTextList = new ArrayList<>();
        float score = 0;
        float rebound = 0;
        float assist = 0;
        float steal = 0;
        float cap = 0;
        // Each radar axis is the second radar entry's value divided by the first's, for example
        // points 24 over 30 gives 0.8. With fewer than two entries, or either one null, all five
        // axes stay 0.
        if (player.getRadarStat().size() >= 2 &&
                player.getRadarStat().get(0) != null && player.getRadarStat().get(1) != null) {
            score = player.getRadarStat().get(1).getPoints() / player.getRadarStat().get(0).getPoints();
            rebound = player.getRadarStat().get(1).getRebs() / player.getRadarStat().get(0).getRebs();
            assist = player.getRadarStat().get(1).getAssists() / player.getRadarStat().get(0).getAssists();
            steal = player.getRadarStat().get(1).getSteals() / player.getRadarStat().get(0).getSteals();
            cap = player.getRadarStat().get(1).getBlocks() / player.getRadarStat().get(0).getBlocks();
        }
        // The order of these labels sets the radar's axis order: score, rebound, assist, steal,
        // cap.
        labelTextList.add(new LabelText(getString(R.string.item_athlete_data_score), score));
        labelTextList.add(new LabelText(getString(R.string.item_athlete_data_rebound), rebound));
        labelTextList.add(new LabelText(getString(R.string.item_athlete_data_assist), assist));
        labelTextList.add(new LabelText(getString(R.string.item_athlete_data_steal), steal));
        labelTextList.add(new LabelText(getString(R.string.item_athlete_data_cap), cap));
        itemListTemp.setItems(labelTextList);
        bind.customizedViewRadar.radarChart.setEntity(itemListTemp);
        //Athlete data
        bind.customizedViewData.dataItemTitle.icon.setImageResource(R.mipmap.player_detail_histogram);
        bind.customizedViewData.dataItemTitle.titleText.setText(getString(R.string.athlete_data));
        PlayerBarStat barStat = player.getBarStat();
        List<ItemStyle> itemStyleList = new ArrayList<>();
        // Each bar carries its label, the player's value, that value as a fraction of the
        // association maximum (20 of 40 gives 0.5), the association average and maximum, and the
        // player's rank. When barStat is null the histogram gets an empty list.
        if (barStat != null) {
            itemStyleList.add(new ItemStyle(getString(R.string.item_athlete_data_score), barStat.getPoints().getPlayer().getValue(),
                    barStat.getPoints().getPlayer().getValue() / barStat.getPoints().getAssociation().getMax(),
                    barStat.getPoints().getAssociation().getAvg(), barStat.getPoints().getAssociation().getMax(),
                    barStat.getPoints().getPlayer().getRank()));
            itemStyleList.add(new ItemStyle(getString(R.string.item_athlete_data_rebound), barStat.getRebs().getPlayer().getValue(),
                    barStat.getRebs().getPlayer().getValue() / barStat.getRebs().getAssociation().getMax(),
                    barStat.getRebs().getAssociation().getAvg(), barStat.getRebs().getAssociation().getMax(),
                    barStat.getRebs().getPlayer().getRank()));
            itemStyleList.add(new ItemStyle(getString(R.string.item_athlete_data_assist), barStat.getAssists().getPlayer().getValue(),
                    barStat.getAssists().getPlayer().getValue() / barStat.getAssists().getAssociation().getMax(),
                    barStat.getAssists().getAssociation().getAvg(), barStat.getAssists().getAssociation().getMax(),
                    barStat.getAssists().getPlayer().getRank()));
            itemStyleList.add(new ItemStyle(getString(R.string.item_athlete_data_steal), barStat.getSteals().getPlayer().getValue(),
                    barStat.getSteals().getPlayer().getValue() / barStat.getSteals().getAssociation().getMax(),
                    barStat.getSteals().getAssociation().getAvg(), barStat.getSteals().getAssociation().getMax(),
                    barStat.getSteals().getPlayer().getRank()));
            itemStyleList.add(new ItemStyle(getString(R.string.item_athlete_data_cap), barStat.getBlocks().getPlayer().getValue(),
                    barStat.getBlocks().getPlayer().getValue() / barStat.getBlocks().getAssociation().getMax(),
                    barStat.getBlocks().getAssociation().getAvg(), barStat.getBlocks().getAssociation().getMax(),
                    barStat.getBlocks().getPlayer().getRank()));
        }
        bind.customizedViewData.histogram.setEntityList(itemStyleList);
        //Athlete information
        bind.customizedViewInfoBasketball.titleBinding.icon.setImageResource(R.mipmap.player_detail_info);
        bind.customizedViewInfoBasketball.titleBinding.titleText.setText(getString(R.string.athlete_info));
        // The info block binds directly to the player object.
        bind.customizedViewInfoBasketball.setPlayer(player);
        //Competition data
        bind.customizedViewTableBasketball.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
        bind.customizedViewTableBasketball.titleItem.titleText.setText(getString(R.string.competition_data));
        // The table uses the whole history, not the five-game card subset.
        bindHistoryRows(bind, player.getHistory());
    }

    /**
     * Builds one TableRow of 23 cells per history entry, in history order, and appends it to the
     * table.
     */
    private void bindHistoryRows(BasketballPlayerDetailBinding bind, List<PlayerHistory> histories) {
        for (int i = 0; i < histories.size(); i++) {
            PlayerHistory history = histories.get(i);

            // Columns 17, 20 and 23 are turned into one-decimal percentages when numeric and "-"
            // otherwise. They sit at indices 16, 19 and 22 below, where the two-decimal branch
            // applies only if the text still passes isDecimalNumber after this formatting.
            String value17 = history.getStats().get(getString(R.string.basketball_table_item_name_17));
            value17 = NumberUtil.isDecimalNumber(value17) ?
                    NumberUtil.formatPercent(Float.valueOf(value17), 1) : "-";
            String value20 = history.getStats().get(getString(R.string.basketball_table_item_name_20));
            value20 = NumberUtil.isDecimalNumber(value20) ?
                    NumberUtil.formatPercent(Float.valueOf(value20), 1) : "-";
            String value23 = history.getStats().get(getString(R.string.basketball_table_item_name_23));
            value23 = NumberUtil.isDecimalNumber(value23) ?
                    NumberUtil.formatPercent(Float.valueOf(value23), 1) : "-";
            // Column order: date reduced to yyyy-MM-dd, dppg, host versus guest names, host:guest
            // score, then stat-map values keyed by resource strings 5 to 23. A key missing from
            // the map yields null.
            String[] values = new String[]{
                    DateUtils.formatDate(history.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"),
                    "" + history.getDppg(),
                    history.getHostTeamName() + " " + getString(R.string.pk) + " " + history.getGuestTeamName(),
                    history.getHostTeamScore() + getString(R.string.colon_english) + history.getGuestTeamScore(),
                    history.getStats().get(getString(R.string.basketball_table_item_name_5)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_6)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_7)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_8)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_9)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_10)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_11)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_12)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_13)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_14)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_15)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_16)),
                    value17,
                    history.getStats().get(getString(R.string.basketball_table_item_name_18)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_19)),
                    value20,
                    history.getStats().get(getString(R.string.basketball_table_item_name_21)),
                    history.getStats().get(getString(R.string.basketball_table_item_name_22)),
                    value23
            };
            TableRow tr = new TableRow(getActivity());
            tr.setBackgroundColor(Color.TRANSPARENT);
            for (int j = 0; j < values.length; j++) {
                TextView textView = new TextView(getActivity());
                String value = values[j];
                // Numeric text is reformatted by column: index 1 (dppg) to one decimal, 16, 19 and
                // 22 to two decimals, and all others rounded to a whole number, so "7.6" becomes
                // "8".
                if (NumberUtil.isDecimalNumber(value)) {
                    if (j == 1) {
                        value = NumberUtil.formatFloat(Float.valueOf(value), 1);
                    } else if (j == 16 || j == 19 || j == 22) {
                        value = NumberUtil.formatFloat(Float.valueOf(value), 2);
                    } else {
                        value = String.valueOf(Math.round(Float.valueOf(value)));//四舍五入
                    }
                }
                // Null or empty cells show "0"; non-numeric text such as team names or "-" is kept
                // as-is.
                if (value == null || value.isEmpty()) {
                    value = "0";
                }
                textView.setText(value);
                styleTableCell(textView);
                tr.addView(textView);
                // The height is set only after addView, because the row assigns the cell its
                // layout params when it is added; before that getLayoutParams() returns null.
                textView.getLayoutParams().height = Math.round(40 * density);
            }
            bind.customizedViewTableBasketball.tableLayout.addView(tr);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Density and player are read here so that both are set before onCreateView;
        // getArguments() must be non-null.
        density = ScreenMetrics.getInstance(getActivity()).getMinSideRatio();
        player = (Player) getArguments().getSerializable("BUNDLE_KEY_PLAYER");
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against container without attaching, since the fragment framework attaches the
        // returned root itself.
        BasketballPlayerDetailBinding bind = DataBindingUtil.inflate(
                inflater, R.layout.fragment_basketball_player_detail, container, false);
        // The player from the arguments must carry a summary, a history and radar stats, since
        // all of them are read directly.
        bindPlayerDetail(bind, player);
        return bind.getRoot();
    }
}
