package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad type: no ad server is reachable here.
 */
public interface Ad {
}
