package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's info (the SDK cannot be had here): the settings in force.
 */
public class FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
