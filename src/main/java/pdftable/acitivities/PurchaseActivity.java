/*
 * Screen that offers one product whose id is read from resources. onCreate builds a c_2 with this
 * activity as its listener, makes the pay button call E with the product id, and finally calls A
 * with that id. c_2 reports back through the listener methods: k fills the status text, o opens
 * PdfEditorActivity, and e and j do nothing. Activity results are offered to c_2.w first, and H is
 * called in onDestroy. Back, the toolbar home button and the cancel view all close the screen with
 * no transition animation.
 */
package pdftable.acitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.b.a.a.a.c_2;
import c.b.a.a.a.i;

import com.timetable_pdf_school.R;

import app.prefs.PrefsStore;

public class PurchaseActivity extends AppCompatActivity implements c_2.c_3 {
    c_2 billingClient;
    Button payButton;
    /**
     * Empty until onCreate reads it from resources; A, E and k all use this value.
     */
    String productId = "";
    TextView statusText;
    TextView cancelView;
    Context context = this;
    View rootView;

    public void closeScreen() {
        finish();
        // Passing 0, 0 turns off the exit animation for finish.
        overridePendingTransition(0, 0);
    }

    @Override
    public void e() {
    }

    @Override
    public void j(int errorCode, Throwable error) {
    }

    @Override
    public void k() {
        // Returns without change when the client is unset, when p finds nothing for the product
        // id, or when its text is null.
        if (this.billingClient == null) {
            return;
        }
        if (this.billingClient.p(this.productId) == null) {
            return;
        }
        String text = this.billingClient.p(this.productId).p;
        if (text == null) {
            return;
        }
        // Adds a newline before and after the text inside the view.
        this.statusText.setText("\n" + text + "\n");
    }

    @Override
    public void o(String purchasedId, i details) {
        // Opens the editor with no animation; this screen is not finished here, so it stays
        // beneath the editor.
        startActivity(new Intent(this.context, PdfEditorActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that w reports as handled by returning true never reach the superclass.
        if (!this.billingClient.w(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new PrefsStore(this);
        setContentView(R.layout.activity_purchase);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.rootView = findViewById(android.R.id.content).getRootView();
        this.billingClient = new c_2(this, null, this);
        // Set after the client exists but before A at the end of onCreate and before any click can
        // call E.
        this.productId = getResources().getString(R.string.purchase_product_id);
        this.statusText = findViewById(R.id.tv_video_status);
        this.payButton = findViewById(R.id.pay_button);
        this.cancelView = findViewById(R.id.cancel);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchaseActivity.this.closeScreen();
            }
        });
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchaseActivity.this.billingClient.E(PurchaseActivity.this, PurchaseActivity.this.productId);
            }
        });
        this.billingClient.A(this.productId);
    }

    @Override
    protected void onDestroy() {
        if (this.billingClient != null) {
            // H is called only if the client was created; the superclass is destroyed afterwards
            // in either case.
            this.billingClient.H();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Only the toolbar home item closes the screen and reports the item handled; all other
        // items go to the superclass.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        closeScreen();
        return true;
    }
}
