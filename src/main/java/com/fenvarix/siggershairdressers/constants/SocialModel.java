package com.fenvarix.siggershairdressers.constants;

/**
 * A titled link; for family members the url holds the pair of ids or the "true"/"false" mark.
 */
public class SocialModel {

    private String title;
    /**
     * selectMembers treats exactly "true" here as the pre-selected member.
     */
    private String url;
    /**
     * For family members, holds the SLC and client ids joined by "@#@", which selectMembers splits
     * apart.
     */
    private String slcClientId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSlcClientId() {
        return slcClientId;
    }

    public void setSlcClientId(String slcClientId) {
        this.slcClientId = slcClientId;
    }
}
