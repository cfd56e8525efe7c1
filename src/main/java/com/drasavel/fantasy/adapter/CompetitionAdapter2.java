/*
 * Lists competitions as logo tiles, of which only one is highlighted at a time. BaseListAdapter
 * supplies the items, inflater and context, and this class supplies the holder. On a tap the
 * holder clears the highlight flag on every competition, sets it on its own, and reports the
 * choice and its position to the listener. It then rebinds all rows so that colours and alpha
 * follow the flags.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.CreateGameChild1Item1Binding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Competition;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

public class CompetitionAdapter2 extends BaseListAdapter<Competition> {
    private final OnCompetitionClickListener listener;
    /**
     * Screen scale from ScreenMetrics, used to size the logo request; with a ratio of 2, the
     * 35-unit logo is requested at Math.round(2 * 35) = 70 pixels per side.
     */
    private float density;

    public CompetitionAdapter2(Context context, List<Competition> items, OnCompetitionClickListener listener) {
        super(context, items);
        this.listener = listener;
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CreateGameChild1Item1Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_game_child_1_item_1, parent, false);
        return new CompetitionViewHolder(binding);
    }

    private class CompetitionViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Competition> {
        private final CreateGameChild1Item1Binding binding;
        private int position;
        private Competition competition;

        public CompetitionViewHolder(CreateGameChild1Item1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable shadows the holder field only inside the loop; the line
                    // after the loop marks the holder's own bound competition.
                    for (Competition competition : items) {
                        competition.setCompetitionViewSelected(false);
                    }
                    competition.setCompetitionViewSelected(true);
                    listener.onCompetitionClick(competition, position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void bind(Competition item, int position) {
            this.competition = item;
            binding.setCompetition(item);
            if (null != item) {
                // The last logo URL loaded into this view is kept as a tag keyed by the view's id,
                // so rebinding the same competition after notifyDataSetChanged skips a second
                // image load.
                if (!item.getCompetitionLogo().equals(binding.avatarImage.getTag(binding.avatarImage.getId()))) {
                    binding.avatarImage.setTag(binding.avatarImage.getId(), item.getCompetitionLogo());
                    ImageLoader.loadImageWithPlaceholder(binding.getRoot().getContext(), item.getCompetitionLogo(), R.mipmap.error_avatar_team, binding.avatarImage, null, Math.round(CompetitionAdapter2.this.density * 35), Math.round(CompetitionAdapter2.this.density * 35));
                }
            }
            // Kept for the click handler, which passes it to the listener.
            this.position = position;
            // Selected tiles get full opacity and the pressed background; the others are dimmed to
            // 0.6 alpha with the normal background.
            if (item != null && item.isCompetitionViewSelected()) {
                binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.level_num));
                binding.itemLayout.setBackgroundResource(R.drawable.shape_img_layout_pressed);
                binding.avatarImage.setAlpha(1f);
            } else {
                binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.btn_text));
                binding.itemLayout.setBackgroundResource(R.drawable.shape_img_layout_normal);
                binding.avatarImage.setAlpha(0.6f);
            }
            binding.executePendingBindings();
        }
    }

    public interface OnCompetitionClickListener {
        void onCompetitionClick(Competition competition, int position);
    }
}
