/*
 * Shows the app's opening screen in portrait with the action bar hidden. Its Take X-Ray button
 * calls launchSelect, which starts SelectXrayActivity. onStart and onStop report the time the
 * screen is visible to EasyTracker.
 */
package com.welnotor.scanner_xray;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * The launcher screen: its Take X-Ray button opens SelectXrayActivity.
 */
public class DentalXrayActivity extends Activity {
	/**
	 * Interstitials requested in this process; SelectXrayActivity counts each request.
	 */
	static int numAdsShown = 0;
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Build.VERSION.SDK is the API level as a string, so it is parsed before the comparison;
        // below API 13 the action bar is left as it is.
        if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) { 
        	ActionBar aBar = getActionBar();
        	aBar.hide();
        }
        // The screen stays in portrait however the device is held.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_xray);
	}
	
	@Override
    public void onStart() {
    	super.onStart();
    	EasyTracker.getInstance().activityStart(this);
    }
	
	@Override
    public void onStop() {
    	super.onStop();
    	EasyTracker.getInstance().activityStop(this);
    }
	
	/**
	 * On click Take X-Ray: open the scan type selection
	 * @param view View, not used
	 */
	public void launchSelect(View view) {
		// An explicit intent, so SelectXrayActivity is started with no extras.
		Intent intent = new Intent(this, SelectXrayActivity.class);
		startActivity(intent);
	}
}
