/*
 * Plain holder for one appointment option that keeps every value as a String exactly as it was
 * set, with no parsing, checks or defaults, so unset fields read as null. Most fields are reached
 * through paired getters and setters. Because the fields are package-private, classes in the same
 * package can also read them directly.
 */
package com.fenvarix.siggershairdressers.bookonline;

public class AvailableApptsObj {
	/**
	 * Each of these fields has a getter and setter below; no value is converted, so a caller that
	 * needs a number must parse the string itself.
	 */
	String nchoiceno;
	String iservid;
	String iempid;
	String nprice;
	String nstartlen;
	String ngaplen;
	String nfinishlen;
	String iappttype;

	/**
	 * Each of these also has a getter and setter pair, and returns null until its setter is
	 * called.
	 */
	String cday;
	String iresourceid;
	String service;
	String employee;
	String igenderid;
	String ddate;

	/**
	 * Two time strings with accessors, kept separately from mCstarttime below.
	 */
	String cmstarttime;
	String cmfinishtime;

	/**
	 * Unlike every other field here, this one is public and has no accessors, so it is read and
	 * written directly.
	 */
	public String mCstarttime;

	public String getNchoiceno() {
		return nchoiceno;
	}

	public void setNchoiceno(String nchoiceno) {
		this.nchoiceno = nchoiceno;
	}

	public String getIservid() {
		return iservid;
	}

	public void setIservid(String iservid) {
		this.iservid = iservid;
	}

	public String getIempid() {
		return iempid;
	}

	public void setIempid(String iempid) {
		this.iempid = iempid;
	}

	public String getIappttype() {
		return iappttype;
	}

	public void setIappttype(String iappttype) {
		this.iappttype = iappttype;
	}

	public String getIresourceid() {
		return iresourceid;
	}

	public void setIresourceid(String iresourceid) {
		this.iresourceid = iresourceid;
	}

	public String getIgenderid() {
		return igenderid;
	}

	public void setIgenderid(String igenderid) {
		this.igenderid = igenderid;
	}

	public String getDdate() {
		return ddate;
	}

	public void setDdate(String ddate) {
		this.ddate = ddate;
	}

	public String getCday() {
		return cday;
	}

	public void setCday(String cday) {
		this.cday = cday;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getNprice() {
		return nprice;
	}

	public void setNprice(String nprice) {
		this.nprice = nprice;
	}

	public String getNstartlen() {
		return nstartlen;
	}

	public void setNstartlen(String nstartlen) {
		this.nstartlen = nstartlen;
	}

	public String getNgaplen() {
		return ngaplen;
	}

	public void setNgaplen(String ngaplen) {
		this.ngaplen = ngaplen;
	}

	public String getNfinishlen() {
		return nfinishlen;
	}

	public void setNfinishlen(String nfinishlen) {
		this.nfinishlen = nfinishlen;
	}

	public String getCmstarttime() {
		return cmstarttime;
	}

	public void setCmstarttime(String cmstarttime) {
		this.cmstarttime = cmstarttime;
	}

	public String getCmfinishtime() {
		return cmfinishtime;
	}

	public void setCmfinishtime(String cmfinishtime) {
		this.cmfinishtime = cmfinishtime;
	}
}
