/*
 * Lets the user pick an address, either by dragging a map or by choosing a province, city and
 * district, and returns the chosen nearby place to the caller. initView builds the map, a location
 * client that asks for a fix every second, the geocoder and the list adapter; initData then loads
 * the area list from the server and starts locating. A first location fix, the end of a map drag
 * and a forward-geocode result each set mLoactionLatLng and call turnBack. turnBack centres the
 * map there and starts reverse geocoding, whose result refills mInfoList and the list. Tapping a
 * row asks for confirmation, then puts names, ids and coordinates in the result and finishes.
 */
package com.talmedor.pxjymerchant.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.adapter.BaseAdapterHelper;
import com.talmedor.pxjymerchant.adapter.PlaceListAdapter;
import com.talmedor.pxjymerchant.adapter.QuickAdapter;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图选择界面
 */
public class ChoosePlaceActivity extends BaseActivity {

	private static final String TIP_LOADING = "正在获取位置...";
	private static final String TIP_INFO = "请选取您的地址";

	@Bind(R.id.backBtn)
	ImageButton backBtn;

	@Bind(R.id.titleView)
	TextView titleView;

	@Bind(R.id.mapView)
	MapView mMapView;

	@Bind(R.id.loc_btn)
	ImageView locBtn;

	/** 定位中心点图标 */
	@Bind(R.id.myLocImageView)
	ImageView myLocImageView;

	/** 位置提示栏 */
	@Bind(R.id.place_progressBar)
	TextView mLoadBar;

	@Bind(R.id.place_list)
	ListView mListView;

	@Bind(R.id.provinceView)
	TextView provinceView;
	@Bind(R.id.cityView)
	TextView cityView;
	@Bind(R.id.districtView)
	TextView districtView;

	/**
	 * Each entry holds "id" and "name" strings taken from the area JSON. Provinces are appended
	 * once the server replies; the city and district lists are cleared and refilled whenever a
	 * higher level is chosen.
	 */
	private List<HashMap<String, String>> provinceMapList = new ArrayList<>();
	private List<HashMap<String, String>> cityMapList = new ArrayList<>();
	private List<HashMap<String, String>> districtMapList = new ArrayList<>();

	/** 当前位置信息 */
	private PoiInfo mCurentInfo;
	/** 附近位置列表 */
	private List<PoiInfo> mInfoList;
	/** 附近位置列表适配器 */
	private PlaceListAdapter mAdapter;
	/** 地图引擎 */
	private BaiduMap mBaiduMap;

	/**
	 * 搜索模块，也可去掉地图模块独立使用
	 */
	private PoiSearch mPoiSearch;

	/**
	 * The point turnBack centres on and reverse-geocodes.
	 */
	private LatLng mLoactionLatLng;
	private Activity mActivity;

	private double mLantitude;
	private double mLongtitude;

	/**
	 * An empty string means the level has not been chosen in a dialog. While provinceId stays
	 * empty, location fixes overwrite the three names.
	 */
	private String provinceId = "";
	private String cityId = "";
	private String districtId = "";
	private String provinceName = "";
	private String cityName = "";
	private String districtName = "";
	/**
	 * Raw JSON text of the whole area list, kept so that city and district lookups can re-parse it
	 * without another request. Until the reply arrives it is empty, so those lookups hit a
	 * JSONException, which is logged, and their lists stay empty.
	 */
	private String areaResult = "";
	@Override
	public int getLayoutId() {
		return R.layout.activity_choose_map;
	}

	@Override
	public void initView() {
		mActivity = this;
		titleView.setText("地址选择");
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		// Starting zoom level for the map; turnBack later pans without changing it.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
		mBaiduMap.setMapStatus(msu);
		mBaiduMap.setOnMapTouchListener(touchListener);
		mBaiduMap.setMyLocationEnabled(true);
		mLocationClient = new LocationClient(this); // 声明LocationClient类
		mListner = new MyBDLocationListner();
		mLocationClient.registerLocationListener(mListner); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		// Asks the location SDK for coordinates in the map's own bd09ll system, so fixes can be
		// put on the map without conversion.
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 1000 ms. The client is stopped only in onDestroy, so fixes keep
		// arriving after the first one.
		option.setScanSpan(1000);
		mLocationClient.setLocOption(option);

		mInfoList = new ArrayList<>();

		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

		// 初始化搜索模块，注册搜索事件监听
		mGeoCoder = GeoCoder.newInstance();
		mGeoCoder.setOnGetGeoCodeResultListener(geoListener);

		mListView.setOnItemClickListener(itemClickListener);
		// The adapter is given mInfoList itself, so the reverse-geocode listener refills that same
		// list in place and then notifies the adapter.
		mAdapter = new PlaceListAdapter(mActivity, getLayoutInflater(), mInfoList);
		mListView.setAdapter(mAdapter);
	}
	private void startLocation(){
		// Resetting the flag lets the next fix recentre the map, so the locate button snaps back
		// to the device position even after a drag.
		isFirstLoc = true;
		mLocationClient.start();
	}

	@Override
	public void initEvent() {
		locBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startLocation();
			}
		});
	}

	@Override
	public void initData() {
		// Both calls are asynchronous; until the server replies, the province dialog shows an
		// empty list.
		getAreaFromServer();
		startLocation();
	}
	/**
	 * 获取所有级别为省的地址
	 */
	private void getAreaFromServer() {
		String url = "http://www.merchant-service.example/api/area/getarea";
		HashMap<String, String> map = new HashMap<>();
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
			@Override
			public void executeResult(String result) {
				areaResult = result;
				try {
					JSONArray mArray = new JSONArray(result);
					for (int i = 0; i < mArray.length(); i++) {
						JSONObject mObject = (JSONObject) mArray.get(i);
						// A parentid of 0 marks a top-level entry. optInt also gives 0 when the
						// key is missing or is not a number, so such entries are listed as
						// provinces too.
						if (mObject.optInt("parentid") == 0) {
							HashMap<String, String> map = new HashMap<>();
							map.put("id", mObject.optString("id"));
							map.put("name", mObject.optString("name"));
							provinceMapList.add(map);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * 根据父级Id获取下级地址
	 * @param parentId
	 */
	private void getCitysByParentId(int parentId) {
		// Scans the whole cached array on each call. For example, with parentId 12 it appends
		// every entry whose parentid is 12. It appends without clearing, so the caller clears
		// cityMapList first.
		try {
			JSONArray mArray = new JSONArray(areaResult);
			for (int i = 0; i < mArray.length(); i++) {
				JSONObject mObject = (JSONObject) mArray.get(i);
				if (mObject.optInt("parentid") == parentId) {
					HashMap<String, String> map = new HashMap<>();
					map.put("id", mObject.optString("id"));
					map.put("name", mObject.optString("name"));
					cityMapList.add(map);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 根据父级Id获取下级地址
	 * @param parentId
	 */
	private void getDistrictsByParentId(int parentId) {
		// Same scan as getCitysByParentId, but it fills districtMapList, which the caller clears
		// first.
		try {
			JSONArray mArray = new JSONArray(areaResult);
			for (int i = 0; i < mArray.length(); i++) {
				JSONObject mObject = (JSONObject) mArray.get(i);
				if (mObject.optInt("parentid") == parentId) {
					HashMap<String, String> map = new HashMap<>();
					map.put("id", mObject.optString("id"));
					map.put("name", mObject.optString("name"));
					districtMapList.add(map);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private LocationClient mLocationClient = null;
	private MyBDLocationListner mListner = null;
	/**
	 * True until the first fix after startLocation is handled; later fixes update the names and
	 * coordinates but do not move the map.
	 */
	private boolean isFirstLoc = true;

	private GeoCoder mGeoCoder = null;

	/** 搜索位置监听 */
	OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			// On failure only a log line is written; the map and the place list keep their earlier
			// state.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				// 详情检索失败
				Log.e("test", "没有检索到结果1");
			} else {
				// 检索成功
				Log.e("test", "检索到结果1======>" + result.getLocation().latitude);
				Log.e("test", "检索到结果1======>" + result.getLocation().longitude);
				Log.e("test", "检索到结果1======>" + result.getAddress());
				// Centres the map on the geocoded city or district, then lets turnBack
				// reverse-geocode it so the list shows places there.
				mLoactionLatLng = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
				turnBack();
			}
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				// 详情检索失败
				Log.e("test", "没有检索到结果2");
			} else {
				// 检索成功
				Log.e("test", "检索到结果2======>" + result.getLocation().latitude);
				Log.e("test", "检索到结果2======>" + result.getLocation().longitude);
				Log.e("test", "检索到结果2======>" + result.getAddress());
				mCurentInfo = new PoiInfo();
				mCurentInfo.address = "[我的位置]";
				mCurentInfo.location = result.getLocation();
				mCurentInfo.name = result.getAddress();
				// The list is cleared in place because the adapter holds this same object. With no
				// POI list in the result, the list stays empty.
				mInfoList.clear();
				if (result.getPoiList() != null) {
					mInfoList.addAll(result.getPoiList());
				}
				mAdapter.notifyDataSetChanged();
				// This runs only on success, so after a failed lookup the loading text set by a
				// drag stays visible.
				mLoadBar.setText("请选取您的地址");
			}
		}

	};

	/** 搜索周边列表 */
	OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
		public void onGetPoiResult(PoiResult result) {
			// 获取POI检索结果
		}

		public void onGetPoiDetailResult(PoiDetailResult result) {
			// 获取Place详情页检索结果
		}
	};

	/**
	 * 地图拖动监听
	 */
	BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
		@Override
		public void onTouch(MotionEvent motionEvent) {
			// Acting only on ACTION_UP gives one lookup per gesture instead of one per move event.
			// The map's current centre becomes the new point.
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				mLoadBar.setText("正在获取位置...");
				mLoactionLatLng = mBaiduMap.getMapStatus().target;
				turnBack();
			}
		}
	};

	/**
	 * 移动到定位点并反查附近地址
	 */
	public void turnBack() {
		// The pan is animated, but the reverse geocode starts at once with the same point, so its
		// result does not depend on the animation finishing.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mLoactionLatLng);
		mBaiduMap.animateMapStatus(u);
		mBaiduMap.clear();
		mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLoactionLatLng));
		Animation translate = AnimationUtils.loadAnimation(this, R.anim.map_jump);
		// Plays the map_jump animation on the centre pin as a sign that a new position is being
		// looked up.
		myLocImageView.startAnimation(translate);
	}

	/** 点击列表中条目 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView adapterView, View view, final int position, long id) {
			// position is final so the confirm callback, which runs later, picks the row that was
			// tapped.
			CustomDialog.showConfirmDialog(mActivity, "确定选择该地址吗？", new CustomDialog.Execute() {
				public void executeResult() {
					Intent intent = new Intent();
					// Names are those chosen in the area dialogs, else those of a location fix;
					// an unset level leaves two adjacent spaces.
					intent.putExtra("addr", provinceName + " " + cityName + " " + districtName + " " + mInfoList.get(position).name);
					// Carries the three chosen ids joined by spaces. For example, province 12 and
					// city 345 with no district give "12 345 ".
					intent.putExtra("lat", provinceId + " " + cityId + " " + districtId);
					// Coordinates are turned into strings by concatenating them with an empty
					// string.
					intent.putExtra("longitude", mInfoList.get(position).location.longitude + "");
					intent.putExtra("latitude", mInfoList.get(position).location.latitude + "");
					// The caller receives the extras above with result code 200.
					setResult(200, intent);
					finish();
				}
			});
		}
	};

	@OnClick({
			R.id.backBtn,
			R.id.provinceView,
			R.id.cityView,
			R.id.districtView
	})
	public void onClick(View view) {
		// A new dialog and content view are built on each click; for backBtn they are created but
		// never shown.
		AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_radio, null);
		TextView dialogTitleView = (TextView) mWindow.findViewById(R.id.titleView);
		ListView dialogListView = (ListView) mWindow.findViewById(R.id.mListView);
		switch (view.getId()) {
			case R.id.provinceView:
				dialogTitleView.setText("请选择省份");
				dialogListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, provinceMapList) {
					@Override
					protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
						helper.setText(R.id.nameView, map.get("name"));
					}
				});
				dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Choosing a province clears the city and district choices and lists, so
						// no lower level is left over from an earlier province.
						provinceView.setText(provinceMapList.get(position).get("name"));
						provinceId = provinceMapList.get(position).get("id");
						provinceName = provinceMapList.get(position).get("name");
						cityMapList.clear();
						districtMapList.clear();
						cityView.setText("");
						districtView.setText("");
						cityId = "";
						districtId = "";
						cityName = "";
						districtName = "";
						// The id must parse as an integer, because it is matched against the
						// parentid of each city entry.
						getCitysByParentId(Integer.parseInt(provinceId));
						dialog.cancel();
					}
				});
				dialog.setView(mWindow, 0, 0, 0, 0);
				dialog.show();
				break;
			case R.id.cityView:
				dialogTitleView.setText("请选择城市");
				dialogListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, cityMapList) {
					@Override
					protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
						helper.setText(R.id.nameView, map.get("name"));
					}
				});
				dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						cityView.setText(cityMapList.get(position).get("name"));
						cityId = cityMapList.get(position).get("id");
						cityName = cityMapList.get(position).get("name");
						districtMapList.clear();
						districtView.setText("");
						districtId = "";
						districtName = "";
						getDistrictsByParentId(Integer.parseInt(cityId));
						// The city name serves as both city and address. The result arrives in
						// onGetGeoCodeResult, which recentres the map.
						mGeoCoder.geocode(new GeoCodeOption().city(cityName).address(cityName));
						dialog.cancel();
					}
				});
				dialog.setView(mWindow, 0, 0, 0, 0);
				dialog.show();
				break;
			case R.id.districtView:
				dialogTitleView.setText("请选择县区");
				dialogListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, districtMapList) {
					@Override
					protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
						helper.setText(R.id.nameView, map.get("name"));
					}
				});
				dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						districtView.setText(districtMapList.get(position).get("name"));
						districtId = districtMapList.get(position).get("id");
						districtName = districtMapList.get(position).get("name");
						Log.e("test","qu===================>" + districtName);
						// Geocodes the district name within the chosen city; if no city was
						// chosen, cityName may still hold the name from a location fix.
						mGeoCoder.geocode(new GeoCodeOption().city(cityName).address(districtName));
						dialog.cancel();
					}
				});
				dialog.setView(mWindow, 0, 0, 0, 0);
				dialog.show();
				break;
			case R.id.backBtn:
				finish();
				break;
		}
	}


	/**
	 * 定位SDK监听函数
	 */
	private class MyBDLocationListner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// onDestroy nulls mMapView, so fixes that arrive after teardown return here without
			// touching the map.
			if (location == null || mMapView == null) {
				return;
			}
			mLantitude = location.getLatitude();
			mLongtitude = location.getLongitude();
			// Non-null parts name the area only until one is chosen in the area dialogs, whose names
			// go with the chosen ids.
			if (location.getProvince() != null && provinceId.equals("")){
				provinceName = location.getProvince();
			}
			if (location.getCity() != null && provinceId.equals("")){
				cityName = location.getCity();
			}
			if (location.getDistrict() != null && provinceId.equals("")){
				districtName = location.getDistrict();
			}
			Log.e("定位", "provinceName---->" + provinceName);
			Log.e("定位", "cityName---->" + cityName);
			Log.e("定位", "districtName---->" + districtName);

			// Each fix replaces the target point, even after a drag; it is used only if turnBack
			// runs before the next drag sets it again.
			mLoactionLatLng = new LatLng(mLantitude, mLongtitude);
			// Only the first fix after startLocation moves the map, so the repeating fixes do not
			// pull the map away from a position the user dragged to.
			if (isFirstLoc) {
				isFirstLoc = false;

				turnBack();

			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view needs the activity's lifecycle forwarded to it so it can resume and pause
		// its rendering.
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Locating stops and the searchers are released before the map view is destroyed; nulling
		// the field then makes the location listener's guard return early.
		mLocationClient.stop();
		mGeoCoder.destroy();
		mPoiSearch.destroy();
		mMapView.onDestroy();
		mMapView = null;
	}

}
