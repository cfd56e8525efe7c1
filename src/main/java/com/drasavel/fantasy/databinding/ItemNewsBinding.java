/*
 * Binds a news item row made of a container, a time text and a content text, filled from a News
 * object with its creation time reformatted for display. setNews stores the object, marks bit 0x1
 * and requests a rebind. invalidateAll marks bit 0x2, which reapplies the scaled margins, padding
 * and text size and also refreshes both texts. executeBindings snapshots and clears the flags,
 * reads the News, formats the time and writes the texts. Changes inside an already set News object
 * are not observed, so only a new setNews call updates the row.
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

import com.drasavel.fantasy.model.entity.News;

public class ItemNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final LinearLayout container;
    /**
     * Bit 0x1 means the news object changed and bit 0x2 means a full refresh. The initial -1 is
     * replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private News news;

    public ItemNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array with tagged views: 0 is the container, 1 the time text and 2
        // the content text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.createTimeText = (TextView) bindings[1];
        this.createTimeText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 259 is handled. Any other id returns false, so the caller knows it was
        // not applied.
        if (259 == variableId) {
            setNews((News) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Plain assignment with no registration, so later mutations of the same News do not mark the
     * binding dirty.
     */
    public void setNews(@Nullable News News) {
        this.news = News;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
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
        java.lang.String newsCreateTimeFormatString = null;
        java.lang.String newsContent = null;
        java.lang.String createTime = null;
        // Reads the field once, so the whole pass uses one object even if setNews runs meanwhile.
        com.drasavel.fantasy.model.entity.News newsNews = this.news;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null news both strings stay null, and formatDate receives a null time.
                if (newsNews != null) {
                    // read news.createTime
                    createTime = newsNews.getCreateTime();
                    // read news.content
                    newsContent = newsNews.getContent();
                }


                // Converts the time from the ISO-style UTC pattern into the localized
                // year-month-day hour:minute pattern. This runs on either bit 0x1 or bit 0x2.
                newsCreateTimeFormatString = com.drasavel.fantasy.util.DateUtils.formatDate(createTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy年MM月dd日 HH:mm");
        }
        // Only invalidateAll sets 0x2, so a plain setNews leaves the scaled sizes alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.createTimeText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.createTimeText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.contentText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.contentText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.contentText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding((View) this.contentText, 10);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, newsCreateTimeFormatString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, newsContent);
        }
    }
    @NonNull
    public static ItemNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }
}
