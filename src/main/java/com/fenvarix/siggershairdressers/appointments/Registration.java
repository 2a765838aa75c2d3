/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenvarix.siggershairdressers.appointments;

public class Registration {
}
