/*
 * Builds a football player's detail page from the Player passed in the arguments: three summary
 * rings, recent-match cards, a score curve, an info section and a per-match stats table. onAttach
 * reads the screen density ratio and the player before onCreateView binds them. bindPlayerDetail
 * fills each section in turn and hands the full history to fillHistoryRows, which creates one
 * TableRow per match with cells styled by applyCellStyle.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.drasavel.fantasy.databinding.FantasyHistoryFootballItemBinding;
import com.drasavel.fantasy.databinding.FragmentFootballPlayerDetailBinding;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.widget.chart.Offset;
import com.drasavel.fantasy.widget.chart.ScoreEntity;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FootballPlayerDetailFragment extends BaseFragment {
  private Player player;
  /**
   * Minimum-side ratio from ScreenMetrics; multiplies every padding and height used for table
   * cells.
   */
  private float density;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Read here so both values are set before onCreateView and bindPlayerDetail use them.
    density = ScreenMetrics.getInstance(getActivity()).getMinSideRatio();
    player = (Player) getArguments().getSerializable("BUNDLE_KEY_PLAYER");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentFootballPlayerDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_player_detail, container, false);
    binding.setPlayer(player);
    bindPlayerDetail(binding, player);
    return binding.getRoot();
  }

  //显示球员数据
  private void bindPlayerDetail(final FragmentFootballPlayerDetailBinding view, Player player) {

    view.viewHead.setPlayer(player);

    //评分，出场，出场时间
    view.viewHead.ring1.setEntity(new ScoreEntity(getString(R.string.fight_value), String.valueOf(player.getSummary().getAvgStatValues().getPpg()), 0.75f));
    view.viewHead.ring2.setEntity(new ScoreEntity(getString(R.string.quarter_starting_rate), NumberUtil.formatPercent(player.getSummary().getAvgStatValues().getFirst_rate(), 1), 0.75f));
    view.viewHead.ring3.setEntity(new ScoreEntity(getString(R.string.time_averages), NumberUtil.formatFloat(player.getSummary().getAvgStatValues().getPlaying_time(), 1), 0.75f));
    // Each ring gets its label, formatted value and the fixed 0.75f before the three animations
    // start.
    view.viewHead.ring1.animatePercent();
    view.viewHead.ring2.animatePercent();
    view.viewHead.ring3.animatePercent();

    //获取赛事历史
    List<PlayerHistory> playerHistories = player.getHistory();

    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    //填充最近赛事小卡片
    LinearLayout historyCards = view.viewHistory.rootLayout;
    List<PlayerHistory> shortPlayerHistories = new ArrayList<>();
    // At most the first five history entries are taken and then reversed, so history [a,b,c,d,e,f]
    // gives cards in the order e, d, c, b, a.
    if (playerHistories.size() >= 5)
      shortPlayerHistories.addAll(playerHistories.subList(0, 5));
    else shortPlayerHistories.addAll(playerHistories);
    Collections.reverse(shortPlayerHistories);
    for (int i = 0; i < shortPlayerHistories.size() && i < 5; i++) {
      PlayerHistory playerHistory = shortPlayerHistories.get(i);
      FantasyHistoryFootballItemBinding card = DataBindingUtil.inflate(inflater, R.layout.item_activity_fantasy_customized_view_history_football, historyCards, false);
      // Each card is added first and then given weight 1, so the cards split the row by equal
      // weight.
      historyCards.addView(card.getRoot());
      ((LinearLayout.LayoutParams) card.getRoot().getLayoutParams()).weight = 1;
      // A splitter follows every card except the last, so n cards get n-1 separators.
      if (i < shortPlayerHistories.size() - 1) {
        //中间分割线
        ViewDataBinding splitter = DataBindingUtil.inflate(inflater, R.layout.horizontal_split_line, historyCards, false);
        historyCards.addView(splitter.getRoot());
      }
      // Context and history are bound after the card is in the layout.
      card.setContext(getActivity());
      card.setHistory(playerHistory);
    }

    //比赛状态
    view.viewStatus.titleBinding.icon.setImageResource(R.mipmap.player_detail_status);
    view.viewStatus.titleBinding.titleText.setText(getString(R.string.status));
    List<Offset> chartEntities = new ArrayList<>();
    // Walks the whole history from its last entry to its first while x counts up from 1; with
    // three entries the points are (1, dppg of entry 2), (2, entry 1), (3, entry 0).
    for (int i = 1, j = player.getHistory().size() - 1; j >= 0; i++, j--) {
      PlayerHistory history = player.getHistory().get(j);
      Offset chartOffsetEntity = new Offset(i, history.getDppg());
      chartEntities.add(chartOffsetEntity);
    }
    view.viewStatus.curveView.setItemHeightValue(10);
    view.viewStatus.curveView.setHeightValue(50);
    view.viewStatus.curveView.setEntityList(chartEntities);

    //运动员信息
    view.viewInfoBasketball.titleBinding.icon.setImageResource(R.mipmap.player_detail_info);
    view.viewInfoBasketball.titleBinding.titleText.setText(getString(R.string.athlete_info));
    view.viewInfoBasketball.setPlayer(player);

    //比赛数据表格
    view.viewTableFootball.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
    view.viewTableFootball.titleItem.titleText.setText(getString(R.string.competition_data));

    //填充行数据
    fillHistoryRows(view, player.getHistory());
  }

  //单元格样式
  private void applyCellStyle(TextView textView) {
    // Horizontal padding is 10 and height 24, both scaled by density; vertical padding is 0.
    int pdHorizontal = Math.round(10 * density);
    int pdVertical = Math.round(0 * density);
    textView.setBackgroundColor(Color.TRANSPARENT);
    textView.setTextSize(13f);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setTextColor(Color.WHITE);
    textView.setPadding(pdHorizontal, pdVertical, pdHorizontal, pdVertical);
    textView.setGravity(Gravity.CENTER);
    textView.setHeight(Math.round(24 * density));
  }

  //填充行数据
  private void fillHistoryRows(final FragmentFootballPlayerDetailBinding view, List<PlayerHistory> list) {
    // Rows follow the history list order, not the reversed order used for the cards.
    for (int i = 0; i < list.size(); i++) {
      PlayerHistory ph = list.get(i);
      // Sixteen columns: date reformatted to yyyy-MM-dd, dppg, both team names, final score, then
      // twelve stat values looked up by localized string keys; a value that comes back null is
      // shown as 0 further down.
      String[] _data = {
              //日期
              DateUtils.formatDate(ph.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"),
              //评分
              String.valueOf(ph.getDppg()),
              //主队 PK 客队
              ph.getHostTeamName() + " " + getString(R.string.pk) + " " + ph.getGuestTeamName(),
              //完场比分
              ph.getHostTeamScore() + getString(R.string.colon_english) + ph.getGuestTeamScore(),
              ph.getStats().get(getString(R.string.football_table_item_name_5)),
              ph.getStats().get(getString(R.string.football_table_item_name_6)),
              ph.getStats().get(getString(R.string.football_table_item_name_7)),
              ph.getStats().get(getString(R.string.football_table_item_name_8)),
              ph.getStats().get(getString(R.string.football_table_item_name_9)),
              ph.getStats().get(getString(R.string.football_table_item_name_10_)),
              ph.getStats().get(getString(R.string.football_table_item_name_11)),
              ph.getStats().get(getString(R.string.football_table_item_name_12)),
              ph.getStats().get(getString(R.string.football_table_item_name_13)),
              ph.getStats().get(getString(R.string.football_table_item_name_14)),
              ph.getStats().get(getString(R.string.football_table_item_name_15)),
              ph.getStats().get(getString(R.string.football_table_item_name_16)),
      };

      //add row
      TableRow row = new TableRow(getActivity());
      row.setBackgroundColor(Color.TRANSPARENT);
      for (int j = 0; j < _data.length; j++) {
        TextView cell = new TextView(getActivity());
        String data = _data[j];
        // Numeric text in column 1 keeps one decimal; in every other column it is rounded to a
        // whole number, so "12.6" becomes "13".
        if (NumberUtil.isDecimalNumber(data)) {
          if (j == 1) {
            //格式化为1位小数
            data = NumberUtil.formatFloat(Float.valueOf(data), 1);
          } else {
            data = String.valueOf(Math.round(Float.valueOf(data)));
          }
        }
        if (data == null || data.isEmpty())
          data = "0";
        // Column 5 shows "90" when raw column 4 is "0" or is a larger whole number than column 5,
        // e.g. "95" against "80"; the check reads the raw array, not the formatted text.
        if (j == 5 && ("0".equals(_data[4]) || isGreater(_data[4], _data[5]))) {
          cell.setText("90");
        } else {
          cell.setText(data);
        }
        applyCellStyle(cell);
        row.addView(cell);
        // The row assigns the cell its layout params in addView, so the 40 × density height can
        // only be set after that call.
        ViewGroup.LayoutParams llParam = cell.getLayoutParams();
        llParam.height = Math.round(40 * density);
      }
      view.viewTableFootball.table.addView(row);
    }
  }

  //两者均为整数且第一个更大
  private boolean isGreater(String data1, String data2) {
    // True only when both strings pass NumberUtil.isDigits and the first is strictly larger, e.g.
    // "12" against "9"; anything else gives false.
    return NumberUtil.isDigits(data1) && NumberUtil.isDigits(data2)
            ? Integer.valueOf(data1) > Integer.valueOf(data2) : false;
  }
}
