/*
 * Reports completed purchases to AppsFlyer ("AF") as purchase events.
 */
package en.com.rage.mini.mu;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class ADManager
{
    /**
     * Puts pay_coins into af_revenue unchanged, as a String, in a new map for each call, so no
     * values carry over from one purchase to the next.
     */
    public static void AFPay(Activity act, String pay_coins)
    {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("af_revenue", pay_coins);
        AppsFlyerLib.getInstance().logEvent(act, "af_purchase", values);
    }
}
