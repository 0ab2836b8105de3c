/*
 * Loads an anchored adaptive banner ad into a container view once that container has been laid
 * out. The constructor only posts loadBanner. loadBanner then creates the AdView, makes it the
 * container's sole child, sizes it through getAdSize and sends the request, with this object
 * registered as the ad listener.
 */
package com.draralin.mywordbook.view.ads;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.draralin.mywordbook.R;

public class Banner extends AdListener {

    private AppCompatActivity context;
    private FrameLayout adContainerView;
    private AdView adView;

    public Banner(AppCompatActivity _context, FrameLayout _adContainerView) {
        context = _context;
        adContainerView = _adContainerView;
        // Posting defers loading past the pending layout pass, so getWidth usually returns the
        // measured width instead of 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    private void loadBanner() {
        adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_id));
        adView.setAdListener(this);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // An unmeasured container reports 0, so the screen width is used instead; for example,
        // 1080 px at density 2.625 gives 411 dp after the int cast.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
