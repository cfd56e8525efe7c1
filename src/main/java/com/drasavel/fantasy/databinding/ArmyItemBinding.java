/*
 * Binds one army list row from an observable Army into a logo image, a name, a description, a
 * count/limit member text and a join button. The join button's text and background reflect whether
 * the user has applied or the army is full. The setter and the Army property callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, and
 * rewrites only the views whose masks intersect them. The join button state is decided in two
 * steps: hasAlreadyApplied first, and army.full only when the user has not applied.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class ArmyItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so the
     * eight views come straight from their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button joinButton;
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle armyLogo;
    @NonNull
    public final android.widget.TextView memberCountText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.Army mArmy;

    /**
     * The super call reserves one observable slot, local id 0, for the Army. mapBindings returns
     * eight views indexed by tag number, and each view's tag is cleared after it is captured.
     */
    public ArmyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.joinButton = (android.widget.Button) bindings[3];
        this.joinButton.setTag(null);
        this.armyLogo = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[1];
        this.armyLogo.setTag(null);
        this.memberCountText = (android.widget.TextView) bindings[4];
        this.memberCountText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[5];
        this.infoLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        setRootTag(root);
        // This queues the first full bind, so the row shows no data until that rebind runs.
        invalidateAll();
    }

    @NonNull
    public static ArmyItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries the expected tag. Any other view throws a
        // RuntimeException here.
        if (!"layout/item_army_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArmyItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is contained in every mask in executeBindings, so setting it alone
                // recomputes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 belongs to this layout. Anything else returns false, and a value of
        // the wrong type fails on the cast.
        if (12 == variableId) {
            setArmy((com.drasavel.fantasy.model.entity.Army) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArmy(@Nullable com.drasavel.fantasy.model.entity.Army Army) {
        // Re-registering under local id 0 detaches the observer from any previous Army, so its
        // later property changes stop reaching onChangeArmy.
        updateRegistration(0, Army);
        this.mArmy = Army;
        synchronized(this) {
            // Bit 0x1 is in every army mask, so a new Army refreshes the logo, the name, the
            // description, the member text and the join button together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // requestRebind defers the work to executeBindings, so consecutive setter calls are
        // handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered. Returning false tells the base class that no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeArmy((com.drasavel.fantasy.model.entity.Army) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArmy(com.drasavel.fantasy.model.entity.Army Army, int fieldId) {
        // Field id 0 signals that every property changed, so it is treated like replacing the
        // Army.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that changes arriving mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String joinButtonTextAndroidStringArmyHasAppliedJoinButtonTextAndroidStringArmyFullJoinButtonTextAndroidStringArmyApply = null;
        java.lang.String armyLogoArmyArmyLogo = null;
        java.lang.String membersCountMembersLimit = null;
        java.lang.String armyDescription = null;
        java.lang.String armyArmyName = null;
        java.lang.String armyMembersCount1 = null;
        int membersCount = 0;
        com.drasavel.fantasy.model.entity.Army army = mArmy;
        int membersLimit = 0;
        boolean hasAlreadyApplied = false;
        boolean isFull = false;
        boolean isFullOrApplied = false;
        java.lang.String joinButtonTextAndroidStringArmyFull = null;
        android.graphics.drawable.Drawable joinButtonAndroidDrawableSelectorJoinArmyFullBtnJoinButtonAndroidDrawableSelectorJoinArmyApplyBtn = null;

        // Mask 0x1ff covers every source bit plus the full-refresh bit, so this block is skipped
        // only when nothing army-related is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if ((dirtyFlags & 0x181L) != 0) {

                        if (army != null) {
                            // read army.description
                            armyDescription = army.getDescription();
                        }
                }
                // Both counts default to 0 for a null army. The concatenations then build the
                // text: 12 members with a limit of 30 gives "12/30", and a null army gives "0/0".
                if ((dirtyFlags & 0x131L) != 0) {

                        if (army != null) {
                            // read army.membersCount
                            membersCount = army.getMembersCount();
                            // read army.membersLimit
                            membersLimit = army.getMembersLimit();
                        }

                        // read (army.membersCount) + ("/")
                        armyMembersCount1 = ((membersCount) + ("/"));
                        // read (((army.membersCount) + ("/"))) + ((army.membersLimit))
                        membersCountMembersLimit = (((armyMembersCount1)) + (membersLimit));
                }
                // hasAlreadyApplied stays false for a null army, which sends the button down the
                // not-applied path.
                if ((dirtyFlags & 0x10dL) != 0) {

                        if (army != null) {
                            // read army.hasAlreadyApplied
                            hasAlreadyApplied = army.isHasAlreadyApplied();
                        }
                        if((dirtyFlags & 0x10dL) != 0) {
                            // Bits 0x2000 and 0x8000 mark the not-applied path, the only one that
                            // goes on to read army.full. Bits 0x4000 and 0x10000 mark the applied
                            // path, where isFull stays false because the applied text and drawable
                            // take precedence.
                            if(hasAlreadyApplied) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {

                        if (army != null) {
                            // read army.armyLogo
                            armyLogoArmyArmyLogo = army.getArmyLogo();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (army != null) {
                            // read army.armyName
                            armyArmyName = army.getArmyName();
                        }
                }
        }
        // Mask 0xa000 is satisfied only on the not-applied path, so isFull() is called only when
        // the applied state is false.
        if ((dirtyFlags & 0xa000L) != 0) {

                if (army != null) {
                    // read army.full
                    isFull = army.isFull();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // Bits 0x400 and 0x200 record whether the full or the apply string was chosen
                    // during this pass.
                    if(isFull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The string is looked up through the join button's own resources, so it follows
                // that view's configuration.
                if ((dirtyFlags & 0x8000L) != 0) {

                        // read army.full ? JoinButton.android:string/army_full : JoinButton.android:string/army_apply
                        joinButtonTextAndroidStringArmyFull = ((isFull) ? (joinButton.getResources().getString(R.string.army_full)) : (joinButton.getResources().getString(R.string.army_apply))) ;
                }
        }
        // Traced outcomes: applied gives the has-applied text with the full selector; not applied
        // and full gives the full text with the full selector; neither gives the apply text with
        // the apply selector.
        if ((dirtyFlags & 0x10dL) != 0) {

                // an army the user has already applied to shows the full button
                isFullOrApplied = hasAlreadyApplied || isFull;

                // read army.hasAlreadyApplied ? JoinButton.android:string/army_has_applied : (army.full ? JoinButton.android:string/army_full : JoinButton.android:string/army_apply)
                joinButtonTextAndroidStringArmyHasAppliedJoinButtonTextAndroidStringArmyFullJoinButtonTextAndroidStringArmyApply = ((hasAlreadyApplied) ? (joinButton.getResources().getString(R.string.army_has_applied)) : (joinButtonTextAndroidStringArmyFull)) ;
                // Bits 0x1000 and 0x800 record whether the full or the apply drawable was
                // selected.
                if((dirtyFlags & 0x10dL) != 0) {
                    if(isFullOrApplied) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read (army.hasAlreadyApplied || army.full) ? JoinButton.android:drawable/selector_join_army_full_btn : JoinButton.android:drawable/selector_join_army_apply_btn
                joinButtonAndroidDrawableSelectorJoinArmyFullBtnJoinButtonAndroidDrawableSelectorJoinArmyApplyBtn = ((isFullOrApplied) ? (getDrawableFromResource(joinButton, R.drawable.selector_join_army_full_btn)) : (getDrawableFromResource(joinButton, R.drawable.selector_join_army_apply_btn))) ;
        }
        // Bit 0x100 is set by invalidateAll and by no setter or callback, so these fixed scaled
        // dimensions are applied on the first bind and after each full invalidation only.
        if ((dirtyFlags & 0x100L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.joinButton, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.joinButton, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.joinButton, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.joinButton, 64);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.armyLogo, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.armyLogo, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.armyLogo, 48);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.memberCountText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.memberCountText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 72);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.infoLayout, 16);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.nameText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.descriptionText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.descriptionText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.backgroundImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.backgroundImage, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.backgroundImage, 20);
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            // The background and the text both come from values computed in this pass under the
            // same mask, so they stay consistent with each other.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.joinButton, joinButtonAndroidDrawableSelectorJoinArmyFullBtnJoinButtonAndroidDrawableSelectorJoinArmyApplyBtn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinButton, joinButtonTextAndroidStringArmyHasAppliedJoinButtonTextAndroidStringArmyFullJoinButtonTextAndroidStringArmyApply);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The logo URL is null when the army is null, and it is passed through to the loader
            // unchanged.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.armyLogo, armyLogoArmyArmyLogo, 1, (java.lang.String) null, 48, 48);
        }
        // Each remaining text view is rewritten only when its own property bits, the army bit or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x131L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, membersCountMembersLimit);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, armyArmyName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, armyDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): army
        flag 1 (0x2L): army.armyLogo
        flag 2 (0x4L), flag 3 (0x8L): army.hasAlreadyApplied, army.full
        flag 4 (0x10L), flag 5 (0x20L): army.membersCount, army.membersLimit
        flag 6 (0x40L): army.armyName
        flag 7 (0x80L): army.description
        flag 8 (0x100L): null
        flag 9 (0x200L): joinButton.android:string/army_apply
        flag 10 (0x400L): joinButton.android:string/army_full
        flag 11 (0x800L): joinButton.android:drawable/selector_join_army_apply_btn
        flag 12 (0x1000L): joinButton.android:drawable/selector_join_army_full_btn
        flag 13 (0x2000L), flag 15 (0x8000L): !army.hasAlreadyApplied
        flag 14 (0x4000L), flag 16 (0x10000L): army.hasAlreadyApplied
    flag mapping end*/
}
