/*
 * Binds the header of a lineup preview to one EntryDetail. Two ViewBindingAdapters methods turn it
 * into the title and prize texts, and ScaleBindingAdapters gives the other views scaled sizes.
 * setEntryDetail and whole-object changes on the observed EntryDetail set bit 0x1, and
 * invalidateAll sets bit 0x2; executeBindings takes and clears both under the lock. The text
 * adapters run on either bit, while sizing runs only on 0x2, so a new EntryDetail rewrites text
 * without resizing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class LineupFootballPreviewHeaderBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // collection and collection_box take slots 9 and 10, after the root at 0 and the tagged views
    // at 1 to 8.
    sViewsWithIds.put(R.id.collection, 9);
    sViewsWithIds.put(R.id.collection_box, 10);
  }

  @NonNull
  public final LinearLayout collection;

  @NonNull
  public final LinearLayout collectionBox;

  @NonNull
  private final LinearLayout headerLayout;

  @NonNull
  private final TextView contestText;

  @NonNull
  private final TextView entriesText;

  @NonNull
  private final TextView priceText;

  @NonNull
  private final ImageView badgeIcon;

  @NonNull
  private final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView prizeText;

  @Nullable
  private EntryDetail entryDetail;
  private long dirtyFlags = -1L;

  public LineupFootballPreviewHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One observable slot, 0, which holds the EntryDetail.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.collection = (LinearLayout) bindings[9];
    // These two views carry no binding tag, so unlike the others their tags are not cleared.
    this.collectionBox = (LinearLayout) bindings[10];
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.headerLayout = (LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.contestText = (TextView) bindings[1];
    this.contestText.setTag(null);
    this.entriesText = (TextView) bindings[3];
    this.entriesText.setTag(null);
    this.priceText = (TextView) bindings[6];
    this.priceText.setTag(null);
    this.badgeIcon = (ImageView) bindings[7];
    this.badgeIcon.setTag(null);
    this.statusText = (TextView) bindings[8];
    this.statusText.setTag(null);
    this.logoIcon = (ImageView) bindings[5];
    this.logoIcon.setTag(null);
    this.prizeText = (TextView) bindings[2];
    this.prizeText.setTag(null);
    setRootTag(root);
    // rebind dynamics
    invalidateAll();
  }

  @NonNull
  public static LineupFootballPreviewHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view not tagged with this layout's marker, throwing with the tag it found.
    if (!"layout/activity_lineup_football_preview_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LineupFootballPreviewHeaderBinding(bindingComponent, view);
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

  // variable id is the generated binding resource id
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and a value of another type fails its cast.
    if (119 == variableId) {
      setEntryDetail((EntryDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntryDetail(@Nullable EntryDetail entryDetail) {
    // Moves the observer in slot 0 to the new EntryDetail, so its change notices reach
    // onEntryDetailChanged.
    updateRegistration(0, entryDetail);
    this.entryDetail = entryDetail;
    synchronized(this) {
      // Bit 0x1 alone triggers the text adapters but not the sizing.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.drasavel.fantasy.model.entity.EntryDetail entryDetail = this.entryDetail;
    // Mask 0x3 runs the adapters for a new EntryDetail and on a full refresh, and they receive the
    // field even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.setFullDppgText(this.titleText, entryDetail);
        ViewBindingAdapters.setLastSalaryText(this.prizeText, entryDetail);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Reached only after invalidateAll. For example, setEntryDetail alone leaves every size
        // untouched.
        ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
        ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 46);
        ScaleBindingAdapters.setScaledTextSize(this.contestText, 11);
        ScaleBindingAdapters.setScaledTextSize(this.entriesText, 11);
        ScaleBindingAdapters.setScaledMarginTop(this.priceText, 1);
        ScaleBindingAdapters.setScaledTextSize(this.priceText, 11);
        ScaleBindingAdapters.setScaledMarginBottom(this.badgeIcon, 1);
        ScaleBindingAdapters.setScaledLayoutHeight(this.badgeIcon, 12);
        ScaleBindingAdapters.setScaledLayoutWidth(this.badgeIcon, 12);
        ScaleBindingAdapters.setScaledMarginTop(this.statusText, 1);
        ScaleBindingAdapters.setScaledTextSize(this.statusText, 11);
        ScaleBindingAdapters.setScaledMarginBottom(this.logoIcon, 1);
        ScaleBindingAdapters.setScaledLayoutHeight(this.logoIcon, 12);
        ScaleBindingAdapters.setScaledLayoutWidth(this.logoIcon, 12);
        ScaleBindingAdapters.setScaledTextSize(this.prizeText, 13);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x2 still rewrites the texts, because the adapter mask 0x3 includes it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onEntryDetailChanged((com.drasavel.fantasy.model.entity.EntryDetail) object, fieldId);
    }
    return false;
  }
  private boolean onEntryDetailChanged(com.drasavel.fantasy.model.entity.EntryDetail EntryDetail, int fieldId) {
    // Only field id 0, a whole-object change notice, marks the texts dirty. Any other field id
    // returns false and schedules nothing.
    if(fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
