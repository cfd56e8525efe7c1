/*
 * Binds the exchange layout to an exchange type, a presenter, an observable UserWealth and a
 * Context, and sizes its buttons, texts and containers through ScaleBindingAdapters. The setters
 * and the wealth listener set bits in mDirtyFlags and request a rebind. executeBindings takes
 * those bits, builds three texts from the type, the wealth and resource strings, and writes only
 * the views whose masks match. The presenter is handed to the included title binding. Every pass
 * ends by running the title binding and, once the stub is inflated, the withdraw-list stub's
 * binding.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.mall.ExchangeActivity;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ExchangeBinding extends ViewDataBinding {
    /**
     * Sized to 16 slots; the static block records the title layout included under slot 3, with its
     * binding in slot 13.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(16);
    /**
     * Id-to-slot map for views without binding tags: the status bar in slot 14 and the
     * withdraw-list stub in slot 15.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    public final Button btnFirst;

    @NonNull
    public final Button btnSecond;

    @NonNull
    public final EditText etExchangeAmount;

    @NonNull
    public final RelativeLayout rlExchangeRoot;

    @Nullable
    public final TitleBinding titleLayout;
    /**
     * Wraps the ViewStub at slot 15; its inner binding exists only after the stub is inflated,
     * which executeBindings checks before running it.
     */
    @NonNull
    public final ViewStubProxy stubWithdrawList;

    @NonNull
    private final RelativeLayout rlHeader;


    @NonNull
    private final TextView tvHighest;

    @NonNull
    private final TextView tvBalance;

    @NonNull
    private final TextView tvRules;


    @NonNull
    private final LinearLayout llList;

    @NonNull
    private final RelativeLayout rlWithdraw;

    @NonNull
    private final View viewDivider;

    @NonNull
    private final RelativeLayout rlBottom;

    @NonNull
    public final View viewStatusBar;
    @NonNull
    public final TextView tvColon;

    /**
     * Supplies the format patterns for the tvBalance and tvHighest texts; while it is null, both
     * texts are set to null.
     */
    @Nullable
    private Context mContext;

    /**
     * Bits: 1 title changed, 2 wealth replaced or wholly changed, 4 type, 8 presenter, 16 context,
     * 32 wealth property 137, 64 full refresh. The constructor's invalidateAll replaces the
     * initial all-ones value with 64.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ExchangeActivity.Type mType;
    @Nullable
    private BackListener mPresenter;
    @Nullable
    private UserWealth mWealth;


    public ExchangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local field slots: slot 0 for the title binding and slot 1 for the
        // UserWealth registered in setUserWealth.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_IDS);
        this.btnFirst = ((Button) bindings[2]);
        this.btnFirst.setTag(null);
        this.btnSecond = ((Button) bindings[6]);
        this.btnSecond.setTag(null);
        this.etExchangeAmount = ((EditText) bindings[7]);
        this.etExchangeAmount.setTag(null);
        this.rlExchangeRoot = ((RelativeLayout) bindings[1]);
        this.rlExchangeRoot.setTag(null);
        this.titleLayout = ((TitleBinding) bindings[13]);
        this.setContainedBinding(this.titleLayout);
        this.stubWithdrawList = new ViewStubProxy((ViewStub) bindings[15]);
        // Sets this binding as the stub's containing binding, so the binding inflated from it is
        // attached here.
        this.stubWithdrawList.setContainingBinding(this);
        this.rlHeader = ((RelativeLayout) bindings[0]);
        this.rlHeader.setTag(null);
        this.tvHighest = ((TextView) bindings[10]);
        this.tvHighest.setTag(null);
        this.tvBalance = ((TextView) bindings[11]);
        this.tvBalance.setTag(null);
        this.tvRules = ((TextView) bindings[12]);
        this.tvRules.setTag(null);
        this.llList = ((LinearLayout) bindings[3]);
        this.llList.setTag(null);
        this.rlWithdraw = ((RelativeLayout) bindings[4]);
        this.rlWithdraw.setTag(null);
        this.viewDivider = ((View) bindings[8]);
        this.viewDivider.setTag(null);
        this.rlBottom = ((RelativeLayout) bindings[9]);
        this.rlBottom.setTag(null);
        // Found by id through VIEW_IDS, so no tag is cleared here.
        this.viewStatusBar = ((View) bindings[14]);
        this.tvColon = ((TextView) bindings[5]);
        this.tvColon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 363, 353, 371 and 92 select type, presenter, wealth and context. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (363 == variableId) {
            this.setType((ExchangeActivity.Type) variable);
        } else if (353 == variableId) {
            this.setPresenter((BackListener) variable);
        } else if (371 == variableId) {
            this.setUserWealth((UserWealth) variable);
        } else if (92 == variableId) {
            this.setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setType(@Nullable ExchangeActivity.Type Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 4 falls under masks 118 and 68, so tvBalance (its unit) and tvRules are
            // refreshed, but tvHighest is not.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(363);
        super.requestRebind();
    }

    public void setPresenter(@Nullable BackListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 8 falls only under mask 72, which passes the presenter to the title.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    public void setUserWealth(@Nullable UserWealth UserWealth) {
        // Moves the property listener in slot 1 to the new object before storing it, so that
        // object's later property changes arrive in onWealthChanged.
        this.updateRegistration(1, UserWealth);
        this.mWealth = UserWealth;
        synchronized (this) {
            // Bit 2 falls under masks 118 and 114, so both tvBalance and tvHighest are rebuilt
            // from the new wealth.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(371);
        super.requestRebind();
    }

    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Bit 16 also falls under masks 118 and 114, because both formatted texts load their
            // patterns from the context.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step keeps any bit set by a setter during this
            // pass for the following pass.
            this.mDirtyFlags = 0L;
        }

        // Stays 0 when wealth is null, so the formatted texts then show zero medals.
        long fantasyMedalsJavaLangObjectNullJavaLangStringLangX = 0L;
        String tvHighestContextGetStringContextX0 = null;
        String tvRulesAndroidTypeExchangeTypeDiamondTvRulesGetResourcesGetStringRRx = null;
        String tvBalanceAndroidTypeExchangeTypeCashTvBalanceGetResourcesGetStringXTvBalanceGetResourcesGetStringRR = null;
        String tvHighestContextX11 = null;
        String medalsCountText = null;
        ExchangeActivity.Type type = this.mType;
        BackListener presenter = this.mPresenter;
        UserWealth wealth = this.mWealth;
        Context context = this.mContext;

        // Mask 118 is any of full refresh, wealth property 137, context, type or wealth
        // (64+32+16+4+2). It contains masks 114 and 68, so the nested tests below can only be true
        // when this outer test passes.
        if ((dirtyFlags & 118L) != 0L) {
            // A null type counts as not cash, so it takes the diamond unit below.
            boolean typeCash = type == ExchangeActivity.Type.cash;
            if ((dirtyFlags & 118L) != 0L) {
                if (typeCash) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if (wealth != null) {
                fantasyMedalsJavaLangObjectNullJavaLangStringLangX = wealth.getFantasyMedals();
            }
            if (context != null) {
                tvHighestContextGetStringContextX0 = context.getString(R.string.exchange_highest);
            }
            // The unit comes from tvBalance's own resources, so it is loaded even without a
            // context, though the formatted text is still null then.
            if(typeCash){
                tvBalanceAndroidTypeExchangeTypeCashTvBalanceGetResourcesGetStringXTvBalanceGetResourcesGetStringRR = tvBalance.getResources().getString(R.string.unit_money);
            }else{
                tvBalanceAndroidTypeExchangeTypeCashTvBalanceGetResourcesGetStringXTvBalanceGetResourcesGetStringRR = tvBalance.getResources().getString(R.string.diamond);
            }
            // For example, with type cash, a wealth reporting 50 medals and a context set,
            // tvBalance gets exchange_highest formatted with 50 and the unit_money string; without
            // a context it gets null.
            tvHighestContextX11 = tvHighestContextGetStringContextX0 == null ? null : String.format(tvHighestContextGetStringContextX0,wealth == null ? 0:fantasyMedalsJavaLangObjectNullJavaLangStringLangX,tvBalanceAndroidTypeExchangeTypeCashTvBalanceGetResourcesGetStringXTvBalanceGetResourcesGetStringRR);

            // Mask 68 is type (4) or full refresh (64), so the rules text is rebuilt only when the
            // type may have changed.
            if ((dirtyFlags & 68L) != 0L) {
                boolean typeDiamond = type == ExchangeActivity.Type.diamond;
                if ((dirtyFlags & 68L) != 0L) {
                    if (typeDiamond) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // Only diamond selects the diamond rules; cash and a null type both get the cash
                // rules, and neither depends on the context.
                if(typeDiamond){
                    tvRulesAndroidTypeExchangeTypeDiamondTvRulesGetResourcesGetStringRRx = tvRules.getResources().getString(R.string.exchange_rules_diamond);
                }else{
                    tvRulesAndroidTypeExchangeTypeDiamondTvRulesGetResourcesGetStringRRx = tvRules.getResources().getString(R.string.exchange_rules_cash);
                }
            }
            // Mask 114 leaves out the type bit, because the medal count text does not use the
            // type.
            if ((dirtyFlags & 114L) != 0L) {
                // Formats colon_my_medals_count with the medal value, which is 0 when there is no
                // wealth, or yields null when there is no context.
                medalsCountText = context != null ? String.format(context.getString(R.string.colon_my_medals_count), fantasyMedalsJavaLangObjectNullJavaLangStringLangX) : null;
            }
        }
        // Scale view sizes only on a full rebind
        if ((dirtyFlags & 64L) != 0L) {
            ScaleBindingAdapters.setScaledTextSize(this.btnFirst, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.btnFirst, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.btnFirst, 240);
            ScaleBindingAdapters.setScaledTextSize(this.btnSecond, 15);
            ScaleBindingAdapters.setScaledTextSize(this.etExchangeAmount, 21);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rlExchangeRoot, 56);
            ScaleBindingAdapters.setScaledTextSize(this.tvHighest, 13);
            ScaleBindingAdapters.setScaledTextSize(this.tvBalance, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.tvRules, 20);
            ScaleBindingAdapters.setScaledMarginRight(this.tvRules, 20);
            ScaleBindingAdapters.setScaledMarginTop(this.tvRules, 12);
            ScaleBindingAdapters.setScaledTextSize(this.tvRules, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rlWithdraw, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.rlWithdraw, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rlWithdraw, 72);
            ScaleBindingAdapters.setScaledLayoutWidth(this.viewDivider, 20);
            ScaleBindingAdapters.setScaledPaddingLeft(this.rlBottom, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.rlBottom, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rlBottom, 32);
            ScaleBindingAdapters.setScaledTextSize(this.tvColon, 15);
        }
        // Mask 72 is presenter (8) or full refresh (64).
        if ((72L & dirtyFlags) != 0L) {
            this.titleLayout.setViewModel(presenter);
        }
        if ((114L & dirtyFlags) != 0L) {
            // tvHighest receives the medal count text built under mask 114.
            TextViewBindingAdapter.setText(this.tvHighest, medalsCountText);
        }
        if ((118L & dirtyFlags) != 0L) {
            // tvBalance receives the exchange_highest text with the medal value and unit.
            TextViewBindingAdapter.setText(this.tvBalance, tvHighestContextX11);
        }
        if ((dirtyFlags & 68L) != 0L) {
            TextViewBindingAdapter.setText(this.tvRules, tvRulesAndroidTypeExchangeTypeDiamondTvRulesGetResourcesGetStringRRx);
        }
        // The title runs after its view model was set above. The stub's binding runs only once
        // inflated, since getBinding returns null before that.
        this.executeBindingsOn(this.titleLayout);
        if (this.stubWithdrawList.getBinding() != null) {
            this.executeBindingsOn(this.stubWithdrawList.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 64 alone is enough, because every mask tested in executeBindings (118, 114,
            // 72, 68 and the scaling block) includes it.
            this.mDirtyFlags = 64L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @NonNull
    public static ExchangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag, a null tag included, gets a
        // RuntimeException.
        if (!"layout/activity_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeBinding(bindingComponent, view);
    }

    private boolean onTitleChanged(TitleBinding titleBinding, int fieldId) {
        // Field id 0 means the whole title binding changed. It sets bit 1, which has no branch
        // here; only the title's own pass at the end of executeBindings serves it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onWealthChanged(UserWealth wealth, int fieldId) {
        boolean rebindHint = false;
        // Field id 0 (whole object) sets bit 2 and property 137 sets bit 32. Both fall under masks
        // 118 and 114, so tvBalance and tvHighest are rebuilt. Other property ids return false and
        // set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            rebindHint = true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            rebindHint = true;
        }

        return rebindHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret;
        // Slot 0 is the title binding and slot 1 the UserWealth; other slots report no change.
        switch (localFieldId) {
            case 0:
                ret = this.onTitleChanged((TitleBinding) object, fieldId);
                return ret;
            case 1:
                ret = this.onWealthChanged((UserWealth) object, fieldId);
                return ret;
            default:
                ret = false;
                return ret;
        }
    }

    static {
        // The title layout is included inside the view at slot 3, the llList container, and its
        // binding is stored in slot 13.
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"title"}, new int[]{13}, new int[]{R.layout.title});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.status_bar, 14);
        // The withdraw-list stub is located by id and placed in slot 15, where the constructor
        // wraps it in a ViewStubProxy.
        VIEW_IDS.put(R.id.layout_withdraw_list, 15);
    }



}
