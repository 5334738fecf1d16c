/*
 * A mutable holder whose setters store and getters return each value unchanged, with no checks.
 * Every field is a String, including balance, so isAuth and isCheck must be compared as text, e.g.
 * "2".equals(user.getIsAuth()). A null field means it was never set.
 */
package com.talmedor.pxjymerchant.entity;

/**
 * The logged-in merchant, cached by UserUtil. isAuth: "0" unverified, "1" in review,
 * "2" verified; isCheck: "1" once the phone is verified.
 */
public class User {

	private String userId;
	private String name;
	private String phone;
	private String logo;
	/**
	 * Text as received; parse it before any arithmetic.
	 */
	private String balance;
	private String isAuth;
	private String isCheck;
	private String weixinNickname;
	/**
	 * Neither weixin field is checked against the other, so either may be set alone.
	 */
	private String weixinOpenId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalance() {
		return balance;
	}

	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	public String getIsAuth() {
		return isAuth;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public void setWeixinNickname(String weixinNickname) {
		this.weixinNickname = weixinNickname;
	}

	public String getWeixinNickname() {
		return weixinNickname;
	}

	public void setWeixinOpenId(String weixinOpenId) {
		this.weixinOpenId = weixinOpenId;
	}

	public String getWeixinOpenId() {
		return weixinOpenId;
	}
}
