/*
 * Shows contest rankings, with a first row whose layout depends on the mode given as `type`. In
 * mode 0 the first row is a podium bound to a whole `List<Ranking>`, in mode 1 it is a title row,
 * and every other row is a normal ranking row. Holders keep the ranking they were last bound to,
 * and their click listeners use it. In mode 0 a click opens `PersonalLineupActivity` with the
 * entry id and the contest. In other modes it opens `ChallengeScoringDetailsActivity` with the
 * ranking.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.ChallengeScoringDetailsActivity;
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ContestDetailRankingChampionBinding;
import com.drasavel.fantasy.databinding.ItemContestDetailRankingNormalBinding;
import com.drasavel.fantasy.databinding.RankingTitleBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.util.ToastUtil;

import java.util.List;

public class RankingAdapter3<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final List<T> items;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Mode that picks the first row's layout in `getItemViewType` and the click target of normal
     * rows. It is also passed to the normal row binding as its position.
     */
    private final int type;
    private Contest contest;

    public RankingAdapter3(Context context, Contest contest, List<T> items, int type){
        this.context = context;
        this.contest = contest;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 0: champion podium, 1: normal row, 2: title row
    @Override
    public int getItemViewType(int position) {
        // View types are 0 for the podium, 1 for a normal row and 2 for the title row. Mode 0 at
        // row 0 gives 0, mode 1 at row 0 gives 2, and every other case gives 1, so mode 2 or mode
        // 5 show only normal rows.
        if (position == 0){
            if (type == 0){
                return 0;
            }else if (type == 1){
                return 2;
            }else if (type == 2){
                return 1;
            }else {
                return 1;
            }
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is handed over through a raw cast. In mode 0, items[0] must be a
        // `List<Ranking>` for the podium holder, and every other item must be a `Ranking`. A
        // mismatch throws a ClassCastException in `bind`.
        T item = items.get(i);

        if (viewHolder instanceof ItemBinder){
            ((ItemBinder)viewHolder).bind(item, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        // Any unknown view type falls to the normal row layout.
        switch (type){
            case 0:
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_contest_detail_ranking_champion, viewGroup, false);
                holder = new ChampionHolder((ContestDetailRankingChampionBinding) binding);
                break;
            case 2:
                binding = DataBindingUtil.inflate(inflater, R.layout.lz_ranking_title, viewGroup, false);
                holder = new RankingTitleHolder((RankingTitleBinding) binding);
                break;
            case 1:
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_contest_detail_ranking_normal, viewGroup, false);
                holder = new NormalRankingHolder((ItemContestDetailRankingNormalBinding) binding);
                break;
        }

        return holder;
    }

    private class ChampionHolder extends RecyclerView.ViewHolder implements ItemBinder<List<Ranking>>{
        private final ContestDetailRankingChampionBinding binding;
        private List<Ranking> rankings;

        private ChampionHolder(ContestDetailRankingChampionBinding binding){
            super(binding.getRoot());
            this.binding = binding;

            // The second-place layout opens index 0 of the bound list, the top layout opens index
            // 1 and the third-place layout opens index 2.
            binding.secondRankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRankingAt(0);
                }
            });
            binding.topRankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRankingAt(1);
                }
            });
            binding.thirdRankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRankingAt(2);
                }
            });
        }

        /**
         * An index past the end of the list, such as 2 in a two-entry list, finds no ranking and
         * shows the error toast. The bundle then gets only the contest, with no entry id.
         */
        private void openRankingAt(int index){
            Ranking ranking = null;
            if (index < rankings.size()) {
                ranking = rankings.get(index);
            }
            if (ranking == null){
                ToastUtil.showToast(context, context.getString(R.string.error));
            }

            Bundle args = new Bundle();
            if (ranking != null) {
                args.putLong("BUNDLE_KEY_ENTRY_ID", ranking.getEntryId());
            }
            // The contest is added to the bundle on every tap, whether or not a ranking was found.
            args.putSerializable("BUNDLE_KEY_CONTEST", contest);

            ((BaseActivity) context).startActivityAnimated(args, PersonalLineupActivity.class, -1);
        }

        @Override
        public void bind(List<Ranking> rankings, int position) {
            this.rankings = rankings;
            binding.setRankings(rankings);
            binding.executePendingBindings();
        }
    }

    private class NormalRankingHolder extends RecyclerView.ViewHolder implements ItemBinder<Ranking>{
        private final ItemContestDetailRankingNormalBinding binding;
        private Ranking ranking;

        private NormalRankingHolder(final ItemContestDetailRankingNormalBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refers to the adapter's mode, not the view type, so mode 0 opens the lineup
                    // and every other mode opens the scoring details.
                    if (RankingAdapter3.this.type == 0){
                        openLineup();
                    }else {
                        Bundle args = new Bundle();
                        args.putSerializable("BUNDLE_KEY_RANKING", ranking);
                        ((BaseActivity)binding.getRoot().getContext()).startActivityAnimated(args, ChallengeScoringDetailsActivity.class, -1);
                    }
                }
            });
        }

        private void openLineup(){
            // Without a bound ranking, the error toast is shown and the entry id is left out of
            // the bundle.
            if (ranking == null){
                ToastUtil.showToast(context, context.getString(R.string.error));
            }
            Bundle args = new Bundle();
            if (ranking != null) {
                args.putLong("BUNDLE_KEY_ENTRY_ID", ranking.getEntryId());
            }
            args.putSerializable("BUNDLE_KEY_CONTEST", contest);

            ((BaseActivity)context).startActivityAnimated(args, PersonalLineupActivity.class, -1);
        }

        @Override
        public void bind(Ranking ranking, int position) {
            // A null ranking is skipped, so a recycled holder keeps showing its previous ranking.
            // The binding's position is set to the adapter's mode, not the row index.
            if (ranking != null) {
                this.ranking = ranking;
                binding.setPosition(type);
                binding.setRanking(ranking);
                binding.executePendingBindings();
            }
        }
    }

    /**
     * The title row in mode 1 shows the first ranking. Tapping it opens that ranking's scoring
     * details.
     */
    private class RankingTitleHolder extends RecyclerView.ViewHolder implements ItemBinder<Ranking>{
        private final RankingTitleBinding binding;
        private Ranking ranking;

        private RankingTitleHolder(final RankingTitleBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    Bundle args = new Bundle();
                    args.putSerializable("BUNDLE_KEY_RANKING", ranking);
                    ((BaseActivity)binding.getRoot().getContext())
                            .startActivityAnimated(args, ChallengeScoringDetailsActivity.class, -1);
                }
            };

            binding.getRoot().setOnClickListener(listener);
        }

        @Override
        public void bind(Ranking ranking, int position) {
            // The ranking is stored for the click listener before the binding runs, so a tap
            // always uses the latest row data.
            this.ranking = ranking;
            binding.setRanking(ranking);
            binding.executePendingBindings();
        }
    }
}
