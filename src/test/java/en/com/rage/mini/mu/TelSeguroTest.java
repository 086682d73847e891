/*
 * Checks that TelSeguro.getDeviceId gives the device id while the shadowed TelephonyManager grants
 * READ_PHONE_STATE, and null once the permission is withdrawn.
 */
package en.com.rage.mini.mu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelSeguroTest
{
    @Test
    public void gettersGiveTheValueWithThePermissionAndNullWithout()
    {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager t = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The id is set once and only the permission changes between the two checks, so the null
        // comes from the permission alone.
        shadowOf(t).setDeviceId("356938035643809");
        shadowOf(t).setReadPhoneStatePermission(true);
        assertEquals("356938035643809", TelSeguro.getDeviceId(t));
        shadowOf(t).setReadPhoneStatePermission(false);
        assertNull(TelSeguro.getDeviceId(t));
    }
}
