/*
 * Lists contests, each with a toggle, optionally led by one guide row; it uses items, inflater and
 * context from BaseListAdapter. While showGuide is true, position 0 is the guide and every list
 * index is shifted by one. Tapping the guide's button clears the flag, rebinds the list and stores
 * false under GUIDE_SYNCHRONIZE through PreferenceStore. Contest rows pick one of three
 * sub-layouts from the contest type and match count, and show either the toggle or okText
 * according to entryId. A toggle tap flips contest.selected on the shared object and calls
 * actionListener.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.b.Action;
import com.drasavel.fantasy.databinding.GuideSynchronizeBinding;
import com.drasavel.fantasy.databinding.ItemSynchronizationBinding;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;

import java.util.List;

public class SynchronizationAdapter extends BaseListAdapter<Contest> {

    private final Contest contest;
    private boolean showGuide;

    public SynchronizationAdapter(Context context, Contest singleMatch, List<Contest> list, boolean show) {
        super(context, list);
        this.contest = singleMatch;
        this.showGuide = show;
    }

    // The guide, when shown, occupies the first row.
    @Override
    public int getItemCount() {
        // With the guide shown, three contests give four rows; with a null list, the guide alone
        // gives one.
        return items == null ? (showGuide ? 1 : 0) : (showGuide ? items.size() + 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (showGuide) {
            // View types are enum ordinals, and onCreateViewHolder turns them back into constants
            // through values().
            return position == 0 ? ViewType.empty.ordinal() : ViewType.normal.ordinal();
        }
        return ViewType.normal.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Contest contest;
        if (showGuide) {
            // The guide row has no contest to bind; later rows read index position - 1, so row 1
            // shows items[0].
            if (position == 0) return;
            contest = items.get(position - 1);
        } else {
            contest = items.get(position);
        }
        // The adapter position is passed, which is one more than the list index while the guide is
        // shown.
        if (holder instanceof ItemBinder) ((ItemBinder) holder).bind(contest, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        RecyclerView.ViewHolder holder = null;
        ViewDataBinding binding;
        // pos is the view type ordinal from getItemViewType, not a row position.
        switch (ViewType.values()[pos]) {
            case empty:
                binding = DataBindingUtil.inflate(inflater, R.layout.guide_synchronize, parent, false);
                holder = new GuideViewHolder((GuideSynchronizeBinding) binding);
                break;
            case normal:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_synchronization, parent, false);
                holder = new ContestViewHolder((ItemSynchronizationBinding) binding);
                break;
        }
        return holder;
    }

    enum ViewType {
        normal, empty
    }

    /**
     * Set by the owner and called after each toggle tap; while it is null, taps only change the
     * contest and the button.
     */
    public Action actionListener;

    private class GuideViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {

        public GuideViewHolder(GuideSynchronizeBinding binding) {
            super(binding.getRoot());
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag first makes getItemCount and the index shift drop the
                    // guide row at once.
                    showGuide = false;
                    notifyDataSetChanged();
                    PreferenceStore.getInstance().saveBoolean(context, "GUIDE_SYNCHRONIZE", showGuide);
                }
            });
        }

        @Override
        public void bind(Contest contest, int position) {
        }
    }

    private class ContestViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
        /**
         * Holds the contest last bound to this row, so the toggle listener changes the object
         * currently shown.
         */
        private Contest contest;
        private final ItemSynchronizationBinding binding;
        private int position;

        private ContestViewHolder(final ItemSynchronizationBinding binding) {
            super(binding.getRoot());
            // The listener uses the final parameter, since this.binding is assigned only
            // afterwards.
            binding.syncStateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the Contest itself, so it survives rebinding; bind
                    // restores the button from it.
                    contest.selected = !contest.selected;
                    binding.syncStateButton.setStateSelected(contest.selected);
                    if (actionListener != null) {
                        actionListener.action();
                    }
                }
            });
            this.binding = binding;
        }

        private void showNotEntered() {
            binding.okText.setVisibility(View.INVISIBLE);
            binding.syncStateButton.setVisibility(View.VISIBLE);
        }

        private void showOfficialLayout(ItemSynchronizationBinding binding) {
            binding.singleBinding.getRoot().setVisibility(View.VISIBLE);
            binding.multiBinding.getRoot().setVisibility(View.GONE);
            binding.specialBinding.getRoot().setVisibility(View.GONE);
        }

        private void setTypeIcon(Contest contest) {
            int res = 0;
            if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType())) {
                res = R.mipmap.contest_type_army;
            } else if (ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType())) {
                res = R.mipmap.contest_type_challenger;
            } else if (ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString().equals(contest.getType())) {
                res = R.mipmap.contest_type_knock_out;
            } else if (ContestType.CONTEST_TYPE_USER_CREATED.getTypeString().equals(contest.getType())
                    || ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString().equals(contest.getType())) {
                res = R.mipmap.history_upcoming;
            }
            // For any other type res stays 0, and the image already on the view is kept.
            if (res != 0) binding.specialBinding.image.setImageResource(res);
        }

        private void showLoading(boolean loading) {
            binding.okText.setVisibility(View.VISIBLE);
            // bind always passes false, so okText appears without the animation.
            if (loading) binding.okText.startAnimation();
            binding.syncStateButton.setVisibility(View.INVISIBLE);
        }

        private void showMatchLayout(ItemSynchronizationBinding binding) {
            binding.singleBinding.getRoot().setVisibility(View.GONE);
            binding.multiBinding.getRoot().setVisibility(View.VISIBLE);
            binding.specialBinding.getRoot().setVisibility(View.GONE);
        }

        private void showUserLayout(ItemSynchronizationBinding binding) {
            binding.singleBinding.getRoot().setVisibility(View.GONE);
            binding.multiBinding.getRoot().setVisibility(View.GONE);
            binding.specialBinding.getRoot().setVisibility(View.VISIBLE);
            // Reads the holder's contest field, so bind must assign it before choosing a layout,
            // as it does.
            setTypeIcon(contest);
        }

        @Override
        public void bind(Contest contest, int position) {

            this.contest = contest;
            this.position = position;
            // The three official types use the special layout with a type icon. Other contests use
            // the single layout for zero or one match and the multi layout for two or more matches
            // or a null match list.
            if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType()) ||
                    ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType()) ||
                    ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString().equals(contest.getType())) {
                showUserLayout(binding);
            } else {
                if (contest.getMatches() != null && contest.getMatches().size() <= 1) {
                    showOfficialLayout(binding);
                } else {
                    showMatchLayout(binding);
                }
            }
            // An entryId of 0 shows the toggle; any other value hides it and shows okText.
            if (contest.getEntryId() == 0) {
                showNotEntered();
            } else {
                showLoading(false);
            }
            binding.setContext(binding.getRoot().getContext());
            binding.setContest(contest);
            binding.setExpanded(true);
            // Restores the toggle from the contest's flag, since the holder may have shown another
            // state before.
            binding.syncStateButton.setStateSelected(contest.selected);
            binding.executePendingBindings();
        }
    }
}
