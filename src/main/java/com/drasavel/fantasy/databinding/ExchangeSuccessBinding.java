/*
 * Binds the exchange-success screen. The constructor collects the views and the included title
 * binding. Three setters store points, a BackListener view model and a context, and
 * executeBindings pushes them into the views. Each setter sets one bit in mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings takes and clears the bits in one locked
 * step, then updates only the views whose masks match. The first pass, flagged by invalidateAll,
 * also applies fixed scaled sizes, and the title binding receives the view model and is run last
 * in the same pass.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class ExchangeSuccessBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are reserved for mapBindings; the title layout is included under the view
        // at index 0 and its binding is stored at index 9, which matches the cast in the
        // constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title"},
            new int[] {9},
            new int[] { com.drasavel.fantasy.R.layout.title});
        // status_bar carries no binding tag, so mapBindings finds it by id and places it at index
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasavel.fantasy.R.id.status_bar, 10);
    }
    // views
    @NonNull
    public final android.widget.Button buttonFirst;
    @NonNull
    public final android.widget.Button buttonSecond;
    @NonNull
    public final android.widget.Button buttonThird;
    @NonNull
    public final View statusBar;
    @Nullable
    private final com.drasavel.fantasy.databinding.TitleBinding titleBinding;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView resultText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.LinearLayout buttonLayout;
    // variables
    @Nullable
    private java.lang.Long mPoints;
    @Nullable
    private android.content.Context mContext;
    @Nullable
    private com.drasavel.fantasy.viewmodel.BackListener mViewModel;
    // 0x1 points, 0x2 view model, 0x4 context, 0x8 initial scaling pass
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 as the number of observed fields because nothing here is registered for change
     * events; mapBindings then walks the view tree once and returns the views by index.
     */
    public ExchangeSuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonFirst = (android.widget.Button) bindings[6];
        // Clearing the tag removes the marker mapBindings used to locate this view, so the tag is
        // free again for other uses.
        this.buttonFirst.setTag(null);
        this.buttonSecond = (android.widget.Button) bindings[7];
        this.buttonSecond.setTag(null);
        this.buttonThird = (android.widget.Button) bindings[8];
        this.buttonThird.setTag(null);
        this.titleBinding = (com.drasavel.fantasy.databinding.TitleBinding) bindings[9];
        // Marks the title binding as contained in this one; from then on it is driven from here
        // through invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.resultText = (android.widget.TextView) bindings[3];
        this.resultText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[5];
        this.buttonLayout.setTag(null);
        // statusBar keeps its tag because it was found by id, not through a binding tag.
        this.statusBar = (View) bindings[10];
        setRootTag(root);
        // Replaces the all-ones start value with just the first-pass bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ExchangeSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names this layout; a view inflated from any other layout fails here,
        // and the message shows its actual tag.
        if (!"layout/activity_exchange_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeSuccessBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unhandled bit, including the first-pass bit, counts as pending before the title
            // binding is asked.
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
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask in executeBindings (0xd, 0x8 and 0xa) contains
                // it, so the next pass refreshes every view and reapplies the scaled sizes.
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each of the three known ids is routed to its setter through a cast, so a value of the
        // wrong type throws ClassCastException; any other id changes nothing and returns false.
        if (245 == variableId) {
            setPoints((java.lang.Long) variable);
        }
        else if (353 == variableId) {
            setViewModel((com.drasavel.fantasy.viewmodel.BackListener) variable);
        }
        else if (100 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a pass that sees bit 0x1 also reads the new
     * value; notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setPoints(@Nullable java.lang.Long Points) {
        this.mPoints = Points;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which the text mask 0xd shares with points, so a new context makes the detail
     * text be read and formatted again.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the title mask 0xa contains, so the detail text is not rebuilt for
     * a new view model.
     */
    public void setViewModel(@Nullable com.drasavel.fantasy.viewmodel.BackListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is never a change to record here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long points = mPoints;
        com.drasavel.fantasy.viewmodel.BackListener viewModel = mViewModel;
        android.content.Context context = mContext;
        java.lang.String successText = null;

        // 0xd means points, context or first pass. Example: setPoints(120L) sets 0x1, so the
        // template exchange_success_text_2 is read from the context again and 120 is formatted
        // into it.
        if ((dirtyFlags & 0xdL) != 0) {

                if (context != null) {
                    // read context.getString(R.string.exchange_success_text_2)
                    successText = context.getString(R.string.exchange_success_text_2);
                }

                // read String.format(context.getString(R.string.exchange_success_text_2), points)
                successText = java.lang.String.format(successText, points);
        }
        // Runs only on the first pass or after invalidateAll; the numbers are fixed base sizes
        // handed to the scaling adapters.
        if ((dirtyFlags & 0x8L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.buttonFirst, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.buttonFirst, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.buttonSecond, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.buttonSecond, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.buttonSecond, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.buttonThird, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.buttonThird, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.buttonThird, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.contentLayout, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconView, 70);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconView, 70);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.resultText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.detailText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.buttonLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.buttonLayout, 24);
        }
        // 0xa means view model or first pass; the title binding then receives the same
        // BackListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, successText);
        }
        // Runs the title binding's pending work only after it has received the view model above,
        // so both bindings are current when this method returns.
        executeBindingsOn(titleBinding);
    }
}
