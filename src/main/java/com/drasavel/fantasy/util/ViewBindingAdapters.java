/*
 * Data-binding adapters that layouts reach through the attribute names in each @BindingAdapter.
 * They turn contest, player, lineup and entry objects into icons, backgrounds, visibility, text
 * and text colours. Every method is static, and the only shared state is the ERROR_AVATAR_RES
 * table. Contest cards branch on the contest's type string, compared with ContestType values, and
 * on its status, compared with ContestStatusRearEnd ordinals. Sizes scale through ScreenMetrics,
 * images load through ImageLoader, and position names come from the BaseballPosType and LOLPosType
 * key/value pairs.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Category;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModulePosition;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.model.entity.Team;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.model.myenum.LOLPosType;
import com.drasavel.fantasy.model.myenum.SituationEnum;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.widget.StatusSeekBar;

import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.math.BigDecimal;
import java.util.List;

public class ViewBindingAdapters {
    /**
     * Placeholders chosen by the error index in loadImageWithFallback: 0, 1 and 2 give the player,
     * user and team avatars in that order.
     */
    private static final int[] ERROR_AVATAR_RES = new int[] {R.mipmap.error_player_avatar, R.mipmap.error_user_avatar, R.mipmap.error_avatar_team};

    @BindingAdapter("databindingSetWidth")
    public static void setWidthByScreenRatio(View targetView, int baseWidth) {
        // The base width is scaled by the screen's min-side ratio and rounded. For example, 100
        // with a ratio of 1.5 becomes 150.
        int width = Math.round(ScreenMetrics.getInstance(
                targetView.getContext()).getMinSideRatio()*baseWidth);
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Only the existing LayoutParams object is changed; no setLayoutParams or requestLayout
        // follows, so the width applies at the view's next layout pass.
        layoutParams.width = width;
    }

    @BindingAdapter({"databindingSetHeight", "databindingSetHeightUseSelf"})
    public static void setHeightByScreenRatio(View targetView, int baseHeight,
                                              boolean useSelfRatio) {
        int height;
        // useSelfRatio switches to the max-side ratio. Otherwise the height uses the same min-side
        // ratio as setWidthByScreenRatio.
        if (useSelfRatio) {
            height = Math.round(ScreenMetrics.getInstance(
                    targetView.getContext()).getMaxSideRatio()*baseHeight);
        } else {
            height = Math.round(ScreenMetrics.getInstance(
                    targetView.getContext()).getMinSideRatio()*baseHeight);
        }
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        layoutParams.height = height;
    }

    @BindingAdapter({"bonusType"})
    public static void setBonusTypeIcon(ImageView imageView, int bonusType) {
        int[] bonusIcons = {R.mipmap.team_vs_2x, R.drawable.svg_diamond, R.mipmap.prize};
        // bonusType indexes the array directly, so it must be 0, 1 or 2; any other value throws
        // ArrayIndexOutOfBoundsException. setAdmissionFeeText reads the same three codes.
        imageView.setImageResource(bonusIcons[bonusType]);
    }

    @BindingAdapter({"setLeftTopIcon1", "setLeftTopIcon2"})
    public static void setLeftTopIcon(ImageView imageView, int type, Contest item) {
        // This hides the icon for playerPk contests, but the switch below still runs and sets
        // visibility again for types 1 and 3.
        if (item != null && "playerPk".equals(item.getContestType())) {
            imageView.setVisibility(View.GONE);
        }
        // Types 1 and 3 read item without a null check, so a non-null contest is required for
        // them. A type outside 1 to 3 leaves the view as it was.
        switch (type) {
            case 1:
                // Both branches hide the incomplete marker on the same three conditions, only
                // tested in a different order: status past HAS_NOT_STARTED, no entry (entryId 0)
                // or a completed lineup. The marker shows only for an entered, unstarted contest
                // whose lineup is incomplete.
                if (item.getType() != null &&
                        (item.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) ||
                                item.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()))) {
                    if (item.getStatus() > ContestStatusRearEnd.HAS_NOT_STARTED.ordinal() || item.getEntryId() == 0 || item.getIsLineupCompleted() != 0) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.svg_incomplete);
                    }
                } else {
                    if (item.getEntryId() == 0 || item.getIsLineupCompleted() != 0 || item.getStatus() > ContestStatusRearEnd.HAS_NOT_STARTED.ordinal()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.svg_incomplete);
                    }
                }
                break;
            case 2:
                imageView.setVisibility(View.GONE);
                break;
            case 3:
                // Type 3 shows the joined badge whenever entryId is non-zero.
                if (item.getEntryId() == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.item_contest_status_join);
                }
                break;
        }
    }

    @BindingAdapter({"getCardRightRes"})
    public static void setCardRightIcon(ImageView imageView, Contest contest) {
        // Setting VISIBLE first undoes a GONE left by an earlier bind when a matching type now
        // shows an image. Every unmatched case hides the view again.
        imageView.setVisibility(View.VISIBLE);
        if (contest == null || contest.getType() == null) {
            imageView.setVisibility(View.GONE);
        } else if (contest.getContestType().equals("playerPk")) {
            imageView.setVisibility(View.GONE);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
            imageView.setImageResource(R.mipmap.card_right_zd);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
            imageView.setImageResource(R.mipmap.card_right_lz);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
            // Master and plain knockout contests share one corner image, just as they share one
            // background in setCardBackground.
            imageView.setImageResource(R.mipmap.card_right_tt);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
            imageView.setImageResource(R.mipmap.card_right_tt);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"setPlayer"})
    public static void setPlayerSelectIcon(ImageView imageView, Player player) {
        // Mirrors the player's selecting flag on each bind; player must be non-null.
        if (player.isSelecting()) {
            imageView.setImageResource(R.mipmap.item_selected);
        } else {
            imageView.setImageResource(R.mipmap.item_normal);
        }
    }

    @BindingAdapter("setSituationIcon")
    public static void setSituationIcon(ImageView imageView, String name) {
        // A linear scan matches SituationEnum by name. When nothing matches, the view keeps its
        // previous image.
        for (int i = 0; i < SituationEnum.values().length; i++) {
            SituationEnum temp = SituationEnum.values()[i];
            if (temp.getName().equals(name)) {
                imageView.setImageResource(temp.getRes());
                break;
            }
        }
    }

    @BindingAdapter({"imageUrl", "imgWidth", "imgHeight"})
    public static void loadImage(ImageView imageView, String url,
                                 int widthAsDp, int heightAsDp) {
        // Passes a null tag and the dp sizes unchanged to the loader's fallback path.
        ImageLoader.loadImageWithFallback(imageView.getContext(), url, imageView, null, widthAsDp, heightAsDp);
    }

    @BindingAdapter({"imgUrl", "error", "picassoTag", "imgWidth", "imgHeight"})
    public static void loadImageWithFallback(ImageView imageView, String url, int error,
                                             String tag, int widthAsDp, int heightAsDp) {
        // A null or empty url is replaced with the app_name string, so the loader always receives
        // a non-empty value.
        String loadUrl = (url != null && !url.isEmpty())? url : imageView.getContext().getString(R.string.app_name);
        // Indexes 0 to 2 load with the matching placeholder, and 3 or more use the loader's
        // fallback path. A negative error would index below the table.
        if (error < ERROR_AVATAR_RES.length) {
            ImageLoader.loadImageWithPlaceholder(imageView.getContext(), loadUrl, ERROR_AVATAR_RES[error], imageView, tag, widthAsDp, heightAsDp);
        } else {
            ImageLoader.loadImageWithFallback(imageView.getContext(), loadUrl, imageView, tag, widthAsDp, heightAsDp);
        }
    }

    @BindingAdapter({"finishedTextB1", "finishedTextB2"})
    public static void setFinishedLayoutVisibility(LinearLayout layout, Contest contest, boolean isNested) {
        // Only completed contests with a type are touched; others keep their existing visibility.
        // Knockout contests show the layout only when nested, and all other types always show it.
        // This is the reverse of setFinishedResultText, which shows knockout results only when not
        // nested.
        if (contest != null && contest.getType() != null) {
            if (contest.getStatus() == ContestStatusRearEnd.COMPLETED.ordinal()) {
                if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())
                        || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
                    if (isNested) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @BindingAdapter({"getCardBgRes"})
    public static void setCardBackground(RelativeLayout relativeLayout, Contest contest) {
        // Uses the same type cascade as setCardRightIcon, with a transparent background where that
        // method hides the icon.
        if (contest == null || contest.getType() == null) {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        } else if (contest.getContestType().equals("playerPk")) {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
            relativeLayout.setBackgroundResource(R.drawable.shape_card_zd);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
            relativeLayout.setBackgroundResource(R.drawable.shape_card_lz);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
            relativeLayout.setBackgroundResource(R.drawable.shape_card_tt);
        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
            relativeLayout.setBackgroundResource(R.drawable.shape_card_tt);
        } else {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @BindingAdapter({"isPlayed1", "isPlayed2"})
    public static void setPlayedStatusText(TextView textView, Context context,PlayerHistory item) {
        // The stat is keyed by a localized string resource, so the stats map keys must equal that
        // string in the current locale. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException, and item and its stats must be non-null.
        String starting  = item.getStats().get(context.getString(R.string.basketball_table_item_name_5));
        // Any non-zero count, such as "1", marks the player as played. "0", an empty value or a
        // missing key marks not played.
        if (starting != null && !starting.isEmpty() && Integer.valueOf(starting) != 0) {
            textView.setText(context.getString(R.string.has_played));
            textView.setTextColor(ContextCompat.getColor(context, R.color.synchronize));
        } else {
            textView.setText(context.getString(R.string.has_not_played));
            textView.setTextColor(ContextCompat.getColor(context, R.color.has_not_played));
        }
    }

    @BindingAdapter({"text"})
    public static void setAdmissionFeeText(TextView textView, Category item) {
        String bonusType = "";
        // Codes 0, 1 and 2 pick the unit word, matching setBonusTypeIcon. Any other code leaves it
        // empty, so the formatted text shows the fee with no unit.
        if (item.getBonusType() == 0) {
            bonusType = textView.getContext().getString(R.string.ranking_title_3);
        } else if (item.getBonusType() == 1){
            bonusType = textView.getContext().getString(R.string.diamond);
        } else if (item.getBonusType() == 2){
            bonusType = textView.getContext().getString(R.string.medal);
        }
        // admission_fee takes the minimum entry price first and the unit word second.
        textView.setText(String.format(textView.getContext().getString(R.string.admission_fee),
                item.getMinEntryPrice(), bonusType ));
    }

    @BindingAdapter({"setPredictBonus"})
    public static void setPredictBonusText(TextView textView, Contest item) {
        if (item != null && item.getPredictBonus() != null) {
            String[] predictBonusText = new String[3];
            predictBonusText[0] = textView.getContext().getString(R.string.first);
            predictBonusText[1] = textView.getContext().getString(R.string.second);
            predictBonusText[2] = textView.getContext().getString(R.string.third);
            String predictBonus = "";
            // Three rank slots are always built, and ranks past the end of the array show "--".
            // For example, [100] gives "first  100  second  --  third  --  " with the localized
            // rank words.
            for (int i = 0; i < 3; i++) {
                if (i > item.getPredictBonus().length - 1) {
                    predictBonus += predictBonusText[i] + "  --  ";
                } else {
                    predictBonus += predictBonusText[i] + "  " + item.getPredictBonus()[i] + "  ";
                }
            }
            textView.setText(predictBonus);
        }
    }

    @BindingAdapter({"finishedTextA1", "finishedTextA2"})
    public static void setFinishedResultText(TextView textView, Contest contest, boolean isNested) {
        if (contest != null && contest.getType() != null) {
            if (contest.getStatus() == ContestStatusRearEnd.COMPLETED.ordinal()) {
                Context context = textView.getContext();
                if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())
                        || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
                    // Nested knockout cards hide the result. Top-level ones show the advanced text
                    // in the synchronize colour when canJoinNextRound is 1, and otherwise the
                    // eliminated text in the button colour.
                    if (isNested) {
                        textView.setVisibility(View.GONE);
                        return;
                    }
                    textView.setVisibility(View.VISIBLE);

                    textView.setText(contest.getCanJoinNextRound() == 1 ? context.getString(R.string.success_in) : context.getString(R.string.failed_out));
                    textView.setTextColor(contest.getCanJoinNextRound() == 1 ? ContextCompat.getColor(context, R.color.synchronize) : ContextCompat.getColor(context, R.color.btn_text));
                } else {
                    // Completed contests of any non-knockout type hide the result; contests that
                    // are not completed keep their existing visibility.
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    @BindingAdapter({"setFullDppg"})
    public static void setFullDppgText(TextView textView, EntryDetail entryDetail) {
        float fullDppg = 0;
        // Adds up each player's average across the lineup, skipping null slots and slots without a
        // player. getLineups must return a non-null list.
        for(LineupPosition lineupPosition : entryDetail.getLineups()) {
            if (lineupPosition != null) {
                Player player = lineupPosition.getPlayer();
                if (player != null) {
                    fullDppg = fullDppg + player.getAvgDppg();
                }
            }
        }
        // Float.toString and BigDecimal round the sum half-up to one decimal before it is shown. A
        // sum of 45.25 shows "45.3", and 45.0 shows "45.0".
        textView.setText(new BigDecimal(Float.toString(fullDppg)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "");
    }

    @BindingAdapter({"setPositionType1", "setPositionType2"})
    public static void setPositionTypeText(TextView textView, EntryDetail entryDetail, LineupPosition item) {
        if (entryDetail == null || item == null) {
            return;
        }
        // First finds the lineup template whose type id equals the entry's chosen type, then the
        // template slot with this position's id. If either lookup fails, the text stays unchanged.
        int lineupTypeId = entryDetail.getLineupTypeId();
        LineupModule lineupModule = null;
        for(LineupModule o : entryDetail.getLineupTypes() ) {
            if (o.getLineupType().getId() == lineupTypeId) {
                lineupModule = o;
                break;
            }
        }
        if (lineupModule != null) {
            LineupModulePosition lineupModulePosition = null;
            for (LineupModulePosition lineupModulePosition1 : lineupModule.getPositions()) {
                if (item.getPositionId() == lineupModulePosition1.getPositionId()) {
                    lineupModulePosition = lineupModulePosition1;
                    break;
                }
            }
            if (lineupModulePosition != null) {
                // The name comes from the slot's position-type key and the entry's sport, resolved
                // by getPositionName.
                textView.setText(getPositionName(lineupModulePosition, entryDetail.getSportId()));
            }
        }
    }

    @BindingAdapter({"setBasketballPlayerTypeName", "sportId"})
    public static void setBasketballPlayerTypeName(TextView textView, LineupModulePosition item, int sportModule) {
        String[] text;
        // sportModule picks a name table. 2 gives eight fixed names, and 4 gives seven, whose last
        // two are both swing_man. The baseball ordinal takes the BaseballPosType values in enum
        // order. Any other sport returns without touching the text.
        if (sportModule == 2) {
            text = new String[8];
            text[0] = textView.getContext().getString(R.string.the_five);
            text[1] = textView.getContext().getString(R.string.small_forward);
            text[2] = textView.getContext().getString(R.string.power_forward);
            text[3] = textView.getContext().getString(R.string.shooting_guard);
            text[4] = textView.getContext().getString(R.string.point_guard);
            text[5] = textView.getContext().getString(R.string.forward);
            text[6] = textView.getContext().getString(R.string.guard);
            text[7] = textView.getContext().getString(R.string.swing_man);
        } else if (sportModule == 4) {
            text = new String[7];
            text[0] = textView.getContext().getString(R.string.lol_pos_1);
            text[1] = textView.getContext().getString(R.string.lol_pos_2);
            text[2] = textView.getContext().getString(R.string.lol_pos_3);
            text[3] = textView.getContext().getString(R.string.lol_pos_4);
            text[4] = textView.getContext().getString(R.string.lol_pos_5);
            text[5] = textView.getContext().getString(R.string.swing_man);
            text[6] = textView.getContext().getString(R.string.swing_man);
        } else if (sportModule == SportId.BASEBALL.ordinal()) {
            text = new String[BaseballPosType.values().length];
            for (int i = 0; i < BaseballPosType.values().length; i++) {
                text[i] = BaseballPosType.values()[i].getValue();
            }
        } else {
            return;
        }
        // Position ids are 1-based, so id 1 shows text[0]. Ids past the table leave the text
        // alone, while an id of 0 or less would index below the array.
        if (item.getPositionId() - 1 < text.length) {
            textView.setText(text[item.getPositionId() - 1]);
        }
    }

    private static String getPositionName(LineupModulePosition lineupModulePosition, int sportId) {
        // sportId is read as a SportId ordinal, with 0 treated as invalid. Null or out-of-range
        // input gives an empty name.
        if (lineupModulePosition == null || sportId <= 0 || sportId >= SportId.values().length) {
            return "";
        }
        // Only baseball and LOL have name tables. Other sports, or a key matching no enum entry,
        // break out to the empty string below.
        switch (SportId.values()[sportId]) {
            case BASEBALL:
                for (BaseballPosType item : BaseballPosType.values()) {
                    if (item.getKey().equals(lineupModulePosition.getPositionType())) {
                        return item.getValue();
                    }
                }
                break;
            case LOL:
                for (LOLPosType item : LOLPosType.values()) {
                    if (item.getKey().equals(lineupModulePosition.getPositionType())) {
                        return item.getValue();
                    }
                }
                break;
        }
        return "";
    }

    @BindingAdapter({"setPlayerChooseRate1", "setPlayerChooseRate2"})
    public static void setPlayerChooseRateText(TextView textView, Player player, int roundId) {
        // roundId 2 reads the player choose rate, and any other round reads the general choose
        // rate. The rate is multiplied by 100 and shown with two decimals, so 0.1234f becomes
        // "12.34%".
        float chooseRate = roundId == 2 ? player.getPlayerChooseRate() : player.getChooseRate();
        String chooseRateText = NumberUtil.formatFloat(chooseRate*100, 2);
        textView.setText(chooseRateText + "%");
    }

    @BindingAdapter({"setTextColor1", "setTextColor2"})
    public static void setTeamColorText(TextView textView, Player player, Team team) {
        // White marks a player on the given team, and the button colour marks everyone else.
        // player, its team, both team ids and team must be non-null.
        if (player.getTeam().getTeamId().equals(team.getTeamId())) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_text));
        }
    }

    @BindingAdapter({"setPlayerMatchInfo1", "setPlayerMatchInfo2", "setPlayerMatchInfo3"})
    public static void setPlayerMatchInfoText(TextView textView, boolean isHost, Contest contest, Player player) {
        // contest must be non-null, because its matches are read before the player checks. The
        // first match with the player's team as host or guest decides the output. The text is
        // white when the shown side (isHost) is the player's own team, and the button colour
        // otherwise. The view then shows that side's team name. If no match is found, the view
        // stays unchanged.
        List<Match> matches = contest.getMatches();
        if (player == null) {
            return;
        }
        String teamName = player.easyGetTeamName();
        if (teamName == null) {
            return;
        }
        for (Match litem : matches) {
            if ((litem.getHostTeamName() != null && litem.getHostTeamName().equals(teamName)) || ((litem.getGuestTeamName() != null && litem.getGuestTeamName().equals(teamName)))) {
                if (litem.getHostTeamName() != null && litem.getHostTeamName().equals(teamName)) {
                    if (isHost) {
                        textView.setTextColor(Color.WHITE);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_text));
                    }
                }

                if (litem.getGuestTeamName() != null && litem.getGuestTeamName().equals(teamName)) {
                    if (isHost) {
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_text));
                    } else {
                        textView.setTextColor(Color.WHITE);
                    }
                }

                if (isHost) {
                    textView.setText(litem.getHostTeamName());
                } else {
                    textView.setText(litem.getGuestTeamName());
                }
                return;
            }
        }
    }

    @BindingAdapter({"step", "entryDetails"})
    public static void setStepSeekBar(StatusSeekBar seekBar, Contest contest, EntryDetail entryDetail) {
        // A null contest skips the update. entryDetail is passed on unchecked.
        if (contest != null ) {
            seekBar.bindData(contest, entryDetail);
        }
    }

    @BindingAdapter({"isFirstPlayer1", "isFirstPlayer2"})
    public static void setFirstPlayerStatusText(TextView textView, Context context,PlayerHistory item) {
        // Gives a three-way status from two localized stat keys: a non-zero first stat means
        // starter, otherwise a non-zero second stat means substitute, otherwise not played. The
        // key and number rules are the same as in setPlayedStatusText.
        String firsts  = item.getStats().get(context.getString(R.string.football_table_item_name_common_1));
        if (firsts != null && !firsts.isEmpty() && Integer.valueOf(firsts) != 0) {
            textView.setText(context.getString(R.string.starting));
            textView.setTextColor(ContextCompat.getColor(context, R.color.football_starting));
        } else {
            String starting  = item.getStats().get(context.getString(R.string.football_table_item_name_5));
            if (starting != null && !starting.isEmpty() && Integer.valueOf(starting) != 0) {
                textView.setText(context.getString(R.string.substitute));
                textView.setTextColor(ContextCompat.getColor(context, R.color.substitute));
            } else {
                textView.setText(context.getString(R.string.has_not_played));
                textView.setTextColor(ContextCompat.getColor(context, R.color.has_not_played));
            }
        }
    }

    @BindingAdapter({"contestTime"})
    public static void setContestTimeText(TextView textView, Contest item) {
        if (item != null) {
            int status = item.getStatus();
            // Cancelled, processing and accounting statuses get fixed labels. Every other status,
            // completed included, shows the countdown text from DateUtils. A null item leaves the
            // text unchanged.
            if (status == ContestStatusRearEnd.CANCELLED.ordinal()) {
                textView.setText(textView.getContext().getString(R.string.has_canceled));
            } else if (status == ContestStatusRearEnd.PROCESSING.ordinal()) {
                textView.setText(textView.getContext().getString(R.string.living));
            } else if (status == ContestStatusRearEnd.ACCOUNTING.ordinal()) {
                textView.setText(textView.getContext().getString(R.string.accounting));
            } else {
                textView.setText(DateUtils.getBetCountdownText(textView.getContext(), item));
            }
        }
    }

    @BindingAdapter({"setContestTitle", "nested"})
    public static void setContestTitleText(TextView textView, Contest item, boolean nested) {
        // Knockout and challenger contests, master or not, show the master title. When nested, or
        // for any other type, the plain name is shown instead.
        if (item == null) {
            textView.setText("");
        } else if (item.getType() == null) {
            textView.setText(item.getName());
        } else if (nested) {
            textView.setText(item.getName());
        } else if (ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString().equals(item.getType()) || ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString().equals(item.getType()) ||
                ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(item.getType()) || ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER.getTypeString().equals(item.getType())) {
            textView.setText(item.getMasterTitle());
        } else {
            textView.setText(item.getName());
        }
    }

    @BindingAdapter({"setLastSalary"})
    public static void setLastSalaryText(TextView textView, EntryDetail entryDetail) {
        // Shows the LineupUtils remaining-salary value concatenated to text, with no formatting.
        textView.setText(LineupUtils.getRemainingSalary(entryDetail) + "");
    }

    @BindingAdapter({"setPositionTypeName1", "setPositionTypeName2"})
    public static void setPositionTypeNameText(TextView textView, Player player, int sportId) {
        String text = "";
        String positionType = player.getPositionType();
        // Only sport id 4 is handled, and every other sport leaves the text unchanged. A key
        // matching no LOLPosType clears the text. The player's position type must be non-null.
        switch (sportId) {
            case 4:
                for (LOLPosType gender : LOLPosType.values()) {
                    if (positionType.equals(gender.getKey())) {
                        text = gender.getValue();
                        break;
                    }
                }
                textView.setText(text);
                break;
        }
    }

    @BindingAdapter("rankingCircleTextColor")
    public static void setRankingCircleTextColor(TextView textView, Contest contest) {
        if (contest != null) {
            // Challenger-master and knockout-master contests are coloured by masterContestBonus,
            // and all others by the bonus string parsed as an int. A positive bonus gets the
            // bounty colour; zero, a negative value or a null bonus string gets the button colour.
            // A non-integer bonus string throws NumberFormatException.
            if (contest.getType() != null &&
                    (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) ||
                            contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()))) {
                if (contest.getMasterContestBonus() <= 0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_text));
                } else {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.bounty));
                }
            } else {
                if (contest.getBonus() != null && Integer.valueOf(contest.getBonus()) > 0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.bounty));
                } else {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_text));
                }
            }
        }
    }
}
