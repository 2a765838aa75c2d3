/*
 * Holds one service category as three Strings, an id, a name and an abbreviation, each with a
 * getter and setter.
 */
package com.fenvarix.siggershairdressers.bookonline;

public class ServiceCategory {

	private String categoryIid;
	private String categoryCclassname;
	/**
	 * BookOnline's GetCategories never sets this field, so categories built there return null from
	 * its getter.
	 */
	private String categoryCabbreviation;

	public String getCategoryIid() {
		return categoryIid;
	}

	public void setCategoryIid(String categoryIid) {
		this.categoryIid = categoryIid;
	}

	public String getCategoryCclassname() {
		return categoryCclassname;
	}

	public void setCategoryCclassname(String categoryCclassname) {
		this.categoryCclassname = categoryCclassname;
	}

	public String getCategoryCabbreviation() {
		return categoryCabbreviation;
	}

	public void setCategoryCabbreviation(String categoryCabbreviation) {
		this.categoryCabbreviation = categoryCabbreviation;
	}
}
