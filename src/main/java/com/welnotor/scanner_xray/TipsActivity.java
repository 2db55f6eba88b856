/*
 * Shows the tips layout in portrait with the action bar hidden, and reports its start and stop to
 * EasyTracker, in the same way as the launcher screen.
 */
package com.welnotor.scanner_xray;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Shows the front, left and right scan tips.
 */
public class TipsActivity extends Activity {
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The API level string is parsed and compared with 13; older versions keep their action
        // bar.
        if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) { 
        	ActionBar aBar = getActionBar();
        	aBar.hide();
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_tips);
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
}
