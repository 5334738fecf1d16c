/*
 * A mutable holder whose setters store their arguments unchanged and whose getters return them,
 * with nothing parsed, checked or derived. Pay-related values such as salary, unit and commission
 * stay text, so any arithmetic on them needs parsing by the caller. Unset ints read 0 and unset
 * Strings read null, so a 0 in is_audit or any count cannot be told apart from a value that was
 * never filled.
 */
package com.talmedor.pxjymerchant.entity;

/**
 * A job in the merchant's job lists, named as the server's fields.
 */
public class Job {

	private int id;
	private int business_id;
	private String title;
	private int people_num;
	/**
	 * Stored as text next to unit; this class never joins or formats the two.
	 */
	private String salary;
	private String unit;
	private String salary_remark;
	/**
	 * Kept as the raw string; formatting it, for example with CommonUtil.timestampToDateString
	 * when it holds Unix seconds, is up to the caller.
	 */
	private String created_at;
	private String commission;
	private String welfare;
	private String job_info;
	private String contact;
	private String contact_way;
	/**
	 * Stored as given; nothing here resolves it into a full address or loads it.
	 */
	private String pic_job;
	private int num;
	private int num1;
	private int num3;
	private int num4;
	/**
	 * An int, unlike User's text isAuth, so comparisons on it use numbers.
	 */
	private int is_audit;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setBusiness_id(int business_id) {
		this.business_id = business_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setPeople_num(int people_num) {
		this.people_num = people_num;
	}

	public int getPeople_num() {
		return people_num;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getSalary() {
		return salary;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnit() {
		return unit;
	}

	public void setSalary_remark(String salary_remark) {
		this.salary_remark = salary_remark;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public void setWelfare(String welfare) {
		this.welfare = welfare;
	}

	public void setJob_info(String job_info) {
		this.job_info = job_info;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContact_way(String contact_way) {
		this.contact_way = contact_way;
	}

	public void setPic_job(String pic_job) {
		this.pic_job = pic_job;
	}

	public String getPic_job() {
		return pic_job;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public void setNum1(int num1) {
		this.num1 = num1;
	}

	public int getNum1() {
		return num1;
	}

	public void setNum3(int num3) {
		this.num3 = num3;
	}

	public int getNum3() {
		return num3;
	}

	public void setNum4(int num4) {
		this.num4 = num4;
	}

	public int getNum4() {
		return num4;
	}

	public int getIs_audit() {
		return is_audit;
	}

	public void setIs_audit(int is_audit) {
		this.is_audit = is_audit;
	}
}
