/*
 * Stores the login token and the user profile as separate string entries in one private
 * SharedPreferences file named "user", and reads them back. saveUser writes each profile field
 * under its own key and getUser rebuilds a User from those keys, with "" for any key not stored;
 * loginOut clears the whole file, token included. Writes use commit, so they finish before the
 * method returns.
 */
package com.talmedor.pxjymerchant.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmedor.pxjymerchant.entity.User;

public class UserUtil {

	private static final String TOKEN_KEY = "userToken";

	private static final String USER_SHAREPREFERENCE = "user";


	/**
	 * 存储token
	 * @param context
	 * @param userTokent
     */
	public static void saveToken(Context context,String userTokent){

		// A null token is ignored, so any earlier stored token stays.
		if(userTokent == null)
			return;

		//1 获取sharePreference
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				USER_SHAREPREFERENCE, Context.MODE_PRIVATE);

		//2 获取编辑器
		SharedPreferences.Editor editor = mSharedPreferences.edit();

		//保存token
		editor.putString(TOKEN_KEY, userTokent);

		//提交保存
		editor.commit();

	}

	/**
	 * 获取token
	 * @param context
	 * @return
     */
	public static String getToken(Context context){

		SharedPreferences mSharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);

		// Returns an empty string when no token has been saved or after loginOut.
		return mSharedPreferences.getString(TOKEN_KEY, "");
	}

	/**
	 * 存储用户信息
	 * @param context
	 * @param user
     */
	public static void saveUser(Context context,User user){

		// A null user writes nothing and leaves the stored profile as it was.
		if(user == null)
			return;

		//1 获取sharePreference
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				USER_SHAREPREFERENCE, Context.MODE_PRIVATE);

		//2 获取编辑器
		SharedPreferences.Editor editor = mSharedPreferences.edit();

		// Logo and name are written only when non-empty, so an empty or null value keeps the
		// previously stored one.
		if(user.getLogo() != null && !user.getLogo().equals("")) {

			editor.putString("logo", user.getLogo());
		}

		if(user.getName() != null && !user.getName().equals("")) {

			editor.putString("name", user.getName());
		}

		// The remaining fields are always written; a null value removes its key, which getUser
		// then reads as "".
		editor.putString("userId", user.getUserId());
		editor.putString("balance", user.getBalance());
		editor.putString("isAuth",user.getIsAuth());
		editor.putString("isCheck",user.getIsCheck());
		editor.putString("weixinNickname",user.getWeixinNickname());
		editor.putString("weixinOpenId",user.getWeixinOpenId());
		editor.putString("phone",user.getPhone());
		//提交保存
		editor.commit();

	}

	/**
	 * 获得商户信息
	 * @param context
	 * @return
     */
	public static User getUser(Context context){
		User mUser = new User();
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);

		// Each lookup falls back to "" for a missing key, so a never-saved user yields a User
		// whose restored fields are all empty strings.
		mUser.setUserId(sharedPreferences.getString("userId","")) ;
		mUser.setName(sharedPreferences.getString("name",""));
		mUser.setPhone(sharedPreferences.getString("phone",""));
		mUser.setLogo(sharedPreferences.getString("logo",""));
		mUser.setBalance(sharedPreferences.getString("balance",""));
		mUser.setIsAuth(sharedPreferences.getString("isAuth",""));
		mUser.setIsCheck(sharedPreferences.getString("isCheck",""));
		mUser.setWeixinNickname(sharedPreferences.getString("weixinNickname",""));
		mUser.setWeixinOpenId(sharedPreferences.getString("weixinOpenId",""));

		return mUser;
	}


	/**
	 * 用户退出登录，清除sharePreference数据
	 * @param context
     */
	public static void loginOut(Context context){
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				USER_SHAREPREFERENCE, Context.MODE_PRIVATE);
		//2 获取编辑器
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Removes every entry in the file, including the token, not only the profile keys.
		editor.clear();

		editor.commit();
	}

}
