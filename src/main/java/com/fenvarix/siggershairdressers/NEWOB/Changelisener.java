/*
 * Callback with four onChange overloads, carrying one to three positions and sometimes the
 * adapter.
 */
package com.fenvarix.siggershairdressers.NEWOB;

public interface Changelisener {
    void onChange(int pos,int child,InnerServicesAdapter adapter);
    void onChange(int pos,int child);
    void onChange(int pos);
    void onChange(int pos,int pos1,int pos2, AddOnAdapter adapter);
}
