/*
 * Holds one reservation's service, service type, provider and menu id, with plain getters and
 * setters.
 */
package com.fenvarix.siggershairdressers.appointments;

public class ReservObj {
	
	String service;
	
	String service_type;
	
	String service_provider;
	
	String menuId;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getService_type() {
		return service_type;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	public String getService_provider() {
        // An unset provider comes back as the four-letter string "null" rather than a null
        // reference. The other getters return their fields as they are.
        return service_provider == null?"null":service_provider;
    }

	public void setService_provider(String service_provider) {
		this.service_provider = service_provider;
	}

	@Override
	public String toString() {
		return "ReservObj{" +
				"service='" + service + '\'' +
				", service_type='" + service_type + '\'' +
				", service_provider='" + service_provider + '\'' +
				", menuId='" + menuId + '\'' +
				'}';
	}
}
