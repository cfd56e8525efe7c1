/*
 * Binds a layout made of score, rank, coin and title texts, a circular avatar, a level icon, a
 * linear layout and two relative layouts. There are no variables and no observed objects. The only
 * work is therefore a pass that scales sizes, margins and text sizes through ScaleBindingAdapters
 * and sets the level icon through ViewBindingAdapters. The constructor maps nine slots, stores the
 * views and calls invalidateAll. Its single dirty bit makes the next executeBindings run that
 * pass, and later passes do nothing until another invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class MyRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageViewCircle avatarImage;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView rankNumberText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 1 is the only bit in use. invalidateAll sets it and executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final RelativeLayout topLayout;

    static {
        viewsWithIds.put(R.id.right, 8);
    }

    public MyRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, which is why onFieldChange never has anything to record.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.avatarImage = (ImageViewCircle) bindings[2];
        this.avatarImage.setTag(null);
        this.coinText = (TextView) bindings[6];
        this.coinText.setTag(null);
        this.levelIcon = (ImageView) bindings[5];
        this.levelIcon.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.scoreText = (TextView) bindings[1];
        this.scoreText.setTag(null);
        // rightLayout is found by id rather than by a binding tag, so its tag is not cleared like
        // the others.
        this.rightLayout = (RelativeLayout) bindings[8];
        this.rankNumberText = (TextView) bindings[3];
        this.rankNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MyRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted, and any other tag raises a
        // RuntimeException that includes the tag.
        if ("layout/fragment_my_ranking_0".equals(view.getTag())) {
            return new MyRankingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The word is assigned rather than ORed, and requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending work means just a non-zero flag word.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so invalidations during the pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every setting below depends on bit 1 alone and on no data, so it reruns only after
        // invalidateAll.
        if ((1 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 61);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledTextSize(this.coinText, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.levelIcon, 4);
            // The icon is set through the app's ViewBindingAdapters with a fixed 0 argument,
            // between the margin and size calls on the same view.
            ViewBindingAdapters.setBonusTypeIcon(this.levelIcon, 0);
            ScaleBindingAdapters.setScaledLayoutHeight(this.levelIcon, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.levelIcon, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(this.topLayout, 50);
            ScaleBindingAdapters.setScaledMarginRight(this.bottomLayout, 86);
            ScaleBindingAdapters.setScaledMarginLeft(this.titleText, 122);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.titleText, 120);
            ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.rankNumberText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.rankNumberText, 13);
        }
    }
}
