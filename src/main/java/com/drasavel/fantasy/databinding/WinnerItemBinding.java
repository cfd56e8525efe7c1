/*
 * Binds a winner list row: a rank label, a nickname, a title text and a badge image inside a
 * container layout. setWinner registers an observable Winner under local field id 0, and both its
 * change notices and the setter set dirty bits that executeBindings turns into view updates. Only
 * the nickname comes from data; the other views receive fixed scaled sizes on full invalidation.
 * Bit 1 means the winner was set or replaced, 2 means winner field 260 changed, and 4 is a full
 * invalidation.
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

import com.drasavel.fantasy.model.entity.Winner;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class WinnerItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    public final TextView rankLabel;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    private final TextView nickNameView;
    @NonNull
    private final TextView titleView;
    @Nullable
    private Winner winner;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    public WinnerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views, all found by binding tag at slots 0 to 4, with no includes or id-only views.
        Object[] objects = mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS);
        this.rankLabel = (TextView) objects[1];
        this.rankLabel.setTag(null);
        this.containerLayout = (RelativeLayout) objects[0];
        this.containerLayout.setTag(null);
        this.nickNameView = (TextView) objects[2];
        this.nickNameView.setTag(null);
        this.titleView = (TextView) objects[4];
        this.titleView.setTag(null);
        this.badgeImage = (ImageView) objects[3];
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WinnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag does not equal this layout's tag string throws instead of binding.
        if ("layout/dtl_module_8_0".equals(view.getTag())) {
            return new WinnerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 7 and 4, so it refreshes the sizes and the nickname.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWinner((Winner) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeWinner(Winner winner, int fieldId) {
        // Field 260 sets bit 2, which only the nickname mask 7 tests. Other field ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 260) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    public void setWinner(@Nullable Winner winner) {
        // Registering at slot 0 means a replaced winner's notices no longer reach this binding,
        // while the new winner's notices route to onChangeWinner.
        updateRegistration(0, winner);
        this.winner = winner;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 379 is the same id that setVariable maps to setWinner.
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch by generated binding variable id
        boolean handled = true;
        if (379 == variableId) {
            setWinner((Winner) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Winner winner = this.winner;
        String nickName = null;
        // 7 covers every bit. With a null winner, nickName stays null and that null is passed to
        // the text view.
        if ((7 & dirtyFlags) != 0 && winner != null) {
            nickName = winner.getNickName();
        }
        // For example, dirtyFlags 2 from a field-260 notice skips this block and only resets the
        // nickname text.
        if ((4 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.rankLabel, 24);
            ScaleBindingAdapters.setScaledTextSize(this.rankLabel, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.containerLayout, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.nickNameView, 10);
            ScaleBindingAdapters.setScaledTextSize(this.nickNameView, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.titleView, 10);
            ScaleBindingAdapters.setScaledTextSize(this.titleView, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.badgeImage, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.badgeImage, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.badgeImage, 20);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nickNameView, nickName);
        }
    }
}
