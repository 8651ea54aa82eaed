/*
 * Robolectric tests for the Timetable screen, where tapping a cell opens an AlertDialog and the
 * positive button writes the dialog's text back into the cell. The helpers start the activity,
 * open a cell's dialog by clicking the cell, press a dialog button and idle the main looper so
 * that its callbacks run. Other tests check how the time dialog joins start and end times, check
 * that savePDFbuttonClick copies the cell texts into TimetableStore's static fields and starts
 * ChoosePdfFormat, and check that menu items and buttons start the expected intents.
 */
package pdftable.OLD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.timetable_pdf_school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    static Timetable start() {
        return Robolectric.buildActivity(Timetable.class).setup().get();
    }

    static AlertDialog open(Timetable screen, int cell) {
        screen.findViewById(cell).performClick();
        // The cell click must show its dialog at once, because this returns whichever AlertDialog
        // was created most recently.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so that handling posted by the click runs before the caller reads the cell text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Timetable screen, int cell) {
        return ((EditText) screen.findViewById(cell)).getText().toString();
    }

    static void fillTime(Timetable screen, String start, String end) {
        // Every call goes through the single time1 cell, so a later call overwrites the earlier
        // one.
        AlertDialog dialog = open(screen, R.id.time1);
        ((EditText) dialog.findViewById(R.id.startEditText)).setText(start);
        ((EditText) dialog.findViewById(R.id.endEditText)).setText(end);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void cellDialogIsTitledByItsHintAndSaveWritesCancelLeaves() {
        Timetable screen = start();
        AlertDialog dialog = open(screen, R.id.monday1);
        // The dialog for the monday1 cell is titled Monday 1.
        assertEquals("Monday 1", shadowOf(dialog).getTitle().toString());
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Maths");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Maths", text(screen, R.id.monday1));

        dialog = open(screen, R.id.monday1);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Art");
        // Cancel drops the typed Art, so the cell still holds Maths.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Maths", text(screen, R.id.monday1));
    }

    @Test
    public void timeDialogJoinsStartAndEndAndHidesTheEnd() {
        Timetable screen = start();
        fillTime(screen, "9:00", "10:00");
        assertEquals("9:00 - 10:00", text(screen, R.id.time1));
        // An empty end time yields the start time alone, with no dash.
        fillTime(screen, "9:00", "");
        assertEquals("9:00", text(screen, R.id.time1));

        AlertDialog dialog = open(screen, R.id.time1);
        ((EditText) dialog.findViewById(R.id.startEditText)).setText("8:00");
        ((EditText) dialog.findViewById(R.id.endEditText)).setText("10:00");
        // Ticking the checkbox hides the end-time row, and the 10:00 already typed there is then
        // left out of the saved text.
        dialog.findViewById(R.id.cb).performClick();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.EndTimeRelativeLayout).getVisibility());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("8:00", text(screen, R.id.time1));
    }

    @Test
    public void savePdfHandsTheTextsToTheStoreAndMakesTheFolder() {
        Timetable screen = start();
        // Only three cells get text. Every other cell must reach the store as an empty string, as
        // the monday1 check shows.
        fillTime(screen, "8:00", "");
        AlertDialog dialog = open(screen, R.id.sunday4);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Rest");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog = open(screen, R.id.tuesday2);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Music");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // Saving is triggered by calling the button handler directly.
        screen.savePDFbuttonClick(null);
        // The time was saved with no end, so the store holds 8:00 alone.
        assertEquals("8:00", TimetableStore.time1);
        assertEquals("Rest", TimetableStore.sunday4);
        assertEquals("Music", TimetableStore.tuesday2);
        assertEquals("", TimetableStore.monday1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoosePdfFormat.class.getName(), next.getComponent().getClassName());
        // The PDF Timetable folder is checked only after ChoosePdfFormat has been built from the
        // intent that the save started.
        Robolectric.buildActivity(ChoosePdfFormat.class, next).setup();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PDF Timetable").isDirectory());
    }

    @Test
    public void menuAndButtonsOpenStoreRateAndShare() {
        Timetable screen = start();
        // clickMenuItem returns true when the item is handled. Each started intent is then taken
        // once with getNextStartedActivity, so the checks below read the intents in order.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.getMoreApps));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("store/search?q=pub"));
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("details?id=com.timetable_pdf_school"));
        shadowOf(screen).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        // share and moreApps are also button handlers, called here with a null View. They must
        // start the same kinds of intent as the menu items.
        screen.share(null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        screen.moreApps(null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
