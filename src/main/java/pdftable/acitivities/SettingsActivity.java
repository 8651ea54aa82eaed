/*
 * Settings screen that shows its layout with a toolbar as the action bar and an up arrow, and
 * finishes when the arrow is tapped.
 */
package pdftable.acitivities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.timetable_pdf_school.R;

public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(android.R.id.content).getRootView();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // finish is called for the home item, but the item still goes to the superclass, and its
        // return value is what is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
