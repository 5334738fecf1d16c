/*
 * Lets a merchant view and submit company or personal authentication details. On start it loads
 * the stored authentication from the server and fills either the company inputs or the personal
 * inputs; toggling the radio group asks the server to switch the type and then reloads. Tapping an
 * image slot opens a bottom dialog for gallery or camera, and the result is stored as a local path
 * in the picPath field for that slot. Submitting validates the active type's fields, uploads each
 * of its images in parallel to get a URL, counts completions in imageIndex, and sends the form
 * with those URLs once all uploads are done.
 */
package com.talmedor.pxjymerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.config.Constants;
import com.talmedor.pxjymerchant.tool.CommonTool;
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
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家认证
 */
public class AuthenticationActivity extends BaseActivity {
	/**
	 * The views below are filled by the binder before initView runs, so they are usable in every
	 * init method.
	 */
	@Bind(R.id.backBtn)
	ImageButton backBtn;// 返回按钮
	@Bind(R.id.titleView)
	TextView titleView;// 标题

	@Bind(R.id.radioCompany)
	RadioButton radioCompany;

	@Bind(R.id.radioPerson)
	RadioButton radioPerson;

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;

	@Bind(R.id.personAuthLayout)
	LinearLayout personAuthLayout;
	@Bind(R.id.companyAuthLayout)
	LinearLayout companyAuthLayout;

	@Bind(R.id.personRegisterCodeView)
	EditText personRegisterCodeView;
	@Bind(R.id.personCertificateCodeView)
	ImageView personCertificateCodeView;
	@Bind(R.id.personCardHandView)
	ImageView personCardHandView;

	@Bind(R.id.companyCardIdView)
	EditText companyCardIdView;
	@Bind(R.id.companyCardFrontView)
	ImageView companyCardFrontView;
	@Bind(R.id.companyCardBgView)
	ImageView companyCardBgView;
	@Bind(R.id.companyWorkCardView)
	ImageView companyWorkCardView;
	@Bind(R.id.companyBussCardView)
	ImageView companyBussCardView;

	@Bind(R.id.submitBtn)
	Button submitBtn;

	/**
	 * Rebuilt on each image tap; its buttons' listeners close it before opening the gallery or
	 * camera.
	 */
	private TipsDialog tipsDialog;
	/**
	 * Camera file name saved by the camera button; onActivityResult joins it to the cache
	 * directory, so it must be set before the capture result comes back.
	 */
	private String fileName;
	/**
	 * Slot chosen by the last image tap, 1 to 6; onActivityResult uses it to pick which picPath
	 * field and image view receive the photo.
	 */
	private int imageOrder;// 图片顺序
	private String path;
	/**
	 * Screen width in pixels, handed to the selection dialog so it spans the display.
	 */
	private int width;

	/**
	 * "0" means company authentication (licence number plus picPath1 and picPath2) and "1" means
	 * personal (ID number plus picPath3 to picPath6); validate, submit and upload all branch on
	 * it.
	 */
	private String currentAuthType = "0";
	/**
	 * Local file paths for slots 1 to 6; an empty string means no photo has been chosen yet, which
	 * validate rejects.
	 */
	private String picPath1 = "";
	private String picPath2 = "";
	private String picPath3 = "";
	private String picPath4 = "";
	private String picPath5 = "";
	private String picPath6 = "";

	/**
	 * Remote URLs built from each upload's returned key; submitAuthInfo sends them, so they must
	 * be set by uploadImage before submission.
	 */
	private String picUrl1 = "";
	private String picUrl2 = "";
	private String picUrl3 = "";
	private String picUrl4 = "";
	private String picUrl5 = "";
	private String picUrl6 = "";


	/**
	 * Counts successful uploads in the current round; submission fires when it reaches 2 for type
	 * "0" or 4 for type "1".
	 */
	private int imageIndex = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_authentication;
	}

	@Override
	public void initView() {
		titleView.setText("商家认证");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Rect rect = new Rect();
		View decorView = getWindow().getDecorView();
		decorView.getWindowVisibleDisplayFrame(rect);

		// Only the width is kept; it sizes the bottom selection dialog in setSelectDialog.
		width = dm.widthPixels;
	}

	@Override
	public void initEvent() {
		// Picking a radio button swaps which input section is visible and, if the type really
		// changed, asks the server to switch.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radioCompany:
					personAuthLayout.setVisibility(View.GONE);
					companyAuthLayout.setVisibility(View.VISIBLE);
					// The guard skips a server round trip when the type is already current, for
					// example when getAuthInfo sets currentAuthType to "1" before checking
					// radioPerson.
					if (!currentAuthType.equals("0")) switchAuthType("0");
					break;
				case R.id.radioPerson:
					personAuthLayout.setVisibility(View.VISIBLE);
					companyAuthLayout.setVisibility(View.GONE);
					if (!currentAuthType.equals("1")) switchAuthType("1");
					break;
				}
			}
		});
	}

	@Override
	public void initData() {
		getAuthInfo();
	}

	/**
	 * 获取商家认证信息
	 */
	private void getAuthInfo() {
		//商家认证信息
		String url = "https://www.merchant-portal.example/api/wx/business/authindex";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(mContext));
		// GET with the user token; the callback fills the form only when status is 1, otherwise it
		// leaves the views as they are.
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {

			@Override
			public void executeResult(String result) {

				try {

					JSONObject mResult = new JSONObject(result);
					int status = mResult.optInt("status");
					if (status == 1) {
						JSONObject mDataObect = mResult.optJSONObject("data");
						// A missing auth_type reads as 0, so such a response fills the company
						// inputs.
						int authType = mDataObect.optInt("auth_type"); // 企业认证：0，个人认证：1
						if (authType == 1){
							// currentAuthType is set before setChecked so the checked-change
							// listener sees no change and does not call switchAuthType again.
							currentAuthType = "1";
							radioPerson.setChecked(true);
							String identityCard = mDataObect.optString("identity_card");//身份证号
							String pic_identity_card_front = mDataObect.optString("pic_identity_card_front");//身份证正面
							String pic_identity_card_back = mDataObect.optString("pic_identity_card_back");//身份证反面
							String pic_work_card = mDataObect.optString("pic_work_card");//工牌
							String pic_buss_card = mDataObect.optString("pic_buss_card");//名片

							// The personal type's ID number and four pictures go into the
							// companyCard* views, the same views that validate and submitAuthInfo
							// read for type "1".
							companyCardIdView.setText(identityCard);//身份证号
							// Empty URLs are skipped so the slot keeps its layout image instead of
							// loading the default picture.
							if (pic_identity_card_front !=null && !pic_identity_card_front.equals("")){

								Picasso.with(mContext).load(pic_identity_card_front)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(companyCardFrontView);
							}
							if (pic_identity_card_back !=null && !pic_identity_card_back.equals("")){
								Picasso.with(mContext).load(pic_identity_card_back)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(companyCardBgView);
							}
							if (pic_work_card !=null && !pic_work_card.equals("")){
								Picasso.with(mContext).load(pic_work_card)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(companyWorkCardView);
							}
							if (pic_buss_card !=null && !pic_buss_card.equals("")){
								Picasso.with(mContext).load(pic_buss_card)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(companyBussCardView);
							}
						}else if(authType == 0){
							String buss_license = mDataObect.optString("buss_license");//营业执照号
							String pic_buss_license = mDataObect.optString("pic_buss_license");//营业执照照片
							String pic_other_qualification = mDataObect.optString("pic_other_qualification");//其它资质图片

							// The company type's licence number and two pictures go into the
							// personRegisterCodeView and personCertificateCodeView and
							// personCardHandView views, matching what submit reads for type "0".
							personRegisterCodeView.setText(buss_license);//营业执照号
							if (pic_buss_license !=null && !pic_buss_license.equals("")){
								Picasso.with(mContext).load(pic_buss_license)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(personCertificateCodeView);
							}
							if (pic_other_qualification !=null && !pic_other_qualification.equals("")){
								Picasso.with(mContext).load(pic_other_qualification)
										.error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture).into(personCardHandView);
							}
						}

					}
				} catch (JSONException e) {
					// A body that is not JSON is only printed; the form stays as it was.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 提交商家认证信息
	 */
	private void submitAuthInfo() {
		// Called from the last upload callback, once every picUrl for the current type is filled.
		String url = "https://www.merchant-portal.example/api/wx/business/storeauth";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(mContext));
		map.put("id", UserUtil.getUser(mContext).getUserId());
		map.put("auth_type", currentAuthType);
		// Only the active type's fields are posted, e.g. type "0" sends buss_license,
		// pic_buss_license = picUrl1 and pic_other_qualification = picUrl2.
		if (currentAuthType.equals("0")) {
			map.put("buss_license", personRegisterCodeView.getText().toString());
			map.put("pic_buss_license", picUrl1);
			map.put("pic_other_qualification", picUrl2);
		}else {
			map.put("identity_card", companyCardIdView.getText().toString());
			map.put("pic_identity_card_front", picUrl3);
			map.put("pic_identity_card_back", picUrl4);
			map.put("pic_work_card", picUrl5);
			map.put("pic_buss_card", picUrl6);
		}

		RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {

			@Override
			public void executeResult(String result) {
				// Closes the loading dialog that the submit confirmation opened, before the
				// response is read.
				CommonTool.closeLoadingDialog();
				try {

					JSONObject mResult = new JSONObject(result);
					int status = mResult.optInt("status");
					String mMsg = mResult.optString("msg");
					// On status 1 the screen closes; any other status shows the server message and
					// keeps the form for another try.
					if (status == 1) {
						Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 切换商家认证信息
	 */
	private void switchAuthType(final String authType) {
		String url = "https://www.merchant-portal.example/api/wx/business/switchauthtype";
		UserUtil.getUser(mContext);
		final HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", UserUtil.getUser(mContext).getUserId());
		map.put("auth_type", authType);
		// GET with user id and new type; unlike the other requests it sends no token.
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {

			@Override
			public void executeResult(String result) {

				try {

					JSONObject mResult = new JSONObject(result);
					int status = mResult.optInt("status");
					String mMsg = mResult.optString("msg");
					if (status == 1) {
						// The local type changes only after the server confirms, then getAuthInfo
						// reloads that type's stored data into the form.
						currentAuthType = authType;// 企业认证：0;个人认证:1
						getAuthInfo();

						Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();

					} else {
						Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One handler for every bound clickable view; the id decides whether to go back, open the
	 * image picker for a slot, or submit.
	 */
	@OnClick({ R.id.backBtn, R.id.personCertificateCodeView, R.id.personCardHandView, R.id.companyCardFrontView,
			R.id.companyCardBgView, R.id.companyWorkCardView, R.id.companyBussCardView, R.id.submitBtn })
	public void onClick(View view) {
		// The three Button locals are null placeholders; setSelectDialog looks the real buttons up
		// inside the dialog.
		int grive = Gravity.BOTTOM;
		Button belowSelectImage = null;
		Button belowPhotograph = null;
		Button belowCancle = null;
		switch (view.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.personCertificateCodeView:
			// Slot numbers follow the picPath fields: 1 and 2 for the company type, 3 to 6 for the
			// personal type.
			imageOrder = 1;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;
		case R.id.personCardHandView:
			imageOrder = 2;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;
		case R.id.companyCardFrontView:
			imageOrder = 3;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;
		case R.id.companyCardBgView:
			imageOrder = 4;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;

		case R.id.companyWorkCardView:
			imageOrder = 5;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;

		case R.id.companyBussCardView:
			imageOrder = 6;
			setSelectDialog(grive, belowSelectImage, belowPhotograph, belowCancle, width, R.layout.dialog_modify_image,
					R.style.tipsAnimation);
			break;
		case R.id.submitBtn:
			// validate shows its own toast on failure, so nothing else happens here when it
			// returns false.
			if (validate()) {
				CustomDialog.showConfirmDialog(mContext, "您确定要提交认证吗？", new CustomDialog.Execute() {
					@Override
					public void executeResult() {
						// The counter is reset before each round so leftovers from an earlier
						// failed round cannot trigger an early submit.
						imageIndex = 0;
						CommonTool.showLoadingDialog(mContext, "正在提交，请稍后...", false);
						// Uploads start together and may finish in any order; the index argument,
						// not completion order, decides which picUrl each result fills.
						if (currentAuthType.equals("0")) {
							uploadImage(0,picPath1);
							uploadImage(1,picPath2);
						}else if (currentAuthType.equals("1")) {
							uploadImage(0,picPath3);
							uploadImage(1,picPath4);
							uploadImage(2,picPath5);
							uploadImage(3,picPath6);
						}
					}
				});
			}
			break;
		}
	}

	/**
	 * Creates the cache directory if needed and asks the camera to write into a file named from
	 * the current time, e.g. "yyyy-MM-dd_HH-mm-ss" plus ".jpg", then returns that name so the
	 * caller can rebuild the path later.
	 */
	public String startCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		String fileName = dateFormat.format(new Date()) + ".jpg";
		File out = new File(Constants.cachedir);
		if (!out.exists()) {
			out.mkdirs();
		}
		out = new File(Constants.cachedir, fileName);
		Uri uri = Uri.fromFile(out);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		// Request code 1000 marks a camera result in onActivityResult.
		startActivityForResult(intent, 1000);
		return fileName;
	}

	/**
	 * 开启图库
	 */
	public void startPhotoSelect() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 1001 marks a gallery result in onActivityResult.
		startActivityForResult(intent, 1001);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so the slot keeps its previous path and
		// picture.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1000) {//拍照获得图片
				// The camera returns no data for this request, so the path is rebuilt from the
				// cache directory and the saved fileName.
				path = Constants.cachedir + fileName;
				File file = new File(path);
				Uri fileUri = Uri.fromFile(file);
				// Stores the path in the slot's picPath and shows it in that slot's view; an
				// imageOrder outside 1 to 6 changes nothing.
				switch (imageOrder) {
				case 1:
					picPath1 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(personCertificateCodeView);
					break;
				case 2:
					picPath2 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(personCardHandView);
					break;
				case 3:
					picPath3 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyCardFrontView);
					break;
				case 4:
					picPath4 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyCardBgView);
					break;
				case 5:
					picPath5 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyWorkCardView);
					break;
				case 6:
					picPath6 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyBussCardView);
					break;

				default:
					break;
				}
			} else if (requestCode == 1001) {//相册获得图片
				// The gallery result is turned into a file path by PhotoSelectUtil, and that path
				// is later read and compressed for upload.
				path = PhotoSelectUtil.getPath(mContext, data);
				File file = new File(path);
				Uri fileUri = Uri.fromFile(file);
				switch (imageOrder) {
				case 1:
					picPath1 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(personCertificateCodeView);
					break;
				case 2:
					picPath2 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(personCardHandView);
					break;
				case 3:
					picPath3 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyCardFrontView);
					break;
				case 4:
					picPath4 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyCardBgView);
					break;
				case 5:
					picPath5 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyWorkCardView);
					break;
				case 6:
					picPath6 = path;
					Picasso.with(mContext).load(fileUri.toString()).into(companyBussCardView);
					break;

				default:
					break;
				}

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * @param grivate：下拉框显示的位置
	 * @param btnSelectImage：选择照片按钮
	 * @param btnPhotograph：拍照按钮
	 * @param btnCancle：取消按钮
	 * @param layout：下拉框布局的id
	 * @param anim：下拉框弹出的风格
	 */
	private void setSelectDialog(int grivate, Button btnSelectImage, Button btnPhotograph, Button btnCancle, int width,
			int layout, int anim) {
		// The dialog is built from the given layout, so the three ids looked up below must exist
		// in it.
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
				// The camera opens only when external storage is mounted; otherwise the tap just
				// closes the dialog and fileName stays as it was.
				String status = Environment.getExternalStorageState();
				if (status.equals(Environment.MEDIA_MOUNTED)) {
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

	/**
	 * 验证数据
	 */
	private boolean validate() {
		if (currentAuthType.equals("0")) {

			if ("".equals(personRegisterCodeView.getText().toString().trim())) {
				Toast.makeText(getApplication(), "请输入营业执照注册号", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath1.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传营业执照图片", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath2.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传其他资质图片", Toast.LENGTH_SHORT).show();
				return false;
			}

		} else if (currentAuthType.equals("1")) {
			if ("".equals(companyCardIdView.getText().toString().trim())) {
				Toast.makeText(getApplication(), "请输入身份证号", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath3.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath4.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath5.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传工牌图片", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (picPath6.trim().equals("")) {
				Toast.makeText(getApplication(), "请上传名片图片", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	/**
	 * 上传图片
	 */
	private void uploadImage(final  int index,final String imagePath) {
		//获取七牛token
		String url = "https://www.merchant-portal.example/api/get_qiniu_token";
		HashMap<String, String> map = new HashMap<>();
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
			@Override
			public void executeResult(String result) {
				// An unparsable token response closes the loading dialog and stops this upload, so
				// the counter cannot reach its target and no submit happens.
				JSONObject resultJson = null;
				try {
					resultJson = new JSONObject(result);
				} catch (JSONException e) {
					Log.e("test", e.getMessage());
					CommonTool.closeLoadingDialog();
					Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
					return;
				}
				final String token =  resultJson.optString("token");
				UploadManager uploadManager = new UploadManager();
				// The key argument is null, so the key used to build the URL comes from the upload
				// response.
				uploadManager.put(ImageCompress.getCompressImageArray(imagePath), null, token,
						new UpCompletionHandler() {
							@Override
							public void complete(String key, ResponseInfo info, JSONObject response) {
								// A failed upload closes the loading dialog and returns without
								// counting; the other uploads may still finish, but the round will
								// not reach submission.
								if (!info.isOK()) {
									CommonTool.closeLoadingDialog();
									Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
									return;
								}
								try {
									// For type "0", index 0 fills picUrl1 and index 1 fills
									// picUrl2; the second success, in either order, brings the
									// count to 2 and submits.
									if (currentAuthType.equals("0")) {
										if (index == 0) {
											picUrl1 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}else if (index == 1) {
											picUrl2 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}
										Log.e("test", "imageIndex===>"+imageIndex);
										if (imageIndex == 2) {
											submitAuthInfo();
										}
									}

									// For type "1", indexes 0 to 3 fill picUrl3 to picUrl6; the
									// fourth success brings the count to 4 and submits, e.g.
									// completions in order 2, 0, 3, 1 submit after index 1.
									if (currentAuthType.equals("1")) {
										if (index == 0) {
											picUrl3 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}else if (index == 1) {
											picUrl4 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}else if(index == 2) {
											picUrl5 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}else if(index == 3) {
											picUrl6 = "http://files.merchant-portal.example/" + response.getString("key");
											imageIndex++;
										}
										if (imageIndex == 4) {
											submitAuthInfo();
										}
									}

								} catch (JSONException e) {
								}
							}
						}, null);
			}
		});
	}

}
