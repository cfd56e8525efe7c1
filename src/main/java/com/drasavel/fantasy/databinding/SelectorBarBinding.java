/*
 * Scales a bar laid out in a FlexboxLayout root. The bar holds five text views, four Arrow views,
 * a Ring and five LinearLayouts that are found by resource id instead of by tag. The static block
 * maps those ids to extra binding slots, and the constructor fills every field from mapBindings
 * before calling invalidateAll. executeBindings consumes the single dirty bit to size the arrows,
 * the ring and the bar height and to give all text views one size. The LinearLayouts are exposed
 * to callers but are not resized here.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.Arrow;
import com.drasavel.fantasy.widget.Ring;
import com.google.android.flexbox.FlexboxLayout;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class SelectorBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Arrow arrow1;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final Arrow arrow2;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final Arrow arrow3;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final Arrow arrow4;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final Ring ring;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final LinearLayout linearLayout5;
    /**
     * Private, so callers reach the root through the binding's root view rather than through this
     * field.
     */
    @NonNull
    private final FlexboxLayout flexboxLayout;
    @NonNull
    public final TextView textView1;
    /**
     * Only bit 0x1 is used. It is read and written by invalidateAll, executeBindings and
     * hasPendingBindings under the binding's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    static {
        sIncludes = null;
        // Views without a binding tag are located through this id-to-slot map. Slots 11 to 15
        // follow the eleven tagged views numbered 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 11);
        sViewsWithIds.put(R.id.layout2, 12);
        sViewsWithIds.put(R.id.layout3, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.layout5, 15);
    }

    public SelectorBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll at the end of the constructor narrows them to 0x1.
        mDirtyFlags = -1;
        // There are sixteen slots: eleven tagged views plus the five layouts mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The Arrow views come from the even slots 2, 4, 6 and 8, the text views from the odd
        // slots 1, 3, 5, 7 and 9, and the Ring from slot 10.
        arrow1 = (Arrow) bindings[2];
        arrow1.setTag(null);
        arrow2 = (Arrow) bindings[4];
        arrow2.setTag(null);
        arrow3 = (Arrow) bindings[6];
        arrow3.setTag(null);
        arrow4 = (Arrow) bindings[8];
        arrow4.setTag(null);
        ring = (Ring) bindings[10];
        ring.setTag(null);
        // These five were found through sViewsWithIds rather than a binding tag, so their tags are
        // left alone, unlike the tagged views.
        linearLayout1 = (LinearLayout) bindings[11];
        linearLayout2 = (LinearLayout) bindings[12];
        linearLayout3 = (LinearLayout) bindings[13];
        linearLayout4 = (LinearLayout) bindings[14];
        linearLayout5 = (LinearLayout) bindings[15];
        flexboxLayout = (FlexboxLayout) bindings[0];
        flexboxLayout.setTag(null);
        textView1 = (TextView) bindings[1];
        textView1.setTag(null);
        textView2 = (TextView) bindings[3];
        textView2.setTag(null);
        textView3 = (TextView) bindings[5];
        textView3.setTag(null);
        textView4 = (TextView) bindings[7];
        textView4.setTag(null);
        textView5 = (TextView) bindings[9];
        textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SelectorBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a view from any other layout, or one with no tag, throws here.
        if (!"layout/layout_selector_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectorBarBinding(bindingComponent, view);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the flags are zeroed under the lock, so an invalidation
        // arriving mid-update is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each Arrow gets 12 by 12, and the Ring below gets 14 by 14.
            ScaleBindingAdapters.setScaledLayoutHeight(arrow1, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(arrow1, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(arrow2, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(arrow2, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(arrow3, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(arrow3, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(arrow4, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(arrow4, 12);
            ScaleBindingAdapters.setScaledLayoutHeight(ring, 14);
            ScaleBindingAdapters.setScaledLayoutWidth(ring, 14);
            // Only the bar's height, 44, is scaled. Its width is left to the layout.
            ScaleBindingAdapters.setScaledLayoutHeight(flexboxLayout, 44);
            // All five text views share text size 15.
            ScaleBindingAdapters.setScaledTextSize(textView1, 15);
            ScaleBindingAdapters.setScaledTextSize(textView2, 15);
            ScaleBindingAdapters.setScaledTextSize(textView3, 15);
            ScaleBindingAdapters.setScaledTextSize(textView4, 15);
            ScaleBindingAdapters.setScaledTextSize(textView5, 15);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id is accepted and ignored, with true returned.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

}
