/*
 * Wraps TelephonyManager getters so that any Throwable, such as a SecurityException when a
 * permission is missing, yields null instead of propagating. Callers can't tell a failed call from
 * a null the platform itself returned.
 */
package en.com.rage.mini.mu;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.List;

public class TelSeguro
{
    public static CellLocation getCellLocation(TelephonyManager t)
    {
        try {
            return t.getCellLocation();
        } catch (Throwable x) {
            return null;
        }
    }

    public static String getDeviceId(TelephonyManager t)
    {
        try {
            return t.getDeviceId();
        } catch (Throwable x) {
            return null;
        }
    }

    public static String getImei(TelephonyManager t)
    {
        try {
            // getImei and getMeid exist only from API level 26, so on older devices the resulting
            // error is caught here and null is returned.
            return t.getImei();
        } catch (Throwable x) {
            return null;
        }
    }

    public static String getLine1Number(TelephonyManager t)
    {
        try {
            return t.getLine1Number();
        } catch (Throwable x) {
            return null;
        }
    }

    public static String getMeid(TelephonyManager t)
    {
        try {
            return t.getMeid();
        } catch (Throwable x) {
            return null;
        }
    }

    /**
     * Returns the platform's raw List unchanged, or null on any failure.
     */
    public static List getNeighboringCellInfo(TelephonyManager t)
    {
        try {
            return t.getNeighboringCellInfo();
        } catch (Throwable x) {
            return null;
        }
    }

    public static String getSimSerialNumber(TelephonyManager t)
    {
        try {
            return t.getSimSerialNumber();
        } catch (Throwable x) {
            return null;
        }
    }
    
    public static String getSubscriberId(TelephonyManager t)
    {
        try {
            return t.getSubscriberId();
        } catch (Throwable x) {
            return null;
        }
    }
}
