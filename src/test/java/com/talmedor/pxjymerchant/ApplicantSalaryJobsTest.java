/*
 * Drives the merchant app's enrolment and salary screens end to end. Each test builds a merchant,
 * an audited job and its applicants through backend and operator calls, opens EmployActivity,
 * EmployeeDetailActivity, PaymentAcitivity or SettleSalaryActiviy in Robolectric, works their
 * lists and dialogs, and then checks both the screen and the backend's records. The helpers all
 * read the fields that runningJob sets, so runningJob must be the first call in each test. page,
 * row and waitRow poll the main looper until asynchronous replies have filled a ViewPager page and
 * its list.
 */
package com.talmedor.pxjymerchant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmedor.pxjymerchant.activity.ChargeMoneyActivity;
import com.talmedor.pxjymerchant.activity.EmployActivity;
import com.talmedor.pxjymerchant.activity.EmployeeDetailActivity;
import com.talmedor.pxjymerchant.activity.MainActivity;
import com.talmedor.pxjymerchant.activity.PaymentAcitivity;
import com.talmedor.pxjymerchant.activity.SettleSalaryActiviy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplicantSalaryJobsTest extends BackendTest {

    /**
     * JUnit builds a new instance for each test, so these start out null and are set by runningJob
     * before any helper reads them.
     */
    private String mobile, token, jobId;

    /** An approved merchant's job, approved by the audit desk and open to applications. */
    private void runningJob() throws Exception {
        mobile = approvedMerchant(true);
        token = token(mobile);
        call("/api/wx/business/createjob?token=" + token, "title", "促销员", "salary", "100", "unit", "元/天",
                "settlement_type", "0", "people_num", "5");
        // Takes the first job on page 1 of type 1; the merchant was created just before, so the
        // job made above is the one listed.
        jobId = call("/api/wx/business/index?token=" + token, "type", "1", "page", "1")
                .getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("id");
        operator("job", "id", jobId, "is_audit", "1");
    }

    /** A seeker who applies to the job through the seekers' app; returns the enrolment id. */
    private String apply(String name, String age, String sex, String... more) throws Exception {
        // Fixed fields come first and the extra pairs follow, e.g. apply("李雷","20","1","mobile",p)
        // gives name,李雷,age,20,sex,1,school,中山大学,mobile,p.
        String[] all = Stream.concat(Stream.of("name", name, "age", age, "sex", sex, "school", "中山大学"), Stream.of(more))
                .toArray(String[]::new);
        // The inner operator call creates the seeker and yields its id; the outer one enrols that
        // seeker in jobId and returns the enrolment id used by hire, userId and the record checks.
        return operator("apply", "seeker", operator("seeker", all).getString("id"), "job", jobId).getString("eid");
    }

    private void hire(String eids) throws Exception {
        // eids may be a comma-joined list such as a+","+b, so several applicants are hired in one
        // request; agree 1 hires, while the tests send agree 2 themselves to turn applicants down.
        call("/api/wx/business/agree?token=" + token, "eid", eids, "agree", "1");
    }

    /** The names on one enrolment tab (1 applied, 2 hired, 3 turned down) as the stand-in holds them. */
    private String enrolled(int type) throws Exception {
        JSONArray a = call("/api/wx/business/enrolls?token=" + token, "type", "" + type, "job_id", jobId)
                .getJSONObject("data").getJSONArray("data");
        StringBuilder s = new StringBuilder();
        // Commas go only between entries: two rows give "李雷,韩梅梅", and no rows give "".
        for (int i = 0; i < a.length(); i++) s.append(i == 0 ? "" : ",").append(a.getJSONObject(i).getString("name"));
        return s.toString();
    }

    private JSONObject pay(String userId) throws Exception {
        // Sends an empty eid; the tests read the reply's enroll, jiesuan and days objects.
        return call("/api/wx/business/pay?token=" + token, "job_id", jobId, "user_id", userId, "eid", "");
    }

    private String userId(String eid) throws Exception {
        JSONArray a = call("/api/wx/business/record?token=" + token, "job_id", jobId).getJSONArray("data");
        // Scans the job's pay records for this enrolment and returns its user_id; an eid that has
        // no record fails the test.
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getString("eid").equals(eid)) return a.getJSONObject(i).getString("user_id");
        throw new AssertionError("not hired: " + eid);
    }

    /** The view of a ViewPager page, once its fragment has been built. */
    private static View page(FragmentActivity a, int pos) {
        waitFor(() -> {
            // This is the tag FragmentPagerAdapter gives each page's fragment, "android:switcher:"
            // plus the pager id plus ":" plus the position; the view check also covers a fragment
            // that exists but has not built its view yet.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos).getView();
    }

    /** The list row whose view `id` shows `text`, or null. */
    private static View row(View page, int id, String text) {
        ListView l = (ListView) page.findViewById(R.id.mListView);
        // populateItems has Robolectric's ListView create and attach its row views, so getChildAt
        // can reach every row without a real layout pass.
        shadowOf(l).populateItems();
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i).findViewById(id);
            // Rows where `id` is missing or is not a TextView are skipped.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return l.getChildAt(i);
        }
        return null;
    }

    private static View waitRow(View page, int id, String text) {
        // The list is rebuilt as replies arrive, so the row is looked up again on each poll and
        // once more after the wait.
        waitFor(() -> row(page, id, text) != null);
        return row(page, id, text);
    }

    private static int rows(View page) {
        ListView l = (ListView) page.findViewById(R.id.mListView);
        // Counts only data rows: an adapter count of 3 with one header and no footer gives 2, so a
        // list holding only headers reads 0.
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static void tick(View page, String name) {
        // Waits for the row first because the list may still be loading.
        waitRow(page, R.id.nameView, name).findViewById(R.id.selectedBtn).performClick();
    }

    /** Presses a button, then the confirm view of the dialog it opens. */
    private static void confirm(View button) {
        // Running pending main-looper work first lets a post left by an earlier click run, so this
        // click is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        // The dialog may open only after a reply; a dismissed earlier dialog stays the latest
        // until a new one opens, hence the isShowing check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
    }

    /** Logs in and opens the running job's 报名管理 or 工资结算 from the main screen's second tab. */
    private <T extends FragmentActivity> T fromMain(int button, Class<T> activity) {
        MainActivity main = login(mobile);
        // The tab click and the page lookup need the pager's adapter to be set.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.twoBtn);
        // The job row is matched by the title set in runningJob, and `button` is a view inside
        // that row, such as R.id.employeeBtn or R.id.salaryBtn.
        waitRow(page(main, 1), R.id.mTitleView, "促销员").findViewById(button).performClick();
        // next checks that the click started `activity` and launches it with that same intent, so
        // the extras the app added reach the new screen.
        return next(main, activity);
    }

    private <T extends FragmentActivity> T open(Class<T> activity) {
        login(mobile);
        // Skips the main screen: the app is logged in as this merchant, and jobId goes in as the
        // extra the screens read.
        return launch(activity, new Intent().putExtra("jobId", jobId));
    }

    @Test
    public void applicantsAreHiredOrTurnedDown() throws Exception {
        runningJob();
        apply("李雷", "20", "1");
        apply("韩梅梅", "19", "2");
        apply("王五", "22", "1");
        EmployActivity employ = fromMain(R.id.employeeBtn, EmployActivity.class);
        View applied = page(employ, 0);
        View li = waitRow(applied, R.id.nameView, "李雷");
        assertEquals("20岁", text(li, R.id.ageView));
        // getCreatedFromResId reports which mipmap the drawable came from: sex "1" shows sex_man
        // and "2" shows sex_woman.
        assertEquals(R.mipmap.sex_man, shadowOf(((ImageView) li.findViewById(R.id.sexView)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.sex_woman, shadowOf(((ImageView) waitRow(applied, R.id.nameView, "韩梅梅")
                .findViewById(R.id.sexView)).getDrawable()).getCreatedFromResId());

        tick(applied, "李雷");
        tick(applied, "韩梅梅");
        confirm(applied.findViewById(R.id.hireBtn));
        waitForToast("已录用");
        // Three applied minus two hired leaves one row, 王五.
        waitFor(() -> rows(applied) == 1);
        // Ticks every remaining row so notFitBtn turns them all down.
        applied.findViewById(R.id.allSelectedBtn).performClick();
        confirm(applied.findViewById(R.id.notFitBtn));
        waitForToast("已设为不合适");
        waitFor(() -> rows(applied) == 0);

        // The backend now holds both hired names in application order, and 王五 as the one turned
        // down.
        assertEquals("李雷,韩梅梅", enrolled(2));
        assertEquals("王五", enrolled(3));
        // The second and third tabs show the same split once opened.
        click(employ, R.id.twoBtn);
        waitRow(page(employ, 1), R.id.nameView, "韩梅梅");
        click(employ, R.id.threeBtn);
        waitRow(page(employ, 2), R.id.nameView, "王五");
    }

    @Test
    public void recycledRowKeepsItsOwnTick() throws Exception {
        runningJob();
        apply("甲", "20", "1");
        apply("乙", "20", "1");
        View applied = page(open(EmployActivity.class), 0);
        View first = waitRow(applied, R.id.nameView, "甲");
        tick(applied, "乙");
        // the list hands the first row's view to the ticked second row, as it does when scrolling
        ListView l = (ListView) applied.findViewById(R.id.mListView);
        // Passing `first` as the convertView for position 1 reuses 甲's row view for the ticked 乙,
        // as scrolling does; the select-all label must still read 全选 afterwards.
        l.getAdapter().getView(1, first, l);
        assertEquals("全选", text(applied, R.id.allSelectedTextView));
        confirm(applied.findViewById(R.id.hireBtn));
        waitForToast("已录用");
        // Only 乙 is hired, so the tick followed the data row and not the reused view.
        assertEquals("乙", enrolled(2));
    }

    @Test
    public void hiredWorkersAreFinishedAndRated() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1"), b = apply("韩梅梅", "19", "2"), c = apply("王五", "22", "1");
        // All three are hired through the backend, so the test starts on the hired tab.
        hire(a + "," + b + "," + c);
        EmployActivity employ = open(EmployActivity.class);
        click(employ, R.id.twoBtn);
        View hired = page(employ, 1);
        tick(hired, "李雷");
        tick(hired, "韩梅梅");
        confirm(hired.findViewById(R.id.hireBtn));
        waitForToast("已完工");
        // Waits until the reload shows 韩梅梅's hadOverView before ticking again, so the tick lands
        // on a fresh row.
        waitFor(() -> row(hired, R.id.nameView, "韩梅梅") != null && row(hired, R.id.nameView, "韩梅梅").findViewById(R.id.hadOverView).isShown());
        tick(hired, "王五");
        confirm(hired.findViewById(R.id.notFitBtn));
        waitForToast("已标记放鸽子");
        JSONArray e = call("/api/wx/business/enrolls?token=" + token, "type", "2", "job_id", jobId).getJSONObject("data").getJSONArray("data");
        // In application order, the two workers marked through hireBtn read is_finish 1 and the
        // one marked through notFitBtn reads 2.
        assertEquals("1,1,2", e.getJSONObject(0).getInt("is_finish") + "," + e.getJSONObject(1).getInt("is_finish") + "," + e.getJSONObject(2).getInt("is_finish"));

        waitRow(hired, R.id.nameView, "李雷").findViewById(R.id.commentView).performClick();
        // The comment view's click opens the rating dialog; star3 is picked and text typed before
        // confirming.
        Dialog star = ShadowDialog.getLatestDialog();
        star.findViewById(R.id.star3).performClick();
        ((TextView) star.findViewById(R.id.content_view)).setText("认真负责");
        star.findViewById(R.id.confirm_view).performClick();
        waitForToast("评价成功");
        // After rating, the row's commentView reads 已评价, and that row is checked to be 李雷's.
        waitFor(() -> row(hired, R.id.commentView, "已评价") != null);
        assertEquals("李雷", text(row(hired, R.id.commentView, "已评价"), R.id.nameView));
        // The resume reply's assessments hold the merchant's text as business_content.
        JSONArray r = call("/api/wx/business/resume?token=" + token, "user_id", userId(a), "eid", a).getJSONArray("assessments");
        assertEquals("认真负责", r.getJSONObject(0).getString("business_content"));
    }

    @Test
    public void turnedDownAreRemoved() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1"), b = apply("韩梅梅", "19", "2");
        // agree 2 turns both down through the backend, so they start on the third tab.
        call("/api/wx/business/agree?token=" + token, "eid", a + "," + b, "agree", "2");
        EmployActivity employ = open(EmployActivity.class);
        click(employ, R.id.threeBtn);
        View down = page(employ, 2);
        tick(down, "李雷");
        tick(down, "韩梅梅");
        // On this tab the same hireBtn reads 删除 and deletes the ticked enrolments.
        assertEquals("删除", text(down, R.id.hireBtn));
        confirm(down.findViewById(R.id.hireBtn));
        waitForToast("删除成功");
        // Both deleted, so the turned-down list joins to "".
        assertEquals("", enrolled(3));
        waitFor(() -> rows(down) == 0);
    }

    @Test
    public void recycledTurnedDownRowKeepsItsOwnTick() throws Exception {
        runningJob();
        String a = apply("甲", "20", "1"), b = apply("乙", "20", "1");
        call("/api/wx/business/agree?token=" + token, "eid", a + "," + b, "agree", "2");
        EmployActivity employ = open(EmployActivity.class);
        click(employ, R.id.threeBtn);
        View down = page(employ, 2);
        View first = waitRow(down, R.id.nameView, "甲");
        tick(down, "乙");
        ListView l = (ListView) down.findViewById(R.id.mListView);
        // The same view reuse on the turned-down tab: only 乙 is deleted, so 甲 remains.
        l.getAdapter().getView(1, first, l);
        assertEquals("全选", text(down, R.id.allSelectedTextView));
        confirm(down.findViewById(R.id.hireBtn));
        waitForToast("删除成功");
        assertEquals("甲", enrolled(3));
    }

    @Test
    public void resumeShowsSeekerAndRatingsAndHandsNumberOn() throws Exception {
        runningJob();
        String phone = newMobile();
        // The extra pairs fill the resume fields checked below.
        String a = apply("李雷", "20", "1", "mobile", phone, "zhuanye", "市场营销", "enrollment_year", "2022", "self", "勤快");
        hire(a);
        // The merchant's rating is posted before the screen opens, so the detail shows one rating
        // row.
        call("/api/wx/business/remark", "job_id", jobId, "user_id", userId(a), "eid", a, "business_content", "很好", "user_star", "5");
        EmployActivity employ = open(EmployActivity.class);
        click(employ, R.id.twoBtn);
        waitRow(page(employ, 1), R.id.nameView, "李雷").findViewById(R.id.resumeBtn).performClick();
        EmployeeDetailActivity detail = next(employ, EmployeeDetailActivity.class);
        waitFor(() -> text(detail, R.id.nameView).equals("李雷"));
        assertEquals("20岁", text(detail, R.id.ageView));
        assertEquals(phone, text(detail, R.id.phoneView));
        assertEquals("中山大学", text(detail, R.id.schoolView));
        assertEquals("市场营销", text(detail, R.id.majorView));
        assertEquals("2022", text(detail, R.id.entranceSchoolDateView));
        assertEquals("勤快", text(detail, R.id.selfCommentView));
        assertEquals("未完成", text(detail, R.id.payStatusView));
        View rating = ((android.view.ViewGroup) detail.findViewById(R.id.commentLayout)).getChildAt(0);
        assertEquals("很好", text(rating, R.id.commentContentView));
        // approvedMerchant names the company "测试公司" plus the mobile from index 7; an 11-digit
        // number gives its last four digits.
        assertEquals("测试公司" + mobile.substring(7), text(rating, R.id.commentNameView));

        click(detail, R.id.phoneBtn);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        // Idling between the two clicks lets the phone button's post run, so the message click is
        // not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, R.id.messageBtn);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());
    }

    @Test
    public void salaryListShowsPayOnlyForWorkersRatedBothWays() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1"), b = apply("韩梅梅", "19", "2");
        hire(a + "," + b);
        // 李雷 is finished and rated both ways; 韩梅梅 is only rated by the seeker and not finished.
        call("/api/wx/business/finish?token=" + token, "eid", a, "type", "1");
        operator("rate", "eid", a, "content", "老板好", "star", "5");
        call("/api/wx/business/remark", "job_id", jobId, "user_id", userId(a), "eid", a, "business_content", "好", "user_star", "5");
        operator("rate", "eid", b, "content", "老板好", "star", "5");
        PaymentAcitivity payment = fromMain(R.id.salaryBtn, PaymentAcitivity.class);
        View list = page(payment, 0);
        View li = waitRow(list, R.id.nameView, "李雷"), han = waitRow(list, R.id.nameView, "韩梅梅");
        assertEquals("已发0元", text(li, R.id.hadPaymentView));
        assertTrue(li.findViewById(R.id.hadOverView).isShown());
        // 韩梅梅 gets neither the finished mark nor the pay button.
        assertFalse(han.findViewById(R.id.hadOverView).isShown());
        assertFalse(han.findViewById(R.id.paymentBtn).isShown());
        li.findViewById(R.id.paymentBtn).performClick();
        SettleSalaryActiviy settle = next(payment, SettleSalaryActiviy.class);
        waitFor(() -> text(settle, R.id.nameView).equals("李雷"));
    }

    @Test
    public void salaryIsSettledFromTheBalance() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1");
        hire(a);
        call("/api/wx/business/finish?token=" + token, "eid", a, "type", "1");
        String user = userId(a);
        // luyongtime and finishtime are epoch seconds, which minute formats as the screen shows
        // them.
        JSONObject enroll = pay(user).getJSONObject("enroll");
        Intent intent = new Intent().putExtra("eid", a).putExtra("userId", user).putExtra("jobId", jobId);
        login(mobile);
        SettleSalaryActiviy settle = launch(SettleSalaryActiviy.class, intent);
        // surplusView shows the balance, so reading "0" means the balance reply has arrived.
        waitFor(() -> text(settle, R.id.surplusView).equals("0"));
        assertEquals(minute(enroll.getLong("luyongtime")), text(settle, R.id.startDateView));
        assertEquals(minute(enroll.getLong("finishtime")), text(settle, R.id.endDateView));
        assertEquals("100", text(settle, R.id.salaryView));
        assertEquals("已付0天（0元）", text(settle, R.id.hadPaymentView));
        // The defaults are 1 day and a total of 1 × 100 = 100.
        assertEquals("1", text(settle, R.id.daysEditView));
        assertEquals("100", text(settle, R.id.totalSalaryEditView));
        click(settle, R.id.nextBtn);
        // With balance 0 against a total of 100, next shows the 余额不足 message instead of paying.
        assertEquals("余额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageView)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(settle, R.id.chargeBtn);
        assertEquals(ChargeMoneyActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());

        charge(mobile, 150);
        // A fresh screen is needed to reload the balance after the 150 charge.
        SettleSalaryActiviy again = launch(SettleSalaryActiviy.class, intent);
        waitFor(() -> text(again, R.id.surplusView).equals("150"));
        confirm(again.findViewById(R.id.nextBtn));
        waitForToast("支付成功");
        assertTrue(again.isFinishing());
        // 150 minus the 100 paid leaves 50.
        assertEquals("50", operator("merchant", "mobile", mobile).getString("balance"));
        JSONObject after = pay(user);
        // After payment jiesuan reads num 1, num1 "100", and days reads 0.
        assertEquals("1 100 0", after.getJSONObject("jiesuan").getInt("num") + " " + after.getJSONObject("jiesuan").getString("num1")
                + " " + after.getInt("days"));
        JSONObject rec = call("/api/wx/business/record?token=" + token, "job_id", jobId).getJSONArray("data2").getJSONObject(0);
        // The first data2 record reads status 1, money "100" and days 1.
        assertEquals("1 100 1", rec.getInt("status") + " " + rec.getString("money") + " " + rec.getInt("days"));
    }

    @Test
    public void settlementPaysTheEditedDaysAndTotal() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1");
        hire(a);
        call("/api/wx/business/finish?token=" + token, "eid", a, "type", "1");
        charge(mobile, 50);
        login(mobile);
        SettleSalaryActiviy settle = launch(SettleSalaryActiviy.class,
                new Intent().putExtra("eid", a).putExtra("userId", userId(a)).putExtra("jobId", jobId));
        waitFor(() -> text(settle, R.id.surplusView).equals("50"));
        assertEquals("100", text(settle, R.id.totalSalaryEditView));
        type(settle, R.id.daysEditView, "2");
        // The typed total, not days × salary, is what gets paid: 50 − 40 leaves 10 below.
        type(settle, R.id.totalSalaryEditView, "40");
        confirm(settle.findViewById(R.id.nextBtn));
        waitForToast("支付成功");
        assertEquals("10", operator("merchant", "mobile", mobile).getString("balance"));
        JSONObject rec = call("/api/wx/business/record?token=" + token, "job_id", jobId).getJSONArray("data2").getJSONObject(0);
        assertEquals("40 2", rec.getString("money") + " " + rec.getInt("days"));
    }

    @Test
    public void salaryListEmptiesWhenAReloadIsRefused() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1");
        hire(a);
        login(mobile);
        // The controller is kept so that pause and resume can be driven later.
        ActivityController<PaymentAcitivity> shown = Robolectric.buildActivity(PaymentAcitivity.class,
                new Intent().setClassName("com.talmedor.pxjymerchant", PaymentAcitivity.class.getName()).putExtra("jobId", jobId)).setup();
        View list = page(shown.get(), 0);
        waitRow(list, R.id.nameView, "李雷");
        // another account logs in: the job's list now answers with an error reply and no rows
        login(approvedMerchant(true));
        // Pausing and resuming makes the screen reload its list under the other account.
        shown.pause().resume();
        waitFor(() -> rows(list) == 0);
        assertNull(row(list, R.id.nameView, "李雷"));
    }

    @Test
    public void payRecordsAreListedSettledAndDeleted() throws Exception {
        runningJob();
        String a = apply("李雷", "20", "1");
        hire(a);
        String user = userId(a);
        charge(mobile, 250);
        // Paying 100 for one day takes the balance from 250 to 150 and adds one paid record.
        call("/api/wx/business/gopay?token=" + token, "user_id", user, "money", "100", "job_id", jobId, "days", "1", "lytime", "0");
        String small = operator("claim", "eid", a, "days", "1").getString("id");
        // Two claims, one day (100) and two days (200), make three records with the paid one.
        operator("claim", "eid", a, "days", "2");
        PaymentAcitivity payment = open(PaymentAcitivity.class);
        click(payment, R.id.twoBtn);
        View records = page(payment, 1);
        waitFor(() -> rows(records) == 3);
        assertEquals("促销员", text(records, R.id.mJobNameView));
        assertEquals("1次", text(records, R.id.mPayTimesView));
        // The paid status text ends with a space.
        View big = waitRow(records, R.id.salaryView, "200"), one = waitRow(records, R.id.payStatusView, "已支付 ");
        assertEquals("待支付", text(big, R.id.payStatusView));
        assertEquals("李雷，1日工资，", text(one, R.id.salaryDescView));
        assertTrue(text(one, R.id.dateView).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        big.findViewById(R.id.payBtn).performClick();
        // 200 exceeds the 150 balance, so the app shows a toast and starts no screen.
        waitForToast("余额不足");
        assertNull(shadowOf(payment).getNextStartedActivity());
        View claim = row(records, R.id.salaryView, "100");
        assertEquals("待支付", text(claim, R.id.payStatusView));
        claim.findViewById(R.id.payBtn).performClick();
        Intent settle = shadowOf(payment).getNextStartedActivity();
        assertEquals(SettleSalaryActiviy.class.getName(), settle.getComponent().getClassName());
        // 100 fits the balance, so the settle screen starts with the claim's id as its eid.
        assertEquals(small, settle.getStringExtra("eid"));
        SettleSalaryActiviy unfinished = launch(SettleSalaryActiviy.class, settle);
        waitFor(() -> text(unfinished, R.id.nameView).equals("李雷"));
        assertEquals("", text(unfinished, R.id.endDateView)); // not finished yet

        // Deleting the paid record leaves two rows and drops the pay count from 1次 to 0次.
        confirm(one.findViewById(R.id.deleteBtn));
        waitForToast("删除成功");
        waitFor(() -> rows(records) == 2);
        assertEquals("0次", text(records, R.id.mPayTimesView));
    }
}
