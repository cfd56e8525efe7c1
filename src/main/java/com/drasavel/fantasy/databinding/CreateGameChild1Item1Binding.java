/*
 * Shows one competition's name in a text view of a list row. setCompetition stores the
 * competition, sets bit 0x1 and schedules a pass. On that bit or the full-rebind bit 0x2,
 * executeBindings reads the name and writes it, writing null when there is no competition. The row
 * layout and the avatar image are exposed, but no value from the competition reaches the image
 * here.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Competition;

/**
 * Binds one competition of the create-game page: its logo and name. Dirty bits: 0x1
 * competition replaced, 0x2 full rebind.
 */
public class CreateGameChild1Item1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar image has no binding tag and is found by id into slot 3, after the tag-found
        // slots 0 to 2.
        sViewsWithIds.put(R.id.avatar_image, 3);
    }

    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private Competition competition;

    public CreateGameChild1Item1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 0 given to the superclass means no fields are observed, so onFieldChange has nothing
        // to react to.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // Found by id, so its tag is not cleared.
        this.avatarImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 alone passes the 0x3 check, so the name is written on
            // the first pass.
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
        // Only the competition id is handled, and other ids return false. A value of another type
        // for that id throws a ClassCastException on the cast.
        if (BR.competition == variableId) {
            setCompetition((Competition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCompetition(@Nullable Competition competition) {
        this.competition = competition;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }

    @Nullable
    public Competition getCompetition() {
        return competition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed together under the lock, so a setter that races this
            // pass sets new bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String competitionCompetitionName = null;
        Competition competition = this.competition;
        // 0x3 covers both bits: a new competition (0x1) or a full rebind (0x2) rewrites the name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (competition != null) {
                competitionCompetitionName = competition.getCompetitionName();
            }
            // With a null competition the name stays null and the text is set to null, so no
            // earlier name is left on the view.
            TextViewBindingAdapter.setText(this.nameText, competitionCompetitionName);
        }
    }

    @NonNull
    public static CreateGameChild1Item1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_create_game_child_1_item_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateGameChild1Item1Binding(bindingComponent, view);
    }
}
