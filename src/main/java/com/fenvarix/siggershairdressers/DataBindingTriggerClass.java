package com.fenvarix.siggershairdressers;

/**
 * Fake Class to help with Data Binding.
 * You can ignore it.
 */
public class DataBindingTriggerClass {
}
