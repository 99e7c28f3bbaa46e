package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner size (an ad service, not rebuilt here).
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
