/*
 * Binds a result screen layout holding an image, a message text and an action button in a content
 * area, plus an included title, and passes one BackListener view model down to the title binding.
 * setViewModel and change notices from the title set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears them under the lock. A full rebind applies fixed scaled sizes
 * and margins to the image, text, button and content layout. Every pass re-runs the title binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class WithdrawResultBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 content layout, 2 action button, 3 image, 4 message text and 5 the
        // included title, which sits under slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {5},
            new int[] {R.layout.title});
        // No views are mapped by id; every slot comes from the layout's bound views and the title
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @Nullable
    public final com.drasavel.fantasy.databinding.TitleBinding title;
    // variables
    @Nullable
    private BackListener mViewModel;
    // bit 0: title changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.TextView messageText;

    public WithdrawResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The casts rely on slot order matching the layout; a mismatch fails here with a
        // ClassCastException.
        this.actionButton = ((android.widget.Button) bindings[2]);
        this.actionButton.setTag(null);
        this.imageView = ((android.widget.ImageView) bindings[3]);
        this.imageView.setTag(null);
        this.title = (com.drasavel.fantasy.databinding.TitleBinding) bindings[5];
        setContainedBinding(this.title);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.contentLayout = ((android.widget.RelativeLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.messageText = ((android.widget.TextView) bindings[4]);
        this.messageText.setTag(null);
        setRootTag(root);
        // The first bind therefore sees only bit 2, applying all sizes and handing the view model,
        // even if null, to the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending title or model bits are replaced by the
                // full-rebind bit, which covers both later checks.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if local bits are set or the included title still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding, the one field counted in the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.drasavel.fantasy.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.drasavel.fantasy.databinding.TitleBinding TitleBinding, int fieldId) {
        // Only field id 0 marks bit 0; any other id returns false, meaning no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 353 is handled; any other id is refused with false.
            if (353 == variableId) {
                setViewModel((BackListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told of the change before a rebind is requested, and the new model is
        // already stored.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while the bind below runs land in the zeroed field and trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BackListener viewModel = mViewModel;
        // Scaled sizes and margins are applied only on a full rebind; for example the image gets
        // 60 for width and height and 40 for its top margin, and the message text gets 15 for text
        // size.
        if ((dirtyFlags & 0x4L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 32);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.actionButton, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.actionButton, 240);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 60);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.imageView, 40);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 60);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.contentLayout, 56);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.messageText, 15);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.messageText, 40);
        }
        // Matches bit 1 or bit 2; after only a title change the flags are 0x1, so 0x1 & 0x6 is 0
        // and the setter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                title.setViewModel(viewModel);
        }
        // Runs regardless of flags so the title's own pending changes are flushed with this pass.
        executeBindingsOn(title);
    }

    @NonNull
    public static WithdrawResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag does not name this layout throws a RuntimeException that includes the
        // tag it found.
        if (!"layout/activity_withdraw_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawResultBinding(component, view);
    }
}
