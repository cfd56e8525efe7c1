/*
 * Feeds a RecyclerView of contests, picking one of many data-bound row layouts per item.
 * getItemViewType packs a family code (0x100 multi-match, 0x200 single-match, 0x300 special type,
 * 0x400 playerPk) into the high bits and ORs the contest status into the low bits.
 * onCreateViewHolder maps each packed code to a layout and a holder class, handing the holder the
 * shared mode, showOfficial, join checker and current expanded flag. onBindViewHolder then passes
 * the contest at that position to the holder through ItemBinder.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemMyGameMulti00Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti4Binding;
import com.drasavel.fantasy.databinding.ItemMyGameQAndABinding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSingleLayoutBinding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial4Binding;
import com.drasavel.fantasy.databinding.MyGameSingle4Binding;
import com.drasavel.fantasy.databinding.MyGameSpecialBinding;
import com.drasavel.fantasy.model.contestholder.ContestBonusHolder;
import com.drasavel.fantasy.model.contestholder.ContestBonusTypeHolder;
import com.drasavel.fantasy.model.contestholder.ContestCancelHolder;
import com.drasavel.fantasy.model.contestholder.ContestCardHolder;
import com.drasavel.fantasy.model.contestholder.ContestLogoHolder;
import com.drasavel.fantasy.model.contestholder.ContestRowHolder;
import com.drasavel.fantasy.model.contestholder.ContestSimpleHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeIconHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeLeftHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeRightHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeSimpleHolder;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.contestholder.MatchLogoBonusHolder;
import com.drasavel.fantasy.model.contestholder.MatchLogoCompactHolder;
import com.drasavel.fantasy.model.contestholder.MatchLogoHolder;
import com.drasavel.fantasy.model.contestholder.MatchLogoHolder2;
import com.drasavel.fantasy.model.contestholder.MatchLogoSimpleHolder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;

import java.util.List;

public class MyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Result values of CanJoinChecker; the adapter only hands the checker to holders and never
     * reads these values itself.
     */
    public enum CanJoinSign {
        promotion,
        hasNotJoinTheMasterContest,
        /// 淘汰赛
        tao_tai,
        lastContestHasNotCompleted,
    }

    /**
     * Supplied by the caller and passed unchanged to every holder except ContestCancelHolder.
     */
    public interface CanJoinChecker {
        CanJoinSign canJoin(int matchId);
    }

    /**
     * Held by reference, so later changes to the list are seen by getItemCount and binding, but
     * only once the caller notifies the adapter.
     */
    private final List<Contest> contests;
    private final LayoutInflater inflater;
    private final int mode;
    private final boolean showOfficial;
    private final CanJoinChecker canJoinChecker;
    /**
     * Read only when a holder is created, so a change reaches newly created holders and not ones
     * already built or recycled.
     */
    private boolean expanded;

    public MyGameAdapter(Context context, List<Contest> contests, int mode, boolean showOfficial, CanJoinChecker canJoinChecker) {
        this.contests = contests;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mode = mode;
        this.showOfficial = showOfficial;
        this.canJoinChecker = canJoinChecker;
    }

    /**
     * Does not notify the adapter; existing rows keep the value their holder was built with.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    /**
     * The status is ORed into the low bits. For example, a playerPk contest with status 2 gives
     * 0x402, and a three-match ordinary contest with status 1 gives 0x101. Only statuses 0 to 4
     * have matching cases in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Contest contest = contests.get(position);
        if ("playerPk".equals(contest.getContestType()))
            return 0x400 | contest.getStatus();
        else if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
            return 0x300 | contest.getStatus();
        } else if (ContestType.CONTEST_TYPE_USER_CREATED.getTypeString().equals(contest.getType()) ||
                ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString().equals(contest.getType())) {
            return 0x300 | contest.getStatus();
        } else if (ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType()) ||
                ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString().equals(contest.getType())) {
            // With showOfficial false, master contests are not special-cased and fall through to
            // the match-count rules below.
            if (showOfficial)
                return 0x300 | contest.getStatus();
        }
        // A contest with no match list gets MIN_VALUE, which only the default branch of
        // onCreateViewHolder handles.
        if (contest.getMatches() == null) {
            return Integer.MIN_VALUE;
        }
        // Zero or one match counts as single-match; two or more fall to the 0x100 family.
        if (contest.getMatches().size() <= 1) {
            return 0x200 /** 单场赛 */ | contest.getStatus();
        }
        return 0x100 /** 混合赛 */ | contest.getStatus();
    }

    /**
     * Holders that do not implement ItemBinder are left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contest contest = contests.get(position);
        if (holder instanceof ItemBinder)
            ((ItemBinder) holder).bind(contest, position);
    }

    /**
     * Every layout is inflated with a null parent, so root layout params from the XML are not
     * applied against the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        ViewDataBinding viewDataBinding;
        switch (viewType) {
            case 0x100:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_multi_0, null, false);
                result = new ContestCardHolder((ItemMyGameMulti00Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x101:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_multi_1, null, false);
                result = new ContestRowHolder((ItemMyGameMulti1Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x102:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_multi_2, null, false);
                result = new ContestLogoHolder((ItemMyGameMulti2Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x103:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_multi_3, null, false);
                result = new ContestBonusHolder((ItemMyGameMulti3Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x104:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_multi_4, null, false);
                result = new ContestSimpleHolder((ItemMyGameMulti4Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x200:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_0, null, false);
                result = new MatchLogoHolder((ItemMyGameSingleLayoutBinding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x201:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_1, null, false);
                result = new MatchLogoCompactHolder((ItemMyGameSingle1Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x202:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_2, null, false);
                result = new MatchLogoHolder2((ItemMyGameSingle2Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x203:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_3, null, false);
                result = new MatchLogoBonusHolder((ItemMyGameSingle3Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x204:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_4, null, false);
                result = new MatchLogoSimpleHolder((MyGameSingle4Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x300:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_0, null, false);
                result = new ContestTypeIconHolder((MyGameSpecialBinding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x301:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_1, null, false);
                result = new ContestTypeLeftHolder((ItemMyGameSpecial1Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x302:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_2, null, false);
                result = new ContestTypeRightHolder((ItemMyGameSpecial2Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x303:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_3, null, false);
                result = new ContestBonusTypeHolder((ItemMyGameSpecial3Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            case 0x304:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_4, null, false);
                result = new ContestTypeSimpleHolder((ItemMyGameSpecial4Binding) viewDataBinding, mode, showOfficial, canJoinChecker, expanded);
                break;
            // All five playerPk statuses share one layout and holder, and that holder receives
            // neither the join checker nor the expanded flag.
            case 0x400:
            case 0x401:
            case 0x402:
            case 0x403:
            case 0x404:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_q_and_a, null, false);
                result = new ContestCancelHolder((ItemMyGameQAndABinding) viewDataBinding, mode, showOfficial);
                break;
            // Catches MIN_VALUE and any code with no case, such as status 5 or an unlisted family.
            // This branch passes MIN_VALUE as the mode in place of the adapter's mode.
            default:
                viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_single_0, null, false);
                result = new MatchLogoHolder((ItemMyGameSingleLayoutBinding) viewDataBinding, Integer.MIN_VALUE, showOfficial, canJoinChecker, expanded);
        }
        return result;
    }
}
