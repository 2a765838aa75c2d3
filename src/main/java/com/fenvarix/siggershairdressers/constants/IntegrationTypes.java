/*
 * Maps integration-type strings to enum constants. A static block fills a lookup table from
 * values() when the class loads, and getIntegrationType(String) returns the constant whose text
 * matches exactly, or null when none does.
 */
package com.fenvarix.siggershairdressers.constants;

import java.util.HashMap;

public enum IntegrationTypes {
    MEEVO("MEEVO"),
    MEEVO2("MEEVO2"),
    MEEVOTWO("MEEVOTWO"),
    BOOKER("BOOKER"),
    PHOREST("PHOREST");


    private static HashMap<String, IntegrationTypes> map = new HashMap<>();


    private final String integrationType;

    IntegrationTypes(String integrationType) {
        this.integrationType = integrationType;

    }

    public String getIntegrationType() {
        return integrationType;
    }

    static {
        for (IntegrationTypes i : IntegrationTypes.values()) {
            map.put(i.integrationType, i);
        }
    }

    /**
     * The lookup is case-sensitive: "booker" returns null, while "BOOKER" returns BOOKER.
     */
    public static IntegrationTypes getIntegrationType(String integrationType) {
        Globals.log(null, "map :" + map);

        return map.get(integrationType);
    }
}
