/*
 * Binds a ranking entry card: a circular avatar, a nickname, fixed title and score labels, and
 * rank and score values. EntryDetail supplies the nickname and avatar URL, RealTimeData supplies
 * the master-contest rank and dppg sum, and showRank decides whether those two values are shown or
 * replaced by zeros. Setters and change notices set bits in dirtyFlags: 1 entry, 2 real-time data,
 * 4 showRank, 8 and 16 entry fields 29 and 260, 32 and 64 real-time fields 227 and 229 in reverse
 * (229 sets 32, 227 sets 64), and 128 full invalidation. executeBindings turns these bits into a
 * mask per view and adds bits 256 to 2048 locally to record which showRank branch applies.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.RealTimeData;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RankingEntryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView scoreLabel;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nickNameView;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView rankView;
    @NonNull
    private final TextView dppgView;
    @Nullable
    private EntryDetail entryDetail;
    @Nullable
    private Boolean showRank;
    @Nullable
    private RealTimeData realTimeData;
    private long dirtyFlags = -1L;

    public RankingEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids: 0 for the entry detail and 1 for the real-time data.
        super(bindingComponent, root, 2);
        // Eight views, all found by binding tag at slots 0 to 7.
        Object[] objects = mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_IDS);
        this.avatar = (ImageViewCircle) objects[1];
        this.avatar.setTag(null);
        this.titleLabel = (TextView) objects[4];
        this.titleLabel.setTag(null);
        this.scoreLabel = (TextView) objects[6];
        this.scoreLabel.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.nickNameView = (TextView) objects[2];
        this.nickNameView.setTag(null);
        this.containerLayout = (LinearLayout) objects[3];
        this.containerLayout.setTag(null);
        this.rankView = (TextView) objects[5];
        this.rankView.setTag(null);
        this.dppgView = (TextView) objects[7];
        this.dppgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RankingEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag does not equal this layout's tag string throws.
        if ("layout/dtl_module_7_0".equals(view.getTag())) {
            return new RankingEntryBinding(bindingComponent, view);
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
            // Bit 128 is in every mask in executeBindings, so a full invalidation refreshes every
            // view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntryDetail((EntryDetail) object, fieldId);
            case 1:
                return onChangeRealTimeData((RealTimeData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEntryDetail(EntryDetail entryDetail, int fieldId) {
        // Field 29 sets bit 8, which only the avatar mask 137 tests. Field 260 sets bit 16, which
        // only the nickname mask 145 tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 260) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeRealTimeData(RealTimeData realTimeData, int fieldId) {
        // Field 229 sets bit 32, which is in the rank mask 166. Field 227 sets bit 64, which is in
        // the score mask 198.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 227) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    public void setEntryDetail(@Nullable EntryDetail entryDetail) {
        // Registering at slot 0 routes this entry's change notices to onChangeEntryDetail.
        updateRegistration(0, entryDetail);
        this.entryDetail = entryDetail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public void setRealTimeData(@Nullable RealTimeData realTimeData) {
        // Registering at slot 1 routes this object's change notices to onChangeRealTimeData.
        updateRegistration(1, realTimeData);
        this.realTimeData = realTimeData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    public void setShowRank(@Nullable Boolean showRank) {
        // showRank is a plain Boolean that is not observed, so only this setter marks bit 4.
        this.showRank = showRank;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch by generated binding variable id
        boolean handled = true;
        if (119 == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else if (202 == variableId) {
            setShowRank((Boolean) variable);
        } else if (311 == variableId) {
            setRealTimeData((RealTimeData) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // j holds this pass's snapshot and is later widened with the branch bits 256 to 2048.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntryDetail entryDetail = this.entryDetail;
        String nickName = null;
        String avatarUrl = null;
        Boolean bShowRank = this.showRank;
        boolean unboxshowRank = false;
        RealTimeData realTimeData = this.realTimeData;
        String rank = null;
        String doubleDpps = null;
        // 153 = 128|16|8|1, meaning any entry-related bit. A null entryDetail leaves both strings
        // null.
        if ((153 & j) != 0) {
            if ((145 & j) != 0) {
                if (entryDetail != null) {
                    nickName = entryDetail.getNickName();
                }
            }
            if ((137 & j) != 0) {
                if (entryDetail != null) {
                    avatarUrl = entryDetail.getAvatarUrl();
                }
            }
        }
        if ((230 & j) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showRank hides the real
            // values.
            unboxshowRank = safeUnbox(bShowRank);
            // Records the showRank branch for the score: 512 when shown, 256 when hidden. For
            // example, setShowRank(true) alone gives j = 4; 198 & 4 is non-zero, so j becomes 516
            // and the score is read below.
            if ((198 & j) != 0) {
                if (unboxshowRank) {
                    j = j | 512;
                } else {
                    j = j | 256;
                }
            }
            // The same for the rank: 2048 when shown, 1024 when hidden. 166 includes bit 32, so a
            // field-229 notice also reaches this step.
            if ((166 & j) != 0) {
                if (unboxshowRank) {
                    j = j | 2048;
                } else {
                    j = j | 1024;
                }
            }
        }
        // 2560 = 2048|512, so real-time values are read only when showRank is true for the score,
        // the rank, or both.
        if ((2560 & j) != 0) {
            float dppgSum;
            if ((512 & j) != 0) {
                dppgSum = 0.0F;
                if (realTimeData != null) {
                    // With null realTimeData the sum stays 0.0F, which String.valueOf renders as
                    // "0.0".
                    dppgSum = realTimeData.getMasterContestDppgSum();
                }
                doubleDpps = String.valueOf(dppgSum);
            }
            if ((2048 & j) != 0) {
                int intRank = 0;
                if (realTimeData != null) {
                    intRank = realTimeData.getMasterContestRank();
                }
                rank = String.valueOf(intRank);
            }
        }
        if ((198 & j) != 0) {
            // When hidden, the score is forced to "0.0" whatever realTimeData holds, the same text
            // a null data object would give.
            if (!unboxshowRank) {
                doubleDpps = "0.0";
            }
        }
        String rankText = null;
        if ((166 & j) != 0) {
            // When hidden, the rank becomes "0". With showRank true and null data,
            // String.valueOf(0) also gives "0".
            if (!unboxshowRank) {
                rank = "0";
            }
            rankText = rank;
        }
        // Sizes and label texts apply only on full invalidation. Each label joins two string
        // resources: the title or score text followed by the colon.
        if ((128 & j) != 0) {
            ScaleBindingAdapters.setScaledMarginTop(this.avatar, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 60);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 60);
            TextViewBindingAdapter.setText(this.titleLabel, this.titleLabel.getResources().getString(R.string.ranking_title_1) + this.titleLabel.getResources().getString(R.string.colon));
            ScaleBindingAdapters.setScaledTextSize(this.titleLabel, 11);
            TextViewBindingAdapter.setText(this.scoreLabel, this.scoreLabel.getResources().getString(R.string.current_score) + this.scoreLabel.getResources().getString(R.string.colon));
            ScaleBindingAdapters.setScaledTextSize(this.scoreLabel, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 150);
            ScaleBindingAdapters.setScaledMarginTop(this.nickNameView, 10);
            ScaleBindingAdapters.setScaledTextSize(this.nickNameView, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.containerLayout, 11);
            ScaleBindingAdapters.setScaledMarginLeft(this.rankView, 2);
            ScaleBindingAdapters.setScaledTextSize(this.rankView, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.dppgView, 2);
            ScaleBindingAdapters.setScaledTextSize(this.dppgView, 13);
        }
        if ((137 & j) != 0) {
            // Loads the avatar URL into a 60 by 60 image, passing 0 and null for the remaining
            // arguments. Runs only when the entry, its field 29, or a full invalidation is dirty.
            ViewBindingAdapters.loadImageWithFallback(this.avatar, avatarUrl, 0, (String) null, 60, 60);
        }
        // 145 excludes bit 8, so an avatar-only change (field 29) leaves the nickname text
        // untouched.
        if ((145 & j) != 0) {
            TextViewBindingAdapter.setText(this.nickNameView, nickName);
        }
        if ((166 & j) != 0) {
            TextViewBindingAdapter.setText(this.rankView, rankText);
        }
        if ((198 & j) != 0) {
            TextViewBindingAdapter.setText(this.dppgView, doubleDpps);
        }
    }
}
