/*
 * Binds a player info layout. Three text rows show a Player's age, height and nationality, under
 * an included title layout with fixed scaled sizes. setPlayer registers the player as observed
 * local field 1, so its later property changes come back through onFieldChange as bit 0x4 (height)
 * or 0x8 (nationality). Replacing the player sets 0x2, and invalidateAll sets 0x10.
 * executeBindings takes the bits under the lock and reads and writes only the values whose masks
 * match. Age has no bit of its own, so it refreshes only when the player is replaced or the whole
 * binding is invalidated.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.util.PlayerStatsUtil;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityBasketballInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 to 10 are tagged views and 11 is the included title layout. No view is
        // found by id, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {11},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout ageLayout;
    @NonNull
    private final android.widget.TextView ageLabel;
    @NonNull
    private final android.widget.TextView heightText;
    @NonNull
    private final android.widget.LinearLayout heightLayout;
    @NonNull
    private final android.widget.TextView heightLabel;
    @NonNull
    private final android.widget.TextView nationalityText;
    @NonNull
    private final android.widget.LinearLayout nationalityLayout;
    @NonNull
    private final android.widget.TextView nationalityLabel;
    @Nullable
    public final LayoutDataItemTitleBinding titleBinding;
    // variables
    @Nullable
    private Player mPlayer;

    public void setPlayer(@Nullable Player player) {
        // Moves observation of local field 1 to the new player, so property changes from this
        // player arrive through onChangePlayer.
        updateRegistration(1, player);
        this.mPlayer = player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This uses the same id that setVariable accepts, so observers of this binding hear about
        // the new player.
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    public ActivityBasketballInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 is the title binding and slot 1 is the player,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.ageLayout = (android.widget.LinearLayout) bindings[2];
        this.ageLayout.setTag(null);
        this.ageLabel = (android.widget.TextView) bindings[3];
        this.ageLabel.setTag(null);
        this.heightText = (android.widget.TextView) bindings[4];
        this.heightText.setTag(null);
        this.heightLayout = (android.widget.LinearLayout) bindings[5];
        this.heightLayout.setTag(null);
        this.heightLabel = (android.widget.TextView) bindings[6];
        this.heightLabel.setTag(null);
        this.nationalityText = (android.widget.TextView) bindings[7];
        this.nationalityText.setTag(null);
        this.nationalityLayout = (android.widget.LinearLayout) bindings[8];
        this.nationalityLayout.setTag(null);
        this.nationalityLabel = (android.widget.TextView) bindings[9];
        this.nationalityLabel.setTag(null);
        this.titleBinding = (LayoutDataItemTitleBinding) bindings[11];
        // Ties the included title binding to this one so both are invalidated and executed
        // together.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // titleBinding.
        invalidateAll();
    }

    @NonNull
    public static ActivityBasketballInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with an exception instead of being
        // bound.
        if (!"layout/activity_fantasy_customized_view_info_basketball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBasketballInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x10. That bit lies in every mask in
                // executeBindings, so a full pass reads all three values and reapplies the scaled
                // sizes.
                mDirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set, or if the title binding has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id stores nothing and returns false.
        if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((LayoutDataItemTitleBinding) object, fieldId);
            case 1 :
                return onChangePlayer((Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(LayoutDataItemTitleBinding TitleBinding, int fieldId) {
        // Only fieldId 0 from the title binding marks bit 0x1. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayer(Player Player, int fieldId) {
        // fieldId 0 marks the same bit as setPlayer, so every player-derived text is refreshed.
        // Ids 172 and 255 mark only the height bit and the nationality bit, as listed in the flag
        // mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id is ignored and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String age = null;
        java.lang.String nationality = null;
        java.lang.String height = null;
        com.drasavel.fantasy.model.entity.Player player = mPlayer;

        // 0x1e is the union of the three read masks below. The title bit 0x1 on its own reads
        // nothing.
        if ((dirtyFlags & 0x1eL) != 0) {

                // 0x1a = player 0x2 | nationality 0x8 | full 0x10. With a null player, nationality
                // stays null and setText below still receives that null.
                if (((dirtyFlags & 0x1aL) != 0) && (player != null)) {
                    // read player.nationality
                    nationality = player.getNationality();
                }
                // Unlike the other two reads, this one has no null check. The player, which may be
                // null, goes straight to PlayerStatsUtil.getAge, and String.valueOf turns the
                // result into text.
                if ((dirtyFlags & 0x12L) != 0) {
                    // read PlayerStatsUtil.getAge(player)
                    age = java.lang.String.valueOf(PlayerStatsUtil.getAge(player));
                }
                // Example: a height change sets 0x4. Since 0x4 & 0x16 = 0x4, height is read, while
                // 0x4 & 0x1a and 0x4 & 0x12 are both 0, so nationality and age are skipped.
                if (((dirtyFlags & 0x16L) != 0) && (player != null)) {
                    // read player.height
                    height = player.getHeight();
                }
        }
        // Only invalidateAll sets 0x10, so the fixed paddings, margins, row heights and text sizes
        // are applied only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {

                ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView1, 24);
                ScaleBindingAdapters.setScaledPaddingRight(this.mboundView1, 24);
                ScaleBindingAdapters.setScaledMarginLeft(this.mboundView10, 10);
                ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.ageLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.ageLabel, 13);
                ScaleBindingAdapters.setScaledMarginLeft(this.heightText, 10);
                ScaleBindingAdapters.setScaledTextSize(this.heightText, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.heightLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.heightLabel, 13);
                ScaleBindingAdapters.setScaledMarginLeft(this.nationalityText, 10);
                ScaleBindingAdapters.setScaledTextSize(this.nationalityText, 11);
                ScaleBindingAdapters.setScaledLayoutHeight(this.nationalityLayout, 38);
                ScaleBindingAdapters.setScaledTextSize(this.nationalityLabel, 13);
        }
        // mboundView10 shows the age and is written only for bit 0x2 or 0x10, the same bits that
        // computed it above.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, age);
        }
        // Each write mask equals its read mask above, so a view is set only in a pass that also
        // read its value. Without that match, the null default would blank the text.
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.heightText, height);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nationalityText, nationality);
        }
        // The title binding's pending work runs in the same pass, after this binding's own views.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): player
        flag 2 (0x4L): height
        flag 3 (0x8L): nationality
        flag 4 (0x10L): null
    flag mapping end*/
}
