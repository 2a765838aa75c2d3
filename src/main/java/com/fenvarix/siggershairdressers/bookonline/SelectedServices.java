package com.fenvarix.siggershairdressers.bookonline;

/**
 * A service added to the booking list and who does it; employee id "0" means any employee.
 */
public class SelectedServices {

	private String serviceName;
	private String serviceId;
	/**
	 * BookConfirm joins this into the employee_id list at the same position as the service id.
	 */
	private String employeeId;
	private String employeeName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
