/*
 * Binds the ranking tab layout: a header row with an avatar and three texts, a swipe-refresh
 * recycler view, and two included layouts for the no-data view and the recycler header. Two
 * variables feed it. setRanking also registers the Ranking as observable local field 2, while
 * setUser only stores the User, so the user is re-read only after a new setUser call or another
 * rebind. Every setter or observed change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots the bits, derives texts from the current ranking and user, and writes
 * only the views whose inputs changed.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class RankingChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageViewCircle avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @Nullable
    public final NoDataBinding noDataBinding;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final RecyclerViewHeaderBinding recyclerHeaderBinding;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final SHSwipeRefreshLayout swipeRefreshLayout;
    // 1: header binding, 2: no-data binding, 4: ranking, 8: user, 16: ranking field 306, 32: full rebind
    private long dirtyFlags = -1;
    /**
     * Holds the last value given to setRanking, which is also the object observed under local id
     * 2.
     */
    @Nullable
    private Ranking mRanking;
    /**
     * Holds the last value given to setUser. It is not observed, only read during executeBindings.
     */
    @Nullable
    private User mUser;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView rankingTextView;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // Slot 6 is the no-data include and slot 7 the recycler header include, both inside the
        // root at slot 0, out of ten slots.
        includedLayouts.setIncludes(0, new String[]{"layout_no_data", "layout_recycler_view_header"}, new int[]{6, 7}, new int[]{R.layout.layout_no_data, R.layout.layout_recycler_view_header});
        viewsWithIds = new SparseIntArray();
        // The swipe container and recycler view have no binding tags and are found by id at slots
        // 8 and 9.
        viewsWithIds.put(R.id.swipe_refresh_layout, 8);
        viewsWithIds.put(R.id.recycler_view, 9);
    }

    public RankingChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields: 0 is the recycler header binding, 1 the no-data binding,
        // 2 the current Ranking.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.avatarImage = (ImageViewCircle) bindings[3];
        this.avatarImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.recyclerHeaderBinding = (RecyclerViewHeaderBinding) bindings[7];
        setContainedBinding(this.recyclerHeaderBinding);
        this.noDataBinding = (NoDataBinding) bindings[6];
        setContainedBinding(this.noDataBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankingTextView = (TextView) bindings[5];
        this.rankingTextView.setTag(null);
        this.scoreText = (TextView) bindings[2];
        this.scoreText.setTag(null);
        this.swipeRefreshLayout = (SHSwipeRefreshLayout) bindings[8];
        setRootTag(root);
        // invalidateAll must follow the field assignments because it calls both included bindings.
        invalidateAll();
    }

    @NonNull
    public static RankingChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for fragment_ranking_child throws a RuntimeException that names the
        // actual tag.
        if ("layout/fragment_ranking_child_0".equals(view.getTag())) {
            return new RankingChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 32 (52, 36 and 40 all do), so this value
            // makes the next pass recompute every text and reapply the scaling.
            this.dirtyFlags = 32;
        }
        this.noDataBinding.invalidateAll();
        this.recyclerHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits, the binding is pending if either included binding still is.
        return this.noDataBinding.hasPendingBindings() || this.recyclerHeaderBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 309 selects the Ranking and 365 the User, and any other id returns false to show this
        // binding did not take it.
        if (309 == variableId) {
            setRanking((Ranking) variable);
        } else if (365 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRanking(@Nullable Ranking Ranking) {
        // Registering under local id 2 moves observation to the new Ranking, or to none for null,
        // so its property changes arrive through onFieldChange case 2.
        updateRegistration(2, Ranking);
        this.mRanking = Ranking;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Listeners on this binding hear that variable 309 changed, then a rebind is queued for
        // the new bit.
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    public void setUser(@Nullable User User) {
        // Unlike setRanking there is no registration, so changes inside the User are not observed.
        this.mUser = User;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRecyclerHeaderChanged((RecyclerViewHeaderBinding) object, fieldId);
            case 1:
                return onNoDataChanged((NoDataBinding) object, fieldId);
            case 2:
                return onChangeRanking((Ranking) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRecyclerHeaderChanged(RecyclerViewHeaderBinding RecyclerHeader, int fieldId) {
        // Only field id 0 from the recycler header binding sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onNoDataChanged(NoDataBinding NoData, int fieldId) {
        // Only field id 0 from the no-data binding sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRanking(Ranking ranking, int fieldId) {
        // Field 0 sets bit 4, which refreshes everything derived from the ranking, coin text
        // included. Field 306 sets bit 16, which recomputes the rank and score strings but not the
        // coin text, because mask 36 leaves out 16.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String coinText = null;
        String nicknameTextJavaLangStringNicknameText = null;
        boolean rankingRankZero = false;
        String scoreTextJavaLangStringRanking = null;
        boolean rankingEqualsNull = false;
        synchronized (this) {
            // The flag word is copied and zeroed under the lock, and the rest of the method works
            // on the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ranking ranking = this.mRanking;
        User user = this.mUser;
        int rankingRank = 0;
        boolean userEqualsNull = false;
        String scoreTextJavaLangStringDashDash = null;
        String nicknameTextJavaLangStringOtherNickName = null;
        // Anything that can change the score text enters here, while the coin text needs bit 4 or
        // 32.
        if ((52 & dirtyFlags) != 0) {
            if ((36 & dirtyFlags) != 0) {
                // The ranking, possibly null, is passed straight to Ranking.prettyCoin along with
                // the root view's context.
                coinText = Ranking.prettyCoin(getRoot().getContext(), ranking);
            }
            // Despite its name this is true when a ranking is present. The local-only bits 512
            // (present) and 256 (absent) carry that choice to the later steps and never reach the
            // field.
            rankingEqualsNull = ranking != null;
            if ((52 & dirtyFlags) != 0) {
                if (rankingEqualsNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        if ((40 & dirtyFlags) != 0) {
            // True when a user is present. The local bits 2048 (present) and 1024 (absent) record
            // the choice.
            userEqualsNull = user != null;
            if ((40 & dirtyFlags) != 0) {
                if (userEqualsNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        if ((2048 & dirtyFlags) != 0) {
            if (user != null) {
                nicknameTextJavaLangStringOtherNickName = user.getNickName();
            }
        }
        // The rank is read only when a ranking is present. A rank of 0 selects local bit 128 and
        // anything else selects 64.
        if ((512 & dirtyFlags) != 0) {
            if (ranking != null) {
                rankingRank = ranking.getRank();
            }
            rankingRankZero = rankingRank == 0;
            if ((512 & dirtyFlags) != 0) {
                if (rankingRankZero) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        // With no user the text is "- -", otherwise the user's nickname as returned, which may
        // itself be null.
        if ((40 & dirtyFlags) != 0) {
            if (userEqualsNull) {
                nicknameTextJavaLangStringNicknameText = nicknameTextJavaLangStringOtherNickName;
            } else {
                nicknameTextJavaLangStringNicknameText = "- -";
            }
        }
        if ((64 & dirtyFlags) != 0) {
            scoreTextJavaLangStringRanking = rankingRank + "";
        }
        // With no ranking, 512 is clear, so the string is reset to null and the "- -" fallback
        // below is used instead.
        if ((512 & dirtyFlags) != 0) {
            if (rankingRankZero) {
                scoreTextJavaLangStringRanking = "10000+";
            }
        } else {
            scoreTextJavaLangStringRanking = null;
        }
        // The score text resolves as follows: no ranking gives "- -", rank 0 gives "10000+", and
        // rank 42 gives "42".
        if ((52 & dirtyFlags) != 0) {
            if (rankingEqualsNull) {
                scoreTextJavaLangStringDashDash = scoreTextJavaLangStringRanking;
            } else {
                scoreTextJavaLangStringDashDash = "- -";
            }
        }
        // Scaling runs only on a full rebind, never for a data-only change.
        if ((32 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 86);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledMarginRight(this.nicknameText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.nicknameText, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.nicknameText, 80);
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 50);
            ScaleBindingAdapters.setScaledMarginLeft(this.rankingTextView, 156);
            ScaleBindingAdapters.setScaledTextSize(this.rankingTextView, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.rankingTextView, 120);
            ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
        }
        if ((36 & dirtyFlags) != 0) {
            // The coin string goes into nicknameText, the user text into rankingTextView and the
            // rank string into scoreText. Each write uses the same mask that computed its value,
            // so a User change alone leaves the coin and score texts as they were.
            TextViewBindingAdapter.setText(this.nicknameText, coinText);
        }
        if ((40 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankingTextView, nicknameTextJavaLangStringNicknameText);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreTextJavaLangStringDashDash);
        }
        // Both included bindings execute after this layout's own views on every pass.
        executeBindingsOn(this.noDataBinding);
        executeBindingsOn(this.recyclerHeaderBinding);
    }
}
