// Stand-in for the AdMob SDK of the app's era (no registry serves it): a request for an ad, carrying nothing.
package com.google.ads;

/**
 * Holds no settings here, unlike the SDK's AdRequest, which takes keywords and test devices.
 */
public class AdRequest {
	/**
	 * Why an ad failed to arrive. The stand-in never fails, so it names no code.
	 */
	public enum ErrorCode {
	}
}
