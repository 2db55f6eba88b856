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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Shows the tip matching the chosen scan type and passes that type on to CameraScanActivity.
 */
public class PreScanActivity extends Activity {
	/**
	 * Same key string as SelectXrayActivity.SCAN_TYPE, so the value stored under either constant
	 * is found.
	 */
	public final static String SCAN_TYPE = "com.welnotor.scannerxray.SCANTYPE";
	String scanType;
	
	/**
	 * Create Activity and read the selected scan type
	 */
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) { 
        	ActionBar aBar = getActionBar();
        	aBar.hide();
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pre_scan);
        
        Intent intent = getIntent();
        // initTip calls equals on this in onStart, so the launching intent must carry the extra.
        scanType = intent.getStringExtra(SelectXrayActivity.SCAN_TYPE);
	}

    @Override
    public void onStop() {
    	super.onStop();
    	EasyTracker.getInstance().activityStop(this);
    }
	
    @Override
    public void onStart() {
    	super.onStart();

    	// onStart runs on every return to this screen, so the ad request and tip setup repeat each
    	// time.
    	AdView adView = (AdView)this.findViewById(R.id.adViewPre);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	    initTip();
	    
	    EasyTracker.getInstance().activityStart(this);
    }
    
    /**
     * Launch the TipsActivity.
     * @param view View, not used
     */
    public void launchReadMore(View view){
    	Intent intent = new Intent(this, TipsActivity.class);
        startActivity(intent);
    }
  
    /**
     * Start the camera scan Activity
     * @param view View, not used
     */
    public void launchCameraScan(View view){
    		Intent intent = new Intent(this, CameraScanActivity.class);
        // The value is forwarded unchanged; CameraScanActivity matches it against FRONT, LEFT and
        // RIGHT.
        intent.putExtra(SCAN_TYPE, scanType);
        startActivity(intent);
    }
    
    /**
     * Change the tip text and image to match the type of scan selected
     */
    public void initTip() {
    		ImageView img = (ImageView)findViewById(R.id.typeImg);
    		TextView txt = (TextView)findViewById(R.id.preTxt1);
    	
	    // A type matching none of the branches keeps the layout's default tip and image.
	    if(scanType.equals("FRONT")) {
	    		// the layout's default tip and image already match the front scan
	    }
	    else if(scanType.equals("LEFT")) {
	    		txt.setText(R.string.pretip_left_scan);
	    		img.setBackgroundResource(R.drawable.x_ray_skull_side_view_left);
	    }
	    else if(scanType.equals("RIGHT")) {
	    		txt.setText(R.string.pretip_right_scan);
	    		img.setBackgroundResource(R.drawable.x_ray_skull_side_view_right);
	    }
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pre_scan, menu);
        return true;
    }
}
