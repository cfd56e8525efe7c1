/*
 * One entry of the match bar, built either as a single placeholder button or as a match with
 * separate host and guest team buttons. bind inflates a layout holding two view stubs and attaches
 * inflate listeners that bind the inflated views and wire their clicks. It then inflates only the
 * stub for the chosen kind. Each click reports to the listener first and then selects this item,
 * so a parent can clear all items in its callback without losing the new selection.
 * setSelectedState uses the binding that bind creates, so bind must come first.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItem0Binding;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItem2Binding;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItemBinding;
import com.drasavel.fantasy.model.entity.Match;

public class MatchSelectBarItem extends LinearLayout {

    private final LayoutInflater inflater;

    /**
     * Decides which stub bind inflates and which branch setSelectedState takes.
     */
    private boolean isPlaceholder;
    /**
     * Set only for placeholders, while matchBinding is set only for matches; each is assigned in
     * its stub's inflate listener.
     */
    private WidgetMatchSelectBarItemBinding placeholderBinding;
    private WidgetMatchSelectBarItem2Binding matchBinding;
    private MatchSelectListener listener;

    private Match match;

    public MatchSelectBarItem(Context context) {
        super(context);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public MatchSelectBarItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public MatchSelectBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void bind(boolean isPlaceholder, Match match) {
        this.isPlaceholder = isPlaceholder;
        this.match = match;

        // Inflated with this view as parent for layout params but not attached; the root is added
        // further down, after a stub inflates.
        WidgetMatchSelectBarItem0Binding binding = DataBindingUtil.inflate(inflater, R.layout.widget_match_select_bar_item, this, false);

        // bind the stub contents once inflated
        binding.allStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                placeholderBinding = DataBindingUtil.bind(inflated);
                // set listeners
                placeholderBinding.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            // Placeholder clicks always report host as false.
                            listener.onMatchSelected(isPlaceholder, match, false);
                        }
                        setSelectedState(true, false);
                    }
                });
            }
        });
        // Listeners on both stubs must be attached before inflate() below, because ViewStub calls
        // them during that call, and that is when placeholderBinding or matchBinding gets filled.
        binding.notAllStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                matchBinding = DataBindingUtil.bind(inflated);
                // set components
                matchBinding.setMatch(match);

                // set listeners
                matchBinding.hostTeamButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activate the indicator of the this item
                        if(listener != null) {
                            listener.onMatchSelected(isPlaceholder, match, true);
                        }
                        // Selection follows the listener call, so the bar's clearing of all items
                        // runs first.
                        setSelectedState(true, true);
                    }
                });
                matchBinding.guestTeamButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activate the indicator of the this item
                        if(listener != null) {
                            listener.onMatchSelected(isPlaceholder, match, false);
                        }
                        setSelectedState(true, false);
                    }
                });
            }
        });

        // inflate real components
        if(isPlaceholder) {
            // Only one of the two stubs is inflated; the other stays an uninflated stub in the
            // layout.
            binding.allStub.getViewStub().inflate();
            addView(binding.getRoot());
        } else {
            binding.notAllStub.getViewStub().inflate();
            // set components
            binding.setMatch(match);

            addView(binding.getRoot());
        }
    }

    /**
     *
     * @param selected the switch state on & off
     * @param host true -> host team; false -> guest team
     */
    public void setSelectedState(boolean selected, boolean host) {

        if(isPlaceholder) {
            // Selection shows as white text with a visible underline. Deselection restores the
            // button text color and hides the underline.
            placeholderBinding.selectButton.setTextColor(selected? Color.WHITE : ContextCompat.getColor(getContext(), R.color.btn_text));
            placeholderBinding.underline.setVisibility(selected ? VISIBLE : GONE);
        } else {
            // For a match, the state is stored on the Match's host or guest team object rather
            // than set on views here, so each side is selected separately. host chooses which side
            // changes.
            if(host) {
                match.getHostTeam().setViewSelected(selected);
            } else {
                match.getGuestTeam().setViewSelected(selected);
            }
        }
    }

    public void setListener(MatchSelectListener listener) {
        this.listener = listener;
    }

    public interface MatchSelectListener {
        void onMatchSelected(boolean isPlaceholder, Match match, boolean host);
    }
}
