// Stand-in for the in-app billing client (stubs/). There is no store here, so it answers unpaid:
// nothing is purchased and no listing is known. Only tests fill PURCHASED and LISTINGS.
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public static final Set<String> PURCHASED = new HashSet<>();
    public static final Map<String, h> LISTINGS = new HashMap<>();

    private final c_3 handler;

    public interface c_3 {
        void k();

        void o(String productId, i details);

        void j(int errorCode, Throwable error);

        void e();
    }

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
        // A store connection reports that it is ready on the main thread.
        new Handler(Looper.getMainLooper()).post(handler::k);
    }

    public void x() {
    }

    public boolean A(String productId) {
        return PURCHASED.contains(productId);
    }

    public h p(String productId) {
        return LISTINGS.get(productId);
    }

    public boolean E(Activity activity, String productId) {
        if (!A(productId)) return false;
        handler.o(productId, new i());
        return true;
    }

    public boolean w(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void H() {
    }
}
