/*
 * Public fields for a row's text and its "0"/"1" check flag.
 */
package com.fenvarix.siggershairdressers.appointments;

public class RecomBean {
	
	public String item;
	
	public String lstatus;
	
}
