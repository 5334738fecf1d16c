package com.talmedor.pxjymerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talmedor.pxjymerchant.activity.LoginActivity;
import com.talmedor.pxjymerchant.activity.MainActivity;
import com.talmedor.pxjymerchant.tool.CommonTool;
import com.talmedor.pxjymerchant.tool.RequestUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs in Robolectric against the backend stand-in (stubs/server), which the
 * other parties drive through its operator path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static final String PASSWORD = "secret1";
    private static final AtomicInteger counter = new AtomicInteger();

    @Before
    public void freshSingletons() {
        // The request queue and the loading dialog are static singletons: each test starts without them.
        RequestUtil.requestUtil = null;
        CommonTool.closeLoadingDialog();
    }

    @After
    public void releaseClicks() {
        // ButterKnife's debouncer blocks every click until a runnable it posts has run: run it before the looper resets.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in (any host reaches it) and returns its JSON reply. */
    protected static JSONObject call(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.merchant.example" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
        }
        return new JSONObject(reply.toString("UTF-8"));
    }

    /** Acts as one of the other parties: audit desk, seekers' app, phone or payment provider. */
    protected static JSONObject operator(String op, String... keyValues) throws Exception {
        JSONObject reply = call("/operator/" + op, keyValues);
        assertEquals(reply.toString(), 1, reply.optInt("status"));
        return reply;
    }

    /** The code in the last SMS the stand-in sent to that phone. */
    protected static String smsCode(String mobile) throws Exception {
        Matcher m = Pattern.compile("\\d{6}").matcher(operator("sms", "mobile", mobile).getString("text"));
        if (!m.find()) fail("no code in the SMS");
        return m.group();
    }

    /** The phone receives that SMS: an SMS_RECEIVED broadcast with one GSM deliver PDU (sender 10690, UCS-2 text). */
    protected static void smsBroadcast(String text) throws Exception {
        byte[] body = text.getBytes("UTF-16BE");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0, 4, 5, (byte) 0x81, 0x01, (byte) 0x96, (byte) 0xF0, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0, (byte) body.length});
        pdu.write(body);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu.toByteArray()});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    /** A phone number that no earlier test or run has used. */
    protected static String newMobile() {
        long n = (System.currentTimeMillis() / 10 * 100 + counter.incrementAndGet() % 100) % 1000000000L;
        return String.format("139%08d", n % 100000000L);
    }

    /** A merchant registered and profiled through the backend's own calls, approved by the audit desk. */
    protected static String approvedMerchant(boolean authenticated) throws Exception {
        String mobile = newMobile();
        call("/api/get_verify_code", "mobile", mobile);
        String token = call("/api/mregister", "mobile", mobile, "role", "2", "verify_code", smsCode(mobile),
                "password", PASSWORD).getString("token");
        call("/api/busscomplete?token=" + token, "name", "测试公司" + mobile.substring(7), "buss_manager_name", "张三",
                "buss_manager_tel", mobile, "buss_province", "广东省", "buss_city", "广州市", "buss_district", "天河区",
                "address", "天河路1号", "logo", "logo");
        operator("audit", "mobile", mobile, "is_audit", "1");
        if (authenticated) operator("auth", "mobile", mobile);
        return mobile;
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected static MainActivity login(String mobile) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phoneView, mobile);
        type(login, R.id.pwdView, PASSWORD);
        click(login, R.id.loginBtn);
        return next(login, MainActivity.class);
    }

    /** Runs the main looper until the condition holds, while replies arrive from the stand-in. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        intent.setClassName("com.talmedor.pxjymerchant", activity.getName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits until `from` starts another screen, checks that it is `activity`, and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return launch(activity, intent);
    }

    /** Waits for a toast with that text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run: butterknife ignores every click until its post after the last one has run. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The minute of that epoch second, written as the app shows times. */
    protected static String minute(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** Taps the confirm button of the dialog on top. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
    }

    /** The merchant's token, as the stand-in issued it. */
    protected static String token(String mobile) throws Exception {
        return operator("merchant", "mobile", mobile).getString("token");
    }

    /** The payment provider confirms an Alipay charge of that many yuan to the merchant. */
    protected static void charge(String mobile, int yuan) throws Exception {
        String uid = operator("merchant", "mobile", mobile).getString("id");
        String order = call("/api/getalipayorderid", "uid", uid, "money", "" + yuan).getString("orderstring");
        operator("paid", "order", order.replaceAll("out_trade_no=(\\d+)&.*", "$1"));
    }

    /** The screen the activity started last. */
    protected static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
