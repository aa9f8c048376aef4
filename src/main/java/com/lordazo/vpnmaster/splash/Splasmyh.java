/*
 * Shows the splash layout, sets up an i_2 object with a string resource, a d_2 request and a
 * SplashAdListener, then waits 5000 ms. After the wait it calls b() on that object if a() returns
 * true, or else opens MainActivity and finishes. navigateToMain opens MainActivity and finishes in
 * the same way for any Splasmyh it is given.
 */
package com.lordazo.vpnmaster.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lordazo.vpnmaster.R;
import com.lordazo.vpnmaster.activity.MainActivity;

import e.f.b.a.a.d_2;
import e.f.b.a.a.i_2;

public class Splasmyh extends AppCompatActivity {


    public i_2 interstitialAd;
    /**
     * Built with no looper argument while the activity is being created, so the delayed task runs
     * on that thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activy_splash);
        interstitialAd = new i_2(this);


        interstitialAd.a("" + getResources().getString(R.string.inter_google));

        d_2 adRequest = new d_2.a()

                .a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new SplashAdListener(this));
        handler.postDelayed(() -> {
            Log.d(">>>>>_", " startacti = ");
            // If a() returns false, MainActivity opens right away so the user does not stay on the
            // splash.
            if (interstitialAd != null && interstitialAd.a()) {
                interstitialAd.b();
                Log.d(">>>>>_", " starta " + " 1 ");
            } else {
                Log.d(">>>>>_", " starta " + " 2 ");
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        // Backing out of the splash before the 5000 ms pass drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static, with the activity passed in, so code holding a Splasmyh reference can leave the
     * splash just as the fallback branch does.
     */
    public static void navigateToMain(Splasmyh activity) {
        Log.d(">>>>>_", " intentclas intentclas = ");
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
