/*
 * Binds a contest prize row made of a clickable root layout, a prize-pool text, an amount text and
 * an icon. setContest registers an observable Contest and setHandler stores an ActivityProvider;
 * both set dirty bits and request a rebind. executeBindings builds the prize text from the
 * contest's bonus type and the handler's activity, formats it with the activity's prize-pool
 * string, and attaches a reused ClickListener that forwards clicks to the handler. Bit 1 is the
 * contest, 2 the handler, 4 contest field 50 and 8 a full invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.app.Activity;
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

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.b.ActivityProvider;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.MoneyEnum;
import com.drasavel.fantasy.util.LineupUtils;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestPrizeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView prizeText;
    @NonNull
    private final TextView amountText;
    @Nullable
    private Contest contest;
    @Nullable
    private ActivityProvider handler;
    private long dirtyFlags = -1;
    /**
     * Kept across passes, so a new handler reuses one listener instance instead of allocating a
     * new one each time.
     */
    private ClickListener clickListener;

    public ContestPrizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id: the contest, at slot 0.
        super(bindingComponent, root, 1);
        // There are no includes or id-only views; all four views are found by binding tag at slots
        // 0 to 3.
        Object[] objects = mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_IDS);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.prizeText = (TextView) objects[1];
        this.prizeText.setTag(null);
        this.amountText = (TextView) objects[3];
        this.amountText.setTag(null);
        this.iconImage = (ImageView) objects[2];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContestPrizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag does not equal this layout's tag string throws instead of binding.
        if ("layout/dtl_module_9_0".equals(view.getTag())) {
            return new ContestPrizeBinding(bindingComponent, view);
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
            // Bit 8 alone is enough, because every mask in executeBindings (15, 10 and 8) contains
            // it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContest((Contest) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContest(Contest contest, int fieldId) {
        // Field id 0 is a whole-object change and sets the same bit as setContest. Field 50 sets
        // bit 4, which only the text mask 15 tests. Any other field is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setContest(@Nullable Contest contest) {
        // Registers the contest at slot 0 so its notices route through onFieldChange to
        // onChangeContest.
        updateRegistration(0, contest);
        this.contest = contest;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setHandler(@Nullable ActivityProvider handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch by generated binding variable id
        boolean handled = true;
        if (85 == variableId) {
            setContest((Contest) variable);
        } else if (149 == variableId) {
            setHandler((ActivityProvider) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int bonusType;
        Activity activity;
        String bonusPoolText;
        ClickListener clickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Contest contest = this.contest;
        ActivityProvider _handler = this.handler;
        String format = null;
        // 15 covers all four bits, because the text depends on both the contest and the handler's
        // activity; any change recomputes it.
        if ((15 & dirtyFlags) != 0) {
            // A null contest leaves bonusType at 0.
            bonusType = 0;
            if (contest != null) {
                bonusType = contest.getBonusType();
            }
            if (_handler != null) {
                activity = _handler.getActivity2();
            } else {
                activity = null;
            }
            // getFromArray returns null for an index outside MoneyEnum.values(), so an unknown
            // bonus type gives a null name rather than an exception.
            MoneyEnum amount = getFromArray(MoneyEnum.values(), bonusType);
            bonusPoolText = LineupUtils.getBonusPoolText(activity, contest);
            if (activity != null) {
                format = activity.getString(R.string.prize_pool);
            }
            // The prize-pool string is the pattern; the pool text and the money name fill its
            // arguments in that order.
            format = String.format(format, bonusPoolText, amount != null ? amount.getName() : null);
            // 10 is bits 2 and 8, so the listener is rebuilt only after setHandler or a full
            // invalidation, not on contest changes. With a null handler the local clickListener
            // stays null.
            if ((10 & dirtyFlags) != 0 && _handler != null) {
                ClickListener listener3 = this.clickListener;
                if (listener3 == null) {
                    listener3 = new ClickListener();
                    this.clickListener = listener3;
                }
                // setHandler returns null for a null handler, so in that case no listener is
                // attached.
                clickListener = listener3.setHandler(_handler);
            }
        }
        // Fixed scaled margins, padding and sizes are applied only on full invalidation.
        if ((8 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledMarginTop(this.rootLayout, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.rootLayout, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 40);
            ScaleBindingAdapters.setScaledTextSize(this.prizeText, 15);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.prizeText, 160);
            ScaleBindingAdapters.setScaledTextSize(this.amountText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage, 20);
        }
        if ((10 & dirtyFlags) != 0) {
            // Passing a null listener here removes any listener set earlier, for example after
            // setHandler(null).
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((15 & dirtyFlags) != 0) {
            // Runs under the same mask 15 as the computation above, so format is always freshly
            // computed when this line is reached.
            TextViewBindingAdapter.setText(this.prizeText, format);
        }
    }

    /**
     * Holds the current ActivityProvider and forwards each click on the root layout, with the
     * clicked view, to its bindClickView.
     */
    public static class ClickListener implements View.OnClickListener {
        private ActivityProvider handler;

        public ClickListener setHandler(ActivityProvider handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.handler.bindClickView(view);
        }
    }
}
