/*
 * Drives CameraScanActivity under Robolectric. open builds the activity with a scan type and sends
 * the surface callbacks that a device would send. Each test then checks one path: the timed sweep
 * with its looping sound, drawing with no camera, the x-ray picture for each type, Done and Back
 * returning to SelectXrayActivity, and the camera being released on pause. Timing mixes the paused
 * main looper with real sleeps, because the scan's Timer runs on its own thread. The media info
 * provider is set before every test so that the shadow MediaPlayer can prepare the sound.
 */
package com.welnotor.scanner_xray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The scan screen; the test does the host's part: it fires the surface callbacks and gives the
 * media player its media info.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanActivityTest {
	/**
	 * Set by open and kept so that a test can drive later lifecycle steps, as the pause in
	 * leavingReleasesTheCameraAndFinishes does.
	 */
	ActivityController<CameraScanActivity> controller;

	@Before
	public void giveTheSoundItsMediaInfo() {
		// Every sound source gets a length of 1000 ms and no preparation delay, so the sound
		// completes after one second of looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Opens the scan screen for the type, with its surfaces created and sized, previewCam first. */
	CameraScanActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraScanActivity.class)
				.putExtra(PreScanActivity.SCAN_TYPE, type);
		// setup() runs create, start, resume and visible, so the layout and its surface views
		// exist before the callbacks below.
		controller = Robolectric.buildActivity(CameraScanActivity.class, intent).setup();
		CameraScanActivity scan = controller.get();
		for(int id : new int[] {R.id.previewCam, R.id.drawsurface}) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(id)).getFakeSurfaceHolder();
			// The callback list is copied first, so a callback that registers or removes callbacks
			// during surfaceCreated cannot disturb the loop.
			for(SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
				callback.surfaceCreated(holder);
			}
			// Calls surfaceChanged on every callback with a 320 by 470 size.
			holder.emitSurfaceChanged(PixelFormat.RGBX_8888, 320, 470);
		}
		return scan;
	}

	/** Waits on the wall clock, where the code's Timer runs, idling the main looper meanwhile. */
	static void waitInRealTime(long millis) throws InterruptedException {
		// Polls every 50 ms, so a wait can overshoot by up to one sleep; for example, 7000 ms is
		// about 140 passes. Each pass runs whatever the Timer thread has posted to the main
		// looper, which otherwise stays paused.
		long end = System.currentTimeMillis() + millis;
		while(System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aScanSweepsWithSoundThenShowsDone() throws Exception {
		CameraScanActivity scan = open("LEFT");
		Camera camera = scan.camera;
		// The preview is already running because of the surface callbacks sent in open.
		assertTrue(shadowOf(camera).isPreviewing());
		View scanButton = scan.findViewById(R.id.camScanButton);
		scanButton.performClick();
		assertEquals(View.INVISIBLE, scanButton.getVisibility());
		assertFalse(shadowOf(camera).isPreviewing());
		// the sound loops: on completion it starts again
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(scan.mediaPlayer.isPlaying());
		View text = scan.findViewById(R.id.myText);
		View done = scan.findViewById(R.id.doneBtn);
		// At about 7 s the sweep has moved more than one step but the text still shows and Done is
		// hidden; at about 8.5 s the text is gone, the sound has stopped and Done shows.
		waitInRealTime(7000);
		assertTrue(scan.translateCntX > 1);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.INVISIBLE, done.getVisibility());
		waitInRealTime(1500);
		assertEquals(View.GONE, text.getVisibility());
		assertFalse(scan.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, done.getVisibility());
	}

	@Test
	public void withoutACameraTheSurfacesChangeAndTheScanStillRuns() {
		CameraScanActivity scan = open("LEFT");
		// as surfaceCreated leaves it when setPreviewDisplay fails
		scan.camera = null;
		// With no camera, a new surfaceChanged on drawsurface must not throw, and the scan must
		// still start its sound.
		shadowOf((SurfaceView) scan.findViewById(R.id.drawsurface)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBX_8888, 320, 470);
		scan.findViewById(R.id.camScanButton).performClick();
		assertTrue(scan.mediaPlayer.isPlaying());
	}

	/**
	 * NATIVE graphics makes Bitmap and Canvas hold real pixels, so getPixel reads back what
	 * drawRandomScan painted.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theXrayPictureOfEachTypeFillsTheScreen() {
		CameraScanActivity scan = open("FRONT");
		Point size = new Point();
		scan.getWindowManager().getDefaultDisplay().getSize(size);
		String[] types = {"FRONT", "LEFT", "RIGHT"};
		// Index-aligned with types: FRONT uses handxray, LEFT uses footxray and RIGHT uses
		// skullxray.
		int[] images = {R.drawable.handxray, R.drawable.footxray, R.drawable.skullxray};
		for(int i = 0; i < types.length; i++) {
			// Each type gets a fresh bitmap, so a picture left over from an earlier type cannot
			// pass the check.
			Bitmap screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
			scan.canvas = new Canvas(screen);
			// Set directly, without a new intent, so one activity can draw all three types.
			scan.scanOrientation = types[i];
			scan.drawRandomScan();
			// The reference is the drawable's top-left pixel; both pixels checked must match it,
			// one near the top-left corner and one near the bottom-right.
			int colour = BitmapFactory.decodeResource(scan.getResources(), images[i]).getPixel(0, 0);
			// a portrait screen: FRONT, scaled to landscape, is filled only once it is rotated
			assertEquals(types[i], colour, screen.getPixel(1, 1));
			assertEquals(types[i], colour, screen.getPixel(size.x - 2, size.y - 2));
		}
	}

	@Test
	public void doneReturnsToTheSelectionWhereOneInterstitialShows() throws Exception {
		// a new process: no interstitial asked for yet
		SelectXrayActivity.adShown = false;
		DentalXrayActivity.numAdsShown = 0;
		CameraScanActivity scan = open("LEFT");
		scan.findViewById(R.id.doneBtn).performClick();
		Intent back = ScreensTest.next(scan, SelectXrayActivity.class);
		// The extra "TRUE" under SHOW_AD asks the selection to show an interstitial, and CLEAR_TOP
		// brings back the existing selection instead of stacking another.
		assertEquals("TRUE", back.getStringExtra(CameraScanActivity.SHOW_AD));
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		ScreensTest.start(back);
		// Runs the onReceiveAd that the stub InterstitialAd posts from loadAd, after which the
		// dialog is showing.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals(1, DentalXrayActivity.numAdsShown);
		// A second start in the same process leaves the count at 1 and the same latest dialog: one
		// interstitial per process.
		ScreensTest.start(back);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, DentalXrayActivity.numAdsShown);
		assertEquals(ad, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backStopsTheScanAndReturnsToTheSelection() throws Exception {
		CameraScanActivity before = open("RIGHT");
		// Back before any scan must also return to the selection with SHOW_AD set.
		before.onBackPressed();
		assertEquals("TRUE", ScreensTest.next(before, SelectXrayActivity.class).getStringExtra(CameraScanActivity.SHOW_AD));
		CameraScanActivity during = open("RIGHT");
		during.findViewById(R.id.camScanButton).performClick();
		// Back during the sweep must release the sound player and clear the field.
		during.onBackPressed();
		assertNull(during.mediaPlayer);
		ScreensTest.next(during, SelectXrayActivity.class);
	}

	@Test
	public void leavingReleasesTheCameraAndFinishes() {
		CameraScanActivity scan = open("FRONT");
		Camera camera = scan.camera;
		// Pausing alone must release the camera, clear the field and finish the activity.
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		assertNull(scan.camera);
		assertTrue(scan.isFinishing());
	}
}
