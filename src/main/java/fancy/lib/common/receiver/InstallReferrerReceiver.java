/*
 * Handles the install-referrer broadcast. It checks the intent and its action, then decodes the
 * "referrer" extra and reads utm_source, utm_medium and utm_campaign from it. The three values are
 * reported together as one analytics event, and a non-empty source is also stored in the "main"
 * preferences under "promotion_source". Empty or absent parameters are turned into null before
 * they are reported.
 */
package fancy.lib.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import analytics.Analytics;

import logging.Logger2;

import maps.MapUtils;

import java.util.HashMap;

public class InstallReferrerReceiver extends BroadcastReceiver {

    public static final Logger2 log = new Logger2("InstallReferrerReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        log.info("InstallReferrerReceiver received");

        if (intent == null) {
            log.info("intent is null");
            return;
        }

        String action = intent.getAction();
        // Comparing from the literal side keeps a null action from throwing; any other action is
        // logged and the broadcast is ignored.
        if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
            log.info("action is not com.android.vending.INSTALL_REFERRER: " + intent.getAction());
            return;
        }

        String referrer = intent.getStringExtra("referrer");
        Uri referrerUri = null;
        if (!TextUtils.isEmpty(referrer)) {
            String referrerDecode = Uri.decode(referrer);
            log.info("Referrer:" + referrerDecode);
            referrerUri = Uri.parse("http://uri-helper/?" + referrerDecode);
        }
        if (referrerUri != null) {
            String utmSource = referrerUri.getQueryParameter("utm_source");
            if (TextUtils.isEmpty(utmSource)) {
                utmSource = null;
            }

            String utmMedium = referrerUri.getQueryParameter("utm_medium");
            if (TextUtils.isEmpty(utmMedium)) {
                utmMedium = null;
            }

            String utmCampaign = referrerUri.getQueryParameter("utm_campaign");
            if (TextUtils.isEmpty(utmCampaign)) {
                utmCampaign = null;
            }

            Analytics analytics = Analytics.getInstance();
            // The event is sent even when all three values are null; a null campaign is still put
            // into the map as a key.
            HashMap params = MapUtils.hashMapOf("utm_source", utmSource, "utm_medium", utmMedium);
            params.put("utm_campaign", utmCampaign);
            analytics.sendEvent("report_install_referrer", params);

            log.info("promotionSource: " + utmSource + ", medium: " + utmMedium + ", campaign: " + utmCampaign);
            // Only a non-empty source is saved. apply() writes in the background, so onReceive
            // does not wait for disk.
            if (!TextUtils.isEmpty(utmSource)) {
                SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                final SharedPreferences.Editor ed = sp != null ? sp.edit() : null;
                if (ed != null) {
                    ed.putString("promotion_source", utmSource);
                    ed.apply();
                }
            }
        }
    }
}
