/*
 * Binds the create game child 2 fragment layout. It has no variables and no observed fields, so
 * its only job is to apply fixed sizing values to its text views, button and recycler view. The
 * constructor maps nine tagged views and calls invalidateAll, which sets the single dirty bit.
 * executeBindings then consumes that bit once and passes the base values to ScaleBindingAdapters.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentCreateGameChild2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * It holds -1 until the constructor's invalidateAll sets it to 0x1, the only bit this binding
     * uses.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    @NonNull
    private final TextView fourthText;
    @NonNull
    private final TextView fifthText;
    @NonNull
    private final TextView sixthText;

    public FragmentCreateGameChild2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Every mapped view has its binding tag cleared; setRootTag below then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[5];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[6];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[7];
        this.fifthText.setTag(null);
        this.sixthText = (TextView) bindings[8];
        this.sixthText.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings holds while it takes and clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the full-rebind bit and the only bit that executeBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so an invalidateAll that arrives
            // during this pass sets the bit again and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True after construction and after each invalidateAll; on any other pass nothing is
        // applied.
        if ((dirtyFlags & 0x1L) != 0) {

            // Every text view gets a left margin of 24 and a text size. The first three also get a
            // top margin of 20, with sizes going from 15 to 13 to 11, and the last three stay at
            // 11.
            ScaleBindingAdapters.setScaledMarginLeft(this.firstText, 24);

            ScaleBindingAdapters.setScaledMarginTop(this.firstText, 20);

            ScaleBindingAdapters.setScaledTextSize(this.firstText, 15);

            ScaleBindingAdapters.setScaledMarginLeft(this.secondText, 24);

            ScaleBindingAdapters.setScaledMarginTop(this.secondText, 20);

            ScaleBindingAdapters.setScaledTextSize(this.secondText, 13);

            ScaleBindingAdapters.setScaledMarginLeft(this.thirdText, 24);

            ScaleBindingAdapters.setScaledMarginTop(this.thirdText, 20);

            ScaleBindingAdapters.setScaledTextSize(this.thirdText, 11);

            ScaleBindingAdapters.setScaledMarginLeft(this.fourthText, 24);

            ScaleBindingAdapters.setScaledTextSize(this.fourthText, 11);

            ScaleBindingAdapters.setScaledMarginLeft(this.fifthText, 24);

            ScaleBindingAdapters.setScaledTextSize(this.fifthText, 11);

            ScaleBindingAdapters.setScaledMarginLeft(this.sixthText, 24);

            ScaleBindingAdapters.setScaledTextSize(this.sixthText, 11);

            // The button gets text size 15 and height 44, then the list gets a top margin of 20
            // and side padding of 12.
            ScaleBindingAdapters.setScaledTextSize(this.button, 15);

            ScaleBindingAdapters.setScaledLayoutHeight(this.button, 44);

            ScaleBindingAdapters.setScaledMarginTop(this.recyclerView, 20);

            ScaleBindingAdapters.setScaledPaddingLeft(this.recyclerView, 12);

            ScaleBindingAdapters.setScaledPaddingRight(this.recyclerView, 12);
        }
    }

    @NonNull
    public static FragmentCreateGameChild2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's inflation tag, and names the tag it
        // found in the exception.
        if (!"layout/fragment_create_game_child_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreateGameChild2Binding(bindingComponent, view);
    }
}
