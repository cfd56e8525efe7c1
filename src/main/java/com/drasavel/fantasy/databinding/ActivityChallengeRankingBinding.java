/*
 * Binds the challenge ranking screen: it finds its pager, dot row, recycler view, status bar and
 * an included title layout, applies scaled heights, and passes a BackListener view model down to
 * the title binding. Setters and change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and does only the work they select. It
 * then always runs the title binding's own pass, so the child is bound after this parent.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.widget.DotLayout;

public class ActivityChallengeRankingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Root index 0 holds one include named title, mapped into bindings slot 3 and inflated from
    // R.layout.title, which is why the constructor casts bindings[3] to TitleBinding.
    sIncludes.setIncludes(0, 
      new String[] {"title"},
      new int[] {3},
      new int[] {R.layout.title});
    // The status bar and recycler view are found by id and land in slots 4 and 5; they carry no
    // binding tag, so the constructor clears no tag on them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  // views
  @NonNull
  public final DotLayout dotLayout;
  @Nullable
  public final TitleBinding titleBinding;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View statusBar;
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Nullable
  private BackListener mViewModel;
  // dirty flag
  private long dirtyFlags = -1L;

  public ActivityChallengeRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of locally observed fields; the title binding is observed as local field
    // 0, which is what onFieldChange switches on.
    super(bindingComponent, root, 1);

    // mapBindings fills six slots, one per tagged, included or id-mapped view; the indices read
    // below must match the static tables above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.dotLayout = (DotLayout) bindings[2];
    this.dotLayout.setTag(null);
    this.titleBinding = (TitleBinding) bindings[3];
    setContainedBinding(this.titleBinding);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[5];
    this.statusBar = (View) bindings[4];
    this.viewPager = (ViewPager) bindings[1];
    this.viewPager.setTag(null);
    setRootTag(root);
    // Marks everything stale so the first executeBindings applies the scaled sizes and the view
    // model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only 0x4 is set, yet the 0x6 test in executeBindings also matches it, so a full
        // invalidation re-applies sizes and re-pushes the view model.
        dirtyFlags = 0x4L;
    }
    // The child is invalidated too, because its scaled sizes are governed by its own flags.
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
      // Pending work in the title binding counts as pending here, since this binding runs the
      // child's pass.
      if (titleBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 353 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
  }

  public void setViewModel(@Nullable BackListener viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 falls in the 0x6 mask but not in 0x4, so a new view model reaches the title
      // without re-applying sizes.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(353);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBinding((TitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBinding(TitleBinding titleBinding, int fieldId) {
    // Field id 0 means the whole title binding changed. No branch tests 0x1 alone; the bit just
    // makes the flags non-zero so a pass runs and reaches executeBindingsOn for the child.
    if (fieldId == 0) {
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
    // Copying and zeroing under the lock means a change arriving during the pass sets fresh bits
    // for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BackListener viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dotLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.viewPager, 50);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: after setViewModel the flags are 0x2; 0x2 & 0x6 is non-zero, so the
                // title gets the view model, while 0x2 & 0x4 is zero and sizing is skipped.
                this.titleBinding.setViewModel((viewModel));
        }
        executeBindingsOn(titleBinding);
  }
  // dirty flag
  // flag bit 0x1L for titleBinding
  // flag bit 0x2L for viewModel
  // flag bit 0x4L for the scaled sizes
  @NonNull
  public static ActivityChallengeRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag string; a view from any other layout throws here with
    // its actual tag in the message.
    if (!"layout/activity_challenge_ranking_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChallengeRankingBinding(bindingComponent, view);
  }
}
