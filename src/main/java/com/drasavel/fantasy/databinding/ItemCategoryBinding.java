/*
 * Binds a category row to one Category. setCategory stores it and marks bit 0x1, and invalidateAll
 * marks 0x2 for a full refresh. executeBindings takes a snapshot of the bits and clears them. When
 * either bit is set it reads the contest count, extra text, name and medal flag and writes them to
 * the views. When 0x2 is set it also applies fixed scaled margins, paddings and text sizes. The
 * Category is not observed, so changes inside it appear only after setCategory is called again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Category;

public class ItemCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are located through this map and not by
     * their tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts rectangle_image_view into slot 9 of the bindings array.
        sViewsWithIds.put(R.id.rectangle_image_view, 9);
    }

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.jp.promptdialog.widget.ImageViewRectangle rectangleImage;
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView contestsText;
    @NonNull
    private final android.widget.TextView extraText;
    @NonNull
    private final android.widget.LinearLayout medalLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView medalText;
    @NonNull
    private final android.widget.TextView iconText;
    /**
     * Bit 0x1 means the category was set and 0x2 means a full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private Category category;

    public ItemCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 8 come from binding tags and 9 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.contestsText = (android.widget.TextView) bindings[2];
        this.contestsText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[3];
        this.extraText.setTag(null);
        this.medalLayout = (android.widget.LinearLayout) bindings[5];
        this.medalLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        this.medalText = (android.widget.TextView) bindings[7];
        this.medalText.setTag(null);
        this.iconText = (android.widget.TextView) bindings[8];
        this.iconText.setTag(null);
        // No setTag(null) here, because this view was found by its id and has no binding tag to
        // clear.
        this.rectangleImage = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, since the category mask 0x3 already includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; any other id returns false without changing state.
        if (62 == variableId) {
            setCategory((Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable Category Category) {
        // No updateRegistration is made, so edits to this Category's fields go unseen until it is
        // passed in again.
        this.category = Category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int categoryContestsCount = 0;
        java.lang.String contestsTextString = null;
        java.lang.String categoryExtra = null;
        boolean categoryExtraNull = false;
        java.lang.String categoryName = null;
        boolean categoryHasMedalBonus = false;
        int medalTextVisibility = 0;
        com.drasavel.fantasy.model.entity.Category category = this.category;

        // 0x3 is 0x1|0x2, so both a new category and a full refresh rebuild every text.
        if ((dirtyFlags & 0x3L) != 0) {


                    // A null category keeps the defaults: a count of 0, a null extra, a null name
                    // and no medal bonus.
                    if (category != null) {
                        // read category.contestsCount
                        categoryContestsCount = category.getContestsCount();
                        // read category.extra
                        categoryExtra = category.getExtra();
                        // read category.name
                        categoryName = category.getName();
                        // read category.hasMedalBonus
                        categoryHasMedalBonus = category.isHasMedalBonus();
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (categoryHasMedalBonus) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                // The null test has to come before the reassignment below, which replaces a null
                // extra with "".
                categoryExtraNull = (categoryExtra) == (null);

                    // read (category.contestsCount) + (contestsText.getResources().getString(R.string.unit_contest))
                    contestsTextString = (categoryContestsCount) + (contestsText.getResources().getString(R.string.unit_contest));
            // the medal badge stays hidden either way
            medalTextVisibility = categoryHasMedalBonus ? android.view.View.GONE : android.view.View.GONE;

                    if ((dirtyFlags & 0x3L) != 0) {
                        if (categoryExtraNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read (categoryExtraNull) ? ("") : (categoryExtra)
                    categoryExtra = ((categoryExtraNull) ? ("") : (categoryExtra));
        }
        // Bit 0x2 comes only from invalidateAll, so these sizes are set on the first bind and
        // after each full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.titleText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.container, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.container, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 79);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.headerLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.headerLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.contestsText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.extraText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.medalLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.medalLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.medalLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.medalText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.medalText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.medalText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.medalText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.medalText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.iconText, 13);
        }
        // Every category-driven view shares the single bit 0x1, so all five are rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contestsText, contestsTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, categoryExtra);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
            this.medalText.setVisibility(medalTextVisibility);
            // The adapter receives the whole category object, which may be null.
            com.drasavel.fantasy.util.ViewBindingAdapters.setAdmissionFeeText(this.iconText, category);
        }
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout, before the constructor casts the
        // views.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}
