/*
 * Runs the app under Robolectric: typing fields, picking a photo through a faked content stream,
 * and checking the extras passed to the licence screen. It also checks the field order and photo
 * on that screen, the ad banner toggle, saving to disk and the gallery of saved files.
 * Utill.bitthree and oneapp_const.isActive_adMob are static and shared between tests, so tests set
 * or restore them themselves.
 */
package oneapp.fake.driving;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The order matches e1 to e7 and the extras that MainActivity writes.
	 */
	static final String[] KEYS = {"name", "dob", "mno", "add", "country", "issdate", "expdate"};
	/**
	 * This is the same folder that the gallery reads and that saving writes to.
	 */
	static final File DIR = new File("/sdcard/Fake_DrivingLicenece_ONEAPP/");

	License_View view() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), License_View.class);
		// The "!" suffix sets these values apart from the "?" text typed in the main-screen test.
		for (String k : KEYS) it.putExtra(k, k + "!");
		return Robolectric.buildActivity(License_View.class, it).setup().get();
	}

	Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	byte[] jpeg(int width) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only the width varies, so tests can tell images apart by the decoded width. For example,
		// jpeg(5) decodes with width 5.
		Bitmap.createBitmap(width, 2, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/**
	 * delete removes DIR only when it is a plain file or an empty folder, so a folder that still
	 * holds files survives. Its files are then deleted one by one, and either way an empty folder
	 * is left.
	 */
	void emptyDir() {
		DIR.delete();
		DIR.mkdirs();
		for (File f : DIR.listFiles()) f.delete();
	}

	@Test
	public void startCreatesLicenceWithTypedFieldsAndChosenPhoto() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("oneapp.fake.driving");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity m = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		EditText[] fields = {m.e1, m.e2, m.e3, m.e4, m.e5, m.e6, m.e7};
		for (int i = 0; i < 7; i++) fields[i].setText(KEYS[i] + "?");
		m.btn_photo.performClick();
		Intent pick = next(m);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri uri = Uri.parse("content://photos/1");
		shadowOf(m.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(5)));
		// Delivering the result calls onActivityResult, which decodes the registered 5-pixel-wide
		// JPEG.
		shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(5, Utill.bitthree.getWidth());
		m.btn_create.performClick();
		Intent it = next(m);
		assertEquals(License_View.class.getName(), it.getComponent().getClassName());
		for (String k : KEYS) assertEquals(k + "?", it.getStringExtra(k));
	}

	@Test
	public void licenceShowsFieldsInOrderAndPhoto() {
		Utill.bitthree = Bitmap.createBitmap(3, 3, Bitmap.Config.RGB_565);
		License_View v = view();
		String shown = "";
		for (TextView t : new TextView[] {v.t4, v.t5, v.t6, v.t7, v.t8, v.t9, v.t10}) shown += t.getText() + " ";
		// Expected order puts add before mno, unlike the e3/e4 order on the form.
		assertEquals("name! dob! add! mno! country! issdate! expdate! ", shown);
		assertSame(Utill.bitthree, ((BitmapDrawable) v.iv1.getDrawable()).getBitmap());
	}

	@Test
	public void newStartsMainActivity() {
		License_View v = view();
		v.ll_new.performClick();
		assertEquals(MainActivity.class.getName(), next(v).getComponent().getClassName());
	}

	@Test
	public void bannerOnlyWhenAdsActive() {
		License_View v = view();
		ShadowLooper.idleMainLooper();
		// The banner is added only after the posted main-looper work runs, hence the idle call
		// first.
		assertEquals(1, ((ViewGroup) v.findViewById(R.id.adView)).getChildCount());
		oneapp_const.isActive_adMob = false;
		try {
			assertEquals(0, ((ViewGroup) view().findViewById(R.id.adView)).getChildCount());
		} finally {
			// Restoring the flag in finally keeps ads on for later tests even if the assertion
			// fails.
			oneapp_const.isActive_adMob = true;
		}
	}

	@Test
	public void saveWritesJpegAndOpensCreations() throws Exception {
		emptyDir();
		// With a plain file in place of the folder the save cannot succeed, and no gallery screen
		// may be started.
		DIR.delete();
		DIR.createNewFile();
		License_View v = view();
		v.ll_save.performClick();
		assertNull(next(v));
		emptyDir();
		v.ll_save.performClick();
		File[] files = DIR.listFiles();
		assertEquals(1, files.length);
		byte[] b = Files.readAllBytes(files[0].toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertArrayEquals(new byte[] {-1, -40}, new byte[] {b[0], b[1]});
		assertEquals(Connect_Mycreation.class.getName(), next(v).getComponent().getClassName());
	}

	@Test
	public void creationsShowsEachSavedJpeg() throws Exception {
		emptyDir();
		Files.write(new File(DIR, "a.jpg").toPath(), jpeg(4));
		Files.write(new File(DIR, "b.jpg").toPath(), jpeg(4));
		Connect_Mycreation c = Robolectric.buildActivity(Connect_Mycreation.class).setup().get();
		assertEquals(2, c.ll_images.getChildCount());
	}
}
