/*
 * Shows one of a contest's entries as a lineup widget, a horizontal strip of its players and a
 * stats table with a points total for the selected player. onCreateView reads the contest and
 * entry list from the arguments and, only when an entry-detail argument is present, builds the
 * strip and calls showEntry(0). showEntry asks ContestPresenter for the entry's stats and keeps
 * the parsed result in statsParents, then rebuilds the lineup widget, refills the shared players
 * list and updates the entry selector. Tapping a player in the strip redraws the table from
 * statsParents, so it has nothing to show until a response has been stored.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.adapter.PlayerAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.FootballPlayerDataTableRowBinding;
import com.drasavel.fantasy.databinding.FragmentFootballLineupBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.EntryId;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.Stats;
import com.drasavel.fantasy.model.entity.StatsParent;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.service.ContestPresenter;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.widget.FootballLineupPosWidget;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FootballLineupFragment extends BaseFragment {
  private FragmentFootballLineupBinding binding;
  private PlayerAdapter adapter;
  private Contest contest;
  private List<EntryDetail> entryDetails;
  private ContestPresenter contestService;
  /**
   * The adapter is built with this same list instance, so showEntry clears and refills it in place
   * and then notifies the adapter; final keeps it from being swapped for a list the adapter never
   * sees.
   */
  private final List<Player> players = new ArrayList<Player>();
  /**
   * Empty until the first stats response arrives; the strip's select listener treats an empty list
   * as "no stats loaded yet".
   */
  private final List<StatsParent> statsParents = new ArrayList<StatsParent>();
  private Map<Player, String> playerScores = new HashMap<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    contestService = new ContestPresenter();

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_lineup, null, false);
    contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
    EntryDetail entryDetail = (EntryDetail) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
    // showEntry indexes into this list; the single entry detail read just above only decides
    // whether anything is set up at all.
    entryDetails = (List<EntryDetail>) getArguments().getSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST");
    if (entryDetail != null) {
      // The adapter must exist before showEntry runs, because showEntry ends by calling
      // adapter.notifyDataSetChanged.
      setupPlayerList(binding, players);
      showEntry(0);
      return binding.getRoot();
    } else {
      return binding.getRoot();
    }
  }

  private void setupPlayerList(final FragmentFootballLineupBinding binding, List<Player> players) {
    PlayerAdapter.PlayerSelectListener listener = new PlayerAdapter.PlayerSelectListener() {
      @Override
      public boolean select(Player player, int pos) {
        // Reports false while no stats have been stored, and true after the table, name and points
        // have been redrawn for the tapped player.
        if (statsParents.size() > 0) {
          fillStatsTable(binding.lineupTable, statsParents, player);
          binding.bottomText.setText(player.getPlayerName());
          binding.footerText.setText(calculatePoints(statsParents, player));
          return true;
        } else return false;
      }
    };
    adapter = new PlayerAdapter(getContext(), players, listener);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.recyclerView.setAdapter(adapter);
  }

  private void setupLineupView(final FragmentFootballLineupBinding binding, EntryDetail entryDetail) {
    binding.lineup.setOnJumpListener(new FootballLineupPosWidget.OnJumpListener() {
      @Override
      public void onJump(Player player) {
        // Only opens the detail screen when the player and both its competition and player ids are
        // present.
        if (player != null && player.getCompetitionId() != null && player.getPlayerId() != null) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
          ((BaseActivity) getActivity()).startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
        }
      }
    });
    // The last argument is true while the contest's numeric status is below the ordinal position
    // of PROCESSING in ContestStatusRearEnd.
    binding.lineup.bindRows(entryDetail, entryDetail.getLineupType(), contest.getStatus() < ContestStatusRearEnd.PROCESSING.ordinal());
  }

  //从数据生成table
  private void fillStatsTable(TableLayout table, List<StatsParent> dataSource, Player player) {
    //移除全部（除了第一排）
    while (table.getChildCount() > 1) {
      // Row 0 is kept and rows are removed from index 1 until only it remains, so repeated calls
      // never stack rows from an earlier player.
      table.removeViewAt(1);
    }
    //查找球员
    StatsParent _sp = null;
    // The scan has no break, so if several entries share the player id the last one is shown; with
    // no match the table keeps only its first row.
    for (StatsParent sp :
            dataSource) {
      if (sp.getPlayerId().equals(player.getPlayerId())) {
        _sp = sp;
      }
    }
    //填充数据
    if (_sp != null) {
      StatsParent statsParent = _sp;
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      List<Stats> statsList = statsParent.getStats();
      // One row per Stats entry: name, factor, raw value, and the dppg value in the highlight
      // color, the same dppg values calculatePoints adds up.
      for (int i = 0; i < statsList.size(); i++) {
        Stats stats = statsList.get(i);
        FootballPlayerDataTableRowBinding r = DataBindingUtil.inflate(inflater, R.layout.football_player_data_table_row, table, false);
        r.cell3.setText(stats.getStatsName());
        r.cell1.setText(stats.getFactor());
        r.cell2.setText(String.valueOf(stats.getStatsValue()));
        r.cell4.setText(String.valueOf(stats.getDppg()));
        r.cell4.setTextColor(ContextCompat.getColor(getActivity(), R.color.view_main_header_start));
        table.addView(r.getRoot());
      }
    }
  }

  //计算积分
  private String calculatePoints(List<StatsParent> source, Player player) {
    // Adds the dppg of every stat in every entry whose id matches; unlike fillStatsTable,
    // duplicate entries all count. For example, matching stats with dppg 2.5 and 1.25 give 3.75,
    // which is passed to NumberUtil.formatFloat with 2 digits.
    float points = 0;
    for (StatsParent sp :
            source) {
      if (player.getPlayerId().equals(sp.getPlayerId()))
        for (Stats stats :
                sp.getStats()) {
          points += stats.getDppg();
        }
    }
    return NumberUtil.formatFloat(points, 2);
  }

  private void setupEntrySelector(final FragmentFootballLineupBinding binding, Contest contest, int entrySelectedIndex) {
    // The selector appears only when the contest has more than one entry id; otherwise its scroll
    // container is hidden.
    if (contest.getEntryIds() != null && contest.getEntryIds().size() > 1) {
      // The first call populates the indicator and attaches the callback; the callback calls
      // showEntry, which comes back here with the chosen index and, since a callback now exists,
      // only highlights it.
      if (binding.indicator.getSelectedCallback() == null) {
        binding.indicator.populate(contest, false, entrySelectedIndex);
        binding.indicator.setSelectedCallback(new LineupIndicator.EntrySelectListener() {
          @Override
          public void onEntrySelected(EntryId entryId, LineupIndicator.ActivationCallback callback, int entrySelectedIndex) {
            showEntry(entrySelectedIndex);
          }
        });
      } else {
        binding.indicator.highlight(entrySelectedIndex);
      }
    } else {
      binding.scrollView.setVisibility(View.GONE);
    }
  }

  //切换阵型
  public void showEntry(int entrySelectedIndex) {
    // entrySelectedIndex must be a valid position in entryDetails.
    final EntryDetail entryDetail = entryDetails.get(entrySelectedIndex);
    //加载球员积分
    ((BaseActivity) getActivity()).showLoading();
    // The lineup, player strip and selector below are set up without waiting for this handler's
    // response.
    contestService.enterContest(getActivity(), contest, entryDetail, new ResponseHandler<String, String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
        try {
          // The body is read as a JSON object whose "data" field is turned back into text and
          // parsed by Gson into StatsParent objects; on a JSONException the trace is printed and
          // the previous statsParents stay as they were.
          JSONObject jsonObject = new JSONObject(response.body());
          final List<StatsParent> dataSource = new GsonBuilder().create().fromJson(jsonObject.get("data").toString(), new TypeToken<ArrayList<StatsParent>>() {
          }.getType());
          //保存源数据
          FootballLineupFragment.this.statsParents.clear();
          FootballLineupFragment.this.statsParents.addAll(dataSource);
          //填充第一个球员数据
          Player player = entryDetail.getLineups().get(0).getPlayer();
          fillStatsTable(FootballLineupFragment.this.binding.lineupTable, dataSource, player);
          binding.bottomText.setText(player.getPlayerName());
          binding.footerText.setText(calculatePoints(statsParents, player));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onComplete(ApiMarker marker) {
        ((BaseActivity) getActivity()).hideLoading();
      }
    });
    setupLineupView(binding, entryDetail);

    // Rebuilt in lineup order so the strip matches the positions of the entry just selected.
    players.clear();
    for (int i = 0; i < entryDetail.getLineups().size(); i++) {
      LineupPosition lineupPosition = entryDetail.getLineups().get(i);
      players.add(lineupPosition.getPlayer());
    }
    adapter.notifyDataSetChanged();

    setupEntrySelector(binding, contest, entrySelectedIndex); // update entry selector UI
  }
}
