package com.fenvarix.siggershairdressers.bookonline;

/**
 * One service of a category, as BookOnline reads it from the "services" response.
 */
public class Services {

	/**
	 * Kept as the response's string, with no numeric check.
	 */
	private String service_iid;
	private String service_cdescript;

	public String getService_iid() {
		return service_iid;
	}

	public void setService_iid(String service_iid) {
		this.service_iid = service_iid;
	}

	public String getService_cdescript() {
		return service_cdescript;
	}

	public void setService_cdescript(String service_cdescript) {
		this.service_cdescript = service_cdescript;
	}
}
