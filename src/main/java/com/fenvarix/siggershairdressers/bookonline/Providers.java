package com.fenvarix.siggershairdressers.bookonline;

/**
 * One employee who does a service, as BookOnline reads it from the "serviceproviders" response.
 */
public class Providers {

	/**
	 * Values are kept as the response's strings. None is parsed.
	 */
	private String employee_iid;
	private String firstname;
	private String lastname;
	private String url;

	public String getEmployee_iid() {
		return employee_iid;
	}

	public void setEmployee_iid(String employee_iid) {
		this.employee_iid = employee_iid;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
