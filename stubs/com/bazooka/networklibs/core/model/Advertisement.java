// Stand-in for the maker's network library: the ad configuration (which networks, which first, by country).
package com.bazooka.networklibs.core.model;

public class Advertisement {
    private boolean adMob;
    private boolean facebook;
    private boolean typeAdFirst;
    private String local;
    private String listCountryFacebookTarget;

    public Advertisement(boolean adMob, boolean facebook, boolean typeAdFirst, String local, String listCountryFacebookTarget) {
        this.adMob = adMob;
        this.facebook = facebook;
        this.typeAdFirst = typeAdFirst;
        this.local = local;
        this.listCountryFacebookTarget = listCountryFacebookTarget;
    }

    public boolean isAdMob() {
        return adMob;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public boolean isTypeAdFirst() {
        return typeAdFirst;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getListCountryFacebookTarget() {
        return listCountryFacebookTarget;
    }
}
