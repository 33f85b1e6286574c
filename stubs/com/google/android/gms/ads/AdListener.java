// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt here): only what this app calls.
package com.google.android.gms.ads;

/**
 * Ad events; the app overrides what it wants to hear of.
 */
public abstract class AdListener {

	/** Called when a shown full-screen ad has been dismissed. */
	public void onAdClosed() {
	}
}
