/*
 * Shows the type text of a LineupModule's lineup type in a text view and applies scaled sizes to a
 * divider and that text. It observes two objects: the module as local field 1, registered in
 * setLineupModule, and its current LineupModuleType as local field 0, re-registered on every text
 * pass. Their change callbacks set dirty bits. executeBindings re-reads getLineupType().getType()
 * whenever any bit is set, while sizes are applied only after a full invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupModuleType;

public class WidgetLineupSelectorBarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final View divider;
  @NonNull
  private final TextView lineupTypeText;
  // variables
  @Nullable
  private LineupModule lineupModule;
  // dirty flag
  private long dirtyFlags = -1L;

  public WidgetLineupSelectorBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two local observed fields: slot 0 for the lineup type, slot 1 for the module.
    super(bindingComponent, root, 2);

    // Slots are root 0, divider 1, type text 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    this.lineupTypeText = (TextView) bindings[2];
    this.lineupTypeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 lies inside the 0xf mask as well, so a full invalidation refreshes both the sizes
        // and the text.
        dirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 214 is accepted; other ids return false.
        if (214 == variableId) {
            setLineupModule((LineupModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
  }

  public void setLineupModule(@Nullable LineupModule lineupModule) {
    // Moves the observer from any previous module to this one, or drops it on null, before the
    // value is stored.
    updateRegistration(1, lineupModule);
    this.lineupModule = lineupModule;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLineupModuleType((LineupModuleType) object, fieldId);
      case 1 :
        return onChangeLineupModule((LineupModule) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLineupModuleType(LineupModuleType lineupModuleType, int fieldId) {
    // Field id 0 means the whole type object changed; property 363 marks 0x4, and any other
    // property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == 363) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLineupModule(LineupModule lineupModule, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    // Property 217 marks 0x1, the bit the flag table assigns to lineupModule.lineupType.
    if (fieldId == 217) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LineupModule lineupModule = this.lineupModule;
    String lineupModuleLineupTypeType = null;
    LineupModuleType lineupModuleLineupType = null;

        // Every flag bit lies within 0xf, so any dirty pass rebuilds the text.
        if ((dirtyFlags & 0xfL) != 0) {

                if (lineupModule != null) {
                    // read lineupModule.lineupType
                    lineupModuleLineupType = lineupModule.getLineupType();
                }
                // Re-registering each pass moves observation to whichever type object the module
                // now holds; with a null module or type, slot 0 observes nothing.
                updateRegistration(0, lineupModuleLineupType);


                // read lineupModule.lineupType.type
                lineupModuleLineupTypeType = ((lineupModuleLineupType != null) ? lineupModuleLineupType.getType() : null);
        }
        // Divider 31 wide and 4 high, type text size 13.
        if ((dirtyFlags & 0x8L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.divider, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.divider, 31);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.lineupTypeText, 13);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: property 363 fires on the type, flags become 0x4; 0x4 & 0xf is non-zero so
            // the text is reset, while 0x4 & 0x8 is zero so sizes are skipped.
            TextViewBindingAdapter.setText(this.lineupTypeText, lineupModuleLineupTypeType);
        }
  }
  // dirty flag
  // flag bit 0x1L for lineupModule.lineupType
  // flag bit 0x2L for lineupModule
  // flag bit 0x4L for lineupModule.lineupType.type
  // flag bit 0x8L for the scaled sizes
  @NonNull
  public static WidgetLineupSelectorBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the lineup selector bar layout is accepted; any other throws, naming
    // its tag.
    if (!"layout/widget_lineup_selector_bar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WidgetLineupSelectorBarBinding(bindingComponent, view);
  }
}
