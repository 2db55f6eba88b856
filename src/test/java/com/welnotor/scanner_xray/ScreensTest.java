/*
 * Checks the screens before a scan by starting each activity with Robolectric and following the
 * intents it fires. start builds the activity that an intent names, next takes the intent that an
 * activity started and checks its target, and find and click locate views by their string
 * resource, as a user reads them. The tests follow the path from launcher to selection to each
 * type's tip screen and on to the scan, then check every screen's EasyTracker logging and options
 * menu. screens() gives every activity a FRONT scan type, since the tip and scan screens read it;
 * the others ignore it.
 */
package com.welnotor.scanner_xray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/**
 * The screens before the scan, started and joined as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Starts the activity that the intent names, as the system would. */
	static Activity start(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the named class is not an Activity; setup()
		// takes the activity to resumed and visible.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent of the manifest's launcher activity. */
	static Intent launcher() {
		// Resolved through the package manager, so the test follows whichever activity the
		// manifest marks as launcher; the result is null if there is none.
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welnotor.scanner_xray");
	}

	/** The views that show the string. */
	static List<View> find(Activity activity, int text) {
		ArrayList<View> found = new ArrayList<>();
		// The whole decor view tree is searched; a TextView matches when its text contains the
		// string, ignoring case, so longer texts count too.
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	/** Clicks the view that shows the string, as the user would. */
	static void click(Activity activity, int text) {
		// Throws IndexOutOfBoundsException when no view shows the string; with several matches,
		// the first one found is clicked.
		find(activity, text).get(0).performClick();
	}

	static Intent next(Activity activity, Class<? extends Activity> expected) {
		// The intent is taken off the queue, so two calls check two successive starts; if nothing
		// was started it is null, and the next line throws NullPointerException.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static void assertTip(Activity pre, int tip, int image) {
		assertEquals(pre.getString(tip), ((TextView) pre.findViewById(R.id.preTxt1)).getText().toString());
		// Checks that the background was inflated from the given drawable resource, not just that
		// an image is present.
		assertEquals(image, shadowOf(pre.findViewById(R.id.typeImg).getBackground()).getCreatedFromResId());
	}

	@Test
	public void takeXrayOpensSelection() throws Exception {
		Activity main = start(launcher());
		main.findViewById(R.id.scan_btn).performClick();
		next(main, SelectXrayActivity.class);
	}

	@Test
	public void eachTypeButtonOpensItsTipAndBackCloses() throws Exception {
		Activity select = start(new Intent(RuntimeEnvironment.getApplication(), SelectXrayActivity.class));
		int[] buttons = {R.string.select_front, R.string.select_left, R.string.select_right};
		String[] types = {"FRONT", "LEFT", "RIGHT"};
		for(int i = 0; i < buttons.length; i++) {
			click(select, buttons[i]);
			// Each click must start PreScanActivity with the matching type; these intents are
			// checked but not started.
			assertEquals(types[i], next(select, PreScanActivity.class).getStringExtra(SelectXrayActivity.SCAN_TYPE));
		}
		select.onBackPressed();
		assertTrue(select.isFinishing());
	}

	@Test
	public void leftTipLeadsToMoreTipsAndToALeftScan() throws Exception {
		Activity main = start(launcher());
		main.findViewById(R.id.scan_btn).performClick();
		Activity select = start(next(main, SelectXrayActivity.class));
		click(select, R.string.select_left);
		Activity pre = start(next(select, PreScanActivity.class));
		assertTip(pre, R.string.pretip_left_scan, R.drawable.x_ray_skull_side_view_left);
		// The tip screen stays in place after starting TipsActivity, so the same activity is
		// clicked again for the scan.
		click(pre, R.string.read_more_tips);
		next(pre, TipsActivity.class);
		click(pre, R.string.title_activity_camera_scan);
		assertEquals("LEFT", next(pre, CameraScanActivity.class).getStringExtra(PreScanActivity.SCAN_TYPE));
	}

	@Test
	public void frontKeepsTheLayoutsTipAndRightShowsItsOwn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreScanActivity.class);
		assertTip(start(intent.putExtra(SelectXrayActivity.SCAN_TYPE, "FRONT")),
				R.string.pretip_front_scan, R.drawable.select_skull_front_view);
		// The same intent is reused; putExtra replaces the FRONT type, so this start reads RIGHT.
		assertTip(start(intent.putExtra(SelectXrayActivity.SCAN_TYPE, "RIGHT")),
				R.string.pretip_right_scan, R.drawable.x_ray_skull_side_view_right);
	}

	@Test
	public void tipsShowEveryTipUnderItsTitle() throws Exception {
		Activity tips = start(new Intent(RuntimeEnvironment.getApplication(), TipsActivity.class));
		for(int text : new int[] {R.string.frag_title1, R.string.frontScan_tip, R.string.frag_title2,
				R.string.leftScan_tip, R.string.frag_title3, R.string.rightScan_tip}) {
			// Exactly one view contains each title and each tip.
			assertEquals(1, find(tips, text).size());
		}
	}

	/** Every screen, started as the app starts it (with a scan type where one is read). */
	static List<ActivityController<? extends Activity>> screens() {
		List<ActivityController<? extends Activity>> screens = new ArrayList<>();
		for(Class<? extends Activity> type : Arrays.asList(DentalXrayActivity.class, SelectXrayActivity.class,
				PreScanActivity.class, CameraScanActivity.class, TipsActivity.class)) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
					.putExtra(SelectXrayActivity.SCAN_TYPE, "FRONT");
			// setup leaves each screen resumed, so tests can pause and stop it or use its menu.
			screens.add(Robolectric.buildActivity(type, intent).setup());
		}
		return screens;
	}

	@Test
	public void everyScreenTracksItsStartAndStop() {
		for(ActivityController<? extends Activity> screen : screens()) {
			// onStart has already run in setup; pause then stop drives onStop.
			screen.pause().stop();
			List<String> logged = new ArrayList<>();
			// ShadowLog keeps every line logged in this test, so earlier screens' lines are here
			// too; matching on the simple class name keeps each screen's check separate.
			for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyTracker")) {
				logged.add(item.msg);
			}
			String name = screen.get().getClass().getSimpleName();
			assertTrue(name, logged.contains("activityStart " + name));
			assertTrue(name, logged.contains("activityStop " + name));
		}
	}

	@Test
	public void optionsMenusInflate() {
		for(ActivityController<? extends Activity> screen : screens()) {
			// onCreateOptionsMenu must inflate its menu and return true, which tells Android that
			// the menu is to be shown.
			assertTrue(screen.get().onCreateOptionsMenu(new RoboMenu(screen.get())));
		}
	}
}
