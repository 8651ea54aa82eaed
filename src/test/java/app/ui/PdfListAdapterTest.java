/*
 * Robolectric test of PdfListAdapter on a fixed 360x640 dp screen. It binds two PdfItem titles
 * into one reused view holder and checks the title text after each bind. It then lays the holder
 * out as the activity's content and taps real window coordinates. A tap on the title text must
 * show no toast, while a tap beside it, still inside the card, must toast the last bound title.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.PdfItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PdfListAdapterTest {

    /** A finger down and up at (x, y) in the window, as a user's tap. */
    static void tap(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, so the pair reads as a
        // short tap rather than a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click and toast work that the touch posted to the main looper, so
        // assertions see its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindsTitlesIntoCardsAndATapBesideTheTitleToastsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PdfListAdapter adapter = new PdfListAdapter(activity,
                new ArrayList<>(Arrays.asList(new PdfItem(0, "Week plan"), new PdfItem(0, "Exams"))));
        assertEquals(2, adapter.getItemCount());
        PdfListAdapter.PdfViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Week plan", holder.getTitle().getText().toString());
        // Rebinding the same holder to position 1 leaves it on Exams, which is why the toast
        // expected later names Exams and not Week plan.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Exams", holder.getTitle().getText().toString());

        // The holder only has real locations and sizes after it is attached as content and layout
        // has run on the idle looper.
        activity.setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        int[] title = new int[2];
        holder.getTitle().getLocationInWindow(title);
        // One y value, the title's vertical middle, is used for both taps.
        float y = title[1] + holder.getTitle().getHeight() / 2f;
        int[] card = new int[2];
        holder.getContainer().getLocationInWindow(card);
        // Guards the tap geometry: the card must reach more than 20 px past the title's right
        // edge, or the second tap would land outside the card.
        assertTrue(card[0] + holder.getContainer().getWidth() > title[0] + holder.getTitle().getWidth() + 20);

        tap(activity, title[0] + 2, y);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(activity, title[0] + holder.getTitle().getWidth() + 20, y);
        assertEquals("clicked: Exams", ShadowToast.getTextOfLatestToast());
    }
}
