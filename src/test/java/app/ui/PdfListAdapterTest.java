package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.PdfItem;

@RunWith(RobolectricTestRunner.class)
public class PdfListAdapterTest {

    @Test
    public void bindsTitlesIntoCardsAndATapToastsTheTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PdfListAdapter adapter = new PdfListAdapter(activity,
                new ArrayList<>(Arrays.asList(new PdfItem(0, "Week plan"), new PdfItem(0, "Exams"))));
        assertEquals(2, adapter.getItemCount());
        PdfListAdapter.PdfViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Week plan", holder.getTitle().getText().toString());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Exams", holder.getTitle().getText().toString());
        holder.getContainer().performClick();
        assertEquals("clicked: Exams", ShadowToast.getTextOfLatestToast());
    }
}
