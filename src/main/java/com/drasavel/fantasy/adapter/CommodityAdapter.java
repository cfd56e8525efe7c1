/*
 * Shows a shop list of goods in a RecyclerView, with a layout and click action chosen by the list
 * kind passed as `type`. `getItemCount`, `getItemViewType` and `onBindViewHolder` share one offset
 * rule. Prize lists add three spacer rows and diamond lists add two, so the same offset must be
 * added in the count and taken away when a good is looked up. Each holder keeps the last good it
 * was bound to, and its click listener, set once in the constructor, reads that field. Clicks go
 * on only when `UserSession.checkLogin` returns false. They then open a detail screen, a purchase
 * dialog, a diamond charge flow or the exchange screen, all through the `Context` cast to
 * `BaseActivity`.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.mall.CommodityDetailActivity;
import com.drasavel.fantasy.activity.mall.ExchangeActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemCommodityDiamondBinding;
import com.drasavel.fantasy.databinding.CommodityPrizeBinding;
import com.drasavel.fantasy.databinding.CommodityPropBinding;
import com.drasavel.fantasy.databinding.CommodityWithdrawBinding;
import com.drasavel.fantasy.fragment.CommodityFragmentChild;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.service.PurchaseDialogs;
import com.drasavel.fantasy.util.UserSession;
import com.jp.promptdialog.fragment.PayListDialog;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final List<Good> goods;
    private final PurchaseDialogs purchaseHelper;
    /**
     * Ordinal of `CommodityFragmentChild.UrlType` that selects the list kind. Every switch indexes
     * `UrlType.values()` with it, so a value outside that enum's range throws.
     */
    private final int type;
    /**
     * Scale factor from `ScreenMetrics`, multiplied into the pixel sizes of spacer rows and icons.
     */
    private final float density;

    public CommodityAdapter(Context context, List<Good> goods, int type){
        this.context = context;
        this.goods = goods;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.type = type;
        purchaseHelper = new PurchaseDialogs();
        density = ScreenMetrics.getInstance(context).getMaxSideRatio();
    }

    // Prize and diamond lists start with spacer rows before the goods.
    @Override
    public int getItemCount() {
        // The added counts must match the `position < 3` and `position < 2` checks below and the
        // `i - 3` and `i - 2` lookups in `onBindViewHolder`. For example, 4 prize goods give 7
        // rows.
        switch (CommodityFragmentChild.UrlType.values()[type]) {
            case prize:
                return goods.size() + 3;
            case diamond:
                return goods.size() + 2;
            default:
                return goods.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (CommodityFragmentChild.UrlType.values()[type]) {
            case prize:
                // Rows 0 to 2 become margin rows. Every later row uses the list's own type.
                return position < 3 ? CommodityFragmentChild.UrlType.margin.ordinal() : type;
            case diamond:
                return position < 2 ? CommodityFragmentChild.UrlType.margin.ordinal() : type;
            case prop:
                // A prop good can carry its own view type, such as `propInfo`. When it has none,
                // control falls through to `default` and the adapter's type is used.
                if (goods.get(position).getViewType() != null) {
                    return goods.get(position).getViewType().ordinal();
                }
            default:
                return type;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Switching on the per-row view type, not the field, keeps the lookup offset in step with
        // the spacer rows. In a prize list, row 3 binds goods[0] and row 7 binds goods[4]. Margin
        // rows bind nothing.
        switch (CommodityFragmentChild.UrlType.values()[getItemViewType(i)]) {
            case prize:
                Good good = goods.get(i - 3);
                if (viewHolder instanceof ItemBinder) {
                    ((ItemBinder) viewHolder).bind(good, i);
                }
                break;
            case diamond:
                good = goods.get(i - 2);
                if (viewHolder instanceof ItemBinder) {
                    ((ItemBinder) viewHolder).bind(good, i);
                }
                break;
            case margin:
                break;
            default:
                // The default branch covers prop, propInfo and withdraw rows, which have no spacer
                // offset, so row i is goods[i].
                good = goods.get(i);
                if (viewHolder instanceof ItemBinder) {
                    ((ItemBinder) viewHolder).bind(good, i);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        ViewDataBinding binding;
        // The parameter `type` hides the field. It is the view type from `getItemViewType`, not
        // the list kind.
        switch (CommodityFragmentChild.UrlType.values()[type]) {
            case prize:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_prize, null, false);
                holder = new PrizeHolder((CommodityPrizeBinding) binding);
                break;
            case prop:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_prop, null, false);
                holder = new PropHolder((CommodityPropBinding) binding);
                break;
            case propInfo:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_prop_info, null, false);
                // A prop info row shows only its static layout, so it gets a `SpacerHolder` whose
                // `bind` does nothing.
                holder = new SpacerHolder(binding.getRoot());
                break;
            case diamond:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_diamond, null, false);
                holder = new DiamondHolder((ItemCommodityDiamondBinding) binding);
                break;
            case margin:
                // A margin row is a plain View with width 0 and a height of 18 times the scale. A
                // density of 2 gives 36 px.
                View theSpace = new View(context);
                holder = new SpacerHolder(theSpace);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, Math.round(18f * density));
                theSpace.setLayoutParams(layoutParams);
                break;
            case withdraw:
                // Only this layout is inflated against the parent, with attachToRoot false, so the
                // root's layout attributes from XML keep their parent-specific params. The other
                // layouts are inflated with no parent.
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_withdraw, viewGroup, false);
                holder = new WithdrawHolder((CommodityWithdrawBinding)binding);
                break;
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_commodity_prize, null, false);
                holder =  new PrizeHolder((CommodityPrizeBinding) binding);
        }
        return holder;
    }

    private class PrizeHolder extends RecyclerView.ViewHolder implements ItemBinder<Good>{
        private final CommodityPrizeBinding binding;
        private Good good;

        PrizeHolder(CommodityPrizeBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // The context must be a `BaseActivity`. The detail screen opens with the good
                    // from the latest `bind` only when `checkLogin` returns false.
                    if (!UserSession.checkLogin((BaseActivity)context)) {
                        CommodityDetailActivity.start((BaseActivity)context, good);
                    }
                }
            };

            binding.getRoot().setOnClickListener(listener);
        }

        @Override
        public void bind(Good good, int position) {
            this.good = good;
            binding.setGood(good);
            // Loads the prize image into a square of 60 times the scale in pixels, with null
            // passed as the fallback argument.
            ImageLoader.loadImageWithFallback(context, good.getGoodsImageUrl(), binding.prizeIcon, null, Math.round(60f * density), Math.round(60f * density));
            binding.executePendingBindings();
        }
    }

    private class PropHolder extends RecyclerView.ViewHolder implements ItemBinder<Good>{
        private final CommodityPropBinding binding;
        private Good good;

        PropHolder(CommodityPropBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if (!UserSession.checkLogin((BaseActivity)context)) {
                        // One `PurchaseDialogs` instance serves every prop row. The good is the
                        // one from the latest `bind`.
                        purchaseHelper.purchaseGood((BaseActivity)context, good, null);
                    }
                }
            };

            binding.getRoot().setOnClickListener(listener);
        }

        @Override
        public void bind(Good good, int position) {
            this.good = good;
            binding.setGood(good);
            // Prop icons are loaded at 44 times the scale in pixels on each side.
            ImageLoader.loadImageWithFallback(context, good.getGoodsImageUrl(), binding.icon, null, Math.round(44f * density), Math.round(44f * density));
            binding.executePendingBindings();
        }
    }

    private class DiamondHolder extends RecyclerView.ViewHolder implements ItemBinder<Good>{
        private final ItemCommodityDiamondBinding binding;
        private Good good;

        DiamondHolder(ItemCommodityDiamondBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if (!UserSession.checkLogin((BaseActivity)context)) {
                        // The charge flow has four steps. The diamond dialog is shown with the
                        // good's number. Its button opens a `PayListDialog`. The action that
                        // dialog reports starts the `chargeDiamond` request. The response opens a
                        // charge page.
                        purchaseHelper.showDiamondPurchaseDialog((BaseActivity)context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final PayListDialog dialog = new PayListDialog();
                                dialog.setDismissListener(new PayListDialog.ActionListener() {
                                    // The action code from the pay dialog is passed unchanged to
                                    // `chargeDiamond`, together with the good's goods id, its
                                    // strategy id and the session auth header.
                                    @Override
                                    public void action(Bundle args, int action) {
                                        ((BaseActivity) context).getApiService().chargeDiamond(good.getGoodsId(), good.getStrategyId(), action, UserSession.getAuthHeader(context))
                                                .enqueue(new RetrofitCallback<>((RetrofitCallback.ActivityHost) context, new ResponseHandler<String, String>() {
                                                    @Override
                                                    public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                                                        // The body is read as JSON and its "data" member is
                                                        // turned into a string and URL-encoded as a query
                                                        // value. The whole inner URL is then encoded again,
                                                        // so it travels as the single redirectUrl parameter.
                                                        String body = response.body();
                                                        String uri = "";
                                                        try {
                                                            // Open the charge page in the browser via the redirect page
                                                            uri = "http://h5.mall.example/redirect?redirectUrl="
                                                                    + URLEncoder.encode("http://h5.mall.example/charge?params="
                                                                    + URLEncoder.encode(new JSONObject(body).get("data").toString()));
                                                        } catch (JSONException e) {
                                                            // If the body is not valid JSON or has no "data"
                                                            // member, the stack trace is printed and no page is
                                                            // opened.
                                                            e.printStackTrace();
                                                            return;
                                                        }
                                                        // An `ACTION_VIEW` intent with the built URI lets
                                                        // the system choose the app that opens the page.
                                                        Intent intent = new Intent();
                                                        intent.setAction(Intent.ACTION_VIEW);
                                                        intent.setData(Uri.parse(uri));
                                                        ((BaseActivity)context).startActivity(intent);
                                                    }
                                                }, null));
                                    }
                                });

                                if (dialog.isAdded() || dialog.isVisible())
                                    return;

                                dialog.show(((BaseActivity) context).getSupportFragmentManager(), null);
                            }
                        }, good.getNumber());
                    }
                }
            };

            binding.getRoot().setOnClickListener(listener);
        }

        @Override
        public void bind(Good good, int position) {
            this.good = good;
            binding.setGood(good);
            // Diamond rows load no image here. Everything they show comes from the data binding.
            binding.executePendingBindings();
        }
    }

    /**
     * Serves margin and prop info rows. For prop info rows `onBindViewHolder` reaches its empty
     * `bind` through the `ItemBinder` check.
     */
    private class SpacerHolder extends RecyclerView.ViewHolder implements ItemBinder<Good>{
        SpacerHolder(View view){
            super(view);
        }

        @Override
        public void bind(Good good, int position) {

        }
    }

    private class WithdrawHolder extends RecyclerView.ViewHolder implements ItemBinder<Good>{
        private final CommodityWithdrawBinding binding;
        /**
         * The title text the layout has before any bind. It is restored for non-cash rows after a
         * cash row has overwritten it in a recycled holder.
         */
        private final CharSequence defaultTitle;
        private Good good;
        private int position;

        WithdrawHolder(CommodityWithdrawBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // Read in the constructor, before any `bind` has called `setText` on this view.
            this.defaultTitle = binding.titleText.getText();
            binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.checkLogin((BaseActivity)context)) {
                        Bundle args = new Bundle();
                        // A goods type of 0 maps to cash and any other value maps to diamond. The
                        // choice is stored under the enum's class name for `ExchangeActivity`,
                        // which is started with request code 1.
                        ExchangeActivity.Type type = good.getGoodsType() == 0 ? ExchangeActivity.Type.cash : ExchangeActivity.Type.diamond;
                        args.putSerializable(ExchangeActivity.Type.class.getName(), type);
                        ExchangeActivity.start((BaseActivity) context, args, 1);
                    }
                }
            });
        }

        @Override
        public void bind(Good good, int position) {
            this.good = good;
            this.position = position;
            binding.setGood(good);
            // Both branches set the image and both texts, so a recycled holder shows nothing left
            // over from the other goods type.
            if (good.getGoodsType() == 0) {
                binding.imageView.setImageResource(R.mipmap.withdraw_label_1);
                binding.amountText.setText(R.string.withdraw_label_title1);
                binding.titleText.setText(R.string.withdraw_label_prompt1);
            } else {
                binding.imageView.setImageResource(R.mipmap.withdraw_label_2);
                binding.amountText.setText(R.string.withdraw_label_prompt2);
                binding.titleText.setText(defaultTitle);
            }
            binding.executePendingBindings();
        }
    }
}
