/*
 * Collects a merchant's company details and lets the user choose province, city and district from
 * a single area list downloaded when the screen starts, then posts everything to the server.
 * initData fetches and caches the raw area JSON and fills the province list. Choosing a province
 * rebuilds the city list from that cache, and choosing a city rebuilds the district list. The
 * register button checks the fields in order and asks for confirmation before submitting. A
 * successful reply opens MainActivity and closes this screen.
 */
package com.talmedor.pxjymerchant.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.adapter.BaseAdapterHelper;
import com.talmedor.pxjymerchant.adapter.QuickAdapter;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteRegisterActivity extends BaseActivity {

    private Context mContext;

    /**
     * Holds the msg text from the last submit reply; the toast shows it whether or not the submit
     * succeeded.
     */
    private String mMsg;

    /**
     * Each entry holds an "id" and a "name" key from the area JSON. The three lists back the
     * picker dialogs, and a list position maps directly to the row the user tapped.
     */
    private List<HashMap<String, String>> provinceMapList = new ArrayList<>();
    private List<HashMap<String, String>> cityMapList = new ArrayList<>();
    private List<HashMap<String, String>> districtMapList = new ArrayList<>();

    /**
     * An empty string means nothing has been chosen at that level. The register check relies on
     * these ids, not on the text shown in the views.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";

    /**
     * Raw area response kept so that cities and districts can be filtered from it later without
     * another request.
     */
    private String areaResult = "";


    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.companyView)
    EditText companyView;
    @Bind(R.id.constactsView)
    EditText constactsView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.provinceView)
    TextView provinceView;
    @Bind(R.id.cityView)
    TextView cityView;
    @Bind(R.id.districtView)
    TextView districtView;
    @Bind(R.id.addrView)
    EditText addrView;
    @Bind(R.id.registerBtn)
    TextView registerBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_register;
    }

    /**
     * mContext must be set here because the requests, toasts and dialogs all use it.
     */
    @Override
    public void initView() {
        mContext = this;
        titleView.setText("资料完善");
    }

    @Override
    public void initEvent() {

    }

    /**
     * Province choices only exist once this request has returned; until then the province picker
     * shows an empty list.
     */
    @Override
    public void initData() {
        getAreaFromServer();
    }

    private void getAreaFromServer(){
        String url = "http://www.merchant.example/api/area/getarea";
        HashMap<String, String> map = new HashMap<>();

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {

                // Cached before parsing so the city and district lookups can reparse the same
                // text.
                areaResult = result;

                try {
                    JSONArray mArray = new JSONArray(result);

                    for(int i = 0; i < mArray.length(); i++){
                        JSONObject mObject = (JSONObject) mArray.get(i);
                        // Top-level entries are provinces. optInt returns 0 when parentid is
                        // missing, so such entries are also treated as provinces.
                        if(mObject.optInt("parentid") == 0){
                            HashMap<String,String> map = new HashMap<>();
                            map.put("id",mObject.optString("id"));
                            map.put("name",mObject.optString("name"));
                            provinceMapList.add(map);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 获取省份对应的城市
     * @param parentId
     */
    private void getCitysByParentId(int parentId){
        Log.e("test","district====>"+parentId);
        try {
            // Reparses the whole cached array on each call and appends matches to cityMapList
            // without clearing it, so the caller clears the list first. For example, with parentId
            // 5, every entry whose parentid is 5 becomes a city.
            JSONArray mArray = new JSONArray(areaResult);

            for(int i = 0; i < mArray.length(); i++){
                JSONObject mObject = (JSONObject) mArray.get(i);
                if(mObject.optInt("parentid") == parentId){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("id",mObject.optString("id"));
                    map.put("name",mObject.optString("name"));
                    cityMapList.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取城市对应的县区
     * @param parentId
     */
    private void getDistrictsByParentId(int parentId){
        Log.e("test","district====>"+parentId);
        try {
            // Same filter as the city lookup, applied to districtMapList. The caller clears the
            // list first, so repeated choices do not pile up entries.
            JSONArray mArray = new JSONArray(areaResult);

            for(int i = 0; i < mArray.length(); i++){
                JSONObject mObject = (JSONObject) mArray.get(i);
                if(mObject.optInt("parentid") == parentId){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("id",mObject.optString("id"));
                    map.put("name",mObject.optString("name"));
                    districtMapList.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交数据到服务器
     */
    private void submitToServer(){
        // Posts the form as string fields; the session token comes from UserUtil.
        String url = "https://www.merchant.example/api/busscomplete";

        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("name",companyView.getText().toString().trim());
        map.put("buss_manager_name",constactsView.getText().toString().trim());
        map.put("buss_manager_tel",phoneView.getText().toString().trim());
        // Province, city and district are sent as the displayed names taken from the views; the
        // chosen ids are only used to check that a choice was made.
        map.put("buss_province",provinceView.getText().toString().trim());
        map.put("buss_city",cityView.getText().toString().trim());
        map.put("buss_district",districtView.getText().toString().trim());
        map.put("address",addrView.getText().toString().trim());
        // The logo field is always sent as this fixed string.
        map.put("logo","logo");

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // A status of 1 means success. Any other value, including a missing status
                    // that optInt reads as 0, shows the server's msg and keeps the user on this
                    // screen.
                    if(mResult.optInt("status") == 1){
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();

                        Intent mIntent = new Intent(mContext,MainActivity.class);
                        startActivity(mIntent);
                        // Closing this activity after starting MainActivity keeps it from staying
                        // in the back stack.
                        finish();
                    }else{
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.provinceView,R.id.cityView,R.id.districtView,R.id.registerBtn,R.id.backBtn})
    public void onClick(View view){

        // A fresh dialog and list view are built on every click. Only the three picker branches
        // use them, and each picker closes its own dialog when an item is tapped.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_radio,null);
        TextView dialogTitleView = (TextView)mWindow.findViewById(R.id.titleView);
        ListView mListView = (ListView)mWindow.findViewById(R.id.mListView);

        // Branches on the id of the clicked view; all five clickable views arrive here.
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.registerBtn:
                // The checks run top to bottom and only the first empty field gets a toast. For
                // example, with company, contact and phone filled but no province chosen, the
                // province prompt appears and nothing is submitted.
                if(companyView.getText().toString().trim().equals("")){
                    Toast.makeText(mContext,"请填写公司名称",Toast.LENGTH_SHORT).show();
                }else if(constactsView.getText().toString().trim().equals("")){
                    Toast.makeText(mContext,"请填写联系人",Toast.LENGTH_SHORT).show();
                }else if(phoneView.getText().toString().trim().equals("")){
                    Toast.makeText(mContext,"请填写联系电话",Toast.LENGTH_SHORT).show();
                }else if(provinceId.equals("")){
                    Toast.makeText(mContext,"请选择省份",Toast.LENGTH_SHORT).show();
                }else if(cityId.equals("")){
                    Toast.makeText(mContext,"请选择城市",Toast.LENGTH_SHORT).show();
                }else if(districtId.equals("")){
                    Toast.makeText(mContext,"请选择县区",Toast.LENGTH_SHORT).show();
                }else if(addrView.getText().toString().trim().equals("")){
                    Toast.makeText(mContext,"请填写公司详细地址",Toast.LENGTH_SHORT).show();
                }else{
                    // submitToServer runs only after the user confirms in the dialog.
                    CustomDialog.showConfirmDialog(mContext, "您确定要提交信息吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            submitToServer();
                        }
                    });
                }
                break;
            case R.id.provinceView:
                dialogTitleView.setText("请选择省份");
                // The adapter shows the "name" value of each map in the item row.
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext, R.layout.item_name,provinceMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String,String> map) {
                        helper.setText(R.id.nameView,map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        provinceView.setText(provinceMapList.get(position).get("name"));
                        provinceId = provinceMapList.get(position).get("id");

                        // A new province makes the earlier city and district invalid, so their
                        // lists, labels and ids are reset before the new cities are loaded.
                        cityMapList.clear();
                        districtMapList.clear();
                        cityView.setText("");
                        districtView.setText("");
                        cityId = "";
                        districtId = "";

                        // The id stored from the JSON is parsed back to an int to match the
                        // parentid values in the cached array.
                        getCitysByParentId(Integer.parseInt(provinceId));
                        dialog.cancel();
                    }
                });
                // Zero spacing lets the custom layout fill the dialog.
                dialog.setView(mWindow,0,0,0,0);
                dialog.show();
                break;
            case R.id.cityView:
                dialogTitleView.setText("请选择城市");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext, R.layout.item_name,cityMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String,String> map) {
                        helper.setText(R.id.nameView,map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        cityView.setText(cityMapList.get(position).get("name"));
                        cityId = cityMapList.get(position).get("id");

                        // Changing the city resets only the district; the chosen province stays.
                        districtMapList.clear();
                        districtView.setText("");
                        districtId = "";

                        // Fills districtMapList from the cache for the new city, so the district
                        // picker lists only that city's districts.
                        getDistrictsByParentId(Integer.parseInt(cityId));

                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow,0,0,0,0);
                dialog.show();
                break;
            case R.id.districtView:
                dialogTitleView.setText("请选择县区");
                mListView.setAdapter(new QuickAdapter<HashMap<String,String>>(mContext, R.layout.item_name,districtMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String,String> map) {
                        helper.setText(R.id.nameView,map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The lowest level has nothing below it to reset; storing the id is enough
                        // to pass the register check.
                        districtView.setText(districtMapList.get(position).get("name"));
                        districtId = districtMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow,0,0,0,0);
                dialog.show();
                break;
        }
    }
}
