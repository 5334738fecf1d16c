/*
 * A mutable holder in which each setter stores its argument unchanged and each getter returns it,
 * with no checks, copies or derived values. Until set, int fields read 0, String fields null and
 * selected false, so a 0 id or status may only mean the value was never filled. Which meaning eId
 * and name carry depends on the list that built the object, not on anything stored here.
 */
package com.talmedor.pxjymerchant.entity;

/**
 * A row of the enrolment lists (eId is the enrolment id) or of the pay records (eId is the
 * record id, name the record title). sex 1 is male.
 */
public class Employee {

	private int eId;
	private int age;
	private int jobId;
	private int sex;
	private int userId;
	private int year;
	private int isFinish;
	private int assessments;
	private int bassessments;
	private int status;
	private int days;
	private String name;
	private String mobile;
	private String sid;
	/**
	 * Kept as text as received; nothing here parses or checks it.
	 */
	private String money;
	/**
	 * Kept as text; no parsing or format check happens here.
	 */
	private String sTime;
	/**
	 * Read through isSelected, not getSelected, following the boolean getter form.
	 */
	private boolean selected;

	public void seteId(int eId) {
		this.eId = eId;
	}

	public int geteId() {
		return eId;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getAge() {
		return age;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public int getJobId() {
		return jobId;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getSex() {
		return sex;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}

	public int getIsFinish() {
		return isFinish;
	}

	public void setAssessments(int assessments) {
		this.assessments = assessments;
	}

	public int getAssessments() {
		return assessments;
	}

	public void setBassessments(int bassessments) {
		this.bassessments = bassessments;
	}

	public int getBassessments() {
		return bassessments;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * The lower-case s after set and get follows the field name sTime as it stands.
	 */
	public void setsTime(String sTime) {
		this.sTime = sTime;
	}

	public String getsTime() {
		return sTime;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
