/*
 * Shows one Good on the detail layout and hands a BackListener to the included title. setGood and
 * setViewModel store their value, set a dirty bit under the instance lock and schedule a rebind,
 * and a change in the title include sets bit 0x1 through onFieldChange. executeBindings snapshots
 * and clears the bits. It refreshes image, name and price only when the good changed or everything
 * is invalid, and it passes the listener to the title only when the listener changed or everything
 * is invalid. The other mapped views are public fields with no expression bound to them here.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.viewmodel.BackListener;

/**
 * Binds the goods detail screen: the good's image, name and price. The address text and the
 * exchange button are only handed out; CommodityDetailActivity fills and listens to them. The
 * view model goes to the title include. Dirty bits: 0x1 title, 0x2 viewModel, 0x4 good replaced,
 * 0x8 full rebind.
 */
public class ActivityCommodityDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 the root, 1 to 6 the tagged views read in the constructor, 7 the title
        // include and 8 the view with id status_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "title" }, new int[] { 7 }, new int[] { R.layout.title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
    }

    @NonNull
    public final RelativeLayout goodsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final View footerView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView goodImage;
    @NonNull
    private final TextView goodNameText;
    @NonNull
    private final TextView priceText;
    @Nullable
    private BackListener viewModel;
    @Nullable
    private Good good;

    public ActivityCommodityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, for the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsLayout = (RelativeLayout) bindings[1];
        this.goodsLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.goodImage = (ImageView) bindings[4];
        this.goodImage.setTag(null);
        this.goodNameText = (TextView) bindings[5];
        this.goodNameText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.titleBinding = (TitleBinding) bindings[7];
        // Makes the title's rebind requests go through this binding, so both bind in one pass.
        setContainedBinding(this.titleBinding);
        this.footerView = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment because the single full-rebind bit stands in for every
            // other bit.
            dirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type under a matched id throws ClassCastException; an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        // 353 is the BackListener id that TitleBinding and the other generated classes use.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else if (BR.good == variableId) {
            setGood((Good) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Nullable
    public BackListener getViewModel() {
        return viewModel;
    }

    public void setGood(@Nullable Good good) {
        this.good = good;
        synchronized (this) {
            // Bit 0x4 only redraws the good's views; the title is left alone unless 0x2 or 0x8 is
            // also set.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.good);
        super.requestRebind();
    }

    @Nullable
    public Good getGood() {
        return good;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChange((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBindingChange(TitleBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String goodGoodsImageUrl = null;
        String goodGoodsName = null;
        float goodPrice = 0;
        Good good = this.good;
        // 0xC is 0x4 | 0x8, meaning a new good or a full rebind. Example: flags of 0x2 from
        // setViewModel alone give 0x2 & 0xC = 0, so the image and texts keep their old values.
        if ((dirtyFlags & 0xCL) != 0) {
            // A null good leaves the url and name null and shows a price of 0.0.
            if (good != null) {
                goodGoodsImageUrl = good.getGoodsImageUrl();
                goodGoodsName = good.getGoodsName();
                goodPrice = good.getPrice();
            }
            // When good is null the null url is still passed to the adapter, so the image is
            // updated on every such pass.
            ViewBindingAdapters.loadImage(this.goodImage, goodGoodsImageUrl, 48, 48);
            TextViewBindingAdapter.setText(this.goodNameText, goodGoodsName);
            // String.valueOf on the float gives, for example, "12.5" for 12.5f and "10.0" for 10f,
            // with no currency formatting.
            TextViewBindingAdapter.setText(this.priceText, String.valueOf(goodPrice));
        }
        BackListener viewModel = this.viewModel;
        // The view model goes on to the title on a change or a full rebind.
        if ((dirtyFlags & 0xAL) != 0) {
            // 0xA is 0x2 | 0x8; after setGood alone, 0x4 & 0xA = 0 and the title keeps its
            // listener.
            this.titleBinding.setViewModel(viewModel);
        }
        // This runs on every pass so the title's own pending changes bind even when this binding
        // set no bit.
        executeBindingsOn(titleBinding);
    }

    @NonNull
    public static ActivityCommodityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/activity_commodity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommodityDetailBinding(bindingComponent, view);
    }
}
