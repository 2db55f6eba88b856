/*
 * Fakes an X-ray scan over the live camera image using two stacked surfaces: the preview surface
 * shows the camera, and a transparent overlay surface is drawn on. onCreate reads the scan type,
 * onStart attaches both holders, and surfaceCreated opens the camera for the preview holder only.
 * takeScan freezes the preview and calls drawMyStuff, which blinks the text, loops a sound, and
 * schedules timer tasks that post doTranslate and then showScan to the main-thread handler. These
 * share the canvas, sweep counters, timer, handler and media player, and the pause, stop and back
 * paths cancel the timer and release the player.
 */
package com.welnotor.scanner_xray;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CameraScanActivity extends Activity implements SurfaceHolder.Callback{
	/**
	 * Extra key that SelectXrayActivity reads; any non-null value lets it load one interstitial,
	 * guarded there by a static flag so it happens once per process.
	 */
	public static final String SHOW_AD = "com.welnotor.scannerxray.SHOW_AD";
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	SurfaceHolder surfaceHolder2;
	SurfaceView surfaceView2;
    Camera camera;
    Canvas canvas;
	String scanOrientation;
	MediaPlayer mediaPlayer;
    Handler handler = new Handler();
    Timer timer = new Timer();
    /**
     * Current x of the vertical sweep bar and y of the horizontal one, in pixels; both start at 1
     * and are moved only by doTranslate.
     */
    int translateCntX = 1;
    int translateCntY = 1;
    /**
     * Direction of each bar's next step; doTranslate flips a flag when its bar passes within 5
     * pixels of an edge.
     */
    boolean xDirectionRight = true;
    boolean yDirectionDown = true;
    AlertDialog scanDialog;
	
	
    /**
     * Create a Bitmap for the current scan orientation
     * @param mResource random number, not used.
     * @param size Screen size.
     * @return bitmap returns the Bitmap.
     */
    public Bitmap getBitmap(int mResource, Point size) {
	 	int resId = 0;
	 	Matrix matrix = new Matrix();
	 	Bitmap b, b2, bitmap;
	 		
	 	if(scanOrientation.equals("FRONT")) {
	 		resId = R.drawable.handxray;
	 	}
	 	else if(scanOrientation.equals("LEFT")) {
	 		resId = R.drawable.footxray;
	 	}
	 	else if(scanOrientation.equals("RIGHT")) {
	 		resId = R.drawable.skullxray;
	 	}
	 	// FRONT is scaled with width and height swapped and then rotated 90 degrees, so it ends at
	 	// screen size: on a 1080x1920 screen it is scaled to 1920x1080 and rotated back to
	 	// 1080x1920. LEFT and RIGHT are scaled straight to screen size.
	 	if(scanOrientation.equals("FRONT")) {
	 		b =  BitmapFactory.decodeResource(getResources(), resId);
	 		b2 = Bitmap.createScaledBitmap(b, size.y, size.x, true);
 			matrix.postRotate(90f);
 			bitmap = Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true);
	 	}
		else{
			bitmap =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resId), size.x, size.y, true);
		}
	 	return bitmap;
   }
    
    /**
     * Runs on the main thread, posted by the timer tasks, so its counter updates never race with
     * showScan. One call draws one frame, then moves each bar one step.
     */
    final Runnable doTranslate = new Runnable() {
    	public void run() {
    		// lockCanvas can return null while the surface is not ready; that frame is then
    		// skipped, but the counters still advance below.
    		canvas = surfaceHolder2.lockCanvas();
			Paint linePaint = new Paint();
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int height = size.y;
			// Each step is a twentieth of the screen. With width 1080, SCALEX is 54: x goes 1, 55,
			// 109 and so on, reaches 1081 after 20 steps, which is at least 1075, and then walks
			// back down to 1 and turns again.
			int SCALEX = (width/20);
			int SCALEY = (height/20);
			linePaint.setDither(true);
			Random rnd = new Random();
            // A new random opaque colour each frame makes the bars flicker.
            linePaint.setARGB(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
			
			if(canvas != null) {
				// Clearing to transparent removes the previous frame's bars so the preview under
				// the overlay shows through; only the two new 5-pixel bars are left.
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				canvas.drawRect(translateCntX, 0, translateCntX + 5, height, linePaint);
				canvas.drawRect(0, translateCntY, width, translateCntY + 5, linePaint);
    			surfaceHolder2.unlockCanvasAndPost(canvas);
    		}
			if(xDirectionRight) {
				translateCntX += SCALEX;
				if(translateCntX >= (width-5)) {
					xDirectionRight = false;
				}
			}
			else{
				translateCntX -= SCALEX;
				if(translateCntX <= 5) {
					xDirectionRight = true;
				}
			}
			if(yDirectionDown) {
				translateCntY += SCALEY;
				if(translateCntY >= (height-5)) {
					yDirectionDown = false;
				}
			}
			else{
				translateCntY -= SCALEY;
				if(translateCntY <= 5) {
					yDirectionDown = true;
				}
			}
			
    	}
    };
	
    /**
     * Fires 8000 ms after the scan starts. Cancelling the timer and every pending handler post
     * first stops later doTranslate frames from painting over the finished image.
     */
    final Runnable showScan = new Runnable() {
    	public void run() {
    		timer.cancel();
    		handler.removeCallbacksAndMessages(null);
    		// canvas still holds the last value from doTranslate, so the image is drawn only if at
    		// least one frame got a canvas.
    		if(canvas != null) {
    			canvas = surfaceHolder2.lockCanvas();
    			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    			drawRandomScan();
    			surfaceHolder2.unlockCanvasAndPost(canvas);
    		}
    		// Stopping the player also ends the loop set up in drawMyStuff, whose completion
    		// listener would otherwise restart it.
    		mediaPlayer.stop();
    		TextView txt = (TextView) findViewById(R.id.myText);
    		txt.clearAnimation();
    		txt.setVisibility(View.GONE);
    		showDoneBtn();
    	}
    };
    
    
    /**
     * Draw a random scan
     */
    public void drawRandomScan() {
			Paint p = new Paint();
			Bitmap b;
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			Random rand = new Random();
			int mResource = rand.nextInt(2);  // 0-1
			b = getBitmap(mResource, size);
			
			p.setColor(Color.RED);
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			p.setDither(true);
			
			// Drawn at the origin; getBitmap already sized it to the display, so it covers the
			// overlay.
			canvas.drawBitmap(b, 0, 0, p);
    }
  
    
    /**
     * Look up the AdMob view and start analytics tracking
     */
    public void showAd() {
    	// Lookup your AdView in the layout
	    AdView adView = (AdView)this.findViewById(R.id.adViewCam);
	
	    AdRequest adRequest = new AdRequest();
	    EasyTracker.getInstance().activityStart(this);
    }
    
    public void showDoneBtn() {
    	Button doneBtn = (Button)findViewById(R.id.doneBtn);
    	doneBtn.setVisibility(View.VISIBLE);
    }
    
    /**
     * Return to the scan selection screen after a scan's completion
     * @param v View, not used
     */
    public void doneScan(View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Add the buttons
		builder.setMessage(R.string.dialog_message)
    	   		.setTitle(R.string.dialog_title);
		
		// The yes button finishes this activity; the done button goes to DentalXrayActivity,
		// clearing the activities above it.
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               finish();
		           }
		 });
		builder.setNegativeButton(R.string.dialog_done, new DialogInterface.OnClickListener() {
	  		public void onClick(DialogInterface dialog, int id) {
			 
	  			Intent intent = new Intent(getApplicationContext(), DentalXrayActivity.class);
	  			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  			startActivity(intent);
	  			}
	  		});
		
		// Returns to the selection screen, clearing the activities above it, with the extra that
		// allows its one interstitial.
		Intent intent = new Intent(getApplicationContext(), SelectXrayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(SHOW_AD, "TRUE");
		startActivity(intent);
    }
    

    
    @Override
    public void onBackPressed() {
    		// Cancel pending sweep frames and the final scan before leaving, so no posted Runnable
    		// touches the surfaces or the released player.
    		timer.cancel();
    		handler.removeCallbacksAndMessages(null);
    		if(mediaPlayer != null) {
    			mediaPlayer.stop();
    			mediaPlayer.release();
    			mediaPlayer = null;
    		}
    		Intent intent = new Intent(getApplicationContext(), SelectXrayActivity.class);
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		intent.putExtra(SHOW_AD, "TRUE");
    		startActivity(intent);
    }
    
    /**
     * Called when the Activity stops.
     */
    @Override
    public void onStop() {
    	super.onStop();
    	EasyTracker.getInstance().activityStop(this);
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
    	if(mediaPlayer != null) {
    		mediaPlayer.stop();
    		mediaPlayer.release();
    		mediaPlayer = null;
    	}
    	// Finishing on stop means a scan never resumes; coming back starts from the selection
    	// screen.
    	finish();
    }
    
    /**
     * Release resources.
     */
    @Override
    public void onPause() {
		super.onPause();
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
    	// Releases the camera here too so another app can open it while this one is paused.
    	if(camera != null ) {
    		camera.stopPreview();
    		camera.setPreviewCallback(null);
    		camera.release();
    		camera = null;
    	}
    	finish();
    }
    
   
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scan);
        // Build.VERSION.SDK is the API level as a string; the action bar is hidden only on level
        // 13 and above, which is why NewApi is suppressed.
        if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) { 
        	ActionBar aBar = getActionBar();
        	aBar.hide();
        }
        // Portrait is locked because getBitmap and the sweep math take the display size as
        // portrait width and height.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        Intent intent = getIntent();
        // Holds FRONT, LEFT or RIGHT as passed on by PreScanActivity; getBitmap picks the image
        // from it.
        scanOrientation = intent.getStringExtra(PreScanActivity.SCAN_TYPE);
        
    }

    /**
     * On click camera snapshot
     * @param v View, not used
     */    
    public void takeScan(View v){
    		// All callbacks are null, so no picture data comes back. Stopping the preview freezes
    		// the camera image under the overlay. Without a camera the scan runs over no preview.
    		if(camera != null) {
    			camera.takePicture(null, null, null, null);
    			camera.stopPreview();
    		}
    		Button scanBtn = (Button)findViewById(R.id.camScanButton);
    		scanBtn.setVisibility(View.INVISIBLE);
    
    		tryDrawing();
    }  
    
    
    /**
     * Start the scan animation
     */
    private void tryDrawing() {
    	drawMyStuff();
    }
    
    /**
     * Draw the animating scan text & seeker, also starts a media player to mimic the sound of
     * a scanner and a timer thread to manage the animation of the seeker motion and display the
     * scan image.
     */
    private void drawMyStuff() {
    		
    		TextView myText = (TextView)findViewById(R.id.myText);
    		myText.setTextColor(Color.WHITE);
    		myText.setTextSize(30);
    		Animation anim = new AlphaAnimation(0.3f, 1.0f);
    	    anim.setDuration(500); //You can manage the time of the blink with this parameter
    	    anim.setStartOffset(20);
    	    anim.setRepeatMode(Animation.REVERSE);
    	    // Fades between 30% and full opacity every 500 ms, reversing forever until showScan
    	    // clears the animation.
    	    anim.setRepeatCount(Animation.INFINITE);
    	    myText.startAnimation(anim);
    		
    		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.drawable.scan_sensor);
    		
    		// Restarting on completion loops the scanner sound for the whole scan.
    		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

				@Override
				public void onCompletion(MediaPlayer mp) {
	            		mp.start();
				}
    		});
  			
  			try {
  				mediaPlayer.prepare();
  			} catch (IllegalStateException e) {
  				e.printStackTrace();
  			} catch (IOException e) {
  				e.printStackTrace();
  			}
  			
			mediaPlayer.start();
  		
    		TimerTask mainTask = new TimerTask() {
    			public void run() {
    			 // Post a message to the handler instead of calling methods directly
    				handler.post(showScan);
    			}
    		};
    		// The final image appears 8 seconds after the scan starts.
    		timer.schedule(mainTask, 8000);
    		
    		// Schedules sweep frames every 50 ms from 50 to 10000 ms; since showScan cancels the
    		// timer at 8000 ms, only about 160 of them run.
    		for(int i = 1; i <= 200; i++) {
    			TimerTask task = new TimerTask() {
    				public void run() {
    					handler.post(doTranslate);
    				}
    			};
    			timer.schedule(task, i * 50);
    		}
    }
    
    /* Called when the Activity becomes visible. */
    @Override
    public void onStart() {
        super.onStart();
        surfaceView = (SurfaceView) findViewById(R.id.previewCam);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceView2 = (SurfaceView) findViewById(R.id.drawsurface);
        surfaceHolder2 = surfaceView2.getHolder();
        surfaceHolder2.addCallback(this);
        // A transparent format lets cleared pixels of the overlay show the camera preview beneath.
        surfaceHolder2.setFormat(PixelFormat.TRANSPARENT);
        // Despite its name this only starts analytics tracking, matched by activityStop in onStop.
        showAd();
    }
    

    private void getCameraInstance(){
    	camera = null;
    	camera = Camera.open();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.camera_scan, menu);
        return true;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    		// Called for both holders, and each call starts the preview. The camera is null when
    		// setPreviewDisplay failed.
    		if(camera != null) {
    			camera.startPreview();
    		}
    }

    public void surfaceCreated(SurfaceHolder holder) {
    		// Both holders report here, but only the preview surface opens the camera; releasing
    		// first avoids holding two opens if it is created again.
    		if (holder == surfaceHolder) {
    		    releaseCamera();
                camera = Camera.open();
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    // If the preview cannot be attached the camera is dropped, and takeScan and
                    // surfaceChanged then skip it.
                    camera.release();
                    camera = null;
                }
                return;   
    		}
    }
    public void releaseCamera(){
    	if(camera != null ) {
    		camera.stopPreview();
    		camera.setPreviewCallback(null);
    		camera.release();
    		camera = null;
    	}
    }
    
    public void surfaceDestroyed(SurfaceHolder holder) {
    		// Either holder being destroyed releases the camera, so it is freed as soon as the
    		// first surface goes away.
    		holder.removeCallback(this);
    		if(camera != null ) {
    			camera.stopPreview();
    			camera.setPreviewCallback(null);
    			camera.release();
    			camera = null;
    		}
    }
    

}
