/*
 * Plain holder of four strings: name, price, id and parent_id.
 */
package com.fenvarix.siggershairdressers.NEWOB;

public class CartListModel {
    public String name, price, id, parent_id;
}
