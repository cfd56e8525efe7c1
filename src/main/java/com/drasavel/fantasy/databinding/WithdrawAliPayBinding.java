/*
 * Binds a withdrawal form whose root LinearLayout holds a header container with an image and a
 * prompt text. The form also has four labels, four edit texts, three image buttons, a
 * CountDownButton and three included split-line layouts. Two variables, an amount and a Context,
 * feed the prompt: each setter stores its value, sets its own dirty bit, notifies its property id
 * and requests a rebind. executeBindings rebuilds the prompt whenever any bit is set, applies the
 * fixed scaled sizes only after a full invalidation, and then runs the three included bindings.
 * hasPendingBindings and invalidateAll cover those included bindings as well.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.CountDownButton;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class WithdrawAliPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CountDownButton countDownButton;
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    private final LinearLayout linearLayout1;
    /**
     * Bindings of the included layouts, taken from slots 16 to 18. Each is registered as contained
     * so that it is run from this binding's executeBindings.
     */
    @Nullable
    private final VerticalSplitLineBinding verticalSplitLineBinding1;
    @Nullable
    private final VerticalSplitLineBinding verticalSplitLineBinding2;
    @Nullable
    private final VerticalSplitLineBinding verticalSplitLineBinding3;
    @NonNull
    private final LinearLayout linearLayout2;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView1;
    /**
     * Stored outside the lock; only the dirty bits are guarded. executeBindings therefore reads
     * whatever value was last assigned.
     */
    @Nullable
    private Integer mAmount;
    @Nullable
    private Context mContext;
    // bit 0x1: amount changed, 0x2: context changed, 0x4: full rebind
    private long mDirtyFlags;

    static {
        // There are nineteen slots in total. The three includes are declared on slot 0, the root,
        // and fill slots 16, 17 and 18, all from the same split-line layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20", "vertical_split_line_margin_left_20"}, new int[]{16, 17, 18}, new int[]{R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20, R.layout.vertical_split_line_margin_left_20});
        sViewsWithIds = null;
    }

    public WithdrawAliPayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll at the end of the constructor replaces them with
        // 0x4.
        mDirtyFlags = -1;
        // Slot numbers follow tag order. Image buttons come from slots 5, 8 and 11, edit texts
        // from 6, 9, 12 and 15, and textView5 from 7, while textView3 and textView4 come from 10
        // and 13.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        countDownButton = (CountDownButton) bindings[14];
        countDownButton.setTag(null);
        imageButton1 = (ImageButton) bindings[5];
        imageButton1.setTag(null);
        imageButton2 = (ImageButton) bindings[8];
        imageButton2.setTag(null);
        imageButton3 = (ImageButton) bindings[11];
        imageButton3.setTag(null);
        editText1 = (EditText) bindings[6];
        editText1.setTag(null);
        editText2 = (EditText) bindings[9];
        editText2.setTag(null);
        editText3 = (EditText) bindings[12];
        editText3.setTag(null);
        editText4 = (EditText) bindings[15];
        editText4.setTag(null);
        linearLayout1 = (LinearLayout) bindings[0];
        linearLayout1.setTag(null);
        verticalSplitLineBinding1 = (VerticalSplitLineBinding) bindings[16];
        // Registers the included binding with this binding as its container.
        setContainedBinding(verticalSplitLineBinding1);
        verticalSplitLineBinding2 = (VerticalSplitLineBinding) bindings[17];
        setContainedBinding(verticalSplitLineBinding2);
        verticalSplitLineBinding3 = (VerticalSplitLineBinding) bindings[18];
        setContainedBinding(verticalSplitLineBinding3);
        linearLayout2 = (LinearLayout) bindings[1];
        linearLayout2.setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        textView1 = (TextView) bindings[3];
        textView1.setTag(null);
        textView2 = (TextView) bindings[4];
        textView2.setTag(null);
        textView3 = (TextView) bindings[10];
        textView3.setTag(null);
        textView4 = (TextView) bindings[13];
        textView4.setTag(null);
        textView5 = (TextView) bindings[7];
        textView5.setTag(null);
        setRootTag(root);
        // Setting bit 0x4 and invalidating the includes means the first pass both builds the
        // prompt text and applies every size.
        invalidateAll();
    }

    @NonNull
    public static WithdrawAliPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, makes bind throw before casting.
        if (!"layout/layout_withdraw_ali_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawAliPayBinding(bindingComponent, view);
    }

    /**
     * Stores the value, then ORs in bit 0x2 so pending amount or full-rebind bits are kept. 92 is
     * the same id that setVariable routes to this method.
     */
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Stores the value and ORs in bit 0x1. Id 7 matches the case in setVariable that calls this
     * method.
     */
    public void setAmount(@Nullable Integer amount) {
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        Integer amount;
        Context context;
        String textView1Amount = null;
        String textView1ContextString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are cleared. A setter that runs in between leaves
        // its bit set and starts another pass with the newer value.
        amount = mAmount;
        context = mContext;
        // Mask 0x7 covers the amount, context and full-rebind bits, so any one of them rebuilds
        // the prompt. For example, setAmount alone leaves 0x1, which passes this test but fails
        // the 0x4 test below, so only the text changes.
        if ((dirtyFlags & 0x7L) != 0) {
            if (context != null) {
                textView1ContextString = context.getString(R.string.withdraw_prompt);
            }
            // The prompt resource is the format string. The amount and the ali_pay string are
            // passed to it in that order, and the ali_pay string is read through textView1's
            // resources rather than the Context.
            textView1Amount = String.format(textView1ContextString, amount, textView1.getResources().getString(R.string.ali_pay));
        }
        // The sizes are fixed, so they are applied only when invalidateAll has set bit 0x4, not on
        // every amount or context change.
        if ((dirtyFlags & 0x4L) != 0) {
            // The CountDownButton is 88 wide and 32 high, with text size 15 and right margin 20.
            ScaleBindingAdapters.setScaledTextSize(countDownButton, 15);
            ScaleBindingAdapters.setScaledMarginRight(countDownButton, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(countDownButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) countDownButton, 88);
            // Each image button is 22 by 22 with right margin 20.
            ScaleBindingAdapters.setScaledLayoutWidth(imageButton1, 22);
            ScaleBindingAdapters.setScaledMarginRight(imageButton1, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(imageButton1, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(imageButton2, 22);
            ScaleBindingAdapters.setScaledMarginRight(imageButton2, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(imageButton2, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(imageButton3, 22);
            ScaleBindingAdapters.setScaledMarginRight(imageButton3, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(imageButton3, 22);
            ScaleBindingAdapters.setScaledTextSize(editText1, 15);
            ScaleBindingAdapters.setScaledTextSize(editText2, 15);
            ScaleBindingAdapters.setScaledTextSize(editText3, 15);
            ScaleBindingAdapters.setScaledTextSize(editText4, 15);
            // The header container is 110 high, with a bottom margin of 2 on the image and a top
            // margin of 2 on the prompt.
            ScaleBindingAdapters.setScaledLayoutHeight(linearLayout2, 110);
            ScaleBindingAdapters.setScaledMarginBottom(imageView, 2);
            ScaleBindingAdapters.setScaledMarginTop(textView1, 2);
            ScaleBindingAdapters.setScaledTextSize(textView1, 15);
            // The four labels share width 90, text size 15 and left margin 20.
            ScaleBindingAdapters.setScaledLayoutWidth((View) textView2, 90);
            ScaleBindingAdapters.setScaledTextSize(textView2, 15);
            ScaleBindingAdapters.setScaledMarginLeft(textView2, 20);
            ScaleBindingAdapters.setScaledLayoutWidth((View) textView3, 90);
            ScaleBindingAdapters.setScaledTextSize(textView3, 15);
            ScaleBindingAdapters.setScaledMarginLeft(textView3, 20);
            ScaleBindingAdapters.setScaledLayoutWidth((View) textView4, 90);
            ScaleBindingAdapters.setScaledTextSize(textView4, 15);
            ScaleBindingAdapters.setScaledMarginLeft(textView4, 20);
            ScaleBindingAdapters.setScaledLayoutWidth((View) textView5, 90);
            ScaleBindingAdapters.setScaledTextSize(textView5, 15);
            ScaleBindingAdapters.setScaledMarginLeft(textView5, 20);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 mask that built textView1Amount, so the text is set only in a pass
            // that computed it.
            TextViewBindingAdapter.setText(this.textView1, textView1Amount);
        }
        // The includes are run on every pass, whatever this binding's own bits are.
        executeBindingsOn(verticalSplitLineBinding1);
        executeBindingsOn(verticalSplitLineBinding2);
        executeBindingsOn(verticalSplitLineBinding3);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so this returns true until the
        // includes have been rebound too.
        if (verticalSplitLineBinding1.hasPendingBindings() || verticalSplitLineBinding2.hasPendingBindings() || verticalSplitLineBinding3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bits 0x1 and 0x2. Nothing is lost, because 0x4 alone passes
            // the same 0x7 test that rebuilds the prompt.
            mDirtyFlags = 0x4L;
        }
        verticalSplitLineBinding1.invalidateAll();
        verticalSplitLineBinding2.invalidateAll();
        verticalSplitLineBinding3.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 7 and 92 go to the matching setters, and a value of the wrong type for either throws
     * ClassCastException. Any other id returns false and leaves both variables unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setAmount((Integer) object);
                break;
            case 92:
                setContext((Context) object);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

}
