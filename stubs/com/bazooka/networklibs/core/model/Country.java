// Stand-in for the maker's network library: the country lookup's answer.
package com.bazooka.networklibs.core.model;

public class Country {
    public String countryCode = "";
}
