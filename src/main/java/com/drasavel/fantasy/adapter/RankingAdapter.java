/*
 * Shows ranking lists whose row layout depends on the screen that created the adapter (callerName)
 * and on a mode number (type). The caller AchievementsActivity gets item_question_ranking.
 * Otherwise type 1 gets a personal army ranking, type 2 a champion row followed by normal army
 * rows, and any other type item_ranking. Ranking rows pass a UserSession.checkLogin gate, then
 * open a user's AchievementsActivity or, from CtsDtlAct, the PersonalLineupActivity for that entry
 * and contest. Army rows instead report taps to an OnItemClickListener set by the caller, and each
 * holder keeps the item from its last bind for its click handler.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemArmyRankingChampionBinding;
import com.drasavel.fantasy.databinding.ItemArmyRankingNormalBinding;
import com.drasavel.fantasy.databinding.ItemRankingBinding;
import com.drasavel.fantasy.databinding.QuestionRankingItemBinding;
import com.drasavel.fantasy.databinding.RankingArmyPersonalBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class RankingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Element type T must match the holder chosen for the caller and type: Ranking for the
     * question, personal and default rows, and Army for type 2. Items reach bind through a raw
     * ItemBinder cast, so a mismatch only fails when the holder is bound.
     */
    private final List<T> items;
    /**
     * Contest passed along to PersonalLineupActivity when a ranking row is tapped from CtsDtlAct.
     */
    private final Contest contest;
    /**
     * Fully qualified class name of the screen using the adapter. It is compared against Activity
     * class names to pick layouts and click targets.
     */
    private final String callerName;
    /**
     * Mode number: 1 is the personal army ranking, 2 is champion plus normal army rows, and any
     * other value is the default ranking row. It is also handed to the ranking layouts as their
     * position variable.
     */
    private final int type;
    /**
     * Text placed in bonusView or scoreText of Ranking rows bound for AchievementsActivity. It is
     * null until setSubtitle is called and is read only at bind time, so set it before the list
     * binds.
     */
    private String subtitle;
    private RankingAdapter.OnItemClickListener itemClickListener;//点击军队
    private float scale;////屏幕缩放比例

    public RankingAdapter(Context context,Contest contest, List<T> items, String callerName, int type) {
        this.contest = contest;
        this.items = items;
        this.callerName = callerName;
        this.type = type;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Used to size avatars: the avatar is requested at Math.round(scale * 30) in each
        // dimension, for example 45 for a ratio of 1.5.
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        itemClickListener = onClickListener;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In type 2 the first row becomes view type 0 (champion) and all others type 1 (normal).
        // The case falls through into default, which only breaks, so it changes nothing. Other
        // types keep the position itself as the view type, which onCreateViewHolder does not read
        // outside type 2.
        switch (type) {
            case 2:
                position = position == 0 ? 0 : 1;
            default:
                break;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of the list are left unbound.
        if (position < items.size()) {
            T item = items.get(position);
            if (holder instanceof ItemBinder) {
                ((ItemBinder) holder).bind(item, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // An AchievementsActivity caller takes precedence over type, so every row then uses the
        // question ranking layout.
        if (AchievementsActivity.class.getName().equals(callerName)) {
            QuestionRankingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_question_ranking, parent, false);
            holder = new AchievementRankingHolder(binding);
        } else {
            switch (type) {
                case 1:
                    RankingArmyPersonalBinding binding4 = DataBindingUtil.inflate(inflater, R.layout.item_ranking_army_personal, parent, false);
                    holder = new PersonalArmyRankingHolder(binding4);
                    break;
                case 2:
                    // View type 0 occurs only at position 0 in type 2, so only the first row gets
                    // the champion layout.
                    if (viewType == 0) {
                        ItemArmyRankingChampionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_army_ranking_champion, parent, false);
                        holder = new ChampionArmyHolder(binding);
                    } else {
                        ItemArmyRankingNormalBinding binding3 = DataBindingUtil.inflate(inflater, R.layout.item_army_ranking_normal, parent, false);
                        holder = new NormalArmyHolder(binding3);
                    }
                    break;
                default:
                    ItemRankingBinding binding2 = DataBindingUtil.inflate(inflater, R.layout.item_ranking, parent, false);
                    holder = new RankingHolder(binding2);
                    break;
            }
        }
        return holder;
    }

    private class RankingHolder extends RecyclerView.ViewHolder implements ItemBinder<Ranking> {
        private final ItemRankingBinding binding;
        private Ranking ranking;

        private RankingHolder(ItemRankingBinding itemRankingBinding) {
            super(itemRankingBinding.getRoot());
            binding = itemRankingBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkLogin returns true the tap goes no further.
                    if (UserSession.checkLogin((BaseActivity) binding.getRoot().getContext())) {
                        return;
                    }
                    // From MainActivity or AchievementsActivity a tap opens that user's
                    // achievements, with the user id passed as a string. From CtsDtlAct it opens
                    // the entry's lineup. Any other caller ignores the tap.
                    if (MainActivity.class.getName().equals(callerName) || AchievementsActivity.class.getName().equals(callerName)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_USER_ID", String.valueOf(ranking.getUserId()));
                        ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, AchievementsActivity.class, -1);
                    } else if (CtsDtlAct.class.getName().equals(callerName)) {//赛事中个人阵容
                        openPersonalLineup();
                    }
                }
            });
        }

        private void openPersonalLineup() {
            // Shows the error string instead of navigating when no ranking has been bound yet.
            if (ranking == null) {
                ToastUtil.showToast(binding.getRoot().getContext(),binding.getRoot().getContext().getString(R.string.error));
                return;
            }
            Bundle bundle = new Bundle();
            // PersonalLineupActivity receives both the entry id and the adapter's contest.
            bundle.putLong("BUNDLE_KEY_ENTRY_ID", ranking.getEntryId());
            bundle.putSerializable("BUNDLE_KEY_CONTEST",contest);
            ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, PersonalLineupActivity.class, -1);
        }

        @Override
        public void bind(Ranking ranking, int position) {
            this.ranking = ranking;
            // Achievements-style rows fill the views directly and show a one-based rank, so index
            // 0 is shown as 1.
            if (AchievementsActivity.class.getName().equals(callerName)) {
                binding.rankView.setText(String.valueOf(ranking.getIndex() + 1));
                binding.nameView.setText(ranking.getNickName());
                binding.bonusView.setText(subtitle);
            } else {
                // Other callers hand the layout its context, the ranking, the adapter's type as
                // position and the adapter itself, and the layout expressions fill the views.
                binding.setContext(binding.getRoot().getContext());
                binding.setRanking(ranking);
                binding.setPosition(type);
                binding.setAdapter(RankingAdapter.this);
            }
            binding.executePendingBindings();
        }
    }

    private class AchievementRankingHolder extends RecyclerView.ViewHolder implements ItemBinder<Ranking> {
        private final QuestionRankingItemBinding binding;
        private Ranking ranking;

        private AchievementRankingHolder(QuestionRankingItemBinding questionRankingItemBinding) {
            super(questionRankingItemBinding.getRoot());
            binding = questionRankingItemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user's achievements only when checkLogin returns false, the same
                    // gate RankingHolder uses.
                    if(!UserSession.checkLogin((BaseActivity) binding.getRoot().getContext())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_USER_ID", String.valueOf(ranking.getUserId()));
                        ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, AchievementsActivity.class, -1);
                    }
                }
            });
        }

        @Override
        public void bind(Ranking ranking,int position) {
            this.ranking = ranking;
            // scoreText receives the ranking's rank and rankText is hidden. The avatar loads at
            // Math.round(scale * 30) by Math.round(scale * 30), with error_user_avatar passed as
            // the placeholder resource.
            binding.scoreText.setText(String.valueOf(ranking.getRank()));
            binding.nameText.setText(ranking.getNickName());
            ImageLoader.loadImageWithPlaceholder(binding.getRoot().getContext(),ranking.getUserAvatarUrl(),R.mipmap.error_user_avatar,binding.avatar,null,Math.round(scale * 30),Math.round(scale * 30));
            binding.rankText.setVisibility(View.GONE);
        }
    }

    private class NormalArmyHolder extends RecyclerView.ViewHolder implements ItemBinder<Army> {
        private final ItemArmyRankingNormalBinding binding;
        private Army army;
        private int position;

        private NormalArmyHolder(ItemArmyRankingNormalBinding itemArmyRankingBinding) {
            super(itemArmyRankingBinding.getRoot());
            binding = itemArmyRankingBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps go to the caller's listener with the army and position from the last
                    // bind. With no listener set they are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(army, position);
                    }
                }
            });
        }

        @Override
        public void bind(Army army, int position) {
            this.army = army;
            this.position = position;
            // The displayed rank is one-based, so position 3 shows 4. Because the champion row
            // takes position 0, the first normal row shows 2.
            binding.setSubtitle(String.valueOf(position + 1));
            binding.setArmy(army);
            binding.executePendingBindings();
        }
    }

    private class ChampionArmyHolder extends RecyclerView.ViewHolder implements ItemBinder<Army> {
        private final ItemArmyRankingChampionBinding binding;
        private Army army;
        private int position;

        private ChampionArmyHolder(ItemArmyRankingChampionBinding itemArmyRankingBinding) {
            super(itemArmyRankingBinding.getRoot());
            binding = itemArmyRankingBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(army, position);
                    }
                }
            });
        }

        @Override
        public void bind(Army army, int position) {
            this.army = army;
            this.position = position;
            // The champion row sets no subtitle; only the army is bound.
            binding.setArmy(army);
            binding.executePendingBindings();
        }
    }

    /**
     * Receives taps on type 2 army rows, along with the tapped row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(Army army, int position);
    }

    private class PersonalArmyRankingHolder extends RecyclerView.ViewHolder implements ItemBinder<Ranking> {
        private final RankingArmyPersonalBinding binding;
        private Ranking ranking;

        private PersonalArmyRankingHolder(RankingArmyPersonalBinding rankingArmyPersonalBinding) {
            super(rankingArmyPersonalBinding.getRoot());
            binding = rankingArmyPersonalBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gate and routing as RankingHolder. Nothing happens when checkLogin
                    // returns true. MainActivity or AchievementsActivity callers open the user's
                    // achievements, and CtsDtlAct opens the lineup.
                    if(UserSession.checkLogin((BaseActivity) binding.getRoot().getContext())) {
                        return;
                    }
                    if (MainActivity.class.getName().equals(callerName) || AchievementsActivity.class.getName().equals(callerName)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_USER_ID", String.valueOf(ranking.getUserId()));
                        ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, AchievementsActivity.class, -1);
                    } else if (CtsDtlAct.class.getName().equals(callerName)) {//赛事中个人阵容
                        openPersonalLineup();
                    }
                }
            });
        }

        /**
         * Same as RankingHolder.openPersonalLineup: an error toast when nothing is bound,
         * otherwise the entry id and contest go to PersonalLineupActivity.
         */
        private void openPersonalLineup() {
            if (ranking == null) {
                ToastUtil.showToast(binding.getRoot().getContext(),binding.getRoot().getContext().getString(R.string.error));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("BUNDLE_KEY_ENTRY_ID", ranking.getEntryId());
            bundle.putSerializable("BUNDLE_KEY_CONTEST",contest);
            ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, PersonalLineupActivity.class, -1);
        }

        @Override
        public void bind(Ranking ranking,int position) {
            this.ranking = ranking;
            // Achievements-style rows get a one-based rank and the subtitle. Other callers get
            // data binding with the adapter's type as position, but unlike RankingHolder no
            // adapter reference is set.
            if (AchievementsActivity.class.getName().equals(callerName)) {
                binding.rankText.setText(String.valueOf(ranking.getIndex() + 1));
                binding.nameText.setText(ranking.getNickName());
                binding.scoreText.setText(subtitle);
            } else {
                binding.setContext(binding.getRoot().getContext());
                binding.setRanking(ranking);
                binding.setPosition(type);
            }
            binding.executePendingBindings();
        }
    }
}
