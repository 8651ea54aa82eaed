/*
 * Home screen that loads a banner ad and an interstitial ad when created, asks for
 * external-storage write permission if it is missing, and closes itself if the user refuses.
 * onCreate sets the layout before initBannerAd, because the banner view is looked up in that
 * layout. The permission answer arrives later in onRequestPermissionsResult under request code 0,
 * the same code requestStoragePermission sends. The public methods that take a View have the
 * signature of layout click handlers and open store, rate or share intents. Pressing back sends
 * the user to the launcher rather than finishing the activity.
 */
package pdftable.acitivities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.timetable_pdf_school.R;

public class HomePageActivity extends AppCompatActivity {
    final Context context = this;
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    /**
     * Both the permission check and the permission request walk this array, so a new entry here is
     * covered by both.
     */
    private final String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean hasStoragePermission() {
        for (String permission : this.requiredPermissions) {
            // A check result other than PERMISSION_GRANTED counts as not granted; one missing
            // permission is enough to return false.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestStoragePermission() {
        // Request code 0 must match the value onRequestPermissionsResult tests, or the answer is
        // passed to the superclass and ignored.
        ActivityCompat.requestPermissions(this, this.requiredPermissions, 0);
    }

    public void initInterstitialAd() {
        // Built on the application context, then given the unit id from resources and told to load
        // with a default request.
        this.interstitialAd = new InterstitialAd(getApplicationContext());
        this.interstitialAd.setAdUnitId(getString(R.string.google_ads_interstitial_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Must run after setContentView; before the layout exists, findViewById returns null and the
     * loadAd call would throw.
     */
    public void initBannerAd() {
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    public void moreApps(View view) {
        // Opens a store search for the publisher's apps in whichever app handles the view intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3Asampledeveloper&c=apps")));
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing, this brings up the home screen, so this activity is left
        // unfinished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The home intent needs the new-task flag to start the launcher.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        initBannerAd();
        initInterstitialAd();
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // The screen cannot be used unless every requested permission was granted
        boolean allGranted = true;
        // Scans every result and stops at the first one that is not granted; an empty result
        // array leaves allGranted true, so the screen stays open.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            // Ends the screen after any refusal, and the toast then tells the user why.
            finish();
            Toast.makeText(this.context, "User denied one or more of the permissions, without these we cannot continue. Try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // progressDialog may be null, so it is checked before being dismissed on each return to
        // the screen.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    public void rateApp(View view) {
        // The store link is built from the running package name, so it follows the application id
        // with no hard-coded value.
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareApp(View view) {
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser lets the user pick the target app for the plain-text link every time.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
