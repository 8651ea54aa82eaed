package pdftable.acitivities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
    private final String[] requiredPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private boolean hasStoragePermission() {
        for (String permission : this.requiredPermissions) {
            // A check result other than 0 counts as not granted; one missing permission is enough
            // to return false.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    private void requestStoragePermission() {
        // Request code 0 is what onRequestPermissionsResult matches on, so both places must change
        // together.
        ActivityCompat.requestPermissions(this, this.requiredPermissions, 0);
    }

    public void initInterstitialAd() {
        // Built on the application context and loaded right away so the ad is ready before it is
        // shown.
        this.interstitialAd = new InterstitialAd(getApplicationContext());
        this.interstitialAd.setAdUnitId(getString(R.string.google_ads_interstitial_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initBannerAd() {
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    public void moreApps(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3Asampledeveloper&c=apps")));
    }

    @Override
    public void onBackPressed() {
        // Back press sends the user to the launcher home screen instead of finishing this
        // activity, so it stays on the back stack.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // 268435456 is 0x10000000, the new-task flag, which the home intent needs to start the
        // launcher.
        intent.setFlags(268435456);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        initBannerAd();
        initInterstitialAd();
        // The prompt is shown only when permission is missing, so returning users who already
        // granted it never see it.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are left to the superclass.
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // The screen cannot be used unless every requested permission was granted
        boolean allGranted = true;
        // Scans every result and stops at the first one that is not 0 (granted); an empty result
        // array leaves allGranted true, so the screen stays open.
        int length = grantResults.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (grantResults[index] != 0) {
                allGranted = false;
                break;
            } else {
                index++;
            }
        }
        if (!allGranted) {
            // Any denied entry closes the home screen; the toast is still shown afterwards because
            // it uses the stored context.
            finish();
            Toast.makeText(this.context, "User denied one or more of the permissions, without these we cannot continue. Try again!", 0).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any progress dialog still open is dismissed when the user comes back to this screen.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void rateApp(View view) {
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public void shareApp(View view) {
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(url);
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
