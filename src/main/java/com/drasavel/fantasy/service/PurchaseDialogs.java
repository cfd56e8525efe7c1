/*
 * Drives the purchase of a Good through prompt dialogs. purchaseGood first loads the user's
 * wealth. When the diamond balance covers the price, it offers a choice between paying with
 * diamonds and the wechatPayer path; otherwise it shows a single purchase dialog that offers the
 * wechatPayer path alone. The wechatPayer path requests chargeCoin and hands the returned sign to
 * WeChatPayHelper through WeChatPayCallback. The diamond path asks for a second confirmation,
 * sends createCoinOrder, and announces the outcome as pay_success or pay_error events on the
 * default EventBus.
 */
package com.drasavel.fantasy.service;

import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.model.entity.WeChatPaySign;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.WeChatPayHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.fragment.PromptDialogWithBtnList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseDialogs {

    /**
     * The positive button pays with diamonds, the neutral button runs weChatPayer and the negative
     * button only closes the dialog. Each payer gets the clicked view before the dialog is
     * dismissed.
     */
    private void showPayOptionsDialog(final BaseActivity activity,
                                      final View.OnClickListener weChatPayer,
                                      final View.OnClickListener diamondPayer) {
        final PromptDialogWithBtnList dialog = new PromptDialogWithBtnList();
        View.OnClickListener useDiamondCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diamondPayer.onClick(view);
                dialog.dismiss();
            }
        };

        View.OnClickListener wechatPayCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weChatPayer.onClick(view);
                dialog.dismiss();
            }
        };

        View.OnClickListener cancelCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        dialog.setPositiveResId(R.string.buy_by_diamond, useDiamondCallback)
                .setNeutralResId(R.string.buy_by_we_chat, wechatPayCallback)
                .setNegativeResId(R.string.cancel, cancelCallback)
                .setTitleResId(R.string.prompt_title_1)
                .setMessageResId(R.string.pay_content);
        if (!dialog.isVisible() && !dialog.isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Offers a single purchase through payer. dimensions is the number shown in the message
     * between the pay_content and diamond strings.
     */
    public void showDiamondPurchaseDialog(final BaseActivity activity,
                                          final View.OnClickListener payer, int dimensions) {
        final PromptDialogWithBtn dialog = new PromptDialogWithBtn();

        View.OnClickListener okBtClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payer.onClick(view);
                dialog.dismiss();
            }
        };

        View.OnClickListener noBtClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        // The message is joined with no separators. For example, dimensions 60 gives the
        // pay_content text, then 60, then the diamond text.
        dialog.setPositiveResId(R.string.buy, okBtClickListener)
                .setNegativeResId(R.string.cancel, noBtClickListener)
                .setTitleResId(R.string.prompt_title_1)
                .setMessageText(activity.getString(R.string.pay_content) + dimensions + activity
                        .getString(R.string.diamond));
        if (!dialog.isVisible() && !dialog.isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Starts with a wealth lookup. The dialogs and requests below run only inside that lookup's
     * onSuccess.
     */
    public void purchaseGood(final BaseActivity activity, final Good good, final ResponseHandler<String, String> callback) {
        final View.OnClickListener wechatPayer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap gets a new WeChatPayCallback, and the header is read at tap time rather
                // than when purchaseGood runs.
                WeChatPayCallback responseHandler = new WeChatPayCallback(activity);
                String token1 = UserSession.getAuthHeader(activity);
                activity.getApiService().chargeCoin(good.getGoodsId(),
                            good.getStrategyId(), token1)
                        .enqueue(new RetrofitCallback<String>(activity,
                                responseHandler, null));
            }
        };

        ResponseHandler<String, UserWealth> responseHandler = new ResponseHandler<String, UserWealth>() {
            @Override
            public void onSuccess(UserWealth data) {

                // The check is inclusive. For example, a price of 50 against 80 or 50 diamonds
                // offers both payers, while 30 diamonds leads to the purchase dialog instead.
                if (good.getPrice() <= data.getFantasyDiamonds()) {
                    View.OnClickListener diamondPayer = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The diamond order reports back only as MessageEvents keyed by the
                            // Event ordinal with an empty payload.
                            final ResponseHandler<String, String> callback = new ResponseHandler<String, String>() {
                                @Override
                                public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                                    super.onFailure(call, t, tag);
                                    EventBus.getDefault().post(new MessageEvent<>(Event.pay_error.ordinal(), ""));
                                }

                                @Override
                                public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                                    super.onResponse(call, response, tag);
                                    try {
                                        JSONObject data = new JSONObject(response.body());
                                        JSONObject object = (JSONObject) data.get("data");
                                        // data.ok picks the event. A JSONException in this block
                                        // posts no event at all.
                                        boolean ok = (Boolean) object.get("ok");
                                        if (ok) {
                                            EventBus.getDefault().post(new MessageEvent<>(Event.pay_success.ordinal(), ""));
                                        } else {
                                            EventBus.getDefault().post(new MessageEvent<>(Event.pay_error.ordinal(), ""));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                                    super.onHttpError(call, response, tag);
                                    EventBus.getDefault().post(new MessageEvent<>(Event.pay_error.ordinal(), ""));
                                }
                            };

                            // Second confirmation. The createCoinOrder request is sent only when
                            // the user taps yes.
                            final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                            // The order request is queued with a null tag before the dialog
                            // closes, and only this handler sees its outcome.
                            View.OnClickListener ok = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String token = UserSession.getAuthHeader(activity);
                                    activity.getApiService().createCoinOrder(good.getGoodsId(),
                                                    good.getStrategyId(), token)
                                            .enqueue(new RetrofitCallback<String>(activity,
                                                    callback, null));
                                    dialog.dismiss();
                                }
                            };
                            View.OnClickListener cancel = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            };
                            dialog.setTitleResId(R.string.prompt_title_1)
                                    .setMessageResId(R.string.buy_prop_using_diamond)
                                    .setPositiveResId(R.string.prompt_yes, ok)
                                    .setNegativeResId(R.string.prompt_no, cancel);

                            if (!dialog.isAdded() && !dialog.isVisible()) {
                                dialog.show(activity.getSupportFragmentManager(), null);
                            }
                        }
                    };

                    // Both payers are offered, and each one runs only when the user taps its
                    // button.
                    showPayOptionsDialog(activity, wechatPayer, diamondPayer);
                } else {
                    // With too few diamonds only wechatPayer is offered, and the message shows
                    // good.getNumber().
                    showDiamondPurchaseDialog(activity, wechatPayer, good.getNumber());
                }
            }
        };

        (new WealthService()).loadUserWealth(activity, responseHandler);
    }

    /**
     * Raw ResponseHandler for the chargeCoin reply. onSuccess expects the WeChatPaySign that
     * parseResponse builds from the data field.
     */
    private class WeChatPayCallback extends ResponseHandler {

        private final BaseActivity activity;

        private WeChatPayCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            // The cast holds because parseResponse returns a WeChatPaySign or null.
            startWeChatPay((WeChatPaySign) data);
        }

        @Override
        public Object parseResponse(Response response) {
            return parseWeChatSign((Response<String>) response);
        }

        @Override
        public void onHttpError(Call call, Response response, ApiMarker tag) {
            super.onHttpError(call, response, tag);
            // A toast tells the user the payment failed, after the base class has handled the HTTP
            // error.
            ToastUtil.showToast(activity, activity.getString(R.string.pay_error));
        }

        /**
         * Maps the data field with Gson. A JSONException leaves the result null.
         */
        public WeChatPaySign parseWeChatSign(Response<String> response) {
            WeChatPaySign response_wechat = null;
            Gson gson = new GsonBuilder().create();

            try {
                JSONObject resObj = new JSONObject(response.body());
                response_wechat = gson.fromJson(resObj.get("data").toString(), new TypeToken<WeChatPaySign>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response_wechat;
        }

        /**
         * Passes the sign and the activity to WeChatPayHelper.sendPayRequest, which starts the
         * payment.
         */
        public void startWeChatPay(WeChatPaySign data) {
            WeChatPayHelper.sendPayRequest(activity, data);
        }

    }
}
