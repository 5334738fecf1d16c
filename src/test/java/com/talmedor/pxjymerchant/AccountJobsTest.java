/*
 * End-to-end tests that drive the merchant app's activities under Robolectric, with server state
 * reached through call (public API routes) and operator (desk-side actions such as auditing or
 * approving). Most tests start from a fresh mobile number, act through the screens as a user
 * would, then check the UI, the values UserUtil cached, and what the server stored. The private
 * helpers at the end fill forms, wait for pending Volley requests, read and pick rows in the area
 * dialogs, feed photos back through the picker, and check uploaded images. settled is used where a
 * screen's content comes from a request.
 */
package com.talmedor.pxjymerchant;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import com.talmedor.pxjymerchant.activity.*;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends BackendTest {

    @Test
    public void loginStoresTokenAndProfileAndLaterStartsGoStraightToMain() throws Exception {
        String mobile = approvedMerchant(true);
        MainActivity main = login(mobile);
        assertEquals(token(mobile), UserUtil.getToken(main));
        // The company name is a fixed prefix plus the last four digits of the 11-digit mobile:
        // substring(7) of 13800001234 is 1234.
        assertEquals("测试公司" + mobile.substring(7), UserUtil.getUser(main).getName());
        assertEquals("2", UserUtil.getUser(main).getIsAuth());
        // A second launch of LoginActivity skips the form and goes straight to MainActivity,
        // because the token is now cached.
        next(launch(LoginActivity.class), MainActivity.class);
    }

    @Test
    public void registerFillsTheCodeFromTheSmsAndOpensProfileCompletion() throws Exception {
        String mobile = newMobile();
        Activity register = next(launchLoginAnd(R.id.registerBtn), RegisterActivity.class);
        type(register, R.id.phoneView, mobile);
        click(register, R.id.sendMsgBtn);
        waitForToast("验证码已发送");
        // While the countdown runs, the button shows the seconds left and refuses clicks, so a
        // second code cannot be requested at once.
        assertTrue(text(register, R.id.sendMsgBtn).matches("\\d+秒重新获取"));
        assertFalse(register.findViewById(R.id.sendMsgBtn).isClickable());
        // The SMS text comes from the backend's record of the message sent to this mobile;
        // broadcasting it lets the app fill the 6-character code field by itself.
        smsBroadcast(operator("sms", "mobile", mobile).getString("text"));
        waitFor(() -> text(register, R.id.msgView).length() == 6);
        assertEquals(smsCode(mobile), text(register, R.id.msgView));
        fill(register, R.id.pwdView, PASSWORD, R.id.againPwdView, PASSWORD);
        click(register, R.id.registerBtn);
        next(register, CompleteRegisterActivity.class);
        JSONObject merchant = operator("merchant", "mobile", mobile);
        assertEquals(merchant.getString("token"), UserUtil.getToken(register));
        // The new account is still incomplete on the server, matching the jump to
        // CompleteRegisterActivity.
        assertEquals(0, merchant.getInt("is_complete"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        String mobile = approvedMerchant(false);
        Activity reset = next(launchLoginAnd(R.id.forgetPwdBtn), ForgetPwdActivity.class);
        type(reset, R.id.phoneView, mobile);
        click(reset, R.id.sendMsgBtn);
        waitForToast("验证码已发送");
        fill(reset, R.id.msgView, smsCode(mobile), R.id.pwdView, "newpass2", R.id.againPwdView, "newpass2");
        click(reset, R.id.resetBtn);
        Activity login = next(reset, LoginActivity.class);
        fill(login, R.id.phoneView, mobile, R.id.pwdView, "newpass2");
        click(login, R.id.loginBtn);
        next(login, MainActivity.class);
    }

    @Test
    public void incompleteMerchantCompletesTheProfileFromTheAreaTable() throws Exception {
        String mobile = newMobile();
        call("/api/get_verify_code", "mobile", mobile);
        // Registering through the API skips the app's register screen, so the merchant is still
        // incomplete at its first login.
        call("/api/mregister", "mobile", mobile, "role", "2", "verify_code", smsCode(mobile), "password", PASSWORD);
        Activity login = launch(LoginActivity.class);
        fill(login, R.id.phoneView, mobile, R.id.pwdView, PASSWORD);
        click(login, R.id.loginBtn);
        Activity complete = next(login, CompleteRegisterActivity.class);
        assertEquals("请先完善资料", ShadowToast.getTextOfLatestToast());
        fill(complete, R.id.companyView, "南山科技", R.id.constactsView, "李四", R.id.phoneView, mobile, R.id.addrView, "科技园1号");
        click(complete, R.id.registerBtn);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // The province list comes from a request, so waitFor keeps reopening the dialog through
        // choices until both rows are listed.
        waitFor(() -> choices(complete, R.id.provinceView).equals("广东省 北京市"));
        // Picking province 0 makes the city dialog list that province's cities; picking city 1
        // then does the same for districts.
        pick(0);
        assertEquals("广州市 深圳市", choices(complete, R.id.cityView));
        pick(1);
        assertEquals("南山区 福田区", choices(complete, R.id.districtView));
        pick(0);
        click(complete, R.id.registerBtn);
        confirm();
        MainActivity main = next(complete, MainActivity.class);
        JSONObject profile = call("/api/wx/business/center", "token", UserUtil.getToken(main)).getJSONObject("messages");
        assertEquals("南山科技 深圳市 南山区 科技园1号", profile.getString("name") + " " + profile.getString("buss_city") + " "
                + profile.getString("buss_district") + " " + profile.getString("address"));
        // A completed but not yet audited merchant is then forwarded from main to the waiting
        // notice.
        next(main, CanNotToMainActivity.class);
    }

    @Test
    public void auditGateHoldsTheMerchantUntilTheDeskApproves() throws Exception {
        String mobile = approvedMerchant(false);
        // operator forces the audit flag: 0 pending, 2 refused, 1 approved, and each value is
        // checked by a fresh login below.
        operator("audit", "mobile", mobile, "is_audit", "0");
        Activity notice = next(login(mobile), CanNotToMainActivity.class);
        assertEquals("测试公司" + mobile.substring(7), text(notice, R.id.companyView));
        assertEquals("您好，您的审核状态为：待审核！\n审核通过即可发布职位", text(notice, R.id.promptView));
        operator("audit", "mobile", mobile, "is_audit", "2");
        // Two hops: login goes to main, which forwards to the notice while the merchant is not
        // approved.
        notice = next(next(launch(LoginActivity.class), MainActivity.class), CanNotToMainActivity.class);
        assertEquals("您好，您的资料审核被拒绝了！", text(notice, R.id.promptView));
        operator("audit", "mobile", mobile, "is_audit", "1");
        MainActivity main = next(launch(LoginActivity.class), MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // Only the approved merchant's main screen gets a filled pager, and it has three pages.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void merchantCentreShowsTheMerchantsState() throws Exception {
        String mobile = approvedMerchant(false);
        String id = operator("merchant", "mobile", mobile).getString("id");
        // The order id is the second token after splitting on = and &, i.e. the first pair's
        // value: a=X&b=Y splits to a, X, b, Y, and index 1 is X.
        String order = call("/api/getalipayorderid", "uid", id, "money", "150").getString("orderstring").split("[=&]")[1];
        operator("paid", "order", order);
        // Agent requests of types 1 and 4 already exist, so their buttons below are disabled while
        // the type 2 button stays clickable.
        operator("agent", "mobile", mobile, "type", "1");
        operator("agent", "mobile", mobile, "type", "4");
        Activity centre = centre(login(mobile));
        assertEquals("测试公司" + mobile.substring(7) + " 150元 未认证 未验证", text(centre, R.id.companyView) + " "
                + text(centre, R.id.restMoneyView) + " " + text(centre, R.id.askForAuthenticationBtn) + " " + text(centre, R.id.validatePhoneBtn));
        assertFalse(centre.findViewById(R.id.daizhaoServiceBtn).isClickable());
        assertTrue(centre.findViewById(R.id.danbaoAuthenticationBtn).isClickable());
        assertFalse(centre.findViewById(R.id.shangwuCooperationBtn).isClickable());
        click(centre, R.id.askForAuthenticationBtn);
        started(centre, AuthenticationActivity.class);
        click(centre, R.id.validatePhoneBtn);
        assertEquals(mobile, started(centre).getStringExtra("phone"));
        click(centre, R.id.moneyBtn);
        started(centre, MyWalletActivity.class);
        click(centre, R.id.servicePhoneBtn);
        Intent dial = started(centre);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number, so the user still places the call.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void logOutClearsTheLoginAndTheNextStartStaysOnLogin() throws Exception {
        String mobile = approvedMerchant(true);
        MainActivity main = login(mobile);
        Activity centre = centre(main);
        click(centre, R.id.loginOutBtn);
        confirm();
        // Logging out resets the cached token and user name to empty strings, not null.
        assertEquals("", UserUtil.getToken(centre));
        assertEquals("", UserUtil.getUser(centre).getName());
        assertTrue(centre.isFinishing());
        // The centre's result is handed to main by hand, since the test must relay it; main then
        // opens login.
        shadowOf(main).receiveResult(centre.getIntent(), shadowOf(centre).getResultCode(), null);
        next(main, LoginActivity.class);
        // With no token cached, LoginActivity starts nothing else.
        assertNull(shadowOf(launch(LoginActivity.class)).getNextStartedActivity());
    }

    @Test
    public void phoneIsVerifiedWithACodeAndTheCentreShowsIt() throws Exception {
        String mobile = approvedMerchant(false);
        Activity centre = centre(login(mobile));
        click(centre, R.id.validatePhoneBtn);
        Activity verify = next(centre, VerifyTelephoneActiviity.class);
        assertEquals(mobile, text(verify, R.id.phoneView));
        click(verify, R.id.verifyCodeBtn);
        waitForToast("验证码已发送");
        type(verify, R.id.verifyCodeView, smsCode(mobile));
        click(verify, R.id.verificationBtn);
        Activity success = next(verify, VeritySuccessActivity.class);
        click(success, R.id.toMerchantCenterBtn);
        assertTrue(success.isFinishing());
        // Calls onResume directly so the centre reloads and picks up the verified phone.
        resume(centre);
        waitFor(() -> text(centre, R.id.validatePhoneBtn).equals("已验证"));
    }

    @Test
    public void agentServiceRequestsAreStoredWithTheirType() throws Exception {
        String mobile = approvedMerchant(false);
        Activity centre = centre(login(mobile));
        click(centre, R.id.daizhaoServiceBtn);
        // The agent buttons map to type extras: daizhao sends 1, shangwu 4, and danbao 2, which is
        // checked on the stored request below.
        assertEquals("1", started(centre).getStringExtra("type"));
        click(centre, R.id.shangwuCooperationBtn);
        assertEquals("4", started(centre).getStringExtra("type"));
        click(centre, R.id.danbaoAuthenticationBtn);
        Activity hire = next(centre, HireServiceActivity.class);
        assertEquals("担保认证", text(hire, R.id.titleView));
        fill(hire, R.id.contactNameView, "王五", R.id.contactPhoneView, mobile, R.id.contactWeiXinView, "wx" + mobile,
                R.id.contactMailView, "w@example.com");
        click(hire, R.id.submitBtn);
        confirm();
        waitForToast("提交成功，我们会尽快与您联系");
        assertTrue(hire.isFinishing());
        // Index 0 is the only request this fresh merchant has made.
        JSONObject request = operator("agents", "telephone", mobile).getJSONArray("list").getJSONObject(0);
        assertEquals("2 王五 wx" + mobile + " w@example.com", request.getString("type") + " " + request.getString("contact") + " "
                + request.getString("weixin") + " " + request.getString("email"));
    }

    @Test
    public void enterpriseAuthenticationUploadsPhotosAndApprovalLetsMainPublish() throws Exception {
        String mobile = approvedMerchant(false);
        Activity centre = centre(login(mobile));
        click(centre, R.id.askForAuthenticationBtn);
        Activity auth = next(centre, AuthenticationActivity.class);
        // Lets the form's own loading requests finish before any values are typed into it.
        settled();
        type(auth, R.id.personRegisterCodeView, "91440300MA5ABCDE1X");
        // One photo comes from the gallery and one from the camera, so both picker paths are
        // covered.
        photo(auth, R.id.personCertificateCodeView, false);
        photo(auth, R.id.personCardHandView, true);
        click(auth, R.id.submitBtn);
        confirm();
        waitForToast("认证资料已提交，请等待审核");
        assertTrue(auth.isFinishing());
        JSONObject data = call("/api/wx/business/authindex", "token", UserUtil.getToken(auth)).getJSONObject("data");
        assertEquals("91440300MA5ABCDE1X", data.getString("buss_license"));
        assertServed(data.getString("pic_buss_license"));
        assertServed(data.getString("pic_other_qualification"));
        resume(centre);
        // After submission the centre shows the in-review label, and once operator approves it
        // shows the verified label.
        waitFor(() -> text(centre, R.id.askForAuthenticationBtn).equals("认证中"));
        operator("auth", "mobile", mobile);
        resume(centre);
        waitFor(() -> text(centre, R.id.askForAuthenticationBtn).equals("已认证"));
        MainActivity main = next(launch(LoginActivity.class), MainActivity.class);
        click(main, R.id.menuBtn);
        // Only after approval does main's menu button open the publishing screen.
        started(main, PublishJobActivity.class);
    }

    @Test
    public void personalAuthenticationSwitchesTypeAndSubmitsFourPhotos() throws Exception {
        String mobile = approvedMerchant(false);
        login(mobile);
        Activity auth = launch(AuthenticationActivity.class);
        click(auth, R.id.radioPerson);
        waitForToast("已切换认证类型");
        settled();
        // Switching the type is saved on the server at once, as auth_type 1.
        assertEquals(1, operator("merchant", "mobile", mobile).getInt("auth_type"));
        type(auth, R.id.companyCardIdView, "440301199001011234");
        photo(auth, R.id.companyCardFrontView, true);
        photo(auth, R.id.companyCardBgView, false);
        photo(auth, R.id.companyWorkCardView, false);
        photo(auth, R.id.companyBussCardView, false);
        click(auth, R.id.submitBtn);
        confirm();
        waitForToast("认证资料已提交，请等待审核");
        JSONObject data = call("/api/wx/business/authindex", "token", UserUtil.getToken(auth)).getJSONObject("data");
        for (String pic : "identity_card_front identity_card_back work_card buss_card".split(" ")) assertServed(data.getString("pic_" + pic));
        // is_auth 1 is the in-review state in User's encoding.
        assertEquals(1, operator("merchant", "mobile", mobile).getInt("is_auth"));
        Activity again = launch(AuthenticationActivity.class);
        waitFor(() -> text(again, R.id.companyCardIdView).equals("440301199001011234"));
        settled();
        assertTrue(((RadioButton) again.findViewById(R.id.radioPerson)).isChecked());
        click(again, R.id.submitBtn);
        // Reopening restores the ID number and the type but not the photos, so submitting asks for
        // the first photo again.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsRefuseMissingOrMalformedInputOnTheSpot() throws Exception {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A failed field also gets the shake animation started by CommonUtil.startShakeAnim.
        assertNotNull(login.findViewById(R.id.phoneView).getAnimation());
        waitFor(() -> true);
        type(login, R.id.phoneView, "1234");
        click(login, R.id.loginBtn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        Activity register = launch(RegisterActivity.class);
        fill(register, R.id.phoneView, newMobile(), R.id.msgView, "123456", R.id.pwdView, PASSWORD, R.id.againPwdView, PASSWORD + "x");
        click(register, R.id.registerBtn);
        // The password mismatch is caught locally, before any request is sent.
        assertEquals("两次输入密码不同", ShadowToast.getTextOfLatestToast());

        Activity hire = launch(HireServiceActivity.class, new Intent().putExtra("type", "1"));
        click(hire, R.id.submitBtn);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        fill(hire, R.id.contactNameView, "王五", R.id.contactPhoneView, "0755-1234");
        click(hire, R.id.submitBtn);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        // No confirm dialog opens when the local checks fail.
        assertNull(ShadowDialog.getLatestDialog());

        Activity auth = launch(AuthenticationActivity.class);
        click(auth, R.id.submitBtn);
        assertEquals("请输入营业执照注册号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.personRegisterCodeView, "91440300MA5ABCDE1X");
        click(auth, R.id.submitBtn);
        assertEquals("请上传营业执照图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordOrCodeIsRefusedWithTheServersMessage() throws Exception {
        String mobile = approvedMerchant(false);
        Activity login = launch(LoginActivity.class);
        fill(login, R.id.phoneView, mobile, R.id.pwdView, "wrong1");
        click(login, R.id.loginBtn);
        waitForToast("手机号或密码错误");
        // A refused login caches no token.
        assertEquals("", UserUtil.getToken(login));

        Activity register = launch(RegisterActivity.class);
        fill(register, R.id.phoneView, newMobile(), R.id.msgView, "000000", R.id.pwdView, PASSWORD, R.id.againPwdView, PASSWORD);
        click(register, R.id.registerBtn);
        // The app submits the code and shows the server's refusal text as a toast.
        waitForToast("验证码错误");
        assertEquals("", UserUtil.getToken(register));
    }

    /**
     * Takes view ids and texts in alternating order; an odd count throws
     * ArrayIndexOutOfBoundsException, and entries in the wrong order throw ClassCastException.
     */
    private static void fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
    }

    /**
     * Returns the login activity, not the screen the button opens, so callers pass it on to next.
     */
    private static Activity launchLoginAnd(int button) {
        Activity login = launch(LoginActivity.class);
        click(login, button);
        return login;
    }

    /** Opens the merchant centre from the main screen, once it has loaded. */
    private static Activity centre(MainActivity main) throws Exception {
        click(main, R.id.merchantCenterBtn);
        Activity centre = next(main, MerchantCenterActivity.class);
        // Without this, assertions could read the centre before its profile request has filled it.
        settled();
        return centre;
    }

    /** Waits until the app's requests have all been answered and handled, as a user waits for a screen to load. */
    private static void settled() throws Exception {
        // Reads RequestUtil's private queue and Volley's private set of in-flight requests by
        // reflection; renaming either field makes this throw NoSuchFieldException.
        Field queue = RequestUtil.class.getDeclaredField("requestQueue"), current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        queue.setAccessible(true);
        current.setAccessible(true);
        // The live set is fetched once and then polled; Volley removes each request from it after
        // the request's response has been delivered, so an empty set means nothing is left
        // pending.
        Set<?> requests = (Set<?>) current.get(queue.get(RequestUtil.getIntance()));
        waitFor(() -> requests.isEmpty());
    }

    private static void resume(Activity activity) {
        // Calls onResume directly, without a pause before it.
        new Instrumentation().callActivityOnResume(activity);
    }

    /** Opens an area dialog and lists its rows. */
    private static String choices(Activity activity, int field) {
        click(activity, field);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        StringBuilder names = new StringBuilder();
        // getView with a null convertView inflates a fresh row each time; each row is read as a
        // TextView, and the names are joined with spaces and the trailing one trimmed.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(' ');
        return names.toString().trim();
    }

    /**
     * Clicks the row at position in the latest dialog's list, passing no row view and the position
     * as the id.
     */
    private static void pick(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mListView)).performItemClick(null, position, position);
    }

    /** Picks a photo through the bottom dialog: a real JPEG handed back by the gallery or written by the camera. */
    private static void photo(Activity activity, int imageView, boolean camera) throws Exception {
        // The camera's target file lives under external storage, so the storage state is set to
        // mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(activity, imageView);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.gl_choose_phone : R.id.gl_choose_img).performClick();
        // started returns the intent the picker button launched; it gives the camera's output path
        // and is matched against the result below.
        Intent request = started(activity);
        // The camera writes to its EXTRA_OUTPUT path; a gallery pick gets a cache file named after
        // the view id, so each image view has its own file.
        File file = camera ? new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(activity.getCacheDir(), imageView + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 JPEG, small enough that ImageCompress keeps inSampleSize at 1, since 64
            // is under 1280.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data, so the app reads its own output file; a gallery result
        // carries a file uri, which PhotoSelectUtil.getPath returns as the path.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
    }

    /** The phone's media scanner, asked to file the camera's target before the camera starts: it keeps its file:// uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * The other operations are inert: no rows, no type, and nothing inserted, deleted or
         * updated.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The picture URL serves the uploaded JPEG. */
    private static void assertServed(String url) throws Exception {
        // The URL is passed as the failure message, so a wrong one is printed in full.
        assertTrue(url, url.startsWith("http://files.merchant-portal.example/"));
        try (InputStream in = new URL(url).openStream()) {
            // Reads the first two bytes, high byte first; 0xFFD8 is the JPEG start-of-image
            // marker. An empty stream gives -1 << 8 | -1, which is -1, so the assertion fails.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
    }
}
