package com.welnotor.scanner_xray;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Lets the user pick a scan type. As the AdListener, it shows the interstitial once it has loaded.
 */
public class SelectXrayActivity extends Activity implements AdListener {
	InterstitialAd interstitial;
	
	String showAd = null;
	public final static String SCAN_TYPE = "com.welnotor.scannerxray.SCANTYPE";
	/**
	 * Static, so it holds across every instance in the process: at most one interstitial is
	 * requested per process lifetime.
	 */
	static boolean adShown = false;
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) { 
        	ActionBar aBar = getActionBar();
        	aBar.hide();
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_select_xray);
        
        
        Intent intent = getIntent();
        // CameraScanActivity sets this extra when a scan ends or back is pressed. Without it, no
        // interstitial is requested.
        showAd = intent.getStringExtra(CameraScanActivity.SHOW_AD);
    
	}
	
	@Override
    public void onStart() {
    	super.onStart();
    	EasyTracker.getInstance().activityStart(this);
    	if(showAd != null && !adShown) {
    		// Create an ad.
    		      interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
    		      // Counted when the ad is requested, before it loads or is shown.
    		      DentalXrayActivity.numAdsShown++;
    		      
	    		      AdRequest adRequest = new AdRequest();
	    	    	  // Begin loading your interstitial.
	    	    	  interstitial.loadAd(adRequest);
	    	    	  interstitial.setAdListener(this);
	    		      adShown = true; 
    		
    	}
        
    }
	
	@Override
    public void onStop() {
    	super.onStop();
    	EasyTracker.getInstance().activityStop(this);
    }
	
	/**
	 * Launch the PreScanActivity, which shows the tip for the type and hands it on to the scan
	 * @param s String, the type of scan to display
	 */
	public void launchScan(String s) {
		Intent intent = new Intent(this, PreScanActivity.class);
		// getBitmap and initTip only recognise FRONT, LEFT and RIGHT.
		intent.putExtra(SCAN_TYPE, s);
    startActivity(intent);
	}
	
	/**
	 * On click select left scan
	 * @param view View, not used
	 */
	public void launchLeftScan(View view) {
		launchScan("LEFT");
	}
	
	/**
	 * On click select right scan
	 * @param view View, not used
	 */
	public void launchRightScan(View view) {
		launchScan("RIGHT");
	}
	
	/**
	 * On click select front scan
	 * @param view View, not used
	 */
	public void launchFrontScan(View view) {
		launchScan("FRONT");
	}
	
	@Override
    public void onBackPressed() {
    		finish();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.select_xray, menu);
		return true;
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		 // Only the interstitial created in onStart is shown, and only once it has been received.
		 if (ad == interstitial) {
	          interstitial.show();
	        }
	}
	

}
