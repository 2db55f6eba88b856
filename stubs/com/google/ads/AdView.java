// Stand-in for the AdMob SDK of the app's era (no registry serves it): a banner that layouts hold and that shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here; the SDK's AdView extends RelativeLayout.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Asks for a banner; no ad server is reached and nothing is added to the view.
	 * @param request AdRequest, not used
	 */
	public void loadAd(AdRequest request) {
	}
}
