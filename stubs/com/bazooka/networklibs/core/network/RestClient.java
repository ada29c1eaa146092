// Stand-in for the maker's network library: the client whose service makes the country lookup call.
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.model.Country;

import b9.s_2;

public class RestClient {
    public interface Service {
        s_2 getIpApiLocale(String url);
    }

    private static RestClient instance;
    private final Service service = url -> new s_2(Country.class);

    public static RestClient getInstance() {
        if (instance == null) instance = new RestClient();
        return instance;
    }

    public Service getService() {
        return service;
    }
}
