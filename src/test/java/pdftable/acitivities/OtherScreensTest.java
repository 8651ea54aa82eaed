/*
 * Robolectric tests for PurchaseActivity, SettingsActivity and HomePageActivity. The purchase
 * tests put entries into c_2.LISTINGS and c_2.PURCHASED before or while the screen runs, and the
 * @After method clears both so that no entry carries over into the next test. The remaining tests
 * check three things: cancel, back and Up finish the purchase and settings screens; the home
 * buttons start store, rate and share intents; and a denied permission closes the home screen with
 * a toast.
 */
package pdftable.acitivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.timetable_pdf_school.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import c.b.a.a.a.c_2;
import c.b.a.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void resetStore() {
        // These fields are reached through the class, so they are static. Without clearing them,
        // an entry added in one test would change what later tests see.
        c_2.PURCHASED.clear();
        c_2.LISTINGS.clear();
    }

    @Test
    public void purchaseShowsThePriceAndPayOpensTheEditorOnceBought() {
        c_2.LISTINGS.put("remove_ads", new h("0.99"));
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Idling lets the screen finish reading the remove_ads listing before its text is checked.
        // The price appears between two newlines.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\n0.99\n", ((TextView) screen.findViewById(R.id.tv_video_status)).getText().toString());
        screen.findViewById(R.id.pay_button).performClick();
        // While remove_ads is not in c_2.PURCHASED, the pay button starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        c_2.PURCHASED.add("remove_ads");
        // Once remove_ads is in c_2.PURCHASED, the same pay button opens PdfEditorActivity.
        screen.findViewById(R.id.pay_button).performClick();
        assertEquals(PdfEditorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseClosesOnCancelBackAndUp() {
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        // Each way out is checked on a freshly built screen, so isFinishing reflects only that
        // path.
        screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsUpClosesIt() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Up must be enabled on the action bar before its home item is clicked.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeButtonsSendTheirIntentsAndBackGoesToTheLauncher() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.moreApps(null);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("store/search?q=pub"));
        home.rateApp(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.timetable_pdf_school",
                shadowOf(home).getNextStartedActivity().getDataString());
        home.shareApp(null);
        // The started intent wraps the real ACTION_SEND intent in EXTRA_INTENT, so the test
        // unwraps it before checking the action and the text.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.timetable_pdf_school"));
        home.onBackPressed();
        // Back does not simply finish. It starts an intent in the home category.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeClosesWithToastWhenPermissionIsDenied() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The permissions the screen actually requested on start are fed back with a denial, so it
        // receives the same names it asked for.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        home.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(home.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("User denied"));
    }
}
