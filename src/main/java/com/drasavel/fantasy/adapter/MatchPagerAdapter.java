/*
 * Supplies one page per match to a ViewPager, binding the match, its score and the shared contest
 * into an inflated page layout. Inflated pages and their bindings are cached by position, so
 * returning to a page rebinds the view built earlier instead of inflating a new one.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemMatchBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MatchScore;

import java.util.List;

public class MatchPagerAdapter extends PagerAdapter {

    private final List<Match> matches;
    /**
     * Entries are never removed from these caches, so every page built stays in memory for the
     * adapter's lifetime.
     */
    private final SparseArray<ViewDataBinding> bindings;
    private final SparseArray<View> views;
    private LayoutInflater inflater;
    private final Contest contest;
    private final List<MatchScore> matchScores;

    public MatchPagerAdapter(Context context, Contest contest, List l, List<MatchScore> matchScores) {
        this.contest = contest;
        this.matches = l;
        this.matchScores = matchScores;
        // The match list must not be null here, because its size is read to set the cache
        // capacity.
        this.views = new SparseArray<View>(l.size());
        bindings = new SparseArray<>();
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is taken out of the container; it stays cached so instantiateItem can add
        // it back later.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null context there is no inflater, so no page is created and null is returned.
        if (inflater == null) {
            return null;
        }
        ItemMatchBinding binding = (ItemMatchBinding) this.bindings.get(position);
        View view = views.get(position);

        if (view == null || binding == null) {
            binding = (ItemMatchBinding) DataBindingUtil.inflate(inflater, R.layout.item_match, container, false);
            bindings.put(position, binding);

            view = binding.getRoot();
            views.put(position, view);
        }
        // The score is found by the match's id in the score list passed to the constructor.
        MatchScore matchScore = MatchScore.getMatchScoreById(this.matchScores,
                matches.get(position).getMatchId());
        binding.setMatch(matches.get(position));
        binding.setMatchScore(matchScore);
        binding.setContest(this.contest);
        binding.executePendingBindings();
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a simple identity check
        // matches them.
        return view == object;
    }
}
