/*
 * Editable weekly timetable screen with a grid of four time slots by seven days, where each cell
 * is an EditText that is filled through a pop-up dialog. onCreate loads the ads, looks up all 32
 * fields, asks for storage write access, and attaches a time dialog to the four time cells and a
 * text dialog to the 28 day cells. When the save-PDF button is pressed, every cell's text is
 * copied into TimetableStore's static fields and ChoosePdfFormat is started with no extras, so the
 * values outlive this activity only in that static state. Menu items and button handlers open the
 * app's store pages or a share sheet.
 */
package pdftable.OLD;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.timetable_pdf_school.R;

public class Timetable extends AppCompatActivity {
    final Context context = this;
    /**
     * Replaced in both initViews and saveTimetableData; all TimetableStore setters are static, so
     * this instance holds none of the cell data.
     */
    TimetableStore store;
    /**
     * Headers for the four slots, filled by bindTimeDialog with either a start time or a "start -
     * end" range.
     */
    EditText time1;
    EditText time2;
    EditText time3;
    EditText time4;
    /**
     * Day cells are named by day plus slot number, so monday3 is Monday's third slot; each one is
     * filled by bindCellDialog.
     */
    EditText monday1;
    EditText tuesday1;
    EditText wednesday1;
    EditText thursday1;
    EditText friday1;
    EditText saturday1;
    EditText sunday1;
    EditText monday2;
    EditText tuesday2;
    EditText wednesday2;
    EditText thursday2;
    EditText friday2;
    EditText saturday2;
    EditText sunday2;
    EditText monday3;
    EditText tuesday3;
    EditText wednesday3;
    EditText thursday3;
    EditText friday3;
    EditText saturday3;
    EditText sunday3;
    EditText monday4;
    EditText tuesday4;
    EditText wednesday4;
    EditText thursday4;
    EditText friday4;
    EditText saturday4;
    EditText sunday4;
    /**
     * Created and set loading by initInterstitialAd during onCreate.
     */
    InterstitialAd interstitialAd;

    private TimePicker timePicker;

    /**
     * Builds the full-screen ad with the application context and the ad unit id from string
     * resources, then starts fetching it; nothing here shows it.
     */
    public void initInterstitialAd()
    {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.google_ads_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Must run after setContentView, because findViewById searches the current layout; if it ran
     * earlier every field would be null and the bind calls in onCreate would throw.
     */
    public void initViews()
    {
        store = new TimetableStore();
        time1 = findViewById(R.id.time1);
        time2 = findViewById(R.id.time2);
        time3 = findViewById(R.id.time3);
        time4 = findViewById(R.id.time4);

        monday1 = findViewById(R.id.monday1);
        monday2 = findViewById(R.id.monday2);
        monday3 = findViewById(R.id.monday3);
        monday4 = findViewById(R.id.monday4);
        tuesday1 = findViewById(R.id.tuesday1);
        tuesday2 = findViewById(R.id.tuesday2);
        tuesday3 = findViewById(R.id.tuesday3);
        tuesday4 = findViewById(R.id.tuesday4);
        wednesday1 = findViewById(R.id.wednesday1);
        wednesday2 = findViewById(R.id.wednesday2);
        wednesday3 = findViewById(R.id.wednesday3);
        wednesday4 = findViewById(R.id.wednesday4);
        thursday1 = findViewById(R.id.thursday1);
        thursday2 = findViewById(R.id.thursday2);
        thursday3 = findViewById(R.id.thursday3);
        thursday4 = findViewById(R.id.thursday4);
        friday1 = findViewById(R.id.friday1);
        friday2 = findViewById(R.id.friday2);
        friday3 = findViewById(R.id.friday3);
        friday4 = findViewById(R.id.friday4);
        saturday1 = findViewById(R.id.saturday1);
        saturday2 = findViewById(R.id.saturday2);
        saturday3 = findViewById(R.id.saturday3);
        saturday4 = findViewById(R.id.saturday4);
        sunday1 = findViewById(R.id.sunday1);
        sunday2 = findViewById(R.id.sunday2);
        sunday3 = findViewById(R.id.sunday3);
        sunday4 = findViewById(R.id.sunday4);
    }

    /**
     * Makes a tap on a day cell open a dialog with one text field, titled with the cell's hint.
     * Save replaces the cell's text with the dialog text, and Cancel leaves the cell unchanged.
     * Nothing here copies the cell's current text into the dialog field, so Save writes whatever
     * that field holds, even an empty string.
     */
    public void bindCellDialog(final EditText cell)
    {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder, layout and listeners are created anew on every tap, so no dialog
                // state carries over between taps.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.table_cell_change, null);
                builder.setView(convertView);
                // getHint() returns null when the cell has no hint, and toString() would then
                // throw, so every bound cell needs a hint.
                builder.setTitle(cell.getHint().toString());
                final EditText cellText = convertView.findViewById(R.id.edittext);

                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the soft keyboard that the dialog's field may have opened before
                        // the new text is written into the cell.
                        hideKeyboard();
                        cell.setText(cellText.getText().toString());

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Makes a tap on a time cell open a dialog with a start field, an end field and a checkbox
     * that shows or hides the end field's row. INVISIBLE keeps the row's space in the layout, and
     * unchecking also makes Save ignore any end text already typed. Cancel leaves the cell
     * unchanged.
     */
    public void bindTimeDialog(final EditText cell)
    {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.time, null);
                builder.setView(convertView);
                builder.setTitle("Time");

                final EditText startText = convertView.findViewById(R.id.startEditText);
                final CheckBox checkBox = convertView.findViewById(R.id.cb);
                final LinearLayout endTimeLayout = convertView.findViewById(R.id.EndTimeRelativeLayout);
                // Set before the listener is attached, so this initial value does not fire
                // onCheckedChanged and the end row keeps its layout visibility.
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked)
                            endTimeLayout.setVisibility(View.VISIBLE);
                        else
                            endTimeLayout.setVisibility(View.INVISIBLE);
                    }
                });

                final EditText endText = convertView.findViewById(R.id.endEditText);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard();
                        // The end time is used only while the box is checked. With start "9:00" and
                        // end "10:00" the cell reads "9:00 - 10:00"; with an empty or hidden end it
                        // reads "9:00".
                        if(checkBox.isChecked() && !endText.getText().toString().equals(""))
                            cell.setText(startText.getText().toString() + " - " + endText.getText().toString());
                        else
                            cell.setText(startText.getText().toString());

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Asks for external-storage write access only when it is not already granted. The request uses
     * request code 1 and is asynchronous, so callers carry on at once whether or not the user
     * agrees.
     */
    public void requestStoragePermission()
    {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
    }

    /**
     * Closes the soft keyboard for whichever view has focus. With no focused view there is no
     * window token to use, so it does nothing.
     */
    public void hideKeyboard()
    {
        View view = this.getCurrentFocus();
        if(view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Copies the current text of all 32 cells into TimetableStore, overwriting any earlier save;
     * empty cells are stored as empty strings, not null. The setters are static, so the values are
     * shared by every TimetableStore instance and stay after this activity ends.
     */
    public void saveTimetableData()
    {
        store = new TimetableStore();
        TimetableStore.setTime1(time1.getText().toString());
        TimetableStore.setTime2(time2.getText().toString());
        TimetableStore.setTime3(time3.getText().toString());
        TimetableStore.setTime4(time4.getText().toString());
        TimetableStore.setMonday1(monday1.getText().toString());
        TimetableStore.setMonday2(monday2.getText().toString());
        TimetableStore.setMonday3(monday3.getText().toString());
        TimetableStore.setMonday4(monday4.getText().toString());
        TimetableStore.setTuesday1(tuesday1.getText().toString());
        TimetableStore.setTuesday2(tuesday2.getText().toString());
        TimetableStore.setTuesday3(tuesday3.getText().toString());
        TimetableStore.setTuesday4(tuesday4.getText().toString());
        TimetableStore.setWednesday1(wednesday1.getText().toString());
        TimetableStore.setWednesday2(wednesday2.getText().toString());
        TimetableStore.setWednesday3(wednesday3.getText().toString());
        TimetableStore.setWednesday4(wednesday4.getText().toString());
        TimetableStore.setThursday1(thursday1.getText().toString());
        TimetableStore.setThursday2(thursday2.getText().toString());
        TimetableStore.setThursday3(thursday3.getText().toString());
        TimetableStore.setThursday4(thursday4.getText().toString());
        TimetableStore.setFriday1(friday1.getText().toString());
        TimetableStore.setFriday2(friday2.getText().toString());
        TimetableStore.setFriday3(friday3.getText().toString());
        TimetableStore.setFriday4(friday4.getText().toString());
        TimetableStore.setSaturday1(saturday1.getText().toString());
        TimetableStore.setSaturday2(saturday2.getText().toString());
        TimetableStore.setSaturday3(saturday3.getText().toString());
        TimetableStore.setSaturday4(saturday4.getText().toString());
        TimetableStore.setSunday1(sunday1.getText().toString());
        TimetableStore.setSunday2(sunday2.getText().toString());
        TimetableStore.setSunday3(sunday3.getText().toString());
        TimetableStore.setSunday4(sunday4.getText().toString());
    }

    /**
     * Requests an ad for the banner view in this activity's layout, so it has to be called after
     * setContentView.
     */
    public void loadBannerAd()
    {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void onTimeSet(int hour, int minute) {


    }

    /**
     * Takes a View so it can serve as a layout click handler; it opens the store search page in
     * whichever app handles the link.
     */
    public void moreApps(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3Aexampledeveloper&c=apps"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * The order of steps matters: setContentView comes first so that loadBannerAd and initViews
     * can find their views, and initViews must come before the bind calls, which use the cell
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        loadBannerAd();
        initInterstitialAd();

        initViews();
        // Asked here and again when saving; once access is granted, the second call does nothing.
        requestStoragePermission();
        bindTimeDialog(time1);
        bindTimeDialog(time2);
        bindTimeDialog(time3);
        bindTimeDialog(time4);

        bindCellDialog(monday1);
        bindCellDialog(monday2);
        bindCellDialog(monday3);
        bindCellDialog(monday4);
        bindCellDialog(tuesday1);
        bindCellDialog(tuesday2);
        bindCellDialog(tuesday3);
        bindCellDialog(tuesday4);
        bindCellDialog(wednesday1);
        bindCellDialog(wednesday2);
        bindCellDialog(wednesday3);
        bindCellDialog(wednesday4);
        bindCellDialog(thursday1);
        bindCellDialog(thursday2);
        bindCellDialog(thursday3);
        bindCellDialog(thursday4);
        bindCellDialog(friday1);
        bindCellDialog(friday2);
        bindCellDialog(friday3);
        bindCellDialog(friday4);
        bindCellDialog(saturday1);
        bindCellDialog(saturday2);
        bindCellDialog(saturday3);
        bindCellDialog(saturday4);
        bindCellDialog(sunday1);
        bindCellDialog(sunday2);
        bindCellDialog(sunday3);
        bindCellDialog(sunday4);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Handles three menu items: the store search, this app's store page for rating, and a share
     * sheet with a link to that page. The link is built from getPackageName, so a package "a.b"
     * gives a link ending in "?id=a.b". Any other item also returns true, so it counts as handled
     * and never reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent i;
        if (id == R.id.getMoreApps) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3Aexampledeveloper&c=apps"));
            startActivity(i);
            return true;
        } else if (id == R.id.rate) {
            final String appPackageName = getApplicationContext().getPackageName(); // package name of the app
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(i);
            return true;
        } else if (id == R.id.share) {
            final String appPackageName = getApplicationContext().getPackageName(); // package name of the app
            String appLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
            i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, appLink);
            // createChooser shows the app picker even when a default handler for plain-text sends
            // is set.
            startActivity(Intent.createChooser(i, "Share via"));
            return true;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Saves the cells into TimetableStore before starting ChoosePdfFormat, so the data is in place
     * when that screen opens. The permission request does not block, so the next screen can open
     * before the user answers the permission dialog.
     */
    public void savePDFbuttonClick(View view)
    {
        requestStoragePermission();
        saveTimetableData();

        // No extras are attached; the timetable values travel only through TimetableStore's static
        // fields.
        Intent i = new Intent(this.getApplicationContext(), ChoosePdfFormat.class);
        startActivity(i);

    }

    /**
     * Passes the picker's current hour and minute to onTimeSet.
     */
    public void setTime(View view)
    {
        onTimeSet(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    /**
     * Opens the same share sheet as the menu's share item, with a signature that suits a layout
     * click handler.
     */
    public void share(View view)
    {
        final String appPackageName = getApplicationContext().getPackageName(); // package name of the app
        String appLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, appLink);
        startActivity(Intent.createChooser(i, "Share via"));
    }


}
