/*
 * Plain holder for one appointment's text fields plus an integer status, filled through setters
 * and read by the screens that show an appointment. ApptInfo splits getRecommendations on commas
 * and skips blank entries. Reservation and ApptInfo join getApptText, getStatus and the other
 * texts into their labels as they are, so a field never set shows there as the text "null".
 */
package com.fenvarix.siggershairdressers.appointments;

/**
 * One appointment made through this device, as the appointment list gives it.
 */
public class ApptObj {

	/**
	 * Every value is kept as the string it was given; nothing here parses, trims or checks it.
	 */
	String apptId, name, email, phone, service, apptDate, apptText, addlInfo, deviceId, status,
			serviceProviders, recommendations, recommendationNotes, response, image;

	/**
	 * Numeric form of the status, held apart from the status text; this class never derives one
	 * from the other.
	 */
	int statusInt;

	public void setApptId(String apptId) {
		this.apptId = apptId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getApptDate() {
		return apptDate;
	}

	public void setApptDate(String apptDate) {
		this.apptDate = apptDate;
	}

	public String getApptText() {
		return apptText;
	}

	public void setApptText(String apptText) {
		this.apptText = apptText;
	}

	public String getAddlInfo() {
		return addlInfo;
	}

	public void setAddlInfo(String addlInfo) {
		this.addlInfo = addlInfo;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getServiceProviders() {
		return serviceProviders;
	}

	public void setServiceProviders(String serviceProviders) {
		this.serviceProviders = serviceProviders;
	}

	public String getRecommendations() {
		return recommendations;
	}

	public void setRecommendations(String recommendations) {
		this.recommendations = recommendations;
	}

	public String getRecommendationNotes() {
		return recommendationNotes;
	}

	public void setRecommendationNotes(String recommendationNotes) {
		this.recommendationNotes = recommendationNotes;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getStatusInt() {
		return statusInt;
	}

	public void setStatusInt(int statusInt) {
		this.statusInt = statusInt;
	}
}
