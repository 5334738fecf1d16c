/*
 * Loads an existing job posting by its id, fills an edit form with the stored values, lets the
 * user change them through list dialogs, date and time pickers, a place picker and an image
 * picker, and posts the whole form back as an update. initData starts getJobInfo, whose success
 * callback fires getAreaFromServer and getJobOptions and then copies each returned field into a
 * snapshot field, the matching selection id and the visible form. The option and area callbacks
 * fill the option lists and turn stored ids into display labels by reading those same snapshot
 * fields. onClick(View) opens one list dialog per option field, writing the picked label to a view
 * and the picked id to a selection field. Submitting optionally uploads a newly chosen picture to
 * Qiniu first, then publishJobToServer builds the request from the selection fields, the location
 * strings, the checkboxes and the current text of the views.
 */
package com.talmedor.pxjymerchant.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.adapter.BaseAdapterHelper;
import com.talmedor.pxjymerchant.adapter.QuickAdapter;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.config.Constants;
import com.talmedor.pxjymerchant.tool.CommonTool;
import com.talmedor.pxjymerchant.tool.CommonUtil;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.PhotoSelectUtil;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.talmedor.pxjymerchant.view.TipsDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mContext and for the getLayoutId, initView, initEvent and initData
 * hooks, so this class keeps only form state and the request and dialog logic built on it.
 */
public class EditJobActivity extends BaseActivity {

   @Bind(R.id.backBtn)
    ImageButton backBtn;
   @Bind(R.id.titleView)
    TextView titleView;
   @Bind(R.id.jobImageBtn)
    LinearLayout jobImageBtn;
   @Bind(R.id.jobImageView)
    ImageView jobImageView;
   @Bind(R.id.jobNameView)
    EditText jobNameView;
   @Bind(R.id.provinceBtn)
    LinearLayout provinceBtn;
   @Bind(R.id.provinceView)
    TextView provinceView;
   @Bind(R.id.cityBtn)
    LinearLayout cityBtn;
   @Bind(R.id.cityView)
    TextView cityView;
   @Bind(R.id.districtBtn)
    LinearLayout districtBtn;
   @Bind(R.id.districtView)
    TextView districtView;
   @Bind(R.id.jobTypeBtn)
    LinearLayout jobTypeBtn;
   @Bind(R.id.jobTypeView)
    TextView jobTypeView;
   @Bind(R.id.employeeNumView)
    EditText employeeNumView;
   @Bind(R.id.sexBtn)
    LinearLayout sexBtn;
   @Bind(R.id.sexView)
    TextView sexView;
   @Bind(R.id.identityBtn)
    LinearLayout identityBtn;
   @Bind(R.id.identityView)
    TextView identityView;
   @Bind(R.id.heightBtn)
    LinearLayout heightBtn;
   @Bind(R.id.heightView)
    TextView heightView;
   /**
    * ageDownBtn and ageUpBtn are text views that act as buttons and also show the chosen label;
    * the value actually sent is held in ageDownId and ageUpId.
    */
   @Bind(R.id.ageDownBtn)
    TextView ageDownBtn;
   @Bind(R.id.ageUpBtn)
    TextView ageUpBtn;
   @Bind(R.id.dailyMoneyView)
    EditText dailyMoneyView;
   /**
    * salaryUnitBtn and settleWayBtn follow the same pattern: the view shows the label, while
    * salaryUnitId and settleWayId hold what is sent.
    */
   @Bind(R.id.salaryUnitBtn)
    TextView salaryUnitBtn;
   @Bind(R.id.settleWayBtn)
    TextView settleWayBtn;
   @Bind(R.id.salaryRemarkView)
    EditText salaryRemarkView;
   @Bind(R.id.tiChengView)
    EditText tiChengView;
   @Bind(R.id.jobDuringView)
    TextView jobDuringView;
   @Bind(R.id.jobMealCheckBox)
    CheckBox jobMealCheckBox;
   @Bind(R.id.jobHouseCheckBox)
    CheckBox jobHouseCheckBox;
   @Bind(R.id.jobTrafficCheckBox)
    CheckBox jobTrafficCheckBox;
   @Bind(R.id.ability1CheckBox)
    CheckBox ability1CheckBox;
   @Bind(R.id.ability2CheckBox)
    CheckBox ability2CheckBox;
   @Bind(R.id.ability3CheckBox)
    CheckBox ability3CheckBox;
   @Bind(R.id.ability4CheckBox)
    CheckBox ability4CheckBox;
   @Bind(R.id.ability5CheckBox)
    CheckBox ability5CheckBox;
   @Bind(R.id.jobDescView)
    EditText jobDescView;
   @Bind(R.id.ifInterviewBtn)
    LinearLayout ifInterviewBtn;
   @Bind(R.id.ifInterviewView)
    TextView ifInterviewView;
   @Bind(R.id.workBeginDateBtn)
    LinearLayout workBeginDateBtn;
   @Bind(R.id.workBeginDateView)
    TextView workBeginDateView;
   @Bind(R.id.workEndDateBtn)
    LinearLayout workEndDateBtn;
   @Bind(R.id.workEndDateView)
    TextView workEndDateView;
   /**
    * startTimeBtn and endTimeBtn show the comma-joined time lists, and publishJobToServer sends
    * their text, not the startTime and endTime fields, as work_start_time and work_end_time.
    */
   @Bind(R.id.startTimeBtn)
    TextView startTimeBtn;
   @Bind(R.id.startTimeClearBtn)
    ImageView startTimeClearBtn;
   @Bind(R.id.endTimeBtn)
    TextView endTimeBtn;
   @Bind(R.id.endTimeClearBtn)
    ImageView endTimeClearBtn;
   @Bind(R.id.timeRemarkView)
    EditText timeRemarkView;
   @Bind(R.id.addWrokAddrBtn)
    LinearLayout addWrokAddrBtn;
   @Bind(R.id.workAddrView)
    TextView workAddrView;
   @Bind(R.id.workAddrClearBtn)
    ImageView workAddrClearBtn;
   @Bind(R.id.interviewAddrView)
    EditText interviewAddrView;
   @Bind(R.id.contactView)
    EditText contactView;
   @Bind(R.id.contactWayView)
    EditText contactWayView;
   @Bind(R.id.jobDuringBtn)
    LinearLayout jobDuringBtn;
   @Bind(R.id.signUpEndDateBtn)
    LinearLayout signUpEndDateBtn;
   @Bind(R.id.signUpEndDateView)
    TextView signUpEndDateView;
   @Bind(R.id.ageBtn)
    LinearLayout ageBtn;
   @Bind(R.id.require1CheckBox)
    CheckBox require1CheckBox;
   @Bind(R.id.require2CheckBox)
    CheckBox require2CheckBox;
   @Bind(R.id.require3CheckBox)
    CheckBox require3CheckBox;
   @Bind(R.id.require4CheckBox)
    CheckBox require4CheckBox;
    @Bind(R.id.require5CheckBox)
    CheckBox require5CheckBox;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.interviewAddrLine)
    View interviewAddrLine;
    @Bind(R.id.interviewAddrLayout)
    LinearLayout interviewAddrLayout;
    /**
     * Option lists for the selection dialogs; each entry is a map whose "id" is the value sent to
     * the server and whose "name" is the shown label. They are only ever appended to, so each
     * loader call adds to whatever the list already holds.
     */
    private List<HashMap<String, String>> provinceMapList = new ArrayList<HashMap<String, String>>();
    /**
     * cityMapList and districtMapList depend on the current parent choice, which is why the
     * province and city handlers clear them before loading the children of a new parent.
     */
    private List<HashMap<String, String>> cityMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> districtMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> identityMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> jobTypeMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> settleTypeMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> sexMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> heightMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> ageUpMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> ageDownMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> salaryUnitMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> welfareMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> abilityMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> jobDuringMapList = new ArrayList<HashMap<String, String>>();
    private List<HashMap<String, String>> ifInterviewMapList = new ArrayList<HashMap<String, String>>();
    /**
     * Selected ids sent by publishJobToServer. getJobInfo overwrites each with the stored value on
     * a successful load, and the list dialogs overwrite it again when the user picks an entry.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Raw area table text kept from getAreaFromServer so the city and district lists can be
     * rebuilt locally without another request; it must hold the response before getCitysByParentId
     * or getDistrictsByParentId can find anything.
     */
    private String areaResult = "";
    private String ifInterviewId = "";
    private String jobTypeId = "";
    /**
     * These defaults stay in place only when the load does not succeed; on status 1 getJobInfo
     * replaces them with the stored values.
     */
    private String sexId = "0";
    private String identityId = "1";
    private String heightId = "身高不限";
    private String ageDownId = "不限";
    private String ageUpId = "不限";
    private String salaryUnitId = "";
    private String settleWayId = "";
    private String jobDuringId = "";
    /**
     * addr, longitude, latitude, lat and lng are parallel comma-joined lists with one entry per
     * work place, so the nth item of each describes the same place; every append and every clear
     * has to touch all five together.
     */
    private String addr = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * Date and time captured once by getNowDate; every date and time picker opens at these values,
     * and nowMonth is zero-based as Calendar returns it, which is also what DatePickerDialog
     * expects.
     */
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * Comma-joined time lists such as "9:30,14:45", filled by getJobInfo and extended by the time
     * pickers; the clear buttons reset them to empty, which makes the next pick start without a
     * comma.
     */
    private String startTime = "";
    private String endTime = "";
    private String pic = "";
    /**
     * Kept as a field so the button listeners created in setSelectDialog can dismiss the same
     * dialog they belong to.
     */
    private TipsDialog tipsDialog;
    /**
     * Screen width in pixels from initView, passed to TipsDialog when the image-source dialog is
     * built.
     */
    private int width;
    /**
     * Name of the camera output file; set from startCamera's return value and read by
     * onActivityResult to rebuild the path for request 1000.
     */
    private String fileName;
    /**
     * Local file of a newly taken or picked picture. It stays null until the user chooses one, and
     * submit uploads a picture only when it is non-null.
     */
    private String path;
    private String lat = "";
    private String lng = "";
    private int nowHour;
    private int nowMinute;
    /**
     * Id of the job being edited, read from the launching intent and sent as job_id by both the
     * load and the update request.
     */
    private String jobId;
    /**
     * Snapshot of the stored job from getJobInfo; the area and option loaders compare their
     * entries against these fields to decide which label to show.
     */
    private String show_province;
    private String show_city;
    private String show_area;
    private String title;
    private String config_job_id;
    private String people_num;
    private String req_identity;
    private String req_height;
    private String req_sex;
    private String req_upage;
    private String req_downage;
    private String salary;
    private String unit;
    private String settlement_type;
    private String salary_remark;
    private String commission;
    /**
     * Stored tag lists copied from the server arrays; the checkboxes, not these lists, decide what
     * publishJobToServer sends.
     */
    private ArrayList<String> welfare;
    private ArrayList<String> req_ability;
    private ArrayList<String> req_specific;
    private String job_info;
    private String is_offline;
    private String is_short;
    private String work_start_period;
    private String work_end_period;
    private String contact;
    private String contact_way;
    private String enroll_deadline;
    private String pic_job;
    /**
     * Stored work places and time slots, one map per entry of the server's address and time
     * arrays.
     */
    private ArrayList<HashMap<String, String>> address;
    private ArrayList<HashMap<String, String>> time;
    private String work_remark;
    private String interview_address;
    private String id;
    /**
     * Last error message from a failed load, shown in a toast.
     */
    private String mMsg;



    @Override
    public int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_publish_job;
    }

    @Override
    public void initView() {
        titleView.setText("编辑职位");
        // getJobInfo puts this value into its request map as it is, so a launch without the
        // "jobId" extra sends a null id.
        jobId = getIntent().getStringExtra("jobId");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Only the pixel width from the display metrics is kept; it sizes the image-source dialog
        // later.
        width = dm.widthPixels;
        // Must run before any picker can open, since the date and time dialogs are seeded from the
        // fields it sets.
        getNowDate();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Starts the load chain; the option and area requests are started only from inside
     * getJobInfo's success branch.
     */
    @Override
    public void initData() {


        getJobInfo();
    }

    /**
     * Reads one Calendar instance so all five fields describe the same moment; HOUR_OF_DAY gives 0
     * to 23, matching the 24-hour time pickers.
     */
    private void getNowDate() {
        Calendar cal = Calendar.getInstance();
        nowYear = cal.get(Calendar.YEAR);
        nowMonth = cal.get(Calendar.MONTH);
        nowDay = cal.get(Calendar.DAY_OF_MONTH);
        nowHour = cal.get(Calendar.HOUR_OF_DAY);
        nowMinute = cal.get(Calendar.MINUTE);
    }

    /**
     * Fetches the job by id with a GET. On status 1 it fills fields and form; any other status
     * shows the server's msg, and a body that is not JSON is only logged, leaving the form as it
     * was.
     */
    private void getJobInfo() {
        String url = "https://api.example/api/wx/business/editoffice";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("job_id", jobId);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        // The area and option requests start here, before the fields below are
                        // assigned; their callbacks read show_province, show_city, show_area,
                        // req_identity, req_sex, config_job_id, is_short, is_offline and
                        // settlement_type, so those must be set by the time the responses are
                        // handled.
                        getAreaFromServer();
                        getJobOptions();
                        // optJSONObject returns null when data is missing or not an object; this
                        // branch reads it without a check, so a status 1 reply must carry a data
                        // object.
                        JSONObject mObject = mResult.optJSONObject("data");
                        id = mObject.optString("id");
                        show_province = mObject.optString("show_province");
                        // Each selection id starts equal to its stored value so a field the user
                        // never touches is sent back unchanged.
                        provinceId = show_province;
                        show_city = mObject.optString("show_city");
                        cityId = show_city;
                        show_area = mObject.optString("show_area");
                        districtId = show_area;
                        title = mObject.optString("title");
                        config_job_id = mObject.optString("config_job_id");
                        jobTypeId = config_job_id;
                        people_num = mObject.optString("people_num");
                        req_identity = mObject.optString("req_identity");
                        identityId = req_identity;
                        req_height = mObject.optString("req_height");
                        heightId = req_height;
                        req_sex = mObject.optString("req_sex");
                        sexId = req_sex;
                        req_upage = mObject.optString("req_upage");
                        ageUpId = req_upage;
                        req_downage = mObject.optString("req_downage");
                        ageDownId =req_downage;
                        salary = mObject.optString("salary");
                        unit = mObject.optString("unit");
                        salaryUnitId = unit;
                        settlement_type = mObject.optString("settlement_type");
                        settleWayId = settlement_type;
                        salary_remark = mObject.optString("salary_remark");
                        commission = mObject.optString("commission");
                        // optJSONArray returns null for a missing key; each null array is skipped
                        // below, leaving its list empty and its checkboxes untouched.
                        JSONArray welfareArray = mObject.optJSONArray("welfare");
                        JSONArray req_abilityArray = mObject.optJSONArray("req_ability");
                        JSONArray req_specificArray = mObject.optJSONArray("req_specific");
                        welfare = new ArrayList<String>();
                        if (welfareArray != null) {
                            for (int i = 0; i < welfareArray.length(); i++) {
                                welfare.add((String) welfareArray.get(i));
                                // Only the three fixed labels below tick a box; any other welfare
                                // value is kept in the welfare list but has no checkbox, so it is
                                // not part of what publishJobToServer sends.
                                if (welfareArray.get(i).equals("包工作餐")) {
                                    jobMealCheckBox.setChecked(true);
                                }
                                if (welfareArray.get(i).equals("包住宿")) {
                                    jobHouseCheckBox.setChecked(true);
                                }
                                if (welfareArray.get(i).equals("交通补助")) {
                                    jobTrafficCheckBox.setChecked(true);
                                }
                            }
                        }

                        req_ability = new ArrayList<String>();
                        if (req_abilityArray != null) {
                            for (int i = 0; i < req_abilityArray.length(); i++) {
                                // The five ability labels map in order to ability1CheckBox through
                                // ability5CheckBox; unmatched values are only stored.
                                req_ability.add((String) req_abilityArray.get(i));
                                if (req_abilityArray.get(i).equals("形象好")) {
                                    ability1CheckBox.setChecked(true);
                                }
                                if (req_abilityArray.get(i).equals("服从安排")) {
                                    ability2CheckBox.setChecked(true);
                                }
                                if (req_abilityArray.get(i).equals("积极主动")) {
                                    ability3CheckBox.setChecked(true);
                                }
                                if (req_abilityArray.get(i).equals("认真负责")) {
                                    ability4CheckBox.setChecked(true);
                                }
                                if (req_abilityArray.get(i).equals("吃苦耐劳")) {
                                    ability5CheckBox.setChecked(true);
                                }
                            }
                        }
                        req_specific = new ArrayList<String>();
                        if (req_specificArray != null) {
                            for (int i = 0; i < req_specificArray.length(); i++) {
                                // The five specific-requirement labels map in order to
                                // require1CheckBox through require5CheckBox, and
                                // publishJobToServer rebuilds req_specific from these same boxes.
                                req_specific.add((String) req_specificArray.get(i));
                                if (req_specificArray.get(i).equals("普通话熟练")) {
                                    require1CheckBox.setChecked(true);
                                }
                                if (req_specificArray.get(i).equals("有健康证")) {
                                    require2CheckBox.setChecked(true);
                                }
                                if (req_specificArray.get(i).equals("自备正装")) {
                                    require3CheckBox.setChecked(true);
                                }
                                if (req_specificArray.get(i).equals("携带学生证")) {
                                    require4CheckBox.setChecked(true);
                                }
                                if (req_specificArray.get(i).equals("沟通能力强")) {
                                    require5CheckBox.setChecked(true);
                                }
                            }
                        }
                        job_info = mObject.optString("job_info");
                        is_offline = mObject.optString("is_offline");
                        // Stored as the interview selection; getJobOptions labels "0" as 不需要 and
                        // anything else as 需要.
                        ifInterviewId = is_offline;
                        interview_address = mObject.optString("interview_address");
                        is_short = mObject.optString("is_short");
                        jobDuringId= is_short;
                        work_start_period = mObject.optString("work_start_period");
                        work_end_period = mObject.optString("work_end_period");
                        work_remark = mObject.optString("work_remark");
                        contact = mObject.optString("contact");
                        contact_way = mObject.optString("contact_way");
                        enroll_deadline = mObject.optString("enroll_deadline");
                        pic_job = mObject.optString("pic_job");
                        // Each address entry is cast to JSONObject, so the array must contain
                        // objects; its fields are read with optString, so a missing field becomes
                        // an empty item in the lists.
                        JSONArray addressArray = mObject.optJSONArray("address");
                        address = new ArrayList<HashMap<String, String>>();
                        // Five buffers build the parallel location strings in one pass, one item
                        // per address in the same order, so the nth items stay together.
                        StringBuffer mLatitude = new StringBuffer();
                        StringBuffer mLongitude = new StringBuffer();
                        StringBuffer mAddress = new StringBuffer();
                        StringBuffer mLng = new StringBuffer();
                        StringBuffer mLat = new StringBuffer();
                        if (addressArray != null) {
                            for (int i = 0; i < addressArray.length(); i++) {
                                HashMap<String, String> mMap = new HashMap<String, String>();
                                JSONObject addressObject = (JSONObject) addressArray.get(i);
                                mMap.put("latitude", addressObject.optString("latitude"));
                                mMap.put("longitude", addressObject.optString("longitude"));
                                mMap.put("place", addressObject.optString("place"));
                                mMap.put("lng", addressObject.optString("lng"));
                                mMap.put("lat", addressObject.optString("lat"));
                                address.add(mMap);
                                mLatitude.append(addressObject.optString("latitude")+",");
                                mLongitude.append(addressObject.optString("longitude") + ",");
                                mAddress.append(addressObject.optString("place") + ",");
                                mLng.append(addressObject.optString("lng") + ",");
                                mLat.append(addressObject.optString("lat") + ",");
                            }
                            // Every append adds a trailing comma, which these blocks strip; places
                            // "A" and "B" build "A,B," and become "A,B". An empty array leaves the
                            // buffers empty, so the fields keep their previous values.
                            if (mLatitude.toString().length()>0) {
                                latitude = mLatitude.toString().substring(0,mLatitude.toString().length()-1);
                            }
                            if (mLongitude.toString().length()>0) {
                                longitude = mLongitude.toString().substring(0, mLongitude.toString().length() - 1);
                            }
                            if (mAddress.toString().length()>0) {
                                addr = mAddress.toString().substring(0, mAddress.toString().length() - 1);
                                workAddrView.setText(addr);
                            }
                            if (mLng.toString().length()>0) {
                                lng = mLng.toString().substring(0, mLng.toString().length() - 1);
                            }
                            if (mLat.toString().length()>0) {
                                lat = mLat.toString().substring(0, mLat.toString().length() - 1);
                            }
                        }

                        // Time slots are handled like addresses: one map per entry plus two
                        // comma-joined strings, start times and end times kept in the same order.
                        JSONArray timeArray = mObject.optJSONArray("time");
                        time = new ArrayList<HashMap<String, String>>();
                        StringBuffer mStartTime = new StringBuffer();
                        StringBuffer mEndTime = new StringBuffer();
                        if (timeArray != null) {
                            for (int i = 0; i < timeArray.length(); i++) {
                               HashMap<String, String> mMap = new HashMap<String, String>();
                                JSONObject timeObject = (JSONObject) timeArray.get(i);
                                mMap.put("work_start_time", timeObject.optString("work_start_time"));
                                mMap.put("work_end_time", timeObject.optString("work_end_time"));
                                mStartTime.append(timeObject.optString("work_start_time")+",");
                                mEndTime.append(timeObject.optString("work_end_time")+",");
                                time.add(mMap);
                            }
                            // Same trailing-comma trim; two slots 9:30 to 12:00 and 14:00 to 18:00
                            // give start "9:30,14:00" and end "12:00,18:00", shown on the buttons
                            // whose text is sent back on submit.
                            if (mStartTime.toString().length()>0) {
                                startTime = mStartTime.toString().substring(0,mStartTime.toString().length()-1);
                                startTimeBtn.setText(startTime);
                            }
                            if (mEndTime.toString().length()>0) {
                                endTime = mEndTime.toString().substring(0,mEndTime.toString().length()-1);
                                endTimeBtn.setText(endTime);
                            }
                        }


                        jobNameView.setText(title);
                        employeeNumView.setText(people_num);
                        heightView.setText(req_height);
                        // Age, height and unit labels are shown straight from the stored strings,
                        // since for these options the id is the label itself.
                        ageUpBtn.setText(req_upage);
                        ageDownBtn.setText(req_downage);
                        dailyMoneyView.setText(salary);
                        salaryUnitBtn.setText(unit);
                        salaryRemarkView.setText(salary_remark);
                        tiChengView.setText(commission);
                        // The three dates arrive as timestamps and are shown through
                        // CommonUtil.timestampToDateString; the shown text, not the timestamp, is
                        // what publishJobToServer sends back unless a picker replaces it.
                        signUpEndDateView.setText(CommonUtil.timestampToDateString(enroll_deadline));
                        workBeginDateView.setText(CommonUtil.timestampToDateString(work_start_period));
                        workEndDateView.setText(CommonUtil.timestampToDateString(work_end_period));
                        timeRemarkView.setText(work_remark);
                        jobDescView.setText(job_info);
                        interviewAddrView.setText(interview_address);
                        contactView.setText(contact);
                        contactWayView.setText(contact_way);

                        // Shows the stored picture URL, with default_picture as placeholder and on
                        // error; path stays null, so an untouched picture is not uploaded again.
                        Picasso.with(mContext).load(pic_job).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).into(jobImageView);
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fills the option lists from the joboption response and sets the label for each stored id.
     * Each key read with optJSONArray or optJSONObject is used without a null check, so the
     * response must contain all of them.
     */
    private void getJobOptions() {
        String url = "http://api.example/api/commont/joboption";
        HashMap<String, String> map = new HashMap<String, String>();
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        // Identity has two fixed ids, "1" and "2", whose labels come from the keys
                        // "1" and "2" of the req_identity object.
                        JSONObject mIdentityObject = mResult.optJSONObject("req_identity");
                        HashMap identityMap1 = new HashMap();
                        identityMap1.put("id", "1");
                        identityMap1.put("name", mIdentityObject.optString("1"));
                        identityMapList.add(identityMap1);
                        HashMap identityMap2 = new HashMap();
                        identityMap2.put("id", "2");
                        identityMap2.put("name", mIdentityObject.optString("2"));
                        identityMapList.add(identityMap2);
                        // Any stored identity other than "1" shows the label for "2".
                        if (req_identity.equals("1")) {
                            identityView.setText(mIdentityObject.optString("1"));
                        } else {
                            identityView.setText(mIdentityObject.optString("2"));
                        }
                        JSONArray mHeightArray = mResult.optJSONArray("req_height");

                        // Height ids equal their labels, so heightId carries text such as the
                        // default 身高不限 rather than a number.
                        for (int i = 0; i < mHeightArray.length(); i++) {
                            String height = (String) mHeightArray.get(i);
                            HashMap heightMap = new HashMap();
                            heightMap.put("id", height);
                            heightMap.put("name", height);
                            heightMapList.add(heightMap);
                        }
                        JSONArray mSexTypeArray = mResult.optJSONArray("req_sex");
                        for (int i = 0; i < mSexTypeArray.length(); i++) {
                            String sexType = (String) mSexTypeArray.get(i);
                            HashMap sexMap = new HashMap();
                            // Sex ids are array positions as strings, so a stored req_sex of "1"
                            // selects the second entry; the order of the server array defines what
                            // each id means.
                            sexMap.put("id", i+"");
                            sexMap.put("name", sexType);
                            sexMapList.add(sexMap);
                            if(String.valueOf(i).equals(req_sex)) {
                                sexView.setText(sexType);
                            }
                        }
                        // Job type entries are objects; the id comes from "id" and the label from
                        // "title", and the label is shown when the id matches the stored
                        // config_job_id.
                        JSONArray mJobTypeArray = mResult.optJSONArray("config_job_id");
                        for (int i = 0; i < mJobTypeArray.length(); i++) {
                            JSONObject jobTypeObject = (JSONObject) mJobTypeArray.get(i);
                            HashMap<String, String> mJobTypeMap = new HashMap<String, String>();
                            mJobTypeMap.put("id", jobTypeObject.optString("id"));
                            mJobTypeMap.put("name", jobTypeObject.optString("title"));
                            jobTypeMapList.add(mJobTypeMap);
                            if(jobTypeObject.optString("id").equals(config_job_id)) {
                                jobTypeView.setText(jobTypeObject.optString("title"));
                            }
                        }
                        // Duration options are fixed locally: id "1" is 长期 and id "2" is 短期,
                        // matching what is sent as is_short.
                        HashMap<String, String> mJobDuring1Map = new HashMap<String, String>();
                        mJobDuring1Map.put("id", "1");
                        mJobDuring1Map.put("name", "长期");
                        jobDuringMapList.add(mJobDuring1Map);
                        HashMap<String, String> mJobDuring2Map = new HashMap<String, String>();
                        mJobDuring2Map.put("id", "2");
                        mJobDuring2Map.put("name", "短期");
                        jobDuringMapList.add(mJobDuring2Map);
                        // Only is_short "1" shows 长期; every other stored value shows 短期.
                        if (is_short.equals("1")){
                            jobDuringView.setText("长期");
                        } else {
                            jobDuringView.setText("短期");
                        }
                        // Interview options are fixed locally: id "0" is 不需要 and id "1" is 需要,
                        // matching what is sent as is_offline.
                        HashMap<String, String> mifInterview1Map = new HashMap<String, String>();
                        mifInterview1Map.put("id", "0");
                        mifInterview1Map.put("name", "不需要");
                        ifInterviewMapList.add(mifInterview1Map);
                        HashMap<String, String> mifInterview2Map = new HashMap<String, String>();
                        mifInterview2Map.put("id", "1");
                        mifInterview2Map.put("name", "需要");
                        ifInterviewMapList.add(mifInterview2Map);
                        // Only is_offline "0" shows 不需要; every other stored value shows 需要.
                        if (is_offline.equals("0")){
                            ifInterviewView.setText("不需要");
                        } else {
                            ifInterviewView.setText("需要");
                        }
                        // Age entries may be numbers or strings, so toString is used and id and
                        // label are the same text; the age buttons show the stored value directly,
                        // so no label is set here.
                        JSONArray mAgeUpArray = mResult.optJSONArray("req_upage");
                        for (int i = 0; i < mAgeUpArray.length(); i++) {
                            Object ageUp = mAgeUpArray.get(i);
                            HashMap ageUpMap = new HashMap();
                            ageUpMap.put("id", ageUp.toString());
                            ageUpMap.put("name", ageUp.toString());
                            ageUpMapList.add(ageUpMap);
                        }

                        JSONArray mAgeDownArray = mResult.optJSONArray("req_downage");
                        for (int i = 0; i < mAgeDownArray.length(); i++) {
                            Object ageDown = mAgeDownArray.get(i);
                            HashMap ageDownMap = new HashMap();
                            ageDownMap.put("id", ageDown.toString());
                            ageDownMap.put("name", ageDown.toString());
                            ageDownMapList.add(ageDownMap);
                        }
                        // Salary unit ids equal their labels, like height.
                        JSONArray mSalaryUnitArray = mResult.optJSONArray("unit");
                        for (int i = 0; i < mSalaryUnitArray.length(); i++) {
                            String salaryUnit = (String) mSalaryUnitArray.get(i);
                            HashMap salaryUnitMap = new HashMap();
                            salaryUnitMap.put("id",salaryUnit);
                            salaryUnitMap.put("name",salaryUnit);
                            salaryUnitMapList.add(salaryUnitMap);
                        }
                        JSONArray mSettleTypeArray = mResult.optJSONArray("settlement_type");
                        for (int i = 0; i < mSettleTypeArray.length(); i++) {
                            String settleType = (String) mSettleTypeArray.get(i);
                            HashMap settleMap = new HashMap();
                            // Settlement ids are array positions, like sex, so a stored
                            // settlement_type of "0" selects and shows the first entry.
                            settleMap.put("id",i+"");
                            settleMap.put("name",settleType);
                            settleTypeMapList.add(settleMap);
                            if(String.valueOf(i).equals(settlement_type)) {
                                settleWayBtn.setText(settleType);
                            }
                        }

                        JSONArray mWelfareArray = mResult.optJSONArray("welfare");
                        for (int i = 0; i < mWelfareArray.length(); i++) {
                            String welfare = (String) mWelfareArray.get(i);
                            HashMap welfareMap = new HashMap();
                            welfareMap.put("id",welfare);
                            welfareMap.put("name",welfare);
                            welfareMapList.add(welfareMap);
                        }
                        JSONArray mAbilityArray = mResult.optJSONArray("req_ability");
                        for (int i = 0; i < mAbilityArray.length(); i++) {
                            String ability = (String) mAbilityArray.get(i);
                            HashMap abilityMap = new HashMap();
                            abilityMap.put("id", ability);
                            abilityMap.put("name", ability);
                            abilityMapList.add(abilityMap);
                        }
                        } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads the whole area table as one flat JSON array whose records carry id, name and
     * parentid, keeps the raw text for later lookups, and lists records with parentid 0 as
     * provinces.
     */
    private void getAreaFromServer() {
        String url = "http://api.example/api/area/getarea";
        HashMap<String, String> map = new HashMap<String, String>();
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // Saved before parsing so later city and district lookups can reuse it.
                areaResult = result;
                try {
                    JSONArray mArray = new JSONArray(result);
                    for (int i=0;i<mArray.length();i++) {
                        JSONObject mObject = (JSONObject) mArray.get(i);
                        if (mObject.optInt("parentid") == 0) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("id", mObject.optString("id"));
                            map.put("name", mObject.optString("name"));
                            provinceMapList.add(map);
                            // When the stored province is found, its label is set and its cities
                            // are loaded, which in turn loads the districts of the stored city;
                            // the cascade starts from the matching record only.
                            if(mObject.optString("id").equals(show_province)){
                                provinceView.setText(mObject.optString("name"));
                                // provinceId was set from show_province in getJobInfo and matches
                                // this record's id, so parseInt needs that id to be numeric.
                                getCitysByParentId(Integer.parseInt(provinceId));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Re-parses areaResult on every call and appends each record whose parentid equals parentId.
     * It never clears cityMapList, so a caller changing the parent must clear it first, as the
     * province handler does.
     */
    private void getCitysByParentId(int parentId) {
        try {
            JSONArray mArray = new JSONArray(areaResult);
            for (int i=0;i<mArray.length();i++) {
                JSONObject mObject = (JSONObject) mArray.get(i);
                if (mObject.optInt("parentid") == parentId) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("id", mObject.optString("id"));
                    map.put("name", mObject.optString("name"));
                    cityMapList.add(map);
                    // When the stored city is among the children, its label is shown and its
                    // districts are loaded; cityId must then parse as an int.
                    if(mObject.optString("id").equals(show_city)){
                        cityView.setText(mObject.optString("name"));
                        getDistrictsByParentId(Integer.parseInt(cityId));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup one level down, appending districts of parentId to districtMapList; no further
     * level follows, so there is no cascade.
     */
    private void getDistrictsByParentId(int parentId) {
        try {
            JSONArray mArray = new JSONArray(areaResult);
            for (int i=0;i<mArray.length();i++) {
                JSONObject mObject = (JSONObject) mArray.get(i);
                if (mObject.optInt("parentid") == parentId) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("id", mObject.optString("id"));
                    map.put("name", mObject.optString("name"));
                    districtMapList.add(map);
                    // Shows the label of the stored district if it is among the children;
                    // districtId keeps the stored value either way.
                    if(mObject.optString("id").equals(show_area)){
                        districtView.setText(mObject.optString("name"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the update request from the selection ids, location strings, checkboxes and current
     * view text, and posts it; jobPic is the uploaded picture URL or an empty string when no new
     * picture was chosen.
     */
    private void publishJobToServer(String jobPic) {
        String url = "https://api.example/api/wx/business/updatejob";
        HashMap<String, String> map = new HashMap<String, String>();
        // The user's token from UserUtil goes with the request; the load request in getJobInfo
        // does not send one.
        map.put("token", UserUtil.getToken(mContext));
        map.put("job_id",jobId);
        map.put("show_province", provinceId);
        map.put("show_city",cityId);
        map.put("show_area",districtId);
        map.put("title", jobNameView.getText().toString().trim());
        map.put("config_job_id", jobTypeId);
        map.put("people_num", employeeNumView.getText().toString().trim());
        map.put("req_identity", identityId);
        map.put("req_height", heightId);
        map.put("req_sex", sexId);
        map.put("req_downage", ageDownId);
        map.put("req_upage", ageUpId);
        map.put("salary", dailyMoneyView.getText().toString().trim());
        map.put("unit", salaryUnitId);
        map.put("settlement_type", settleWayId);
        map.put("is_short", jobDuringId);
        map.put("job_info", jobDescView.getText().toString().trim());
        map.put("contact", contactView.getText().toString().trim());
        // Times and dates are sent as displayed: times as the comma-joined lists on the buttons,
        // dates as the text in their views, which the pickers write as yyyy-MM-dd.
        map.put("work_start_time", startTimeBtn.getText().toString().trim());
        map.put("work_end_time", endTimeBtn.getText().toString().trim());
        map.put("work_start_period", workBeginDateView.getText().toString().trim());
        map.put("work_end_period", workEndDateView.getText().toString().trim());
        map.put("contact_way", contactWayView.getText().toString().trim());
        map.put("enroll_deadline",signUpEndDateView.getText().toString().trim() );
        map.put("pic_job", jobPic);
        // The five location strings go out as parallel comma-joined lists, with addr sent under
        // the "address" key.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("address", addr);
        map.put("lng",lng);
        map.put("lat",lat);
        map.put("salary_remark", salaryRemarkView.getText().toString().trim());
        map.put("commission", tiChengView.getText().toString().trim());
        // Each checked box appends its label and a comma, so meal and traffic checked give
        // "包工作餐,交通补助," with the trailing comma kept; with nothing checked the value sent is empty.
        // Ability and specific tags below are built the same way.
        String welfare = "";
        if (jobMealCheckBox.isChecked()) {
            welfare+="包工作餐,";
        }
        if (jobHouseCheckBox.isChecked()) {
            welfare+="包住宿,";
        }
        if (jobTrafficCheckBox.isChecked()) {
            welfare+="交通补助,";
        }
        map.put("welfare", welfare);
        String ability = "";
        if (ability1CheckBox.isChecked()) {
            ability+="形象好,";
        }
        if (ability2CheckBox.isChecked()) {
            ability+="服从安排,";
        }
        if (ability3CheckBox.isChecked()) {
            ability+="积极主动,";
        }
        if (ability4CheckBox.isChecked()) {
            ability+="认真负责,";
        }
        if (ability5CheckBox.isChecked()) {
            ability+="吃苦耐劳,";
        }
        map.put("req_ability", ability);
        String specific = "";
        if (require1CheckBox.isChecked()) {
            specific+="普通话熟练,";
        }
        if (require2CheckBox.isChecked()) {
            specific+="有健康证,";
        }
        if (require3CheckBox.isChecked()) {
            specific+="自备正装,";
        }
        if (require4CheckBox.isChecked()) {
            specific+="携带学生证,";
        }
        if (require5CheckBox.isChecked()) {
            specific+="沟通能力强,";
        }
        map.put("req_specific",specific );
        map.put("is_offline", ifInterviewId);
        map.put("interview_address", interviewAddrView.getText().toString().trim());
        map.put("work_remark", timeRemarkView.getText().toString().trim());
        // The loading dialog is shown before the request and closed at the start of the callback.
        CommonTool.showLoadingDialog(mContext, "请稍后...", true);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // Closed before parsing, so a reply that is not JSON still removes the dialog
                // before the exception is logged.
                CommonTool.closeLoadingDialog();
                try {
                    JSONObject mResultObject = new JSONObject(result);
                    String mMsg = mResultObject.optString("msg");
                    int mStatusInt = mResultObject.optInt("status");

                    // Status 1 shows the server message and closes this screen; any other status
                    // shows the message and leaves the form open so the user can correct it and
                    // submit again.
                    if (mStatusInt == 1) {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }


    /**
     * Creates the cache directory if needed, asks the camera app to write a JPEG there, and
     * returns the bare file name. The caller must store it in fileName, because onActivityResult
     * rebuilds the path from that field for request 1000.
     */
    public String startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The file name is the current time in yyyy-MM-dd_HH-mm-ss followed by .jpg, so the local
        // fileName holds only the name, not the directory.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName =sdf.format(new Date())+".jpg";
        File out = new File(Constants.cachedir);

        // mkdirs creates every missing parent, so the camera has a directory to write into.
        if(!out.exists()) {
            out.mkdirs();
        }
        out = new File(Constants.cachedir,fileName);
        Uri uri = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        startActivityForResult(intent, 1000);
        return fileName;
    }

    /**
     * Lets any app that returns an image answer; the result comes back in onActivityResult under
     * request code 1001.
     */
    public void startPhotoSelect() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,1001);

    }

    /**
     * Branches on resultCode before requestCode: 200 is handled as a returned work place, and
     * RESULT_OK is split by request code into the camera (1000) and gallery (1001) paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("test","resultCode---->"+resultCode);
        // A place result carries addr, longitude, latitude and lat extras; lng is appended from
        // the longitude extra.
        if (resultCode == 200) {
            // An empty addr means no place yet, so the first values go in without a leading comma;
            // after that each field gets "," plus the new value. Places A then B give addr "A,B"
            // and keep all five lists aligned.
            if (addr.equals("")) {
                addr += data.getStringExtra("addr");
                longitude += data.getStringExtra("longitude");
                latitude +=data.getStringExtra("latitude");
                lat += data.getStringExtra("lat");
                lng += data.getStringExtra("longitude");
            } else {
                addr += ","+data.getStringExtra("addr");
                longitude +=","+ data.getStringExtra("longitude");
                latitude += ","+data.getStringExtra("latitude");
                lat += ","+data.getStringExtra("lat");
                lng += ","+data.getStringExtra("longitude");
            }
            workAddrView.setText(addr);
        } else if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // Rebuilt by plain string concatenation, so it names the file startCamera wrote
                // only when Constants.cachedir ends with a path separator.
                path =Constants.cachedir+fileName;
                File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                Picasso.with(mContext).load(fileUri.toString()).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).into(jobImageView);

            } else if (requestCode == 1001) {
                // PhotoSelectUtil turns the returned data into a file path; setting path is what
                // makes submit upload the picture.
                path = PhotoSelectUtil.getPath(mContext, data);
                File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                Log.e("test","uri---->"+fileUri.toString());
                Log.e("test","path---->"+path);
                Picasso.with(mContext).load(fileUri.toString()).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).into(jobImageView);
            }
        }
        // Passed on to the base class after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * 弹出对话框，选择相机或图片获取照片
     */
    private void setSelectDialog(final int grivate, Button btnSelectImage, Button btnPhotograph, Button btnCancle, final int width, final int layout, final int anim) {
        // Builds the dialog from the given width, layout, gravity and animation; the layout must
        // contain gl_choose_img, gl_choose_phone and gl_choose_cancel for the three lookups below
        // to find their buttons.
        tipsDialog = TipsDialog.creatTipsDialog(mContext, width, layout, grivate, anim);
        btnSelectImage = (Button) tipsDialog.findViewById(R.id.gl_choose_img);
        btnPhotograph = (Button) tipsDialog.findViewById(R.id.gl_choose_phone);
        btnCancle = (Button) tipsDialog.findViewById(R.id.gl_choose_cancel);

        btnSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startPhotoSelect();
            }
        });



        btnPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The camera starts only when external storage is mounted; otherwise the tap just
                // closes the dialog and fileName keeps its old value.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Stored here because startCamera returns the name instead of setting the
                    // field itself.
                    fileName = startCamera();
                }
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    private boolean validate() {

        return true;
    }

    /**
     * One handler for every form control. The list dialog and its title and list views are built
     * on every click; the list cases fill and show them, while the submit, date, time, clear,
     * place and image cases do not use them.
     */
    @OnClick({R.id.submitBtn, R.id.provinceBtn, R.id.cityBtn, R.id.districtBtn, R.id.jobTypeBtn, R.id.sexBtn, R.id.identityBtn, R.id.heightBtn, R.id.ageDownBtn, R.id.ageUpBtn, R.id.salaryUnitBtn, R.id.settleWayBtn, R.id.jobDuringBtn, R.id.startTimeClearBtn, R.id.endTimeClearBtn, R.id.addWrokAddrBtn, R.id.workAddrClearBtn, R.id.workBeginDateBtn, R.id.workEndDateBtn, R.id.startTimeBtn, R.id.endTimeBtn, R.id.ifInterviewBtn, R.id.signUpEndDateBtn, R.id.jobImageBtn})
    public void onClick(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mWindow = mInflater.inflate(R.layout.custom_dialog_radio, null);
        TextView dialogTitleView = (TextView) mWindow.findViewById(R.id.titleView);
        ListView mListView = (ListView) mWindow.findViewById(R.id.mListView);
        switch (view.getId()) {
            case R.id.submitBtn:
                if (validate()) {
                    // The confirmation comes before any network call, so nothing is sent unless
                    // the user confirms.
                    CustomDialog.showConfirmDialog(mContext, "您确定要发布职位吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            // A non-null path means a new picture was chosen, so it is uploaded
                            // first and the update is sent only from the upload callback;
                            // otherwise the update goes out at once with an empty picture value.
                            if (path!=null) {
                                Log.e("test","path----->"+path);
                                // Fetches an upload token; a reply that is not JSON shows an error
                                // and stops, and the update is not sent.
                                RequestUtil.getIntance().executeFromGet(mContext, "https://api.example/api/get_qiniu_token",new HashMap<String, String>(),new RequestUtil.CallBack(){
                                    @Override
                                    public void executeResult(String result) {
                                        JSONObject resultJson = null;
                                        try {
                                            resultJson = new JSONObject(result);
                                        } catch (JSONException e) {
                                            Log.e("test",e.getMessage());
                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // optString returns an empty string when the token key is
                                        // missing, and the upload is then attempted with that
                                        // value.
                                        String token = resultJson.optString("token");
                                        UploadManager uploadManager = new UploadManager();
                                        // Uploads the local file with a null key, leaving the
                                        // stored name to the upload service, and hands the result
                                        // to the completion handler below.
                                        uploadManager.put(path, null, token,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                                        // 上传失败时没有返回内容
                                                        if (response == null) {
                                                            // A failed upload shows an error and returns, so the
                                                            // job update is not sent.
                                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                        try {
                                                            String pic = "http://cdn.example/"+response.getString("key");
                                                            publishJobToServer(pic);
                                                        } catch (JSONException e) {
                                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }, null);
                                    }
                                });
                            } else {
                                publishJobToServer("");
                            }
                        }
                    });

                }
                break;
            case R.id.provinceBtn:
                dialogTitleView.setText("请选择省份");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,provinceMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView,map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Changing province invalidates the city and district, so their lists,
                        // labels and ids are reset before the new province's cities are loaded.
                        provinceView.setText(provinceMapList.get(position).get("name"));
                        provinceId = provinceMapList.get(position).get("id");
                        cityMapList.clear();
                        districtMapList.clear();
                        cityView.setText("");
                        districtView.setText("");
                        cityId = "";
                        districtId = "";
                        // Ids in the area table are parsed as ints here, since parentid values are
                        // compared as numbers.
                        getCitysByParentId(Integer.parseInt(provinceId));
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.cityBtn:
                dialogTitleView.setText("请选择城市");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,cityMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Changing city resets only the district level; the province selection
                        // stays as it was.
                        cityView.setText(cityMapList.get(position).get("name"));
                        cityId = cityMapList.get(position).get("id");
                        districtMapList.clear();
                        districtView.setText("");
                        districtId = "";
                        // Loads the districts of the new city into the cleared districtMapList.
                        getDistrictsByParentId(Integer.parseInt(cityId));
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.districtBtn:
                dialogTitleView.setText("请选择县区");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,districtMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // District is the last level, so picking one sets only its label and id.
                        districtView.setText(districtMapList.get(position).get("name"));
                        districtId = districtMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.jobTypeBtn:
                dialogTitleView.setText("请选择工作类型");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,jobTypeMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        jobTypeView.setText(jobTypeMapList.get(position).get("name"));
                        // The job type id comes from the server object, while the shown name comes
                        // from its title.
                        jobTypeId = jobTypeMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.sexBtn:
                dialogTitleView.setText("请选择性别");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,sexMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        sexView.setText(sexMapList.get(position).get("name"));
                        // The sex id stored here is the entry's position in the server list.
                        sexId = sexMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.identityBtn:
                dialogTitleView.setText("请选择身份");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,identityMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        identityView.setText(identityMapList.get(position).get("name"));
                        // Identity ids are the fixed "1" and "2" set up in getJobOptions.
                        identityId = identityMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.heightBtn:
                dialogTitleView.setText("请选择身高");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,heightMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        heightView.setText(heightMapList.get(position).get("name"));
                        // The height id is the label itself, so the chosen text is sent as
                        // req_height.
                        heightId = heightMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.ageDownBtn:
                dialogTitleView.setText("请选择最低年龄");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,ageDownMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ageDownBtn.setText(ageDownMapList.get(position).get("name"));
                        // The age ids are the labels as well; the two ages are chosen
                        // independently.
                        ageDownId = ageDownMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.ageUpBtn:
                dialogTitleView.setText("请选择最高年龄");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,ageUpMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ageUpBtn.setText(ageUpMapList.get(position).get("name"));
                        // Sets the maximum age label and the id that is sent as req_upage.
                        ageUpId = ageUpMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.salaryUnitBtn:
                dialogTitleView.setText("请选择薪资单位");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,salaryUnitMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        salaryUnitBtn.setText(salaryUnitMapList.get(position).get("name"));
                        // The unit id is the label, sent as unit.
                        salaryUnitId = salaryUnitMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.settleWayBtn:
                dialogTitleView.setText("请选择结算方式");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,settleTypeMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        settleWayBtn.setText(settleTypeMapList.get(position).get("name"));
                        // The settlement id is the entry's position, sent as settlement_type.
                        settleWayId = settleTypeMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.jobDuringBtn:
                dialogTitleView.setText("请选择工作时长");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,jobDuringMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        jobDuringView.setText(jobDuringMapList.get(position).get("name"));
                        // Duration id "1" or "2" from the fixed list, sent as is_short.
                        jobDuringId = jobDuringMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();

                break;
            case R.id.workBeginDateBtn:
                // Each date picker opens at the current date; monthOfYear is zero-based, so month
                // index 2 and day 5 are written as "-03-05" by the +1 and %02d.
                DatePickerDialog dateDialog1 = new DatePickerDialog(mContext,0,new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the view text changes, and that text is what publishJobToServer
                        // sends as work_start_period.
                        workBeginDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                },nowYear,nowMonth,nowDay);
                dateDialog1.show();
                break;
            case R.id.workEndDateBtn:
                DatePickerDialog dateDialog2 = new DatePickerDialog(mContext,0,new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        workEndDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                },nowYear,nowMonth,nowDay);
                dateDialog2.show();
                break;
            case R.id.startTimeBtn:
                // Each pick appends another 24-hour time to startTime, so picking 9:30 and then
                // 14:45 gives "9:30,14:45"; the button then shows the whole list.
                TimePickerDialog timeDialog1 = new TimePickerDialog(mContext,0,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // An empty list takes the first time without a comma, matching how
                        // getJobInfo builds the list.
                        if(startTime.equals("")){
                            startTime+=hourOfDay+":"+minute;
                        } else {
                            startTime+=","+hourOfDay+":"+minute;
                        }
                        startTimeBtn.setText(startTime);
                    }
                },nowHour,nowMinute,true);
                timeDialog1.show();
                break;
            case R.id.startTimeClearBtn:
                // After confirmation both the field and the button are reset, because the field
                // drives later appends and the button text is what gets sent.
                CustomDialog.showConfirmDialog(mContext, "确定要重新选择开始时间吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        startTime = "";
                        startTimeBtn.setText("");
                    }
                });

                break;
            case R.id.endTimeBtn:
                // Same appending scheme as the start picker, kept separate so start and end lists
                // can be built independently.
                TimePickerDialog timeDialog2 = new TimePickerDialog(mContext,0,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if(endTime.equals("")){
                            endTime+=hourOfDay+":"+minute;
                        } else {
                            endTime+=","+hourOfDay+":"+minute;
                        }
                        endTimeBtn.setText(endTime);
                    }
                },nowHour,nowMinute,true);
                timeDialog2.show();
                break;
            case R.id.endTimeClearBtn:
                CustomDialog.showConfirmDialog(mContext, "确定要重新选择结束时间吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        endTime = "";
                        endTimeBtn.setText("");
                    }
                });
                break;
            case R.id.addWrokAddrBtn:
                // Opens the place picker with request code 200; onActivityResult appends the
                // returned place to the location lists.
                Intent mIntent = new Intent(mContext,ChoosePlaceActivity.class);
                startActivityForResult(mIntent, 200);
                break;
            case R.id.workAddrClearBtn:
                // After confirmation all five location strings are cleared together, keeping them
                // aligned, and the shown address is emptied.
                CustomDialog.showConfirmDialog(mContext, "确定要重新选择工作地点吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        addr = "";
                        longitude = "";
                        latitude = "";
                        lat = "";
                        lng = "";
                        workAddrView.setText("");
                    }
                });
                break;
            case R.id.ifInterviewBtn:
                // Lists the two fixed interview options built in getJobOptions.
                dialogTitleView.setText("是否需要线下面试");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,R.layout.item_name,ifInterviewMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ifInterviewView.setText(ifInterviewMapList.get(position).get("name"));
                        // The interview id, "0" or "1", is sent as is_offline.
                        ifInterviewId = ifInterviewMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.signUpEndDateBtn:
                // The sign-up deadline picker writes the same yyyy-MM-dd text, later sent as
                // enroll_deadline.
                new DatePickerDialog(mContext,0,new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        signUpEndDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                },nowYear,nowMonth,nowDay).show();
                break;
            case R.id.jobImageBtn:
                // These buttons are passed as null; setSelectDialog looks up its own buttons in
                // the dialog layout.
                Button belowSelectImage  = null;
                Button belowPhotograph = null;
                Button belowCancle =  null;
                // Opens the image-source dialog at the bottom of the screen, sized from the screen
                // width captured in initView and animated with tipsAnimation.
                setSelectDialog(Gravity.BOTTOM, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image, R.style.tipsAnimation);
                break;
            default:
        }
    }


}
