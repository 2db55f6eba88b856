// Stand-in for the AdMob SDK of the app's era (no registry serves it): an ad that reports to an AdListener.
package com.google.ads;

/**
 * Empty here; the SDK's Ad declares methods such as loadAd and setAdListener.
 */
public interface Ad {
}
