/*
 * Lists the user's contest scores in one layout, and tapping a row opens the personal lineup for
 * that contest. Item counting and binding come from BaseListAdapter, and each holder keeps the
 * contest it last bound for its click handler.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemContestListScoreBinding;
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.ToastUtil;

import java.util.List;

public class ContestScoreAdapter extends BaseListAdapter {

    /**
     * The raw list must hold Contest items, since each row's holder binds one.
     */
    public ContestScoreAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.item_contest_list_score, parent, false);
        return new ContestScoreHolder((ItemContestListScoreBinding) binding);
    }

    public class ContestScoreHolder extends RecyclerView.ViewHolder
            implements ItemBinder<Contest> {

        private final ItemContestListScoreBinding binding;
        private Contest contest;

        public ContestScoreHolder(ItemContestListScoreBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLineup(contest);
                }
            });
        }

        /**
         * The click passes the same contest the field holds; a row clicked before any bind has a
         * null contest and shows an error toast instead of opening.
         */
        private void openLineup(Contest contest) {
            if (this.contest == null) {
                ToastUtil.showToast(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.error));
                return;
            }
            Bundle bundle = new Bundle();
            // The entry id and the whole contest go to the next screen, the contest as a
            // Serializable.
            bundle.putLong("BUNDLE_KEY_ENTRY_ID", this.contest.getEntryId());
            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);

            ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, PersonalLineupActivity.class, -1);
        }

        @Override
        public void bind(Contest item, int position) {
            contest = item;
            // The first row shows only the top divider, the last only the bottom one, and middle
            // rows both; a single row counts as first, so it gets only the top divider.
            if (position == 0) {
                binding.bottomDivider.setVisibility(View.GONE);
                binding.topDivider.setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
                binding.topDivider.setVisibility(View.GONE);
            } else {
                binding.bottomDivider.setVisibility(View.VISIBLE);
                binding.topDivider.setVisibility(View.VISIBLE);
            }
            binding.setContest(item);
            // The round number is the zero-based row position.
            binding.setRound(position);
            binding.setContext(binding.getRoot().getContext());
            binding.executePendingBindings();
        }
    }

}
