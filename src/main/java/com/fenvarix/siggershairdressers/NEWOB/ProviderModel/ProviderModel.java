package com.fenvarix.siggershairdressers.NEWOB.ProviderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of api/providers: status 1 when the service is known.
 */
public class ProviderModel {
    public int status;
    /**
     * Starts empty, so a reply that lacks the list still iterates.
     */
    public List<Serviceprovider> serviceproviders = new ArrayList<>();
}
