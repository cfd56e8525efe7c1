/*
 * Builds a player detail screen out of ViewStub sections in one data-bound layout, choosing them
 * by comparing the player's sport id against SportId ordinals. onAttach reads the Player from the
 * arguments and caches a density factor and an inflater. onCreateView inflates the root and passes
 * it to bindStubListeners, which registers an inflate callback on every stub before it inflates
 * the stubs for LOL, KOG or baseball. Each callback binds its section as it inflates: the overview
 * and info sections get the player, the history card shows up to five entries, the status card
 * plots dppg values on a curve, and the data tables turn each history entry into a TableRow
 * through buildRow.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityEgInfoBinding;
import com.drasavel.fantasy.databinding.ActivityStatusViewBinding;
import com.drasavel.fantasy.databinding.CustomizedTableBaseballDefaultBinding;
import com.drasavel.fantasy.databinding.CustomizedTableBaseballPitcherBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewTableKogBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewTableLolBinding;
import com.drasavel.fantasy.databinding.FragmentEgPlayerDetailBinding;
import com.drasavel.fantasy.databinding.ItemActivityFantasyCustomizedViewHistoryEgBinding;
import com.drasavel.fantasy.databinding.LayoutLinearBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewHeadBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewHistoryBinding;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.widget.chart.Offset;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EGPlayerDetailFragment extends BaseFragment {
    /**
     * Scale factor from ScreenMetrics' minimum side ratio. Every pixel size in this class is a
     * constant times this value, rounded; at 1.5, for example, the 40 row height becomes 60 px.
     */
    private float density;
    /**
     * Inflater taken from the activity in onAttach. The stub callbacks and table builders use it,
     * while onCreateView's own inflater builds only the root layout.
     */
    private LayoutInflater layoutInflater;
    /**
     * Read from the arguments in onAttach; buildRow reads its sport id to decide how numbers are
     * formatted.
     */
    private Player player;

    /**
     * Section bindings are assigned inside the stub callbacks; each one stays null when the
     * player's sport never inflates its stub.
     */
    private FantasyCustomizedViewHeadBinding overviewBinding;
    private ActivityStatusViewBinding statusBinding;
    private FantasyCustomizedViewHistoryBinding historyBinding;
    private ActivityEgInfoBinding infoBinding;
    private FantasyCustomizedViewTableLolBinding lolDataBinding;
    private FantasyCustomizedViewTableKogBinding kogDataBinding;

    /**
     * A table cell: type "String" renders value as text, and any other type makes buildRow treat
     * value as a List of image URL strings.
     */
    private class Cell{
        final String type;
        final Object value;

        Cell(String t, Object v) {
            type = t;
            value = v;
        }
    }

    /**
     * Turns a list of cells into one TableRow, keeping list order. For LOL and KOG players, a text
     * value that NumberUtil.isDecimalNumber accepts is reformatted: column 1 gets one decimal
     * place through NumberUtil.formatFloat, and every other column is rounded to a whole number,
     * so "12.6" in column 5 shows as 13 and "2.5" shows as 3. Text cells are styled by styleCell;
     * image cells become a padded box of 20 * density icons.
     */
    private TableRow buildRow(List<Cell> items, LayoutInflater inflater) {
        TableRow tableRow = new TableRow(getActivity());
        tableRow.setBackgroundColor(Color.TRANSPARENT);

        for (int j = 0; j < items.size(); j++) {
            Cell cell = items.get(j);
            if (cell.type.equals("String")) {
                String value = "" + cell.value;
                if (((SportId.LOL.ordinal() == player.getSportId()
                        || SportId.KOG.ordinal() == player.getSportId())
                        && NumberUtil.isDecimalNumber(value))) {
                    // Column 1 holds the dppg value in both the LOL and KOG tables, and it is the
                    // only numeric column that keeps a decimal.
                    if (j == 1) {
                        value = NumberUtil.formatFloat(Float.valueOf(value), 1);
                    }
                    else {
                        // Math.round on a float returns an int, so the text has no decimal point:
                        // "7.0" becomes "7".
                        value = String.valueOf(Math.round(Float.valueOf(value)));
                    }
                }

                // A cell whose text is empty shows 0 instead of a blank.
                if (value == null || value.isEmpty()) {
                    value = "0";
                }

                TextView tv = new TextView(getActivity());
                tv.setText(value);

                styleCell(tv);
                tableRow.addView(tv);
                // A TextView built in code has no layout params until addView gives it default
                // TableRow params, so this height can only be set after the cell is added. It is
                // applied on top of the 24 * density height from styleCell.
                tv.getLayoutParams().height = Math.round(40 * density);
            }
            else {
                // Non-text cells must carry a List of URL strings; the raw cast fails at runtime
                // on anything else.
                List<String> urlList = (List) cell.value;

                // Inflated with no parent, so the box root gets layout params only when it is
                // added to the row below.
                LayoutLinearBinding imageBox = DataBindingUtil.inflate(inflater, R.layout.layout_linear, null, false);
                imageBox.getRoot().setPadding(Math.round(10 * density), 0, Math.round(10 * density), 0);
                for (int i = 0; i < urlList.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    // Plain ViewGroup params are given here. Adding the view to the box converts
                    // them to LinearLayout params, which is what lets the casts below succeed when
                    // the box root is a LinearLayout.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(20 * density), Math.round(20 * density)));
                    // Requests the image at the same 20 * density square size as the view.
                    ImageLoader.loadImageWithFallback(getActivity(), urlList.get(i), imageView, null, Math.round(20 * density), Math.round(20 * density));
                    imageBox.root.addView(imageView);
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = Math.round(1 * density + 0.5f);
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).rightMargin = Math.round(1 * density + 0.5f);
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).gravity = Gravity.CENTER;
                }
                // TableRow params extend LinearLayout params, so the cast on the next line holds
                // once the box is in the row.
                tableRow.addView(imageBox.getRoot());
                ((LinearLayout.LayoutParams) imageBox.getRoot().getLayoutParams()).gravity = Gravity.CENTER;
            }
        }

        return tableRow;
    }

    /**
     * Inflates a stub at most once: the null check skips a stub the proxy no longer holds, which
     * is the case after inflation. Inflating fires the callback registered in bindStubListeners.
     */
    private void inflateStub(ViewStubProxy stubProxy) {
        ViewStub stub = stubProxy.getViewStub();
        if (stub != null) {
            stub.inflate();
        }
    }

    /**
     * Applies the shared text-cell style. The 24 * density height here is set on the view itself,
     * while buildRow adds a layout-param height of 40 * density after the cell joins its row.
     */
    private void styleCell(TextView cell) {
        int paddingH = Math.round(10 * density);
        int paddingV = Math.round(0 * density);
        cell.setBackgroundColor(Color.TRANSPARENT);
        cell.setTextSize(13);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setTextColor(Color.WHITE);
        cell.setPadding(paddingH, paddingV, paddingH, paddingV);
        cell.setGravity(Gravity.CENTER);
        cell.setHeight(Math.round(24 * density));
    }

    /**
     * Adds one 16-cell row per history entry, in list order. Each row holds the match date cut
     * from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, the host and guest names joined by the pk string,
     * the two scores joined by the colon string, the dppg value, and then 12 stats. Each stat is
     * looked up in the entry's stats map by the text of a string resource, so the map keys must
     * match that text.
     */
    private void fillBaseballHittingTable(final CustomizedTableBaseballDefaultBinding target, final LayoutInflater inflater, final List<PlayerHistory> historyList) {
        List<Cell> items = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            PlayerHistory his = historyList.get(i);

            // One list is reused for every row. buildRow copies the values into views at once, so
            // clearing the list here cannot change rows already built.
            items.clear();
            items.add(new Cell("String", DateUtils.formatDate(his.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
            items.add(new Cell("String", his.getHostTeamName() + getString(R.string.pk) + his.getGuestTeamName()));
            items.add(new Cell("String", his.getHostTeamScore() + getString(R.string.colon_english) + his.getGuestTeamScore()));
            items.add(new Cell("String", his.getDppg()));

            // The key is the current text of a string resource rather than a fixed literal, so the
            // lookup follows whichever resource text is active.
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_4)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_5)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_6)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_7)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_8)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_9)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_10)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_11)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_12)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_13)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_14)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_default_table_item_name_15)))));

            TableRow tableRow = buildRow(items, inflater);
            target.tableLayout.addView(tableRow);
        }
    }

    /**
     * Follows the same pattern as the hitting table, but with seven stat columns, so each row has
     * 11 cells.
     */
    private void fillBaseballPitcherTable(final CustomizedTableBaseballPitcherBinding target, final LayoutInflater inflater, final List<PlayerHistory> historyList) {
        List<Cell> items = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            PlayerHistory his = historyList.get(i);

            items.clear();
            items.add(new Cell("String", DateUtils.formatDate(his.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
            items.add(new Cell("String", his.getHostTeamName() + getString(R.string.pk) + his.getGuestTeamName()));
            items.add(new Cell("String", his.getHostTeamScore() + getString(R.string.colon_english) + his.getGuestTeamScore()));
            items.add(new Cell("String", his.getDppg()));

            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_4)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_5)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_6)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_7)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_8)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_9)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.baseball_pitcher_table_item_name_10)))));

            TableRow tableRow = buildRow(items, inflater);
            target.tableLayout.addView(tableRow);
        }
    }

    /**
     * Builds a 13-cell row per entry. Each row holds the date, the dppg value, three image-list
     * cells for the hero avatar, items and skills, three stats, the matchup, the score and three
     * more stats. Keeping dppg at index 1 is what gives it buildRow's one-decimal format.
     */
    private void fillKogTable(final FantasyCustomizedViewTableKogBinding target, final LayoutInflater inflater, final List<PlayerHistory> historyList) {
        List<Cell> items = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            PlayerHistory his = historyList.get(i);

            items.clear();
            items.add(new Cell("String", DateUtils.formatDate(his.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
            items.add(new Cell("String", String.valueOf(his.getDppg())));

            // Each image cell gets its own list. buildRow reads the lists only after the whole row
            // is assembled, so a single shared list would mix the groups.
            List<String> heroUrlList = new ArrayList<>();
            heroUrlList.add(his.getHeroAvatar());
            items.add(new Cell("ImageList", heroUrlList));
            List<String> itemUrlList = new ArrayList<>();
            itemUrlList.addAll(his.getItems());
            items.add(new Cell("ImageList", itemUrlList));
            List<String> skillUrlList = new ArrayList<>();
            skillUrlList.addAll(his.getSkills());
            items.add(new Cell("ImageList", skillUrlList));

            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_6)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_7)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_8)))));

            // Here the team names are spaced around the pk string, unlike in the baseball tables.
            items.add(new Cell("String", his.getHostTeamName() + " " + getString(R.string.pk) + " " + his.getGuestTeamName()));
            items.add(new Cell("String", his.getHostTeamScore() + getString(R.string.colon_english) + his.getGuestTeamScore()));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_11)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_12)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.kog_table_item_name_13)))));

            TableRow tableRow = buildRow(items, inflater);
            target.table.addView(tableRow);
        }
    }

    /**
     * Builds a 14-cell row with the same layout as the KOG table, except that four stats come
     * before the matchup instead of three.
     */
    private void fillLolTable(final FantasyCustomizedViewTableLolBinding target, final LayoutInflater inflater, final List<PlayerHistory> historyList) {
        List<Cell> items = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            PlayerHistory his = historyList.get(i);

            items.clear();
            items.add(new Cell("String", DateUtils.formatDate(his.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
            // The value is already formatted to one decimal here, and buildRow formats column 1
            // again when the text is decimal.
            items.add(new Cell("String", NumberUtil.formatFloat(his.getDppg(), 1)));

            List<String> heroUrlList = new ArrayList<>();
            heroUrlList.add(his.getHeroAvatar());
            items.add(new Cell("ImageList", heroUrlList));
            List<String> itemUrlList = new ArrayList<>();
            itemUrlList.addAll(his.getItems());
            items.add(new Cell("ImageList", itemUrlList));
            List<String> skillUrlList = new ArrayList<>();
            skillUrlList.addAll(his.getSkills());
            items.add(new Cell("ImageList", skillUrlList));

            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_6)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_7)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_8)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_9)))));

            items.add(new Cell("String", his.getHostTeamName() + " " + getString(R.string.pk) + " " + his.getGuestTeamName()));
            items.add(new Cell("String", his.getHostTeamScore() + getString(R.string.colon_english) + his.getGuestTeamScore()));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_12)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_13)))));
            items.add(new Cell("String", String.valueOf(his.getStats().get(getString(R.string.lol_table_item_name_14)))));

            TableRow tableRow = buildRow(items, inflater);
            target.table.addView(tableRow);
        }
    }

    /**
     * Called only for LOL or KOG, so all four not-baseball checks pass there. The overview,
     * history, status and info stubs open for both sports, followed by the data table for LOL or
     * for KOG.
     */
    private void inflateSportStubs(final FragmentEgPlayerDetailBinding binding) {
        if (player.getSportId() != SportId.BASEBALL.ordinal()) {
            inflateStub(binding.layout1Stub);
        }
        if (player.getSportId() != SportId.BASEBALL.ordinal()) {
            inflateStub(binding.layout2Stub);
        }
        if (player.getSportId() != SportId.BASEBALL.ordinal()) {
            inflateStub(binding.layout3Stub);
        }
        if (player.getSportId() != SportId.BASEBALL.ordinal()) {
            inflateStub(binding.layout6Stub);
        }
        if (player.getSportId() == SportId.LOL.ordinal()) {
            inflateStub(binding.layout7Stub);
        }
        if (player.getSportId() == SportId.KOG.ordinal()) {
            inflateStub(binding.layout8Stub);
        }
    }

    /**
     * Registers an inflate callback on all eight stubs first and only then inflates the stubs for
     * the player's sport. ViewStub runs the callback synchronously during inflate, so a stub
     * inflated before its listener is set would show an unbound layout. The callbacks use the
     * player parameter, which onCreateView passes in as the player field.
     */
    private void bindStubListeners(final FragmentEgPlayerDetailBinding binding, final Player player) {
        binding.layout1Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Binds the view the stub has just inflated, rather than inflating a new one, and
                // gives it the player.
                overviewBinding = DataBindingUtil.bind(inflated);
                overviewBinding.setPlayer(player);
            }
        });

        binding.layout2Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                historyBinding = DataBindingUtil.bind(inflated);

                // Take at most the first five matches and show them in reverse order
                List<PlayerHistory> list = player.getHistory();
                List<PlayerHistory> games = new ArrayList<>();
                if (list.size() >= 5) {
                    games.addAll(list.subList(0, 5));
                }
                else {
                    games.addAll(list);
                }
                Collections.reverse(games);

                for (int i = 0; i < games.size() && i < 5; i++) {
                    PlayerHistory history = games.get(i);
                    // Inflated against rootLayout without attaching it, so the entry gets that
                    // parent's layout params, which the weight cast relies on. Weight 1 on every
                    // entry lets the entries share rootLayout equally.
                    ItemActivityFantasyCustomizedViewHistoryEgBinding entityBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_activity_fantasy_customized_view_history_eg, historyBinding.rootLayout, false);
                    historyBinding.rootLayout.addView(entityBinding.getRoot());
                    ((LinearLayout.LayoutParams) entityBinding.getRoot().getLayoutParams()).weight = 1;

                    // A split line follows every entry except the last, so lines sit only
                    // between entries.
                    if (i < games.size() - 1) {
                        View splitLine = DataBindingUtil.inflate(layoutInflater, R.layout.horizontal_split_line, historyBinding.rootLayout, false).getRoot();
                        historyBinding.rootLayout.addView(splitLine);
                    }

                    entityBinding.setSportId(player.getSportId());
                    entityBinding.setContext(getActivity());
                    entityBinding.setPlayerHistory(history);
                }
            }
        });

        binding.layout3Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                statusBinding = DataBindingUtil.bind(inflated);

                statusBinding.titleBinding.icon.setImageResource(R.mipmap.player_detail_status);
                statusBinding.titleBinding.titleText.setText(getString(R.string.status));

                List<Offset> entities = new ArrayList<>();
                // Walks the history from the last element to the first while j counts up from 1.
                // With three entries [a, b, c] the points are (1, c), (2, b) and (3, a), so the
                // list's last entry is plotted first.
                for (int i = player.getHistory().size() - 1, j = 1; i >= 0; i--, j++) {
                    entities.add(new Offset(j, player.getHistory().get(i).getDppg()));
                }

                // The sport id is used as an index into SportId.values(), so it must be a valid
                // ordinal or this line throws. Baseball gets an item height of 20 and a height of
                // 100; every other sport gets 10 and 50. Both keep the same 5:1 ratio.
                switch (SportId.values()[player.getSportId()]) {
                    case BASEBALL:
                        statusBinding.curveView.setItemHeightValue(20);
                        statusBinding.curveView.setHeightValue(100);
                        break;
                    default:
                        statusBinding.curveView.setItemHeightValue(10);
                        statusBinding.curveView.setHeightValue(50);
                        break;
                }
                statusBinding.curveView.setEntityList(entities);
            }
        });

        binding.layout6Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Only LOL and KOG inflate this stub; baseball never shows the info section.
                infoBinding = DataBindingUtil.bind(inflated);
                infoBinding.titleBinding.icon.setImageResource(R.mipmap.player_detail_info);
                infoBinding.titleBinding.titleText.setText(getString(R.string.athlete_info));
                infoBinding.setPlayer(player);
            }
        });

        binding.layout7Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                lolDataBinding = DataBindingUtil.bind(inflated);
                // The table is filled from the full history, not from the five-entry slice that
                // the history card shows.
                fillLolTable(lolDataBinding, layoutInflater, player.getHistory());

                lolDataBinding.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
                lolDataBinding.titleItem.titleText.setText(getString(R.string.competition_data));
            }
        });

        binding.layout8Stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                kogDataBinding = DataBindingUtil.bind(inflated);
                fillKogTable(kogDataBinding, layoutInflater, player.getHistory());
                kogDataBinding.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
                kogDataBinding.titleItem.titleText.setText(getString(R.string.competition_data));
            }
        });

        binding.layoutBaseDStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // This local binding shadows the method's binding parameter and is not kept in a
                // field.
                CustomizedTableBaseballDefaultBinding binding = DataBindingUtil.bind(inflated);

                fillBaseballHittingTable(binding, layoutInflater, player.getHistory());
                binding.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
                binding.titleItem.titleText.setText(getString(R.string.competition_data));
            }
        });

        binding.layoutBasePStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Pitcher table, which inflateBaseballStubs opens instead of the hitting table.
                CustomizedTableBaseballPitcherBinding binding = DataBindingUtil.bind(inflated);

                fillBaseballPitcherTable(binding, layoutInflater, player.getHistory());
                binding.titleItem.icon.setImageResource(R.mipmap.player_detail_data);
                binding.titleItem.titleText.setText(getString(R.string.competition_data));

            }
        });


        // Any sport other than LOL, KOG or baseball inflates no stub, leaving only the root
        // layout's own views.
        if (player.getSportId() == SportId.LOL.ordinal() || player.getSportId() == SportId.KOG.ordinal()) {
            inflateSportStubs(binding);
        }
        if (player.getSportId() == SportId.BASEBALL.ordinal()) {
            inflateBaseballStubs(binding);
        }
    }

    /**
     * Baseball shows the overview, history and status sections but not the info section. It adds
     * one data table: the pitcher table when the position type equals BaseballPosType._1's key,
     * and the hitting table otherwise.
     */
    private void inflateBaseballStubs(FragmentEgPlayerDetailBinding binding) {
        inflateStub(binding.layout1Stub);
        inflateStub(binding.layout2Stub);
        inflateStub(binding.layout3Stub);

        if (player.getPositionType().equals(BaseballPosType._1.getKey())) {
            inflateStub(binding.layoutBasePStub);
        }
        else {
            inflateStub(binding.layoutBaseDStub);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is available here because super.onAttach has already run. density must be
        // set before any table row is built in onCreateView.
        density = ScreenMetrics.getInstance(getActivity()).getMinSideRatio();
        // The arguments must hold a Serializable Player under BUNDLE_KEY_PLAYER; every section
        // reads it without a null check.
        player = (Player) getArguments().getSerializable("BUNDLE_KEY_PLAYER");
        layoutInflater  = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to container here; the framework adds the returned view.
        FragmentEgPlayerDetailBinding playerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eg_player_detail, container, false);
        // The stubs inflate inside this call, so every section for the sport is bound before the
        // view is returned.
        bindStubListeners(playerBinding, player);

        return playerBinding.getRoot();
    }

}
