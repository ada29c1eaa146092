// Stand-in for the maker's tracker library: the app-open ad actions it logs.
package com.bazooka.firebasetrackerlib;

public enum TrackActions {
    AOA_SHOW_FROM_START, AOA_LOADED_FAILED, AOA_START_LOAD, AOA_LOADED_SUCCESS, AOA_SHOW_IN_SPLASH, AOA_LOAD_IN_SPLASH
}
