/*
 * Builds a job posting from a form and sends it to the server. initData starts two GET requests
 * whose callbacks fill id/name option lists. The shared onClick(View) shows those lists in a
 * single-choice dialog and copies the picked name to a label and its id to a String field; date,
 * time and place pickers write formatted text instead. Province, city and district cascade: the
 * raw area JSON is cached and filtered again by parentid whenever a higher level changes.
 * Submitting first uploads the chosen image to Qiniu when a photo path is set, then posts every
 * field in one form.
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
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.ImageCompress;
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
 * Values are gathered across many separate callbacks and read together only at submit. Each
 * selector must therefore keep its String field and its visible label in step.
 */
public class PublishJobActivity extends BaseActivity{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.jobImageBtn)
    LinearLayout jobImageBtn;
    @Bind(R.id.addWrokAddrBtn)
    LinearLayout addWrokAddrBtn;
    @Bind(R.id.dailyMoneyView)
    EditText dailyMoneyView;
    @Bind(R.id.sexBtn)
    LinearLayout sexBtn;
    @Bind(R.id.heightBtn)
    LinearLayout heightBtn;
    @Bind(R.id.endTimeBtn)
    TextView endTimeBtn;
    @Bind(R.id.workAddrView)
    TextView workAddrView;
    @Bind(R.id.ifInterviewView)
    TextView ifInterviewView;
    @Bind(R.id.ifInterviewBtn)
    LinearLayout ifInterviewBtn;
    @Bind(R.id.interviewAddrLine)
    View interviewAddrLine;
    @Bind(R.id.interviewAddrView)
    EditText interviewAddrView;
    @Bind(R.id.interviewAddrLayout)
    LinearLayout interviewAddrLayout;
    @Bind(R.id.signUpEndDateBtn)
    LinearLayout signUpEndDateBtn;
    @Bind(R.id.signUpEndDateView)
    TextView signUpEndDateView;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.provinceView)
    TextView provinceView;
    @Bind(R.id.provinceBtn)
    LinearLayout provinceBtn;
    @Bind(R.id.cityView)
    TextView cityView;
    @Bind(R.id.cityBtn)
    LinearLayout cityBtn;
    @Bind(R.id.districtView)
    TextView districtView;
    @Bind(R.id.districtBtn)
    LinearLayout districtBtn;
    @Bind(R.id.jobNameView)
    EditText jobNameView;
    @Bind(R.id.jobTypeView)
    TextView jobTypeView;
    @Bind(R.id.jobTypeBtn)
    LinearLayout jobTypeBtn;
    @Bind(R.id.employeeNumView)
    EditText employeeNumView;
    @Bind(R.id.contactView)
    EditText contactView;
    @Bind(R.id.contactWayView)
    EditText contactWayView;
    @Bind(R.id.sexView)
    TextView sexView;
    @Bind(R.id.identityView)
    TextView identityView;
    @Bind(R.id.identityBtn)
    LinearLayout identityBtn;
    @Bind(R.id.heightView)
    TextView heightView;
    @Bind(R.id.ageDownBtn)
    TextView ageDownBtn;
    @Bind(R.id.ageUpBtn)
    TextView ageUpBtn;
    @Bind(R.id.ageBtn)
    LinearLayout ageBtn;
    @Bind(R.id.salaryUnitBtn)
    TextView salaryUnitBtn;
    @Bind(R.id.settleWayBtn)
    TextView settleWayBtn;
    @Bind(R.id.salaryRemarkView)
    EditText salaryRemarkView;
    @Bind(R.id.tiChengView)
    EditText tiChengView;
    @Bind(R.id.jobMealCheckBox)
    CheckBox jobMealCheckBox;
    @Bind(R.id.jobHouseCheckBox)
    CheckBox jobHouseCheckBox;
    @Bind(R.id.jobTrafficCheckBox)
    CheckBox jobTrafficCheckBox;
    @Bind(R.id.jobDuringView)
    TextView jobDuringView;
    @Bind(R.id.jobDuringBtn)
    LinearLayout jobDuringBtn;
    @Bind(R.id.workBeginDateView)
    TextView workBeginDateView;
    @Bind(R.id.workBeginDateBtn)
    LinearLayout workBeginDateBtn;
    @Bind(R.id.workEndDateView)
    TextView workEndDateView;
    @Bind(R.id.jobDescView)
    EditText jobDescView;
    @Bind(R.id.workEndDateBtn)
    LinearLayout workEndDateBtn;
    @Bind(R.id.startTimeBtn)
    TextView startTimeBtn;
    @Bind(R.id.endTimeClearBtn)
    ImageView endTimeClearBtn;
    @Bind(R.id.startTimeClearBtn)
    ImageView startTimeClearBtn;
    @Bind(R.id.workAddrClearBtn)
    ImageView workAddrClearBtn;
    @Bind(R.id.timeRemarkView)
    EditText timeRemarkView;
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
    @Bind(R.id.jobImageView)
    ImageView jobImageView;

    /**
     * Each option list holds maps with the keys id and name: id is what the server receives, and
     * name is what the dialog row and the label show. All lists start empty and are filled by
     * network callbacks, so a picker opened before its response arrives shows no rows.
     */
    private List<HashMap<String,String>> provinceMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> cityMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> districtMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> identityMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> jobTypeMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> settleTypeMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> sexMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> heightMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> ageUpMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> ageDownMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> salaryUnitMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> welfareMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> abilityMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> jobDuringMapList = new ArrayList<HashMap<String,String>>();
    private List<HashMap<String,String>> ifInterviewMapList = new ArrayList<HashMap<String,String>>();

    /**
     * Area ids start empty and are reset to empty whenever a higher level changes. A city or
     * district id from an earlier province is never sent with a newly chosen one.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Holds the raw JSON array text of all areas from the area request, so cities and districts
     * can be filtered locally without another request. It stays empty until that response arrives.
     */
    private String areaResult = "";
    private String ifInterviewId = "";//是否需要线下面试
    private String jobTypeId = "";//工作类型
    /**
     * These defaults are sent if the user never opens the matching picker. sexId and identityId
     * use the same id forms the option lists build, while height and the ages use option text as
     * their ids.
     */
    private String sexId = "0";//性别
    private String identityId = "1";//身份
    private String heightId = "身高不限";//身高
    private String ageDownId = "不限";//最小年龄
    private String ageUpId = "不限";//最大年龄
    private String salaryUnitId = "";//薪资单位
    private String settleWayId = "";//结算方式
    private String jobDuringId = "";//工作时长
    /**
     * addr, longitude, latitude and lat grow together: each chosen place appends one
     * comma-separated entry to all four, so the n-th entry of each belongs to the same place.
     */
    private String addr = "";//具体工作地点
    private String longitude = "";//经度
    private String latitude = "";//纬度

    private String pic = "";//上传的图片
    private String lat = "";

    /**
     * Display width in pixels, passed as the width of the image source dialog.
     */
    private int width;//屏幕可用宽度
    private TipsDialog tipsDialog;
    private String mMsg;

    /**
     * Set by the camera button handler and read back in onActivityResult to locate the photo the
     * camera wrote.
     */
    private String fileName;//新照片名称
    /**
     * Local path of the captured or selected image. It stays null until an image result arrives,
     * and a non-null value makes submit upload the image before posting.
     */
    private String path;

    /**
     * Snapshot of the clock taken once in initView and used as the starting value of every date
     * and time picker.
     */
    private int nowYear,nowMonth,nowDay,nowHour,nowMinute;//当前时间

    /**
     * Comma-joined lists of picked start and end times, mirrored in their buttons' text; the clear
     * buttons reset both the string and the text.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Returns the form layout whose ids the view binder looks up.
     */
    public int getLayoutId() {
        return R.layout.activity_publish_job;
    }

    public void initView() {
        titleView.setText("发布职位");
        //获取屏幕可用宽度
        DisplayMetrics dm = new DisplayMetrics();
        // widthPixels is the full display width in pixels, which becomes the width of the bottom
        // image dialog.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        width = dm.widthPixels;
        // The pickers read these values later, so the snapshot must be taken before any of them
        // can open.
        getNowDate();
    }

    public void initEvent() {
    }

    /**
     * The two requests run independently, and their callbacks may return in either order. Each
     * fills only its own lists, so neither depends on the other.
     */
    public void initData() {
        getAreaFromServer();
        getJobOptions();
    }

    private void getNowDate(){
        Calendar cal = Calendar.getInstance();
        nowYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, which is the form DatePickerDialog expects, so no
        // adjustment is made here.
        nowMonth = cal.get(Calendar.MONTH);
        nowDay = cal.get(Calendar.DATE);
        nowHour = cal.get(Calendar.HOUR_OF_DAY);
        nowMinute = cal.get(Calendar.MINUTE);
    }

    /**
     * 获取各种数据
     */
    private void getJobOptions() {
        String url = "http://www.jobboard-merchant.example/api/commont/joboption";
        HashMap<String,String> map = new HashMap<String,String>();
        // The callback appends to the lists without clearing them, so each list reflects a single
        // run, the one initData starts. Nothing is parsed unless status is 1; any other status
        // only shows the server's msg as a toast.
        RequestUtil.getIntance().executeFromGet(mContext,url,map,new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if(status==1){
                        // req_identity is an object keyed by "1" and "2", and those keys become
                        // the ids. An untouched identity picker therefore sends "1", the first
                        // entry's id.
                        JSONObject mIdentityObject = mResult.optJSONObject("req_identity");
                        HashMap identityMap1 = new HashMap<String,String>();
                        identityMap1.put("id","1");
                        identityMap1.put("name",mIdentityObject.optString("1"));
                        identityMapList.add(identityMap1);
                        HashMap identityMap2 = new HashMap<String,String>();
                        identityMap2.put("id","2");
                        identityMap2.put("name",mIdentityObject.optString("2"));
                        identityMapList.add(identityMap2);

                        // Each height element must be a JSON string for the cast to succeed. The
                        // text serves as both id and name, so the value sent is exactly what the
                        // user saw.
                        JSONArray mHeightArray = mResult.optJSONArray("req_height");
                        for(int i=0;i<mHeightArray.length();i++){
                            String height = (String) mHeightArray.get(i);
                            HashMap heightMap = new HashMap<String,String>();
                            heightMap.put("id",height);
                            heightMap.put("name",height);
                            heightMapList.add(heightMap);
                        }

                        // Sex ids are array positions, not text. With three elements the ids are
                        // "0", "1" and "2", so the default sexId of "0" means the first element.
                        JSONArray mSexTypeArray = mResult.optJSONArray("req_sex");
                        for(int i=0;i<mSexTypeArray.length();i++){
                            String sexType = (String) mSexTypeArray.get(i);
                            HashMap sexMap = new HashMap<String,String>();
                            sexMap.put("id",i+"");
                            sexMap.put("name",sexType);
                            sexMapList.add(sexMap);
                        }

                        // Job types arrive as objects; their id is kept as the id and their title
                        // becomes the shown name.
                        JSONArray mJobTypeArray = mResult.optJSONArray("config_job_id");
                        for(int i=0;i<mJobTypeArray.length();i++){
                            JSONObject jobTypeObject = (JSONObject) mJobTypeArray.get(i);
//                      添加到列表
                            HashMap<String,String> mJobTypeMap = new HashMap<String, String>();
                            mJobTypeMap.put("id",jobTypeObject.optString("id"));
                            mJobTypeMap.put("name",jobTypeObject.optString("title"));
                            jobTypeMapList.add(mJobTypeMap);
                        }

//                      工作时长
                        HashMap<String,String> mJobDuring1Map = new HashMap<String,String>();
                        // The duration and interview choices are fixed here, not read from the
                        // response. Their Chinese text is what is_short and is_offline carry to
                        // the server.
                        mJobDuring1Map.put("id","短期");
                        mJobDuring1Map.put("name","短期");
                        jobDuringMapList.add(mJobDuring1Map);

                        HashMap<String,String> mJobDuring2Map = new HashMap<String,String>();
                        mJobDuring2Map.put("id","长期");
                        mJobDuring2Map.put("name","长期");
                        jobDuringMapList.add(mJobDuring2Map);

//                      线下面试
                        HashMap<String,String> mifInterview1Map = new HashMap<String,String>();
                        mifInterview1Map.put("id","不需要");
                        mifInterview1Map.put("name","不需要");
                        ifInterviewMapList.add(mifInterview1Map);

                        HashMap<String,String> mifInterview2Map = new HashMap<String,String>();
                        mifInterview2Map.put("id","需要");
                        mifInterview2Map.put("name","需要");
                        ifInterviewMapList.add(mifInterview2Map);

                        // Age elements are read as Object and converted with toString, so numbers
                        // and strings both work. For example, a number 18 becomes id and name
                        // "18".
                        JSONArray mAgeUpArray = mResult.optJSONArray("req_upage");
                        for(int i=0;i<mAgeUpArray.length();i++){
                            Object ageUp = mAgeUpArray.get(i);
                            HashMap ageUpMap = new HashMap<String,String>();
                            ageUpMap.put("id",ageUp.toString());
                            ageUpMap.put("name",ageUp.toString());
                            ageUpMapList.add(ageUpMap);
                        }

                        JSONArray mAgeDownArray = mResult.optJSONArray("req_downage");
                        for(int i=0;i<mAgeDownArray.length();i++){
                            Object ageDown = mAgeDownArray.get(i);
                            HashMap ageDownMap = new HashMap<String,String>();
                            ageDownMap.put("id",ageDown.toString());
                            ageDownMap.put("name",ageDown.toString());
                            ageDownMapList.add(ageDownMap);
                        }

                        JSONArray mSalaryUnitArray = mResult.optJSONArray("unit");
                        for(int i=0;i<mSalaryUnitArray.length();i++){
                            String salaryUnit = (String) mSalaryUnitArray.get(i);
                            HashMap salaryUnitMap = new HashMap<String,String>();
                            salaryUnitMap.put("id",salaryUnit);
                            salaryUnitMap.put("name",salaryUnit);
                            salaryUnitMapList.add(salaryUnitMap);
                        }

                        // Settlement ids are positions like the sex ids, so settleWayId carries an
                        // index string while the button shows the name.
                        JSONArray mSettleTypeArray = mResult.optJSONArray("settlement_type");
                        for(int i=0;i<mSettleTypeArray.length();i++){
                            String settleType = (String) mSettleTypeArray.get(i);
                            HashMap settleMap = new HashMap<String,String>();
                            settleMap.put("id",i+"");
                            settleMap.put("name",settleType);
                            settleTypeMapList.add(settleMap);
                        }

                        JSONArray mWelfareArray = mResult.optJSONArray("welfare");
                        for(int i=0;i<mWelfareArray.length();i++){
                            String welfare = (String) mWelfareArray.get(i);
                            HashMap welfareMap = new HashMap<String,String>();
                            welfareMap.put("id",welfare);
                            welfareMap.put("name",welfare);
                            welfareMapList.add(welfareMap);
                        }

                        JSONArray mAbilityArray = mResult.optJSONArray("req_ability");
                        for(int i=0;i<mAbilityArray.length();i++){
                            String ability = (String) mAbilityArray.get(i);
                            HashMap abilityMap = new HashMap<String,String>();
                            abilityMap.put("id",ability);
                            abilityMap.put("name",ability);
                            abilityMapList.add(abilityMap);
                        }
                    }else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void getAreaFromServer(){
        String url = "http://www.jobboard-merchant.example/api/area/getarea";
        HashMap<String,String> map = new HashMap<String,String>();
        RequestUtil.getIntance().executeFromGet(mContext,url,map,new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // The raw text is stored before parsing because this callback extracts only
                // provinces. The city and district filters parse the same text later.
                areaResult = result;
                try {
                    JSONArray mArray = new JSONArray(result);
                    for(int i=0;i<mArray.length();i++){
                        JSONObject mObject = (JSONObject) mArray.get(i);
                        // optInt returns 0 both for a parentid of 0 and for a missing parentid, so
                        // entries without a parentid are also listed as provinces.
                        if(mObject.optInt("parentid")==0){
                            HashMap<String,String> map = new HashMap<String,String>();
                            map.put("id",mObject.optString("id"));
                            map.put("name",mObject.optString("name"));
                            provinceMapList.add(map);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据省份id获取城市，由省份参数确定
    private void getCitysByParentId(int parentId){
        // The cached text is parsed again on every call. If the area response has not arrived yet,
        // areaResult is empty, the JSONArray constructor throws, and the list stays empty. Results
        // are appended, so the caller must clear cityMapList first.
        try {
            JSONArray mArray = new JSONArray(areaResult);
            for(int i=0;i<mArray.length();i++){
                JSONObject mObject = (JSONObject) mArray.get(i);
                // Example: picking a province whose id is "13" calls this with 13 and keeps every
                // entry whose parentid is 13.
                if(mObject.optInt("parentid")==parentId){
                    HashMap<String,String> map = new HashMap<String,String>();
                    map.put("id",mObject.optString("id"));
                    map.put("name",mObject.optString("name"));
                    cityMapList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
//    根据城市id获取县区，由城市参数确定
    private void getDistrictsByParentId(int parentId){
        // This is the same filter over the same cached text, applied one level down. A city id
        // yields its districts, and the caller must clear districtMapList first.
        try {
            JSONArray mArray = new JSONArray(areaResult);
            for(int i=0;i<mArray.length();i++){
                JSONObject mObject = (JSONObject) mArray.get(i);
                if(mObject.optInt("parentid")==parentId){
                    HashMap<String,String> map = new HashMap<String,String>();
                    map.put("id",mObject.optString("id"));
                    map.put("name",mObject.optString("name"));
                    districtMapList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    将职位信息发布到服务端，jobPic为上传后的图片地址，时间格式是2015-09-09
    private void publishJobToServer(String jobPic) {
        // Builds one POST form from the current state: pickers supply their stored ids, text
        // inputs are trimmed, and dates are the yyyy-MM-dd strings the date pickers wrote. jobPic
        // is either the uploaded image URL or empty when no image was chosen.
        String url = "https://www.jobboard-merchant.example/api/wx/business/createjob";
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("show_province",provinceId);
        map.put("show_city",cityId);
        map.put("show_area",districtId);
        map.put("title",jobNameView.getText().toString().trim());
        map.put("config_job_id",jobTypeId);
        map.put("people_num",employeeNumView.getText().toString().trim());
        map.put("req_identity",identityId);
        map.put("req_height",heightId);
        map.put("req_sex",sexId);
        map.put("req_downage",ageDownId);
        map.put("req_upage",ageUpId);
        map.put("salary",dailyMoneyView.getText().toString().trim());
        map.put("unit",salaryUnitId);
        map.put("settlement_type",settleWayId);
        map.put("is_short", jobDuringId);
        map.put("job_info", jobDescView.getText().toString().trim());
        map.put("contact", contactView.getText().toString().trim());
        // Start and end times are taken from the buttons' text, which holds the comma-joined
        // picks, for example "9:0,14:30".
        map.put("work_start_time",startTimeBtn.getText().toString().trim());
        map.put("work_end_time",endTimeBtn.getText().toString().trim());
        map.put("work_start_period",workBeginDateView.getText().toString().trim());
        map.put("work_end_period",workEndDateView.getText().toString().trim());
        map.put("contact_way", contactWayView.getText().toString().trim());
        map.put("enroll_deadline",signUpEndDateView.getText().toString().trim());
        map.put("pic_job", jobPic);
        // Coordinates go out under two key pairs. lng repeats longitude, while lat is the separate
        // value the place chooser returned, which is not the same field as latitude.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("address", addr);
        map.put("lng",longitude);
        map.put("lat",lat);
        map.put("salary_remark",salaryRemarkView.getText().toString().trim());
        map.put("commission",tiChengView.getText().toString().trim());

        // The welfare text is built from fixed labels, each followed by a comma, in check box
        // order. With meal and traffic checked it is "包工作餐,交通补助,"; with nothing checked it is
        // empty.
        String welfare = "";
        if(jobMealCheckBox.isChecked()){
            welfare += "包工作餐,";
        }
        if(jobHouseCheckBox.isChecked()){
            welfare += "包住宿,";
        }
        if(jobTrafficCheckBox.isChecked()){
            welfare += "交通补助,";
        }
        map.put("welfare",welfare);

        // Abilities and specific requirements follow the same pattern with five boxes each, so
        // each string ends with a comma whenever any box is checked.
        String ability = "";
        if(ability1CheckBox.isChecked()){
            ability += "形象好,";
        }
        if(ability2CheckBox.isChecked()){
            ability += "服从安排,";
        }
        if(ability3CheckBox.isChecked()){
            ability += "积极主动,";
        }
        if(ability4CheckBox.isChecked()){
            ability += "认真负责,";
        }
        if(ability5CheckBox.isChecked()){
            ability += "吃苦耐劳,";
        }
        map.put("req_ability",ability);

        String specific = "";
        if(require1CheckBox.isChecked()){
            specific += "普通话熟练,";
        }
        if(require2CheckBox.isChecked()){
            specific += "有健康证,";
        }
        if(require3CheckBox.isChecked()){
            specific += "自备正装,";
        }
        if(require4CheckBox.isChecked()){
            specific += "携带学生证,";
        }
        if(require5CheckBox.isChecked()){
            specific += "沟通能力强,";
        }
        map.put("req_specific",specific);

        // is_offline carries the chosen interview text, or an empty string if never picked. The
        // interview address is sent no matter which choice was made.
        map.put("is_offline",ifInterviewId);
        map.put("interview_address",interviewAddrView.getText().toString().trim());
        map.put("work_remark",timeRemarkView.getText().toString().trim());

        // On status 1 the activity finishes after the toast. Any other status leaves the form open
        // so the user can change it and submit again. A reply that is not JSON only prints a stack
        // trace, and the user sees nothing.
        RequestUtil.getIntance().executeFromPost(mContext,url,map,new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {

                try {
                    JSONObject mResultObject = new JSONObject(result);
                    String mMsg = mResultObject.optString("msg");
                    if(mResultObject.optInt("status")==1){
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        // Leaves the form immediately; entered values are not kept or confirmed.
        finish();
    }

//    启动相机
    public String startCamera() {
        // Request code 1000 marks the camera result in onActivityResult. The caller must store the
        // returned bare file name, because the result handler rebuilds the photo path from
        // Constants.cachedir plus that name.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //以当前时间命名照片
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = dateFormat.format(new Date()) + ".jpg";

        File out = new File(Constants.cachedir);
        //如果目录不存在就创建一个目录
        if (!out.exists()) {
            out.mkdirs();
        }
        out = new File(Constants.cachedir, fileName);
        Uri uri = Uri.fromFile(out);

        // EXTRA_OUTPUT makes the camera write the full-size image to this file instead of
        // returning it in the result intent. That is why the result handler reads the file, not
        // the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1000);
        return fileName;
    }
//    打开系统相册
    public void startPhotoSelect() {
        // Request code 1001 marks the gallery result; onActivityResult turns the returned content
        // into a file path through PhotoSelectUtil.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//"android.intent.action.GET_CONTENT"
        intent.setType("image/*");//选择图片
        startActivityForResult(intent, 1001);
    }
//    处理选择地点、拍照和相册的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The place chooser is recognised by resultCode 200, not by its request code. This branch
        // is checked first, so a place result never reaches the image branches.
        if (resultCode == 200) {
            // Only addr is tested for emptiness, which is enough because all four strings are
            // always set and cleared together. Example: picking place A and then B gives addr
            // "A,B", and longitude gets its two entries in the same order.
            if(addr.equals("")){
                addr += data.getStringExtra("addr");
                longitude += data.getStringExtra("longitude");
                latitude += data.getStringExtra("latitude");
                lat += data.getStringExtra("lat");
            }else{
                addr += "," + data.getStringExtra("addr");
                longitude += "," + data.getStringExtra("longitude");
                latitude += "," + data.getStringExtra("latitude");
                lat += "," + data.getStringExtra("lat");
            }
            workAddrView.setText(addr);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // Camera result: the path is rebuilt by plain concatenation. It matches the file
                // that startCamera built with new File(dir, name) only when Constants.cachedir
                // ends with a separator.
                path = Constants.cachedir + fileName;
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
//                将所选的图片显示出来
                Picasso.with(mContext).load(uri.toString()).into(jobImageView);
            } else if(requestCode == 1001){
                // Gallery result: path becomes a local file path, so the preview and the later
                // upload read the same file.
                path = PhotoSelectUtil.getPath(mContext, data);
                File file = new File(path);
                Uri uri = Uri.fromFile(file);

//                将所选的图片显示出来
                Picasso.with(mContext).load(uri.toString()).into(jobImageView);
            }
        }
        // The base class still receives every result, including the place and image results
        // handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //    选择职位图片时弹出对话框
    private void setSelectDialog(int grivate, Button btnSelectImage,
                                 Button btnPhotograph, Button btnCancle, int width, int layout, int anim) {
        // The dialog is inflated from the given layout, which must contain the three button ids
        // looked up below. Each handler dismisses the dialog before acting, so it is gone when the
        // camera or gallery opens.
        tipsDialog = TipsDialog.creatTipsDialog(mContext, width, layout, grivate, anim);
        //选择图片
        Button selectImageBtn = (Button) tipsDialog.findViewById(R.id.gl_choose_img);
        //拍照
        Button photographBtn = (Button) tipsDialog.findViewById(R.id.gl_choose_phone);
        //取消
        Button cancelBtn = (Button) tipsDialog.findViewById(R.id.gl_choose_cancel);

        selectImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startPhotoSelect();
            }
        });

        photographBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The camera starts only when external storage is mounted. Otherwise the tap just
                // closes the dialog, and fileName keeps its previous value.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    fileName = startCamera();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();

    }

    private boolean validate(){

        return true;
    }


    @OnClick({R.id.jobImageBtn, R.id.provinceBtn, R.id.cityBtn, R.id.districtBtn, R.id.jobTypeBtn, R.id.sexBtn, R.id.identityBtn, R.id.heightBtn, R.id.ageDownBtn, R.id.ageUpBtn, R.id.salaryUnitBtn, R.id.settleWayBtn, R.id.jobDuringBtn, R.id.workBeginDateBtn, R.id.workEndDateBtn, R.id.startTimeBtn, R.id.endTimeBtn, R.id.addWrokAddrBtn, R.id.workAddrClearBtn, R.id.ifInterviewBtn, R.id.signUpEndDateBtn,R.id.submitBtn,R.id.startTimeClearBtn,R.id.endTimeClearBtn})
    public void onClick(View view) {
        // A fresh dialog, list layout and title view are built on every click, even for cases that
        // never show them. Each list case puts an adapter over one option list in it; tapping a
        // row copies the name to a label and the id to a field, then cancels the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mWindow = mInflater.inflate(R.layout.custom_dialog_radio, null);
        TextView dialogTitleView = (TextView) mWindow
                .findViewById(R.id.titleView);
        ListView mListView = (ListView) mWindow.findViewById(R.id.mListView);
        switch (view.getId()) {
            case R.id.submitBtn:
                if(validate()){
                    // Nothing is uploaded or sent until the user confirms this dialog.
                    CustomDialog.showConfirmDialog(mContext, "您确定要发布职位吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {

                            //                    调用七牛上传文件到服务器
                            if(path != null){
                                // With an image, the steps are token request, then upload, then
                                // publishJobToServer from the upload callback. The job is posted
                                // only after the upload returns a response, and each failure along
                                // the way shows a toast and stops.
                                String url = "https://www.jobboard-merchant.example/api/get_qiniu_token";
                                HashMap<String,String> map = new HashMap<String,String>();
                                RequestUtil.getIntance().executeFromGet(mContext,url,map,new RequestUtil.CallBack() {
                                    @Override
                                    public void executeResult(String result) {

                                        JSONObject resultJson = null;

                                        try {
                                            resultJson = new JSONObject(result);
                                        } catch (JSONException e) {
                                            Log.e("test",e.getMessage());
                                        }
                                        // A reply that is not JSON leaves resultJson null, and
                                        // this toast is the only feedback the user gets.
                                        if (resultJson == null) {
                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String token = resultJson.optString("token");
                                        UploadManager uploadManager = new UploadManager();
                                        // The compressed bytes of path are uploaded with a null
                                        // key, so the storage service chooses the key and returns
                                        // it in the response.
                                        uploadManager.put(ImageCompress.getCompressImageArray(path), null, token,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                                        // 上传失败时没有返回内容
                                                        if (response == null) {
                                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                        try {
                                                            // The image URL is the fixed image host followed by
                                                            // the key from the upload response. A response
                                                            // without a key lands in the catch and shows the
                                                            // error toast.
                                                            String pic = "http://images.jobboard-merchant.example/"+response.getString("key");
//                                                            提交到服务端
                                                            publishJobToServer(pic);
                                                        } catch (JSONException e) {
                                                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                                        }

                                                    }
                                                }, null);
                                    }
                                });

                            }else{
                                // Without an image, the job is posted at once with an empty
                                // pic_job.
                                publishJobToServer("");
                            }

                        }
                    });
                }
                break;
            case R.id.provinceBtn:
                dialogTitleView.setText("请选择省份");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, provinceMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Changing the province clears the lower levels: city and district lists,
                        // labels and ids are all emptied before the new cities load. A district
                        // from an earlier province never stays selected under a new one.
                        provinceView.setText(provinceMapList.get(position).get("name"));
                        provinceId = provinceMapList.get(position).get("id");
                        cityMapList.clear();
                        districtMapList.clear();
                        cityView.setText("");
                        districtView.setText("");
                        cityId = "";
                        districtId = "";
                        // parseInt requires the stored id to be a decimal integer string, taken
                        // from the area data's id field.
                        getCitysByParentId(Integer.parseInt(provinceId));
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.cityBtn:
                dialogTitleView.setText("请选择城市");
                // If no province has been picked, cityMapList is empty and this dialog opens with
                // no rows.
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, cityMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        cityView.setText(cityMapList.get(position).get("name"));
                        cityId = cityMapList.get(position).get("id");
                        // A new city clears only the district level, then loads that city's
                        // districts from the cached area text.
                        districtMapList.clear();
                        districtView.setText("");
                        districtId = "";
                        getDistrictsByParentId(Integer.parseInt(cityId));
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.districtBtn:
                dialogTitleView.setText("请选择县区");
                // The district list holds whatever the last city pick loaded, and is empty until a
                // city has been chosen.
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, districtMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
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
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, jobTypeMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        jobTypeView.setText(jobTypeMapList.get(position).get("name"));
                        // jobTypeId is the server's job type id, which is sent as config_job_id.
                        jobTypeId = jobTypeMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.sexBtn:
                dialogTitleView.setText("请选择性别");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, sexMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        sexView.setText(sexMapList.get(position).get("name"));
                        // sexId becomes the position string built in getJobOptions, not the text
                        // shown in the label.
                        sexId = sexMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.identityBtn:
                dialogTitleView.setText("请选择身份");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, identityMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        identityView.setText(identityMapList.get(position).get("name"));
                        identityId = identityMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.heightBtn:
                dialogTitleView.setText("请选择身高");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, heightMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        heightView.setText(heightMapList.get(position).get("name"));
                        // The height id equals its shown text, because getJobOptions stored the
                        // same string under both keys.
                        heightId = heightMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.ageDownBtn:
                dialogTitleView.setText("请选择最低年龄");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, ageDownMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The age views show their own selection, so the tapped TextView is both
                        // trigger and label.
                        ageDownBtn.setText(ageDownMapList.get(position).get("name"));
                        ageDownId = ageDownMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.ageUpBtn:
                dialogTitleView.setText("请选择最高年龄");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, ageUpMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        ageUpBtn.setText(ageUpMapList.get(position).get("name"));
                        ageUpId = ageUpMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.salaryUnitBtn:
                dialogTitleView.setText("请选择薪资单位");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, salaryUnitMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        salaryUnitBtn.setText(salaryUnitMapList.get(position).get("name"));
                        salaryUnitId = salaryUnitMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.settleWayBtn:
                dialogTitleView.setText("请选择结算方式");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, settleTypeMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        settleWayBtn.setText(settleTypeMapList.get(position).get("name"));
                        // settleWayId is the position string of the chosen entry, matching how
                        // getJobOptions numbered the settlement list.
                        settleWayId = settleTypeMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.jobDuringBtn:
                dialogTitleView.setText("请选择工作时长");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, jobDuringMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        jobDuringView.setText(jobDuringMapList.get(position).get("name"));
                        // The duration id is one of the two fixed texts added in getJobOptions.
                        jobDuringId = jobDuringMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.workBeginDateBtn:
                DatePickerDialog dateDialog1 = new DatePickerDialog(mContext, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added, and %02d zero-pads month
                        // and day. For example, monthOfYear 0 and day 5 give "-01-05" after the
                        // year.
                        workBeginDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, nowYear, nowMonth, nowDay);
                dateDialog1.show();
                break;
            case R.id.workEndDateBtn:
                DatePickerDialog dateDialog2 = new DatePickerDialog(mContext, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        workEndDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, nowYear, nowMonth, nowDay);
                dateDialog2.show();
                break;
            case R.id.startTimeBtn:
                TimePickerDialog timeDialog1 = new TimePickerDialog(mContext, 0, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Each pick appends "hour:minute" without zero padding, separated by
                        // commas; for example, 9:05 and then 14:30 give "9:5,14:30". Picks are
                        // never replaced, only cleared through the start time clear button.
                        if(startTime.equals("")){
                            startTime += hourOfDay+":"+minute;
                        }else{
                            startTime += "," + hourOfDay+":"+minute;
                        }

                        startTimeBtn.setText(startTime);
                    }
                },nowHour,nowMinute,true);
                timeDialog1.show();
                break;
            case R.id.startTimeClearBtn:
                CustomDialog.showConfirmDialog(mContext, "确定要重新选择开始时间吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        // After confirmation, both the list string and the button text are reset
                        // so they stay equal.
                        startTime = "";
                        startTimeBtn.setText("");
                    }
                });
                break;
            case R.id.endTimeBtn:
                TimePickerDialog timeDialog2 = new TimePickerDialog(mContext, 0, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // End times accumulate exactly like start times and are cleared only
                        // through their own clear button.
                        if(endTime.equals("")){
                            endTime += hourOfDay+":"+minute;
                        }else{
                            endTime += "," + hourOfDay+":"+minute;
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
                // The place chooser is started with code 200, and onActivityResult recognises its
                // result by resultCode 200.
                Intent mIntent = new Intent(mContext,ChoosePlaceActivity.class);
                startActivityForResult(mIntent,200);
                break;
            case R.id.workAddrClearBtn:
                CustomDialog.showConfirmDialog(mContext, "确定要重新选择工作地点吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        // All four place strings are cleared together, which keeps the comma lists
                        // built in onActivityResult aligned.
                        addr = "";
                        longitude = "";
                        latitude = "";
                        lat = "";
                        workAddrView.setText("");
                    }
                });
                break;
            case R.id.ifInterviewBtn:
                dialogTitleView.setText("是否需要线下面试");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext,
                        R.layout.item_name, ifInterviewMapList) {
                    protected void convert(BaseAdapterHelper helper,
                                           HashMap<String,String> map) {
                        helper.setText(R.id.nameView, map.get("name"));

                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        ifInterviewView.setText(ifInterviewMapList.get(position).get("name"));
                        // ifInterviewId is sent as is_offline; the interview address input is sent
                        // separately either way.
                        ifInterviewId = ifInterviewMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.signUpEndDateBtn:
                new DatePickerDialog(mContext, 0,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The sign-up deadline uses the same zero-padded year-month-day text as
                        // the work period dates.
                        signUpEndDateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, nowYear, nowMonth, nowDay).show();
                break;
            case R.id.jobImageBtn:
                Button belowSelectImage = null;
                Button belowPhotograph = null;
                Button belowCancle = null;

                // Opens the image source dialog at the bottom of the screen at full display width,
                // using the dialog_modify_image layout and the tipsAnimation style.
                setSelectDialog(Gravity.BOTTOM, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image, R.style.tipsAnimation);
                break;
        }

    }
}
