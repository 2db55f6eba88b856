package com.welnotor.scanner_xray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent of the manifest's launcher activity. */
	static Intent launcher() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welnotor.scanner_xray");
	}

	@Test
	public void takeXrayOpensSelection() throws Exception {
		Activity main = start(launcher());
		main.findViewById(R.id.scan_btn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SelectXrayActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Every screen, started as the app starts it (with a scan type where one is read). */
	static List<ActivityController<? extends Activity>> screens() {
		List<ActivityController<? extends Activity>> screens = new ArrayList<>();
		for(Class<? extends Activity> type : Arrays.asList(DentalXrayActivity.class, SelectXrayActivity.class,
				PreScanActivity.class, CameraScanActivity.class, TipsActivity.class)) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
					.putExtra(SelectXrayActivity.SCAN_TYPE, "FRONT");
			screens.add(Robolectric.buildActivity(type, intent).setup());
		}
		return screens;
	}

	@Test
	public void everyScreenTracksItsStartAndStop() {
		for(ActivityController<? extends Activity> screen : screens()) {
			screen.pause().stop();
			List<String> logged = new ArrayList<>();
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
			assertTrue(screen.get().onCreateOptionsMenu(new RoboMenu(screen.get())));
		}
	}
}
