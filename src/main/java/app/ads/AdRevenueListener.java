package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Notes each paid native-ad impression with the network that served it. */
public final class AdRevenueListener implements MaxAdRevenueListener {
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        Log.d("NativeHandlerLogs", "revenue paid: " + ad.getNetworkName());
    }
}
