/*
 * Shows the screen that follows a lineup submission and lets the user go on to synchronize it.
 * initContent reads the sport id, lineup type, lineup type id and entry detail from the intent
 * extras, then initSportLayout inflates one of two view stubs. Baseball gets a fixed set of nine
 * slots; every other sport gets two columns of rows built at runtime, labelled from posLabels by
 * initPosLabels. The buttons and both back paths post return_2_my_contest_list on EventBus before
 * closing. The default layout's secondary button sends the entry through EntryFacade.submitEntry,
 * and submitCallback opens SynchronizedListActivity with the same extras once the response reports
 * ok.
 */
package com.drasavel.fantasy.activity.lineup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.BaseballLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.ItemLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.LayoutLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.LineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.service.EntryFacade;
import com.drasavel.fantasy.util.LineupPositionComparator2;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.SportId;
import com.jp.promptdialog.util.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LineupSubmitSuccessfullyActivity extends BaseActivityWithTitle {

    /**
     * Row labels for the non-baseball layout, read by index in initLineupRows: index i labels the
     * i-th row, counting down the left column and then down the right.
     */
    private final List<String> posLabels = new ArrayList<>();
    private EntryFacade submitPresenter;
    /**
     * Kept after initContent so submitCallback can forward the same bundle to
     * SynchronizedListActivity.
     */
    private Bundle extras;
    /**
     * Only one of the two bindings is set, inside the inflate listener of whichever stub the sport
     * selects; the other stays null.
     */
    private BaseballLineupSubmitSuccessfullyBinding baseballBinding;
    private LayoutLineupSubmitSuccessfullyBinding defaultBinding;

    /**
     * Returns "" when the index is past the end of the list or the entry or its player is null, so
     * all nine baseball image slots can be filled even from a shorter lineup without an
     * IndexOutOfBoundsException.
     */
    private String getAvatarUrl(List<LineupPosition> lineupPositions, int index) {
        String avatar = "";
        if (index < lineupPositions.size() && lineupPositions.get(index) != null) {
            if (lineupPositions.get(index).getPlayer() != null)
                avatar = lineupPositions.get(index).getPlayer().getPlayerAvatarUrl();
        }
        return avatar;
    }

    private void initPosLabels(int sportId, String lineupType) {
        // Clearing first keeps a repeated call from appending a second set of labels.
        posLabels.clear();
        SportId[] sportIds = SportId.values();
        // sportId is used as an ordinal into SportId.values(), so a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        switch (sportIds[sportId]) {
            case BASEBALL:
                BaseballPosType[] baseballPosTypes = BaseballPosType.values();
                // Baseball labels follow the declaration order of BaseballPosType.
                for (BaseballPosType posType : baseballPosTypes)
                    posLabels.add(posType.getValue());
                break;
            case BASKETBALL:
                posLabels.add(getString(R.string.the_five));
                posLabels.add(getString(R.string.small_forward));
                posLabels.add(getString(R.string.power_forward));
                posLabels.add(getString(R.string.shooting_guard));
                posLabels.add(getString(R.string.point_guard));
                posLabels.add(getString(R.string.forward));
                posLabels.add(getString(R.string.guard));
                posLabels.add(getString(R.string.swing_man));
                break;
            case FOOTBALL:
                // The lineup type is read as three digits from the last character to the first, so
                // labels come out in reverse of the string. For example, "352" adds 2 box_1
                // labels, 5 box_2 and 3 box_3. A string shorter than three characters throws
                // StringIndexOutOfBoundsException.
                int index1 = lineupType.charAt(2) - '0';
                for (int i = 0; i < index1; i++)
                    posLabels.add(getString(R.string.football_pos_box_1));

                int index2 = lineupType.charAt(1) - '0';
                for (int i = 0; i < index2; i++)
                    posLabels.add(getString(R.string.football_pos_box_2));

                int index3 = lineupType.charAt(0) - '0';
                for (int i = 0; i < index3; i++)
                    posLabels.add(getString(R.string.football_pos_box_3));

                break;
            // Seven labels, with the last two both swing_man.
            case LOL:
                posLabels.add(getString(R.string.lol_pos_1));
                posLabels.add(getString(R.string.lol_pos_2));
                posLabels.add(getString(R.string.lol_pos_3));
                posLabels.add(getString(R.string.lol_pos_4));
                posLabels.add(getString(R.string.lol_pos_5));
                posLabels.add(getString(R.string.swing_man));
                posLabels.add(getString(R.string.swing_man));
                break;
            default:
                break;
        }
    }

    private void initSportLayout(final LineupSubmitSuccessfullyBinding binding, final int sportId, final String lineupType,
                                 final String lineupTypeId, final EntryDetail entryDetail) {
        SportId[] sportIds = SportId.values();
        switch (sportIds[sportId]) {
            case BASEBALL:
                // The listener must be set before inflateViewStub, because ViewStub calls
                // onInflate during inflation and the bindings are only created there.
                binding.firstStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        baseballBinding = DataBindingUtil.bind(inflated);
                        initBaseballLayout(baseballBinding, lineupTypeId, entryDetail);
                    }
                });
                inflateViewStub(binding.firstStub);
                break;
            // Every sport other than baseball shares the second stub and the runtime-built rows.
            default:
                binding.secondStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        defaultBinding = DataBindingUtil.bind(inflated);
                        initDefaultLayout(defaultBinding, sportId, lineupType, lineupTypeId, entryDetail);
                    }
                });
                inflateViewStub(binding.secondStub);
                break;
        }
    }

    private void initBaseballLayout(BaseballLineupSubmitSuccessfullyBinding binding, String lineupTypeId, EntryDetail entry) {
        // Both baseball buttons behave the same: they notify the contest list and close.
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>(
                        Event.return_2_my_contest_list.ordinal(), ""));
                finish();
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>(
                        Event.return_2_my_contest_list.ordinal(), ""));
                finish();
            }
        });
        final List<LineupPosition> lineupPositions = entry.getLineups();

        // Sorting and then reversing mutates the list getLineups returned, leaving it in
        // descending comparator order. That order is what maps each lineup entry to a fixed slot
        // below.
        Collections.sort(lineupPositions, new LineupPositionComparator2());
        Collections.reverse(lineupPositions);
        // images, names, label and players are parallel arrays of nine: index i in each shows
        // lineupPositions.get(i), so their slot order must stay aligned when any of them is
        // edited.
        ImageView[] images = new ImageView[]{binding.imageOutfield1, binding.imageOutfield2,
                binding.imageOutfield3, binding.imageShortstop, binding.imageSecondBase, binding.imageThirdBase,
                binding.imagePitcher, binding.imageFirstBase, binding.imageCatcher};
        // Each name comes from getPlayerName2, which prefers the lineup position's own name over
        // the player's.
        TextView[] names = new TextView[]{binding.mboundView5, binding.textView8, binding.mboundView7, binding.mboundView9,
                binding.textView20, binding.mboundView19, binding.mboundView8, binding.mboundView17, binding.mboundView4};
        for (int i = 0; i < images.length; i++) {
            ImageView imgv = images[i];
            ImageLoader.loadImageWithPlaceholder(this, getAvatarUrl(lineupPositions, i), R.mipmap.error_player_avatar, imgv, null, 0, 0);
        }
        for (int i = 0; i < names.length; i++) {
            names[i].setText(getPlayerName2(lineupPositions, i));
        }
        TextView[] label = new TextView[]{binding.num14, binding.num15, binding.num16, binding.num6, binding.num11,
                binding.num12, binding.num17, binding.num10, binding.num13};

        // Like the other loops, a missing entry or player leaves an empty label.
        for (int i = 0; i < label.length; i++) {
            boolean hasPlayer = i < lineupPositions.size() && lineupPositions.get(i) != null
                    && lineupPositions.get(i).getPlayer() != null;
            // The label comes from the player's getPositionName, not from posLabels, which the
            // baseball path never fills.
            label[i].setText(hasPlayer ? lineupPositions.get(i).getPlayer().getPositionName() : "");
        }
        LinearLayout[] players = new LinearLayout[]{binding.rowLayout5, binding.rowLayout6, binding.rowLayout7, binding.rowLayout9,
                binding.rowLayout2, binding.rowLayout3, binding.rowLayout8, binding.rowLayout1, binding.rowLayout4};
        for (int i = 0; i < players.length; i++) {
            // The player is captured per slot when the listener is built; an empty slot stays
            // clickable and shows the load_player_info_failed toast instead of opening
            // PlayerDetailActivity.
            final Player selectedPlayer = i < lineupPositions.size() && lineupPositions.get(i) != null ?
                    lineupPositions.get(i).getPlayer() : null;
            players[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPlayer != null) {
                        Bundle bundle = new Bundle();
                        // Player travels as a Serializable under BUNDLE_KEY_PLAYER.
                        bundle.putSerializable("BUNDLE_KEY_PLAYER", selectedPlayer);
                        startActivityAnimated(bundle, PlayerDetailActivity.class, -1);
                    } else {
                        ToastUtil.showToast(LineupSubmitSuccessfullyActivity.this,
                                getString(R.string.load_player_info_failed));
                    }
                }
            });
        }
    }

    private void initDefaultLayout(LayoutLineupSubmitSuccessfullyBinding binding, int sportId, String lineupType,
                                   final String lineupTypeId, final EntryDetail entry) {
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the lineupTypeId and entry captured from initContent; the outcome arrives
                // in submitCallback.
                submitPresenter.submitEntry(LineupSubmitSuccessfullyActivity.this, entry, lineupTypeId, submitCallback);
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>(
                        Event.return_2_my_contest_list.ordinal(), ""));
                finish();
            }
        });
        // Labels must be built before initLineupRows reads them. With a null entry no rows are
        // added, but the buttons above are still wired.
        initPosLabels(sportId, lineupType);
        if (entry != null) {
            final List<LineupPosition> lineupPositions = entry.getLineups();
            initLineupRows(binding, lineupPositions);
        }
    }

    /**
     * Splits the lineup into two columns, with the left taking the extra row when the count is
     * odd: 7 positions give 4 left and 3 right, 8 give 4 and 4. Rows are looked up with
     * getLineupPosition by a 1-based number, so the left column holds positions 1 to
     * leftLineupSize and the right column holds the rest, while posLabels is indexed 0-based.
     */
    private void initLineupRows(LayoutLineupSubmitSuccessfullyBinding binding, List<LineupPosition> lineupPositions) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemLineupSubmitSuccessfullyBinding itemBinding;
        LineupPosition lineupPosition;
        int leftLineupSize = (lineupPositions.size() + 1) / 2;
        int rightLineupSize = lineupPositions.size() - leftLineupSize;

        for (int i = 0; i < leftLineupSize; i++) {
            // Inflated with no parent, so the row has no layout params until addView gives it the
            // LinearLayout's default ones. The cast to LinearLayout.LayoutParams only works after
            // that call.
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_lineup_submit_successfully, null, false);
            binding.leftColumn.addView(itemBinding.getRoot());
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) itemBinding.getRoot().getLayoutParams();
            // Weight 1 makes every row in a column share the column's space equally.
            layoutParams.weight = 1;
            lineupPosition = LineupPosition.getLineupPosition(lineupPositions, i + 1);
            if (lineupPosition != null)
                itemBinding.setPlayer(lineupPosition.getPlayer());
            // A row keeps its player but hides the position text when either the label or the
            // lineup position is missing.
            if (posLabels != null && i < posLabels.size() && posLabels.get(i) != null && lineupPosition != null)
                itemBinding.nameText.setText(posLabels.get(i));
            else {
                itemBinding.nameText.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < rightLineupSize; i++) {
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_lineup_submit_successfully, null, false);
            binding.rightColumn.addView(itemBinding.getRoot());
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) itemBinding.getRoot().getLayoutParams();
            layoutParams.weight = 1;
            // The right column continues numbering after the left, so its first row is position
            // leftLineupSize + 1.
            lineupPosition = LineupPosition.getLineupPosition(lineupPositions, leftLineupSize + i + 1);
            if (lineupPosition != null)
                itemBinding.setPlayer(lineupPosition.getPlayer());
            if (posLabels != null && leftLineupSize + i < posLabels.size() && posLabels.get(leftLineupSize + i) != null && lineupPosition != null)
                itemBinding.nameText.setText(posLabels.get(leftLineupSize + i));
            else {
                itemBinding.nameText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns "" for an index past the end or a null entry. It falls back to the player's name
     * only when the position's own name is null, and can return null when both are null.
     */
    private String getPlayerName2(List<LineupPosition> lineupPositions, int index) {
        String textLabel = "";
        if (index < lineupPositions.size() && lineupPositions.get(index) != null) {
            textLabel = lineupPositions.get(index).getPlayerName();
            if (textLabel == null && lineupPositions.get(index).getPlayer() != null) {
                textLabel = lineupPositions.get(index).getPlayer().getPlayerName();
            }
        }
        return textLabel;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        LineupSubmitSuccessfullyBinding binding =
                DataBindingUtil.setContentView(LineupSubmitSuccessfullyActivity.this,
                        R.layout.activity_lineup_submit_successfully);

        submitPresenter = new EntryFacade();
        extras = getIntent().getExtras();
        // Extras are assumed present; a missing sport id reads as 0 and is then used as an ordinal
        // in initSportLayout.
        int sportId = extras.getInt("BUNDLE_KEY_SPORT_ID");
        String lineupType = extras.getString("BUNDLE_KEY_LINEUP_TYPE");
        final String lineupTypeId = extras.getString("BUNDLE_KEY_LINEUP_TYPE_ID");
        final EntryDetail entry = (EntryDetail) extras.getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        binding.setModel(this);
        binding.titleBinding.titleText.setText(getString(R.string.lineup_submit_title));
        setStatusBar(binding.statusBar);

        // The sport layout is built last, after the title and status bar are set up.
        initSportLayout(binding, sportId, lineupType, lineupTypeId, entry);
    }

    @Override
    public void back(View view) {
        // Same notify-then-close behaviour as the layout buttons, so the contest list hears about
        // every way out of this screen.
        EventBus.getDefault().post(new MessageEvent<>(
                Event.return_2_my_contest_list.ordinal(), ""));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed, which finishes the activity.
        EventBus.getDefault().post(new MessageEvent<>(
                Event.return_2_my_contest_list.ordinal(), ""));
        super.onBackPressed();
    }

    /**
     * Expects a body shaped like {"data":{"ok":true}}. Only JSONException is caught, so a data or
     * ok value of another type throws ClassCastException. When ok is false nothing happens and the
     * screen stays open.
     */
    private final EntryFacade.EntryListener submitCallback = new EntryFacade.EntryListener() {

        @Override
        public void onResult(String response) {
            try {
                JSONObject data = (JSONObject) new JSONObject(response).get("data");
                boolean ok = (Boolean) data.get("ok");
                if (ok) {
                    // SYNCHRONIZED_SUCCESS is posted before moving on, and the original extras are
                    // forwarded, so SynchronizedListActivity reads its BUNDLE_KEY_CONTEST from
                    // this same bundle.
                    EventBus.getDefault().post(new MessageEvent<>(
                            Event.SYNCHRONIZED_SUCCESS
                                    .ordinal(), ""));
                    startActivityAnimated(extras, SynchronizedListActivity.class,
                            -1);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };
}
