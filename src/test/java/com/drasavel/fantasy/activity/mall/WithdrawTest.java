/*
 * Drives cash withdrawal from the Mall tab through ExchangeActivity's amount page to
 * WithdrawActivity's Alipay or bank-card form, against the stub server. openCashExchange stores
 * the config flags, opens the cash exchange page, sets main and exchange, and returns the page's
 * binding. The first two tests wait for the form to prefill from the saved account, fill in or
 * request a code, and submit. They then check the PUT to the account endpoint, the cash exchange
 * form and the started result screen. The third feeds invalid amounts and expects each to be
 * refused by a toast, with no screen started.
 */
package com.drasavel.fantasy.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.databinding.CommodityWithdrawBinding;
import com.drasavel.fantasy.databinding.ExchangeBinding;
import com.drasavel.fantasy.databinding.WithdrawAliPayBinding;
import com.drasavel.fantasy.databinding.WithdrawBankCardBinding;
import com.drasavel.fantasy.databinding.WithdrawBinding;
import com.drasavel.fantasy.fragment.CommodityFragment;
import com.drasavel.fantasy.util.PreferenceStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Withdraw medals as cash: the amount checks, then Alipay to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private AppRun run;
    /**
     * Set by openCashExchange, which every test calls first.
     */
    private MainActivity main;
    private ExchangeActivity exchange;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void medalsWithdrawnToAlipay() throws Exception {
        ExchangeBinding amount = openCashExchange();
        // 40 is not empty, a multiple of ten and below 100, the amount the balance check refuses.
        amount.etExchangeAmount.setText("40");
        amount.btnFirst.performClick();
        WithdrawActivity withdraw = run.follow(WithdrawActivity.class);
        WithdrawBinding form = DataBindingUtil.getBinding(((ViewGroup) withdraw.findViewById(android.R.id.content)).getChildAt(0));
        // The Alipay part is inflated from a view stub, so its binding is reached through the
        // stub.
        WithdrawAliPayBinding ali = (WithdrawAliPayBinding) form.aliPayStub.getBinding();
        // Waits until the saved Alipay account arrives from the server and fills the first field.
        for (int i = 0; i < 100 && ali.editText1.getText().length() == 0; i++) {
            run.settle();
        }
        assertEquals("ann9800@alipay.example", ali.editText1.getText().toString());
        assertEquals("Ann Lee", ali.editText2.getText().toString());

        run.type(ali.editText3, "13800138000");
        run.click(ali.countDownButton);
        String sent = withdraw.getString(R.string.get_verification_code_success);
        // The code request is asynchronous, so the test polls for the success toast.
        for (int i = 0; i < 100 && !sent.equals(ShadowToast.getTextOfLatestToast()); i++) {
            run.settle();
        }
        assertEquals("13800138000", run.server.requests("/user/profile/verificationCode").get(0).form().get("mobile"));

        run.type(ali.editText4, "123456");
        // With account, mobile and code filled, submitting must PUT the account, post the cash
        // exchange and start the result screen.
        run.click(form.withdrawButton);
        Intent result = run.startedActivity();
        assertEquals(WithDrawResultActivity.class.getName(), result.getComponent().getClassName());
        // The filter keeps only the PUT, since other methods may be logged for this path.
        JSONObject account = new JSONObject(run.server.requests("/user/aliAccount").stream()
                .filter(r -> r.method.equals("PUT")).findFirst().get().body);
        assertEquals("ann9800@alipay.example", account.getString("alipayAccount"));
        assertEquals("123456", account.getString("verificationCode"));
        Map<String, String> cash = run.server.requests("/mall/exchange/cash").get(0).form();
        assertEquals("40", cash.get("amount"));
        assertTrue(withdraw.isFinishing());
        // The result screen is built from the started intent and must show the submitted message.
        run.waitForText(Robolectric.buildActivity(WithDrawResultActivity.class, result).setup().get(), "Withdrawal request submitted");
    }

    @Test
    public void medalsWithdrawnToTheSavedBankCard() throws Exception {
        ExchangeBinding amount = openCashExchange();
        // Switches the exchange page to the bank card method before the amount is entered.
        run.tap(exchange.getWindow().getDecorView(), "Bank card");
        amount.etExchangeAmount.setText("30");
        amount.btnFirst.performClick();
        WithdrawActivity withdraw = run.follow(WithdrawActivity.class);
        run.waitForText(withdraw, "Withdraw to bank card");
        WithdrawBinding form = DataBindingUtil.getBinding(((ViewGroup) withdraw.findViewById(android.R.id.content)).getChildAt(0));
        WithdrawBankCardBinding card = (WithdrawBankCardBinding) form.bankCardStub.getBinding();
        // Waits until the saved bank account fills the phone field.
        for (int i = 0; i < 100 && card.phoneEdit.getText().length() == 0; i++) {
            run.settle();
        }
        assertEquals("River Bank", card.cardNumberEdit.getText().toString());
        assertEquals("Main Street Branch", card.nameEdit.getText().toString());
        // Tapping the bank field offers the banks; the first is taken.
        run.tap(withdraw.getWindow().getDecorView(), "River Bank");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing item 0 replaces the shown bank with the first one offered.
        assertEquals("Harbour Bank", card.cardNumberEdit.getText().toString());

        run.type(card.idNumberEdit, "13800138000");
        // A five-digit value here is refused with the verification code toast, and no account PUT
        // is sent.
        run.type(card.amountEdit, "12345");
        run.click(form.withdrawButton);
        assertEquals(withdraw.getString(R.string.please_fill_correct_verification_code), ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests("/user/bankAccount").stream().noneMatch(r -> r.method.equals("PUT")));

        // Six digits pass, so this submit goes through.
        run.type(card.amountEdit, "123456");
        run.click(form.withdrawButton);
        Intent result = run.startedActivity();
        assertEquals(WithDrawResultActivity.class.getName(), result.getComponent().getClassName());
        JSONObject account = new JSONObject(run.server.requests("/user/bankAccount").stream()
                .filter(r -> r.method.equals("PUT")).findFirst().get().body);
        // The bank id is that of the first bank chosen above; the card number comes from the saved
        // account.
        assertEquals(9801, account.getLong("bankId"));
        assertEquals("622202020001234567", account.getString("cardNumber"));
        assertEquals("30", run.server.requests("/mall/exchange/cash").get(0).form().get("amount"));
    }

    @Test
    public void amountChecksStopBeforeTheForm() throws Exception {
        ExchangeBinding amount = openCashExchange();
        // Each row pairs an entered amount with the toast it must produce, in order: empty, over
        // 10000, not a multiple of ten, more than the balance.
        String[][] checks = {
            {"", exchange.getString(R.string.exchange_cnt_can_not_be_empty)},
            {"10010", exchange.getString(R.string.only_10000)},
            {"25", exchange.getString(R.string.exchange_cnt_should_be_10_times)},
            {"100", exchange.getString(R.string.u_have_not_money_bitch)},
        };
        for (String[] check : checks) {
            amount.etExchangeAmount.setText(check[0]);
            amount.btnFirst.performClick();
            run.settle();
            // The entered amount is the assertion message, so a failing row names itself.
            assertEquals(check[0], check[1], ShadowToast.getTextOfLatestToast());
        }
        run.settle();
        // A last settle lets any pending start land, then nothing may have been started.
        assertEquals(null, shadowOf(run.app).getNextStartedActivity());
    }

    /** The mall's withdraw page with the cash switch on, its cash row tapped. */
    private ExchangeBinding openCashExchange() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        // This user's config has cash withdrawal on and goods exchange off, as MainActivity stores it.
        PreferenceStore.getInstance().saveBoolean(run.app, "BUNDLE_KEY_CONF_GOODS", false);
        PreferenceStore.getInstance().saveBoolean(run.app, "BUNDLE_KEY_CONF_CASH", true);
        run.tap(main.getWindow().getDecorView(), "Mall");
        CommodityFragmentBinding mall = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
        // 0.75 of the indicator's width lands on the withdraw tab.
        run.tapAt(mall.indicator, 0.75f);
        run.waitForText(main, "Withdraw medals as cash");
        View row = AppRun.findText(main.getWindow().getDecorView(), "Withdraw medals as cash");
        // Climbs from the text view to the row's root, the first ancestor with a data binding.
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        ((CommodityWithdrawBinding) DataBindingUtil.getBinding(row)).withdrawButton.performClick();
        Intent intent = run.startedActivity();
        // The intent must ask ExchangeActivity for the cash type, carried as a serializable enum
        // under the enum's class name.
        assertEquals(ExchangeActivity.Type.cash, intent.getSerializableExtra(ExchangeActivity.Type.class.getName()));
        exchange = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        // Waits for the loaded 42 to show before handing back the page's binding.
        run.waitForText(exchange, "42");
        return DataBindingUtil.getBinding(((ViewGroup) exchange.findViewById(android.R.id.content)).getChildAt(0));
    }
}
