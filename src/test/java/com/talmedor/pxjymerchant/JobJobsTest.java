/*
 * Robolectric tests that drive the merchant app's job screens against the backend. Each test seeds
 * merchants, jobs, applications and questions through call and operator, then logs in. It works
 * the UI with clicks, typed text, dialogs and synthetic touch drags, and checks what the screens
 * show or reads the saved job back through the API. The private helpers turn tabs, rows and
 * dialogs into short calls: tab switches the main pager and returns that tab's RefreshListView,
 * row and rows skip header views, and texts joins several TextViews with bars so a whole screen
 * compares in one assertion. Screen reads sit behind waitFor conditions rather than asserting
 * right after a click, and data seeded after login shows only after a refresh.
 */
package com.talmedor.pxjymerchant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.talmedor.pxjymerchant.activity.ChoosePlaceActivity;
import com.talmedor.pxjymerchant.activity.EditJobActivity;
import com.talmedor.pxjymerchant.activity.EmployActivity;
import com.talmedor.pxjymerchant.activity.JobDetailActiviy;
import com.talmedor.pxjymerchant.activity.MainActivity;
import com.talmedor.pxjymerchant.activity.MoreCommentActivity;
import com.talmedor.pxjymerchant.activity.PaymentAcitivity;
import com.talmedor.pxjymerchant.activity.PublishJobActivity;
import com.talmedor.pxjymerchant.view.RefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabs are addressed by position 0, 1 and 2, while the index API takes type 1 to 3 for the same
 * lists: newest(m, 1) finds the job just published on the first tab and newest(m, 3) the ended one
 * on the third.
 */
public class JobJobsTest extends BackendTest {

    /** A job with every field, as the publish form sends them. */
    private static final String[] FULL = {"show_province", "1", "show_city", "2", "show_area", "3", "config_job_id", "4",
            "people_num", "3", "req_sex", "1", "req_identity", "1", "salary", "100", "unit", "元/天", "settlement_type", "0",
            "commission", "5%", "job_info", "辅导数学", "interview_address", "天河路2号", "is_short", "长期", "is_offline", "需要",
            "work_start_time", "9:0", "work_end_time", "18:0", "work_start_period", "2030-1-5", "work_end_period", "2030-2-5",
            "enroll_deadline", "2030-1-1", "welfare", "包工作餐,", "pic_job", "http://cdn.example/none",
            "address", "广东省 广州市 天河区 天河城", "latitude", "23.13805", "longitude", "113.33339", "lat", "1 2 3"};

    @Test
    public void jobListShowsEachStateReloadsAndPages() throws Exception {
        // Seeds one job rejected with is_audit 2, ten pending jobs, and one job approved with
        // is_audit 1 that has an agreed application. The eleven unapproved jobs are more than the
        // ten rows the first tab loads at once, so later steps can test paging.
        String m = approvedMerchant(true);
        operator("job", "id", job(m, "被拒职位"), "is_audit", "2");
        for (int i = 0; i < 10; i++) job(m, "职位" + i);
        String run = job(m, "进行职位", "people_num", "5", "salary", "120", "unit", "元/天");
        operator("job", "id", run, "is_audit", "1");
        // The agree call takes the eid that operator's apply returns, so the running job has one
        // application the merchant has already agreed to.
        call("/api/wx/business/agree?token=" + token(m), "agree", "1",
                "eid", operator("apply", "seeker", seeker(), "job", run).getString("eid"));
        MainActivity main = login(m);
        RefreshListView one = tab(main, 0);
        waitFor(() -> rows(one) == 10);
        // Created after the first list load, so it appears only once the pull-down below refreshes
        // the list.
        job(m, "新职位");
        // Dragging downward from near the top is a pull to refresh: the newest job comes first and
        // the list still holds one page of ten rows.
        drag(one, 10, 600);
        waitFor(() -> text(row(one, 0), R.id.mTitleView).equals("新职位"));
        assertEquals(10, rows(one));
        // Dragging far upward reaches the list's end and loads the next page, bringing all twelve
        // first-tab jobs: the ten seeded, the rejected one and the new one.
        drag(one, 300, -4000);
        waitFor(() -> rows(one) == 12);
        // Rows run newest first, so the rejected job, created before all others, sits last at
        // index 11; rejected and pending jobs share the first tab and differ in the operate
        // button's label.
        assertEquals("被拒职位|审核拒绝", texts(row(one, 11), R.id.mTitleView, R.id.operateBtn));
        assertEquals("新职位|待审核", texts(row(one, 0), R.id.mTitleView, R.id.operateBtn));
        RefreshListView two = tab(main, 1);
        waitFor(() -> rows(two) == 1);
        View r = row(two, 0);
        // The running job's row shows its people count, salary and unit from the createjob fields
        // and today's date, since it was published during this run.
        assertEquals("进行职位|招聘人数5人|120|元/天|发布于" + today() + "|进行中|1|0|0|1",
                texts(r, R.id.mTitleView, R.id.employeeNumberView, R.id.employeePriceView, R.id.salaryUnitView, R.id.publishTimeView,
                        R.id.operateBtn, R.id.signUpNum1View, R.id.signUpNum2View, R.id.salaryNum1View, R.id.salaryNum2View));
        // Nothing has ended yet, so the third tab shows its empty layout instead of rows.
        RefreshListView three = tab(main, 2);
        waitFor(() -> empty(three));
        // The row click and the employ and salary buttons each start their own screen with the
        // job's id as the jobId extra.
        two.performItemClick(r, 1, 1);
        assertEquals(run, started(main, JobDetailActiviy.class).getStringExtra("jobId"));
        r.findViewById(R.id.employeeBtn).performClick();
        assertEquals(run, started(main, EmployActivity.class).getStringExtra("jobId"));
        r.findViewById(R.id.salaryBtn).performClick();
        assertEquals(run, started(main, PaymentAcitivity.class).getStringExtra("jobId"));
        // Coming back to the first tab loads it anew: after the earlier load-more it again holds
        // one page of ten, with the newest job on top.
        RefreshListView again = tab(main, 0);
        waitFor(() -> rows(again) == 10 && text(row(again, 0), R.id.mTitleView).equals("新职位"));
    }

    @Test
    public void publishedJobAwaitsAuditOnTheFirstTab() throws Exception {
        String m = approvedMerchant(true);
        MainActivity main = login(m);
        // menuBtn opens the publish form here because this merchant's authentication is approved;
        // the last test covers the refused case.
        click(main, R.id.menuBtn);
        PublishJobActivity form = next(main, PublishJobActivity.class);
        type(form, R.id.jobNameView, "发布职位A");
        type(form, R.id.dailyMoneyView, "150");
        // Each region button opens a dialog of named rows that choose taps by name; the picks are
        // read back below as show_province 1, show_city 5 and show_area 6.
        click(form, R.id.provinceBtn);
        choose("广东省");
        click(form, R.id.cityBtn);
        choose("深圳市");
        click(form, R.id.districtBtn);
        choose("南山区");
        click(form, R.id.identityBtn);
        choose("学生");
        click(form, R.id.jobTypeBtn);
        choose("家教");
        click(form, R.id.startTimeBtn);
        time(9, 30);
        click(form, R.id.workBeginDateBtn);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so this is 5 January 2030; the stored work_start_period is
        // checked below as that day's local midnight in epoch seconds.
        date.updateDate(2030, 0, 5);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(form, R.id.jobMealCheckBox);
        // The image button opens a dialog whose gl_choose_img row starts a picker; a real 40 by 30
        // PNG is written to a temp file and returned as the picker's result, so the form has a
        // file to upload.
        click(form, R.id.jobImageBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.gl_choose_img).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        File img = File.createTempFile("job", ".png");
        img.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", img);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // The place chooser is not run: its started intent is answered at once with result code
        // 200 and the extras place builds, the same code the chooser itself sets.
        click(form, R.id.addWrokAddrBtn);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 200, place("海岸城", "113.94269", "22.52329"));
        click(form, R.id.submitBtn);
        confirm();
        waitFor(form::isFinishing);
        // Reads the saved job back through editoffice, using the top id of index type 1, so the
        // stored fields are checked rather than the form's text.
        JSONObject d = call("/api/wx/business/editoffice", "job_id", newest(m, 1)).getJSONObject("data");
        // 学生 is stored as req_identity 1 and 家教 as config_job_id 4, the ticked meal box as a
        // one-item welfare array, and the start time as unpadded hour:minute, here 9:30.
        assertEquals("发布职位A|150|1|5|6|1|4|9:30|[\"包工作餐\"]|" + new SimpleDateFormat("yyyy-MM-dd").parse("2030-01-05").getTime() / 1000, String.join("|", d.getString("title"),
                d.getString("salary"), d.getString("show_province"), d.getString("show_city"), d.getString("show_area"),
                d.getString("req_identity"), d.getString("config_job_id"), d.getJSONArray("time").getJSONObject(0).getString("work_start_time"),
                d.getJSONArray("welfare").toString(), d.getString("work_start_period")));
        // The address comes only from the chooser result: lat keeps the three region ids, and the
        // longitude is stored twice, under longitude and lng.
        assertEquals("广东省 深圳市 南山区 海岸城|1 5 6|22.52329|113.94269|113.94269", places(d));
        String pic = d.getString("pic_job");
        assertTrue(pic, pic.startsWith("http://images.jobboard-merchant.example/"));
        // read returns -1 only at the end of the stream, so a result of 0 or more shows the
        // uploaded picture's URL serves at least one byte.
        assertTrue(new URL(pic).openStream().read() >= 0);
        // Switching to the third tab first makes the return to the first tab a real tab change,
        // after which the new job shows there awaiting audit.
        tab(main, 2);
        RefreshListView one = tab(main, 0);
        waitFor(() -> rows(one) == 1);
        assertEquals("发布职位A|待审核", texts(row(one, 0), R.id.mTitleView, R.id.operateBtn));
    }

    @Test
    public void choosePlaceReturnsTheTappedPlaceToTheForm() throws Exception {
        MainActivity main = login(approvedMerchant(true));
        click(main, R.id.menuBtn);
        PublishJobActivity form = next(main, PublishJobActivity.class);
        click(form, R.id.addWrokAddrBtn);
        ChoosePlaceActivity map = next(form, ChoosePlaceActivity.class);
        MapView mapView = map.findViewById(R.id.mapView);
        ListView places = map.findViewById(R.id.place_list);
        // Before any region is picked, the chooser is centred at latitude 23.13805 and lists
        // nearby places with 天河城 first.
        waitFor(() -> places.getAdapter().getCount() > 0);
        assertEquals("请选取您的地址", text(map, R.id.place_progressBar));
        assertEquals(23.13805, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals("天河城", ((PoiInfo) places.getAdapter().getItem(0)).name);
        // Choosing a region recentres the map on that district; the wait is on latitude dropping
        // below 22.54, then the centre's longitude is checked to within 1e-6.
        click(map, R.id.provinceView);
        choose("广东省");
        click(map, R.id.cityView);
        choose("深圳市");
        click(map, R.id.districtView);
        choose("南山区");
        waitFor(() -> mapView.getMap().getMapStatus().target.latitude < 22.54);
        assertEquals(113.942835, mapView.getMap().getMapStatus().target.longitude, 1e-6);
        // Advances the main looper's clock by three seconds so main-thread tasks scheduled within
        // that time run and the place list fills for the new centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Scans for 海岸城 by index, so that place must be in the list.
        int i = 0;
        while (!((PoiInfo) places.getAdapter().getItem(i)).name.equals("海岸城")) i++;
        places.performItemClick(places.getAdapter().getView(i, null, places), i, i);
        confirm();
        // The tapped place's own coordinates come back, 113.94269 and 22.52329, not the map
        // centre's 113.942835, and lat carries the ids of the three chosen regions.
        assertEquals(200, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("广东省 深圳市 南山区 海岸城|1 5 6|113.94269|22.52329", String.join("|", result.getStringExtra("addr"),
                result.getStringExtra("lat"), result.getStringExtra("longitude"), result.getStringExtra("latitude")));
        // Hands the result to the form as the answer to the intent that started the chooser, and
        // the form then shows the full address line.
        shadowOf(form).receiveResult(map.getIntent(), 200, result);
        assertEquals("广东省 深圳市 南山区 海岸城", text(form, R.id.workAddrView));
    }

    @Test
    public void jobDetailShowsTheJobAndTheAnsweredQuestion() throws Exception {
        String m = approvedMerchant(true);
        // FULL fills every field so the detail can show each one. For example, people_num 3 with
        // req_sex 1 gives 3人，女, and settlement_type 0 with commission 5% gives 日结，提成：5%.
        String id = job(m, "详情职位", FULL);
        operator("ask", "seeker", seeker(), "job", id, "content", "周末可以吗？");
        operator("ask", "seeker", seeker(), "job", id, "content", "包住吗？");
        JobDetailActiviy detail = openDetail(login(m), 0);
        // replyBtn exists only once a question is shown, so waiting for it marks the end of
        // loading.
        waitFor(() -> detail.findViewById(R.id.replyBtn) != null);
        // The company name is 测试公司 plus the merchant mobile from index 7 on, 编辑 marks a pending
        // job as editable, and the question shown is 周末可以吗？, the first one asked, from the seeker
        // 李四.
        assertEquals("详情职位|广州市|" + today() + "|100|元/天|测试公司" + m.substring(7)
                        + "|家教|编辑|3人，女|2030-01-05~2030-02-05|9:0~18:0|日结，提成：5%|辅导数学|广东省 广州市 天河区 天河城|学生|天河路2号|2030-01-01"
                        + "|李四|周末可以吗？", texts(detail.getWindow().getDecorView(), R.id.jobTitleView, R.id.zoneView, R.id.timeView,
                R.id.priceView, R.id.salaryUnitView, R.id.companyView, R.id.typeView, R.id.verifyStatusView, R.id.peopleNumView,
                R.id.validDateView, R.id.workTimeView, R.id.salaryDescView, R.id.jobView, R.id.workAddrView, R.id.specialRequestView,
                R.id.interviewAddrView, R.id.jobEndTimeView, R.id.commentNameView, R.id.commentContentView));
        // reply fills the dialog's content_view and confirms, after which the answer layout under
        // the question becomes visible with the reply text.
        click(detail, R.id.replyBtn);
        reply("可以");
        waitFor(() -> detail.findViewById(R.id.answerLayout).getVisibility() == View.VISIBLE);
        assertEquals("可以", text(detail, R.id.companyReplyContentView));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.commentLayout)).getChildCount());
    }

    @Test
    public void moreQuestionsArePagedAndAnswered() throws Exception {
        String m = approvedMerchant(true);
        String id = job(m, "咨询职位");
        String s = seeker();
        // Eleven questions are asked, 问题0 first, and only 问题0 is answered, through the consult
        // call with its id.
        String q0 = operator("ask", "seeker", s, "job", id, "content", "问题0").getString("id");
        for (int i = 1; i < 11; i++) operator("ask", "seeker", s, "job", id, "content", "问题" + i);
        call("/api/wx/business/consult?token=" + token(m), "id", q0, "answer_content", "已答");
        JobDetailActiviy detail = openDetail(login(m), 0);
        waitFor(() -> detail.findViewById(R.id.replyBtn) != null);
        click(detail, R.id.checkMoreBtn);
        MoreCommentActivity more = next(detail, MoreCommentActivity.class);
        RefreshListView list = more.findViewById(R.id.mListViews);
        // The list loads ten at a time, so all eleven show only after the drag up loads more.
        waitFor(() -> rows(list) == 10);
        drag(list, 300, -4000);
        waitFor(() -> rows(list) == 11);
        // Newest first puts 问题0 last, at index 10; an answered question hides its reply button,
        // and the visibility 8 checked here is View.GONE.
        View answered = row(list, 10);
        assertEquals("问题0|已答|8", texts(answered, R.id.commentContentView, R.id.companyReplyContentView) + "|"
                + answered.findViewById(R.id.replyBtn).getVisibility());
        View first = row(list, 0);
        assertEquals("问题10", text(first, R.id.commentContentView));
        // Replying to the newest question reloads the list: once the answer shows, the list again
        // holds one page of ten, with 问题10 answered on top.
        first.findViewById(R.id.replyBtn).performClick();
        reply("可以");
        waitFor(() -> row(list, 0).findViewById(R.id.answerLayout).getVisibility() == View.VISIBLE);
        assertEquals(10, rows(list));
        assertEquals("问题10|可以", texts(row(list, 0), R.id.commentContentView, R.id.companyReplyContentView));
    }

    @Test
    public void editedJobIsSavedAndShownInTheDetail() throws Exception {
        String m = approvedMerchant(true);
        job(m, "编辑职位", FULL);
        MainActivity main = login(m);
        JobDetailActiviy detail = openDetail(main, 0);
        // The status view reads 编辑 for a pending job and, when clicked, opens the edit form.
        waitFor(() -> text(detail, R.id.verifyStatusView).equals("编辑"));
        // the form starts at 15:00 (a 12-hour seed would show 3), in a zone shifted ahead for it by under a day,
        // so the job's dates, stored at midnight, keep their day
        TimeZone zone = TimeZone.getDefault();
        // For example, at hour 20, floorMod(15 - 20, 24) is 19, so the zone gains 19 hours and
        // local time becomes 39, that is 15 the next day; at hour 15 nothing is added.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + Math.floorMod(15 - h, 24) * 3600000, "PM"));
        EditJobActivity edit;
        // Only the form's creation runs under the shifted zone, and finally restores the default
        // zone even if opening the form fails, so the later steps use the real zone.
        try {
            click(detail, R.id.verifyStatusView);
            edit = next(detail, EditJobActivity.class);
        } finally {
            TimeZone.setDefault(zone);
        }
        // Waits for two fields that come from the loaded job before reading the rest of the form.
        waitFor(() -> text(edit, R.id.settleWayBtn).equals("日结") && text(edit, R.id.districtView).equals("天河区"));
        // Each FULL value reappears in the form, such as 2030-1-5 as 2030-01-05, settlement_type 0
        // as 日结 and the 包工作餐 welfare as a ticked meal box.
        assertEquals("编辑职位|3|100|2030-01-05|2030-02-05|2030-01-01|家教|女|学生|日结|长期|需要|广东省|广州市|天河区"
                        + "|广东省 广州市 天河区 天河城|9:0|18:0|true", texts(edit.getWindow().getDecorView(), R.id.jobNameView,
                R.id.employeeNumView, R.id.dailyMoneyView, R.id.workBeginDateView, R.id.workEndDateView, R.id.signUpEndDateView,
                R.id.jobTypeView, R.id.sexView, R.id.identityView, R.id.settleWayBtn, R.id.jobDuringView, R.id.ifInterviewView,
                R.id.provinceView, R.id.cityView, R.id.districtView, R.id.workAddrView, R.id.startTimeBtn, R.id.endTimeBtn)
                + "|" + ((CheckBox) edit.findViewById(R.id.jobMealCheckBox)).isChecked());
        type(edit, R.id.dailyMoneyView, "130");
        // After clearing and confirming, the picker no longer starts at the stored 9:0 but at the
        // afternoon seed, at hour 13 or later.
        click(edit, R.id.startTimeClearBtn);
        confirm();
        click(edit, R.id.startTimeBtn);
        assertTrue(shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay() >= 13);
        time(8, 15);
        // Because the stored time was cleared first, 8:15 replaces 9:0, so the detail shows
        // 8:15~18:0 together with the new price of 130.
        click(edit, R.id.submitBtn);
        confirm();
        waitFor(edit::isFinishing);
        JobDetailActiviy again = openDetail(main, 0);
        waitFor(() -> text(again, R.id.priceView).equals("130"));
        assertEquals("8:15~18:0|编辑", texts(again.getWindow().getDecorView(), R.id.workTimeView, R.id.verifyStatusView));
    }

    @Test
    public void editAddsToLoadedTimesAndSendsNewPlacesWithTheirOwnIds() throws Exception {
        String m = approvedMerchant(true);
        String id = job(m, "地点职位", FULL);
        JobDetailActiviy detail = openDetail(login(m), 0);
        waitFor(() -> text(detail, R.id.verifyStatusView).equals("编辑"));
        click(detail, R.id.verifyStatusView);
        EditJobActivity edit = next(detail, EditJobActivity.class);
        waitFor(() -> text(edit, R.id.settleWayBtn).equals("日结") && text(edit, R.id.districtView).equals("天河区"));
        // Without clearing, picking 13:30 adds a second start time after the loaded 9:0, so two
        // time entries are saved.
        click(edit, R.id.startTimeBtn);
        time(13, 30);
        // Clearing the work address and then adding two places leaves only the two new ones, each
        // stored with its own lat ids and coordinates.
        click(edit, R.id.workAddrClearBtn);
        confirm();
        click(edit, R.id.addWrokAddrBtn);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 200, place("海岸城", "113.94269", "22.52329"));
        click(edit, R.id.addWrokAddrBtn);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 200, place("海雅缤纷城", "113.91", "22.55"));
        click(edit, R.id.submitBtn);
        confirm();
        waitFor(edit::isFinishing);
        // editoffice returns the stored job by id, and places prints each address as
        // place|lat|latitude|longitude|lng in array order.
        JSONObject d = call("/api/wx/business/editoffice", "job_id", id).getJSONObject("data");
        assertEquals("广东省 深圳市 南山区 海岸城|1 5 6|22.52329|113.94269|113.94269,广东省 深圳市 南山区 海雅缤纷城|1 5 6|22.55|113.91|113.91", places(d));
        assertEquals("9:0,13:30", d.getJSONArray("time").getJSONObject(0).getString("work_start_time") + ","
                + d.getJSONArray("time").getJSONObject(1).getString("work_start_time"));
    }

    @Test
    public void editTellsOfAFailedImageUpload() throws Exception {
        String m = approvedMerchant(true);
        job(m, "图片职位", FULL);
        JobDetailActiviy detail = openDetail(login(m), 0);
        waitFor(() -> text(detail, R.id.verifyStatusView).equals("编辑"));
        click(detail, R.id.verifyStatusView);
        EditJobActivity edit = next(detail, EditJobActivity.class);
        waitFor(() -> text(edit, R.id.jobNameView).equals("图片职位"));
        click(edit, R.id.jobImageBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.gl_choose_img).performClick();
        File img = File.createTempFile("job", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", img);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // the picked photo is gone from the phone before the form is sent
        assertTrue(img.delete());
        // With the picked picture deleted, the upload finds no file: submit ends in the 请求出错
        // toast, and the form stays open instead of finishing.
        click(edit, R.id.submitBtn);
        confirm();
        waitForToast("请求出错");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void endedJobMovesFromRunningToEnded() throws Exception {
        String m = approvedMerchant(true);
        String id = job(m, "结束职位");
        operator("job", "id", id, "is_audit", "1");
        MainActivity main = login(m);
        RefreshListView two = tab(main, 1);
        waitFor(() -> rows(two) == 1);
        // overBtn ends the job after a confirmation; the success toast comes before the running
        // tab shows its empty layout.
        row(two, 0).findViewById(R.id.overBtn).performClick();
        confirm();
        waitForToast("职位已结束");
        waitFor(() -> empty(two));
        // Visiting the first tab before the third makes the third a fresh switch, where the ended
        // job appears; newest with type 3 confirms the index API lists it as ended.
        tab(main, 0);
        RefreshListView three = tab(main, 2);
        waitFor(() -> rows(three) == 1);
        assertEquals("结束职位", text(row(three, 0), R.id.mTitleView));
        assertEquals(id, newest(m, 3));
    }

    @Test
    public void publishNeedsApprovedAuthentication() throws Exception {
        // With approvedMerchant(false), menuBtn shows a toast asking for authentication and starts
        // no activity.
        MainActivity main = login(approvedMerchant(false));
        click(main, R.id.menuBtn);
        waitForToast("认证后才能发布职位");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailOffersEditAndReplyOnlyWhereAllowed() throws Exception {
        String m = approvedMerchant(true);
        String approved = job(m, "已审职位", FULL);
        operator("job", "id", approved, "is_audit", "1");
        operator("ask", "seeker", seeker(), "job", approved, "content", "包吃吗？");
        String rejected = job(m, "被拒职位", FULL);
        operator("job", "id", rejected, "is_audit", "2");
        MainActivity main = login(m);
        // Tab 1 holds only the approved job, so row 0 is that job; its status reads 审核通过, and
        // clicking it starts nothing.
        JobDetailActiviy detail = openDetail(main, 1);
        waitFor(() -> detail.findViewById(R.id.replyBtn) != null);
        assertEquals("审核通过", text(detail, R.id.verifyStatusView));
        click(detail, R.id.verifyStatusView);
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.replyBtn);
        // A reply of only spaces is refused with a toast and the reply button stays visible, so
        // blank text counts as empty.
        reply("   ");
        waitForToast("请填写回复内容");
        waitFor(() -> detail.findViewById(R.id.replyBtn).getVisibility() == View.VISIBLE);
        JobDetailActiviy other = openDetail(main, 0);
        waitFor(() -> text(other, R.id.verifyStatusView).equals("编辑"));
        click(other, R.id.verifyStatusView);
        EditJobActivity edit = next(other, EditJobActivity.class);
        waitFor(() -> text(edit, R.id.jobNameView).equals("被拒职位"));
        // The job is approved while its edit form is open, so submit is refused with 职位已通过审核，不能修改
        // and the form stays open.
        operator("job", "id", rejected, "is_audit", "1");
        type(edit, R.id.jobNameView, "改名");
        click(edit, R.id.submitBtn);
        confirm();
        waitForToast("职位已通过审核，不能修改");
        assertFalse(edit.isFinishing());
    }

    /** What the place chooser returns for that place in 南山区. */
    private static Intent place(String name, String longitude, String latitude) {
        // lat is the fixed 1 5 6, matching the show_province, show_city and show_area values the
        // publish test reads back for 广东省, 深圳市 and 南山区, and addr prefixes the name with those
        // regions.
        return new Intent().putExtra("addr", "广东省 深圳市 南山区 " + name).putExtra("lat", "1 5 6")
                .putExtra("longitude", longitude).putExtra("latitude", latitude);
    }

    /** The job's stored places, each as place|lat|latitude|longitude|lng. */
    private static String places(JSONObject job) throws Exception {
        // Joins the entries with commas in array order; an empty address array gives an empty
        // string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < job.getJSONArray("address").length(); i++) {
            JSONObject a = job.getJSONArray("address").getJSONObject(i);
            s.append(i == 0 ? "" : ",").append(String.join("|", a.getString("place"), a.getString("lat"), a.getString("latitude"),
                    a.getString("longitude"), a.getString("lng")));
        }
        return s.toString();
    }

    private static String today() {
        // Formats today in the default zone as yyyy-MM-dd, the form in which the list and detail
        // print publish dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A job the merchant created earlier through the stand-in; its id. */
    private static String job(String mobile, String title, String... more) throws Exception {
        // Sends title first, then the extra name and value pairs in order, and takes the top entry
        // of index type 1 as the new job's id. That holds only while that list runs newest first
        // and nothing else is created in between.
        call("/api/wx/business/createjob?token=" + token(mobile), Stream.concat(Stream.of("title", title), Stream.of(more)).toArray(String[]::new));
        return newest(mobile, 1);
    }

    private static String newest(String mobile, int tab) throws Exception {
        // type is sent as a string; data.data[0] is the list's top entry, and an empty list makes
        // getJSONObject(0) throw.
        return call("/api/wx/business/index?token=" + token(mobile), "type", "" + tab)
                .getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("id");
    }

    private static String seeker() throws Exception {
        // Each call creates a new seeker with a fresh mobile from newMobile; every seeker is named
        // 李四, the name the detail shows beside a question.
        return operator("seeker", "name", "李四", "age", "20", "sex", "1", "school", "中山大学", "mobile", newMobile()).getString("id");
    }

    private static RefreshListView tab(MainActivity main, int pos) {
        // Waits until the pager has an adapter before clicking, because the page's fragment is
        // looked up through the pager's tag next.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, new int[]{R.id.oneBtn, R.id.twoBtn, R.id.threeBtn}[pos]);
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives each page,
        // so this finds the fragment at pos; that fragment must already have a view holding
        // mListView.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos)
                .getView().findViewById(R.id.mListView);
    }

    private static JobDetailActiviy openDetail(MainActivity main, int tab) {
        RefreshListView list = tab(main, tab);
        waitFor(() -> rows(list) > 0);
        // Clicks the first data row, found past any headers by row, and returns the detail
        // activity it starts.
        list.performItemClick(row(list, 0), 1, 1);
        return next(main, JobDetailActiviy.class);
    }

    private static int rows(ListView list) {
        // The adapter count includes header views, which this subtracts so 0 means no jobs.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static View row(ListView list, int i) {
        // Builds a fresh view for data row i with nothing to reuse, so the row reflects the
        // adapter's current data rather than what is drawn on screen.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    private static boolean empty(ListView list) {
        // The empty layout is looked up from the list's parent, not inside the list.
        return ((View) list.getParent()).findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE;
    }

    private static String texts(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        // A bar goes in only once something has been appended, so if leading texts are empty the
        // next text has no bar before it.
        for (int id : ids) s.append(s.length() == 0 ? "" : "|").append(text(root, id));
        return s.toString();
    }

    /** A finger dragging on the list from one height to another. */
    private static void drag(View list, int from, int to) {
        // Sends a down, ten moves 300 ms apart in event time and an up; each move covers a tenth
        // with integer division, so drag(list, 10, 600) goes 10, 69, 128 and on to 600.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /** Taps the row of that name in the open choice dialog. */
    private static void choose(String name) {
        // Rows are maps whose name entry is compared; the first match is tapped and the method
        // returns, otherwise the test fails naming the missing choice.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (name.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("name"))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        fail("no choice " + name);
    }

    private static void time(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the hour and minute on the open picker and then presses OK, so the form's listener
        // receives them as if chosen by hand.
        picker.updateTime(hour, minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static void reply(String answer) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_view)).setText(answer);
        confirm();
    }
}
