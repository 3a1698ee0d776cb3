/*
 * Drives each screen under Robolectric by starting activities, clicking views and reading the
 * intents they start through shadows. Because the screens pass data through Glob's static fields,
 * the @Before method puts back fixed names and clears both photos. Tests that open a screen after
 * a dialog sleep on the real clock and then idle the main looper before reading the started
 * intent.
 */
package com.dorralin.lovecalculatormachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void reset() {
        // Resetting before every test makes results independent of test order, since static fields
        // outlive a single activity.
        Glob.get1 = "Romeo";
        Glob.get2 = "Juliet";
        Glob.photo = Glob.photo1 = null;
        Glob.result = Glob.result1 = null;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so the views are bound when
        // this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits out the 2 s dialog thread and returns the screen it opened. */
    private static Intent afterDialog(Activity activity) throws InterruptedException {
        // The extra 500 ms is margin; idling afterwards runs whatever is queued on the main looper
        // before the started intent is read.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        // This returns null when nothing was started, so a caller's getComponent() would then
        // fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int shownRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashStartsMachineWithNamesAndPickedPhoto() {
        Splash splash = start(Splash.class);
        splash.findViewById(R.id.imgMale).performClick();
        // The picker intent is captured so the result below can be sent back under its own request
        // code.
        Intent pick = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // A one-byte stream lets openInputStream succeed; the non-null check below relies on the
        // test environment's decoder returning a bitmap for these bytes.
        shadowOf(splash.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1}));
        // The result goes to onActivityResult with the avatar's request code, so the male fields
        // of Glob are filled.
        shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, Glob.photo);
        assertNotNull(Glob.result);

        ((EditText) splash.findViewById(R.id.edtMale)).setText("Tom");
        ((EditText) splash.findViewById(R.id.edtFemale)).setText("Ann");
        splash.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, yet the names reach it through Glob.
        ResultActivity machine = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        assertEquals("Tom", machine.txtMale.getText().toString());
        assertEquals("Ann", machine.txtFemale.getText().toString());
        // assertSame demands the very bitmap stored by the pick; an equal copy would fail.
        assertSame(Glob.result, ((BitmapDrawable) machine.imgMale.getDrawable()).getBitmap());
        // No photo was picked for her, so the default icon stays.
        assertEquals(R.drawable.icon, shownRes(machine.imgFemale));
    }

    @Test
    public void machineButtonsOpenTheirScreensAfterTheDialog() throws Exception {
        ResultActivity machine = start(ResultActivity.class);
        assertEquals(R.drawable.icon, shownRes(machine.imgMale));
        assertEquals(R.drawable.icon, shownRes(machine.imgFemale));
        // Each click is checked before the next, because getNextStartedActivity consumes the
        // started intents one at a time.
        machine.imgCompatibility.performClick();
        assertEquals(Compatibility.class.getName(), afterDialog(machine).getComponent().getClassName());
        machine.imgKiss.performClick();
        assertEquals(KissTest.class.getName(), afterDialog(machine).getComponent().getClassName());
        machine.imgBabies.performClick();
        assertEquals(Babies.class.getName(), afterDialog(machine).getComponent().getClassName());
    }

    @Test
    public void compatibilityAndBabiesShowNamesAndAResultInRange() {
        // A random result cannot be proved in range, so it is sampled; with n = 5 a given value
        // goes unseen in 20 draws with chance (4/5)^20, about 1.2%.
        for (int i = 0; i < 20; i++) {
            Compatibility compatibility = start(Compatibility.class);
            assertEquals("Romeo", compatibility.txtMale.getText().toString());
            assertEquals("Juliet", compatibility.txtFemale.getText().toString());
            String percent = compatibility.txtResult.getText().toString();
            assertTrue(percent.endsWith("%"));
            // The trailing "%" is stripped, so "57%" parses to 57.
            int value = Integer.parseInt(percent.substring(0, percent.length() - 1));
            assertTrue(percent, value >= 1 && value <= 100);

            Babies babies = start(Babies.class);
            assertEquals("Romeo", babies.txtMale.getText().toString());
            assertEquals("Juliet", babies.txtFemale.getText().toString());
            int count = Integer.parseInt(babies.txtResult.getText().toString());
            assertTrue(count >= 1 && count <= 5);
        }
    }

    @Test
    public void longPressOnLipsOpensKissResult() throws Exception {
        KissTest kiss = start(KissTest.class);
        assertEquals("Romeo", kiss.txtMale3.getText().toString());
        // The lips respond to a long press, not a plain click.
        kiss.imgKiss.performLongClick();
        assertEquals(R.drawable.beso_on, shownRes(kiss.imgKiss));
        assertEquals(KissResult.class.getName(), afterDialog(kiss).getComponent().getClassName());
    }

    @Test
    public void kissResultShowsAKissAndBannerOnlyOnline() {
        KissResult online = start(KissResult.class);
        String kiss = online.getResources().getResourceEntryName(shownRes(online.imgkissResult));
        // The pattern accepts k_1 to k_12: one digit 1 to 9, or 1 followed by 0 to 2; k_0 and k_13
        // fail.
        assertTrue(kiss, kiss.matches("k_([1-9]|1[0-2])"));
        RelativeLayout banner = online.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; it is set before the second activity starts so
        // that its onCreate sees it.
        shadowOf(cm).setActiveNetworkInfo(null);
        KissResult offline = start(KissResult.class);
        RelativeLayout hidden = offline.findViewById(R.id.adView);
        assertEquals(android.view.View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());
    }

    @Test
    public void kissResultBackAndShare() {
        KissResult result = start(KissResult.class);
        result.imgKissBack.performClick();
        assertEquals(ResultActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        result.imgKissShare.performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The shared image must be a content URI, not a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(Glob.app_name + " Create By : " + Glob.packge_name, share.getStringExtra(Intent.EXTRA_TEXT));

        // The media store refuses the second copy (id 2; no storage permission): no crash, no share.
        shadowOf(result.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2),
                () -> { throw new SecurityException("no storage permission"); });
        // This second share hits the refusing id 2, so no chooser starts and a toast is shown
        // instead.
        result.imgKissShare.performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeysReturnWithClearTop() {
        // Screens and back targets pair by index: both kiss screens return to ResultActivity,
        // which returns to Splash.
        Activity[] screens = {start(KissTest.class), start(KissResult.class), start(ResultActivity.class)};
        Class<?>[] targets = {ResultActivity.class, ResultActivity.class, Splash.class};
        for (int i = 0; i < screens.length; i++) {
            screens[i].onBackPressed();
            Intent back = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(targets[i].getName(), back.getComponent().getClassName());
            // Masking the flags checks that CLEAR_TOP is set, whatever other flags the intent
            // carries.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
