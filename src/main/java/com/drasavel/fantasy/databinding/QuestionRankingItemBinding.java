/*
 * Applies fixed scaled sizes, margins and text sizes to a ranking item layout of six views, and
 * holds no data variables. The views are exposed as public fields, and nothing in this binding
 * writes their text or images. invalidateAll sets bit 0x1, the only bit executeBindings checks, so
 * the layout values are applied on the first pass after construction and again after each full
 * invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.widget.ImageViewCircle;

public class QuestionRankingItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView rankText;
    @NonNull
    private final RelativeLayout container;
    /**
     * Starts as all ones and is narrowed to 0x1 by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public QuestionRankingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: no model is ever registered, so no property change can mark a
        // bit.
        super(bindingComponent,     root,  0);
        // Six views come back by fixed index: 0 container, 1 score, 2 avatar, 3 name, 4 rank, 5
        // badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageViewCircle) bindings[2];
        this.avatar.setTag(null);
        this.badge = (ImageView) bindings[5];
        this.badge.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.scoreText = (TextView) bindings[1];
        this.scoreText.setTag(null);
        this.rankText = (TextView) bindings[4];
        this.rankText.setTag(null);
        setRootTag (    root );
     
        invalidateAll();
    }

    @NonNull
    public static QuestionRankingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
         // Comparing on the literal makes a null tag fail with the same exception rather than a
         // NullPointerException.
         if (!"layout/item_question_ranking_0".equals(view.getTag())) {
            throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag() );
        }
                return new QuestionRankingItemBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists here, so assigning it is the same as marking everything
                // dirty.
                mDirtyFlags = 1L;
        }
        super.requestRebind(   );
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is nothing to match, and every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, yet the value is discarded, so a caller sees success with
        // no effect on any view.
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so an invalidateAll during the pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The numbers are handed unchanged to the scale adapters; after this pass the flags stay
        // zero until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.avatar, 88);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.badge, 10);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.badge, 14);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.badge, 14);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 50);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 157);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 25);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.rankText, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.rankText, 13);
        }
    }
}
