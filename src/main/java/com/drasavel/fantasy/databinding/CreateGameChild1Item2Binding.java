/*
 * Shows the host and guest team names of one match in a list row. setMatch stores the match, sets
 * bit 0x1 and schedules a pass. On that bit or the full-rebind bit 0x2, executeBindings reads both
 * names and writes them, writing null to both when the match is null. The logo image is exposed
 * for other code, and nothing from the match is bound to it.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.model.entity.Match;

/**
 * Binds one match of the create-game page: both team names. The selection mark is only handed
 * out; MatchAdapter sets its image. Dirty bits: 0x1 match replaced, 0x2 full rebind.
 */
public class CreateGameChild1Item2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id here; every slot comes from a binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView logoImage;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView hostNameText;
    @NonNull
    private final TextView guestNameText;
    @Nullable
    private Match match;

    public CreateGameChild1Item2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, all from binding tags, so each view's tag is cleared below. The 0 given to
        // the superclass means no fields are observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.hostNameText = (TextView) bindings[2];
        this.hostNameText.setTag(null);
        this.guestNameText = (TextView) bindings[3];
        this.guestNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, which replaces any pending bits and passes the 0x3 check
            // on its own.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the match id; other ids are ignored and return false.
        if (BR.match == variableId) {
            setMatch((Match) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMatch(@Nullable Match match) {
        this.match = match;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.match);
        super.requestRebind();
    }

    @Nullable
    public Match getMatch() {
        return match;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the bits in one locked step means a setMatch during this pass is
            // not lost; it sets new bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        String matchHostTeamName = null;
        String matchGuestTeamName = null;
        Match match = this.match;
        // 0x3 covers both bits. For example, a setMatch followed by invalidateAll leaves 0x2,
        // which still rewrites both names.
        if ((dirtyFlags & 0x3L) != 0) {
            if (match != null) {
                matchHostTeamName = match.getHostTeamName();
                matchGuestTeamName = match.getGuestTeamName();
            }
            // Both names are written together, so a match with only one name set clears the other
            // view instead of keeping its old text.
            TextViewBindingAdapter.setText(this.hostNameText, matchHostTeamName);
            TextViewBindingAdapter.setText(this.guestNameText, matchGuestTeamName);
        }
    }

    @NonNull
    public static CreateGameChild1Item2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_create_game_child_1_item_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateGameChild1Item2Binding(bindingComponent, view);
    }
}
