/*
 * Robolectric tests drive the merchant app's wallet screens against the backend that BackendTest
 * reaches: the balance and entry list with paging, Alipay and WeChat charges, WeChat binding, and
 * SMS-checked withdrawals. The Alipay and WeChat stubs answer through static fields that a test
 * may replace. unpaid() resets those fields after each test, along with the WeChat identity
 * properties. The field bound is set by boundWithBalance, and the withdrawal tests read it for SMS
 * codes and balance checks.
 */
package com.talmedor.pxjymerchant;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talmedor.pxjymerchant.activity.ChargeMoneyActivity;
import com.talmedor.pxjymerchant.activity.MainActivity;
import com.talmedor.pxjymerchant.activity.MerchantCenterActivity;
import com.talmedor.pxjymerchant.activity.MyWalletActivity;
import com.talmedor.pxjymerchant.activity.TakeOutMoneyActivity;
import com.talmedor.pxjymerchant.view.RefreshListView;
import com.talmedor.pxjymerchant.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.controller.UMServiceFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletJobsTest extends BackendTest {

    /**
     * Overwritten by each boundWithBalance call, so it only refers to the merchant of the current
     * test.
     */
    private String bound; // mobile of the merchant boundWithBalance made

    /**
     * The static answers outlive a test, so a paid answer left set would make later charges
     * succeed; the identity properties set by bindAndUnbindWeChat are cleared for the same reason.
     */
    @After
    public void unpaid() {
        PayTask.answer = PayTask.UNPAID;
        WXAPIFactory.answer = WXAPIFactory.UNPAID;
        System.clearProperty("umeng.weixin.openid");
        System.clearProperty("umeng.weixin.nickname");
    }

    @Test
    public void walletShowsBalanceAndEntriesPageByPage() throws Exception {
        String mobile = approvedMerchant(true);
        // Charges of 1 to 10 add up to 55, and the withdrawal of 5 below leaves the 50 the header
        // shows; with that withdrawal there are eleven entries, one more than a page of 10.
        for (int i = 1; i <= 10; i++) charge(mobile, i);
        bind(mobile);
        String token = token(mobile);
        call("/api/get_verify_code", "mobile", mobile, "type", "tixian");
        call("/api/weixingetmoney", "token", token, "mount", "5", "mobile", mobile, "verify_code", smsCode(mobile));
        // Entry 0 is taken as the newest, the withdrawal, so its trading_time can be checked
        // against the first row's timeView.
        String time = call("/api/home/personcenter/account", "token", token).getJSONObject("data").getJSONArray("data")
                .getJSONObject(0).getString("trading_time");

        MainActivity main = login(mobile);
        click(main, R.id.merchantCenterBtn);
        MerchantCenterActivity center = next(main, MerchantCenterActivity.class);
        click(center, R.id.moneyBtn);
        MyWalletActivity wallet = next(center, MyWalletActivity.class);
        RefreshListView list = (RefreshListView) wallet.findViewById(R.id.mListView);
        waitFor(() -> list.getCount() == 12); // pull header, wallet header, a page of 10
        // Index 0 is the pull header, so 1 is the wallet header and 2 the first entry.
        View header = list.getAdapter().getView(1, null, list);
        assertEquals("50元", text(header, R.id.remainMoneyView));
        View newest = list.getAdapter().getView(2, null, list);
        assertEquals("提现", text(newest, R.id.typeView));
        assertEquals("账单类型：提现", text(newest, R.id.type1View));
        assertEquals(minute(Long.parseLong(time)), text(newest, R.id.timeView));
        assertEquals("-5元", text(newest, R.id.moneyView));

        // Selecting the last row, populating it and going idle is what makes the list ask for the
        // next page; that page holds only the remaining entry, so the count goes from 12 to 13.
        list.setSelection(list.getCount() - 1);
        shadowOf(list).populateItems();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 13);
        // The oldest entry is the charge of 1, which is alone on the second page.
        assertEquals("+1元", text(list.getAdapter().getView(12, null, list), R.id.moneyView));

        header.findViewById(R.id.chargeBtn).performClick();
        // getNextStartedActivity takes started intents in order, so each check sees the intent
        // from the click just before it.
        assertEquals(ChargeMoneyActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.settleBtn).performClick();
        assertEquals(TakeOutMoneyActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayChargeIsCreditedOnProviderConfirmation() throws Exception {
        String mobile = approvedMerchant(true);
        login(mobile);
        ChargeMoneyActivity charge = launch(ChargeMoneyActivity.class);
        String[] order = new String[1];
        // The answer records the order string and reports status 9000, Alipay's success code.
        PayTask.answer = orderInfo -> {
            order[0] = orderInfo;
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            return paid;
        };
        click(charge, R.id.fiveBtn);
        click(charge, R.id.zhifubaoBtn);
        assertEquals("支付成功", prompt());
        // The order string shows that fiveBtn stands for an amount of 100.
        assertTrue(order[0], order[0].endsWith("&total_amount=100"));
        // Success reported on the device credits nothing; only the provider's confirmation below
        // does.
        assertEquals("0", operator("merchant", "mobile", mobile).getString("balance"));

        // The regex keeps any text before out_trade_no, so it yields the bare order number only
        // when out_trade_no opens the order string.
        operator("paid", "order", order[0].replaceAll("out_trade_no=(\\d+)&.*", "$1"));
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        RefreshListView list = (RefreshListView) wallet.findViewById(R.id.mListView);
        // The pull header, the wallet header and the single charge entry make three rows.
        waitFor(() -> list.getCount() == 3);
        assertEquals("100元", text(list.getAdapter().getView(1, null, list), R.id.remainMoneyView));
        View entry = list.getAdapter().getView(2, null, list);
        assertEquals("充值", text(entry, R.id.typeView));
        assertEquals("+100元", text(entry, R.id.moneyView));
    }

    @Test
    public void weChatChargeSendsPayRequestInFenAndClosesWhenPaid() throws Exception {
        String mobile = approvedMerchant(true);
        login(mobile);
        ChargeMoneyActivity charge = launch(ChargeMoneyActivity.class);
        PayReq[] sent = new PayReq[1];
        // The answer keeps the request and returns a PayResp whose errCode stays 0, which the
        // entry screen takes as paid.
        WXAPIFactory.answer = req -> {
            sent[0] = req;
            return new PayResp();
        };
        type(charge, R.id.otherMoneyView, "25");
        click(charge, R.id.weixinBtn);
        WXPayEntryActivity reply = next(charge, WXPayEntryActivity.class);
        // Finishing shows that the entry screen handled the paid reply.
        assertTrue(reply.isFinishing());
        // The request's prepayId is the order that the confirmation credits, so the balance
        // becomes the 25 that was typed.
        assertEquals("25", operator("paid", "order", sent[0].prepayId).getString("balance"));
    }

    @Test
    public void unpaidOrEmptyChargesCreditNothing() throws Exception {
        String mobile = approvedMerchant(true);
        login(mobile);
        ChargeMoneyActivity charge = launch(ChargeMoneyActivity.class);
        click(charge, R.id.zhifubaoBtn);
        // With no amount entered, the check fails before any order is made.
        waitForToast("请填写充值金额");

        type(charge, R.id.otherMoneyView, "10");
        click(charge, R.id.zhifubaoBtn);
        // The default PayTask answer gives status 6001 and memo 用户取消, and the dialog shows them
        // separated by two spaces.
        assertEquals("6001  用户取消", prompt());
        click(charge, R.id.weixinBtn);
        // The default WeChat answer has errCode -2, and the entry screen stays open.
        assertFalse(next(charge, WXPayEntryActivity.class).isFinishing());
        assertEquals("0", operator("merchant", "mobile", mobile).getString("balance"));
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        String mobile = approvedMerchant(true);
        login(mobile);
        UMServiceFactory.addedPlatforms.clear(); // only the screen's own initUM adds WeChat
        System.setProperty("umeng.weixin.openid", "wx-" + mobile);
        System.setProperty("umeng.weixin.nickname", "老王");
        TakeOutMoneyActivity out = launch(TakeOutMoneyActivity.class);
        // Waits until no dialog is left showing, so the bound state has been loaded before it is
        // read.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("立即绑定", text(out, R.id.bindingBtn));
        // The withdrawal form stays hidden while no WeChat account is bound.
        assertEquals(View.GONE, out.findViewById(R.id.takeOutLayout).getVisibility());
        click(out, R.id.bindingBtn);
        // No package com.tencent.mm is installed yet, so binding stops at this toast.
        waitForToast("未安装微信");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with WeChat's name into the shadow package manager makes the app
        // find WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(out, R.id.bindingBtn);
        waitFor(() -> "解除绑定".equals(text(out, R.id.bindingBtn)));
        assertEquals("老王", text(out, R.id.nicknameView));
        assertEquals(View.VISIBLE, out.findViewById(R.id.takeOutLayout).getVisibility());
        // The openid from the system property is saved on the server, not only shown on screen.
        assertEquals("wx-" + mobile, operator("merchant", "mobile", mobile).getString("weixin_openid"));

        // When WeChat is already bound, the same button unbinds it and the server's openid becomes
        // empty.
        click(out, R.id.bindingBtn);
        waitFor(() -> "立即绑定".equals(text(out, R.id.bindingBtn)));
        assertEquals(View.GONE, out.findViewById(R.id.takeOutLayout).getVisibility());
        assertEquals("", operator("merchant", "mobile", mobile).getString("weixin_openid"));
    }

    @Test
    public void withdrawWithSmsCode() throws Exception {
        TakeOutMoneyActivity out = boundWithBalance(100);
        // The amount field's hint shows the balance.
        assertEquals("余额 ：100", ((TextView) out.findViewById(R.id.moneyView)).getHint().toString());
        type(out, R.id.moneyView, "30");
        click(out, R.id.sendMsgBtn);
        waitForToast("验证码已发送");
        // The code is read before the broadcast so the test can check what the app copies into
        // msgView.
        String code = smsCode(bound);
        // The text of the SMS the server sent arrives as an incoming message, and the app fills
        // the code field from it.
        smsBroadcast(operator("sms", "mobile", bound).getString("text"));
        waitFor(() -> code.equals(text(out, R.id.msgView)));
        click(out, R.id.takeOutBtn);
        confirm();
        waitForToast("提现申请已提交");
        assertTrue(out.isFinishing());
        // 100 minus the 30 withdrawn leaves 70.
        assertEquals("70", operator("merchant", "mobile", bound).getString("balance"));
    }

    @Test
    public void withdrawRefusesEmptyFieldsTooLargeAmountAndWrongCode() throws Exception {
        TakeOutMoneyActivity out = boundWithBalance(20);
        // The empty amount is reported before the missing code, so the fields are checked in that
        // order.
        click(out, R.id.takeOutBtn);
        waitForToast("请输入提现金额");
        type(out, R.id.moneyView, "30");
        click(out, R.id.takeOutBtn);
        waitForToast("请输入验证码");

        click(out, R.id.sendMsgBtn);
        waitForToast("验证码已发送");
        String code = smsCode(bound);
        type(out, R.id.msgView, code);
        click(out, R.id.takeOutBtn);
        confirm();
        // 30 is more than the balance of 20, and this is reported only after the confirmation.
        waitForToast("余额不足");
        type(out, R.id.moneyView, "10");
        // Flips the sixth character between 0 and 1 so the code is surely wrong; this needs a code
        // of at least six characters.
        type(out, R.id.msgView, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(out, R.id.takeOutBtn);
        confirm();
        waitForToast("验证码错误");
        assertFalse(out.isFinishing());
        // No refused attempt changes the balance.
        assertEquals("20", operator("merchant", "mobile", bound).getString("balance"));
    }

    /** The payment provider confirms a charge order the app's own call created. */
    private static void bind(String mobile) throws Exception {
        // Saves the WeChat openid and nickname through the API with the merchant's own token, the
        // same values bindAndUnbindWeChat expects.
        JSONObject m = operator("merchant", "mobile", mobile);
        call("/api/saveopenid", "token", m.getString("token"), "weixin_openid", "wx-" + mobile, "weixin_nickname", "老王");
    }

    /** A logged-in merchant with WeChat bound and that balance, on the withdrawal form. */
    private TakeOutMoneyActivity boundWithBalance(int balance) throws Exception {
        bound = approvedMerchant(true);
        bind(bound);
        charge(bound, balance);
        login(bound);
        TakeOutMoneyActivity out = launch(TakeOutMoneyActivity.class);
        // The form becomes visible only once the bound state has loaded, so callers can type into
        // it at once.
        waitFor(() -> out.findViewById(R.id.takeOutLayout).getVisibility() == View.VISIBLE);
        return out;
    }

    private static String prompt() {
        // Waits for a dialog that has a messageView, so other dialogs, such as a loading one, are
        // not read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.messageView) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageView)).getText().toString();
    }

}
