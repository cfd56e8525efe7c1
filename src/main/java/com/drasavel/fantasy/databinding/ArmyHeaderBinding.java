/*
 * Binds a ten-view header layout to one observable Army. setArmy registers the army as observed
 * slot 0 and marks bit 0x1. Later change notifications from that army arrive through onFieldChange
 * and onChangeArmy, which map each property id to one dirty bit, so only the affected views
 * refresh. executeBindings snapshots and clears the bits and reads only the army properties whose
 * masks are set. It derives the apply button's text and background from hasAlreadyApplied and
 * full, and applies the fixed scaled sizes only on a full refresh (bit 0x40 from invalidateAll).
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class ArmyHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final ImageViewRectangle logo;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final LinearLayout buttonsLayout;
    @NonNull
    private final TextView armyNameView;
    @NonNull
    private final TextView descriptionView;
    @Nullable
    private Army army;
    /**
     * Pending bits: 0x1 whole army, 0x2 logo, 0x4 and 0x8 apply-button state, 0x10 name, 0x20
     * description, 0x40 full refresh. Bits from 0x80 upward are only ever set on the local copy
     * inside executeBindings. The initial -1 is replaced with 0x40 by the constructor's
     * invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public ArmyHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves the single observed-object slot that setArmy fills through
        // updateRegistration(0, army).
        super(bindingComponent, view, 1);
        // Returns ten views, and each field below takes a fixed slot of that array rather than
        // following declaration order.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS);
        this.logo = (ImageViewRectangle) bindings[1];
        this.logo.setTag(null);
        this.header = (RelativeLayout) bindings[2];
        this.header.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.applyButton = (Button) bindings[6];
        this.applyButton.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[7];
        this.buttonsLayout.setTag(null);
        this.armyNameView = (TextView) bindings[8];
        this.armyNameView.setTag(null);
        this.descriptionView = (TextView) bindings[9];
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ArmyHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's tag, including null, throws before any cast is made.
        if (!"layout/layout_army_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArmyHeaderBinding(bindingComponent, view);
    }

    public void setArmy(@Nullable Army army) {
        // Registers the new army before storing it, which moves the change listener from any
        // previous army to this one, or drops it when the new army is null. Changes on the old
        // object then stop dirtying this binding.
        updateRegistration(0, army);
        this.army = army;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x1L;
        }
        // 12 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change notification that arrives
        // during this pass is kept for the next pass.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        java.lang.String description = null;
        boolean full = false;
        Army army = this.army;
        java.lang.String fullAndroidStringArmyFullAndroidStringArmyApply = null;
        boolean hasAlreadyApplied = false;
        java.lang.String armyLogo = null;
        java.lang.String armyName;

        // 0x7f spans every bit that setArmy, onChangeArmy and invalidateAll can set. When none is
        // set, the else branch leaves every derived value null or false.
        if ((flags & 0x7fL) != 0L) {
            // Each property is read only when its own bit, the whole-army bit 0x1 or 0x40 is
            // pending. A null army leaves description, logo and name null and hasAlreadyApplied
            // false.
            if ((flags & 0x61L) != 0L && army != null) {
                // read army.description
                description = army.getDescription();
            }
            // 0x4d is 0x40|0x8|0x4|0x1. For an army that has not applied, 0x200 and 0x800 are set;
            // these gate the isFull read and the full/apply text below.
            if ((flags & 0x4dL) != 0L) {
                if (army != null) {
                    // read army.hasAlreadyApplied
                    hasAlreadyApplied = army.isHasAlreadyApplied();
                }
                if ((flags & 0x4dL) != 0L) {
                    if (hasAlreadyApplied) {
                        flags = flags | 0x400L | 0x1000L;
                    } else {
                        flags = flags | 0x200L | 0x800L;
                    }
                }
            }
            if ((flags & 0x43L) != 0L && army != null) {
                // read army.armyLogo
                armyLogo = army.getArmyLogo();
            }
            if ((flags & 0x51L) != 0L && army != null) {
                // read army.armyName
                armyName = army.getArmyName();
            } else {
                armyName = null;
            }
        } else {
            hasAlreadyApplied = false;
            description = null;
            armyLogo = null;
            armyName = null;
        }
        // 0xa00 is 0x200|0x800, and both bits are set only when hasAlreadyApplied is false. isFull
        // is therefore read only for an army that has not applied, and a null army gives full =
        // false.
        if ((flags & 0xa00L) != 0L) {
            if (army != null) {
                // read army.full
                full = army.isFull();
            } else {
                full = false;
            }

            if ((flags & 0x200L) != 0L) {
                if (full) {
                    flags |= 0x100L;
                }
                else {
                    flags |= 0x80L;
                }
            }

            // Example: an army that has not applied and is full gets the army_full text; one that
            // is not full gets the army_apply text.
            if ((flags & 0x200L) != 0L) {
                // read army.isFull() ? @string/army_full : @string/army_apply
                fullAndroidStringArmyFullAndroidStringArmyApply = full ? applyButton.getResources().getString(R.string.army_full)
                        : applyButton.getResources().getString(R.string.army_apply);
            }
        }
        java.lang.String armyHeadApplyButtonBoolean;
        Drawable bHeadApplyButtonDrawable;
        // Trace: if applied is true, the text is army_has_applied and the full selector is used as
        // the background, because full is forced true. If not applied and full, the text is
        // army_full with the full selector. If not applied and not full, the text is army_apply
        // with the apply selector. A null army takes this last path.
        if ((flags & 0x4dL) != 0L) {
            armyHeadApplyButtonBoolean = hasAlreadyApplied ? applyButton.getResources().getString(R.string.army_has_applied)
                    : fullAndroidStringArmyFullAndroidStringArmyApply;
            // an applied army uses the same button style as a full one
            if (hasAlreadyApplied) {
                full = true;
            }

            if ((flags & 0x4dL) != 0L) {
                if (full) {
                    flags = 0x4000L | flags;
                } else {
                    flags = 0x2000L | flags;
                }
            }

            bHeadApplyButtonDrawable = full ? getDrawableFromResource(applyButton, R.drawable.selector_join_army_full_btn)
                    : getDrawableFromResource(applyButton, R.drawable.selector_join_army_apply_btn);
        } else {
            bHeadApplyButtonDrawable = null;
            armyHeadApplyButtonBoolean = null;
        }
        // Fixed sizes, margins and text sizes are applied only on a full refresh; army changes
        // never re-apply them.
        if ((flags & 0x40L) != 0L) {
            ScaleBindingAdapters.setScaledMarginLeft(this.logo, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.logo, 48);
            ScaleBindingAdapters.setScaledLayoutWidth(this.logo, 48);
            ScaleBindingAdapters.setScaledLayoutWidth(this.header, 140);
            ScaleBindingAdapters.setScaledMarginRight(this.infoLayout, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.applyButton, 10);
            ScaleBindingAdapters.setScaledTextSize(this.applyButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.applyButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.applyButton, 64);
            ScaleBindingAdapters.setScaledTextSize(this.secondaryButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.secondaryButton, 30);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.secondaryButton, 60);
            ScaleBindingAdapters.setScaledLayoutHeight(this.container, 72);
            ScaleBindingAdapters.setScaledMarginRight(this.actionButton, 10);
            ScaleBindingAdapters.setScaledTextSize(this.actionButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 30);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.actionButton, 60);
            ScaleBindingAdapters.setScaledMarginLeft(this.buttonsLayout, 16);
            ScaleBindingAdapters.setScaledLayoutHeight(this.buttonsLayout, 48);
            ScaleBindingAdapters.setScaledTextSize(this.armyNameView, 15);
            ScaleBindingAdapters.setScaledTextSize(this.descriptionView, 13);
        }
        if ((flags & 0x43L) != 0L) {
            // The requested 48 by 48 size matches the logo's scaled layout size set above.
            ViewBindingAdapters.loadImage(this.logo, armyLogo, 48, 48);
        }
        if ((flags & 0x4dL) != 0L) {
            // Background and text are set under the same mask from values computed in the same
            // pass, so they reflect one hasAlreadyApplied/full state.
            ViewBindingAdapter.setBackground(this.applyButton, bHeadApplyButtonDrawable);
            TextViewBindingAdapter.setText(this.applyButton, armyHeadApplyButtonBoolean);
        }
        if ((flags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.armyNameView, armyName);
        }
        if ((flags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone matches every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the army registered in setArmy and is the only slot this binding has.
        switch (localFieldId) {
            case 0: {
                return onChangeArmy(
                        (com.drasavel.fantasy.model.entity.Army) object,
                        fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setArmy((com.drasavel.fantasy.model.entity.Army) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a property-change id from the army to one dirty bit and returns true, which makes the
     * base class request a rebind. Id 0 marks the whole army, and an unmapped id returns false.
     * Example: id 18 sets 0x2, which matches only the logo mask 0x43, so only the image reloads.
     */
    private boolean onChangeArmy(Army army, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
