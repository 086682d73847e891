/*
 * Checks KunlunPlugin by reading what the SDK classes log through ShadowLog, the latest toast or
 * dialog, and the fields KunlunProxy exposes (serverId, roleInfo, purchaseSuccessListener). Before
 * each test the KunlunProxy and KunlunSNS single instances are replaced and a new activity is
 * launched, so no init flag, login listener or stored role carries over between tests. Payments
 * are finished by calling the registered purchase-success listener directly, because KunlunProxy's
 * purchase only answers unpaid.
 */
package en.com.rage.mini.mu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.sns.core.KunlunSNS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KunlunPluginTest
{
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Ana\",\"lv\":\"12\",\"rolePower\":\"900\",\"vip\":\"3\"}";
    private static final String ORDER = "{\"goodId\":\"g1\",\"ExchangeRate\":10,\"orderId\":\"o1\"}";
    /**
     * PAID carries both pay_amount and pay_coins; paidByTheStore expects a result with only
     * pay_coins to report nothing.
     */
    private static final String PAID = "{\"data\":{\"pay_amount\":\"4.99\",\"pay_coins\":\"300\"}}";

    private UnityPlayerNativeActivity act;

    @Before
    public void launch() throws Exception
    {
        // the SDKs are single instances that outlive one test
        UnityPlayerNativeActivityTest.static_(KunlunProxy.class, "instance").set(null, null);
        // KunlunSNS exposes its instance as a public field, so it is replaced directly.
        // KunlunProxy's private instance is nulled by reflection just above, so getInstance builds
        // a new one with inited false and no listeners.
        KunlunSNS.getInstance = new KunlunSNS();
        act = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    }

    /**
     * Joins the messages logged under the tag, each followed by a newline; the result is "" when
     * nothing was logged under it.
     */
    private static String logs(String tag)
    {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) b.append(item.msg).append('\n');
        return b.toString();
    }

    @Test
    public void loginAfterInitSendsTheSidAndBeforeItToastsTheMessage()
    {
        KunlunPlugin.Login(act);
        assertEquals("SDK no inicializado", ShadowToast.getTextOfLatestToast());
        // Launching the activity logs pause and resume under UnityPlayer, so these are stripped;
        // anything left would be a message sent to the game.
        assertEquals("", logs("UnityPlayer").replaceAll("pause|resume|\n", ""));
        KunlunPlugin.Init(act);
        KunlunPlugin.Login(act);
        // The sid is the 36-character UUID token that KunlunProxy hands out, sent as JSON to
        // KunlunSDK.OnLogin.
        assertTrue(logs("UnityPlayer").matches("(?s).*KunlunSDK\\.OnLogin\\(\\{\"sid\":\"[-0-9a-f]{36}\"\\}\\).*"));
    }

    @Test
    public void reLoginLogsOutAndSendsANewSid()
    {
        KunlunPlugin.Init(act);
        KunlunPlugin.Login(act);
        KunlunPlugin.ReLogin(act);
        assertEquals("用户已退出登录", ShadowToast.getTextOfLatestToast());
        // Splitting on "sid": gives the text before the first sid plus one piece per sid, so 3
        // pieces means exactly two logins reached the game, and they must carry different tokens.
        String[] sids = logs("UnityPlayer").split("\"sid\":");
        assertEquals(3, sids.length);
        assertNotEquals(sids[1], sids[2]);
    }

    /**
     * Calls the success listener that KunlunPlugin registered. A result without pay_amount must
     * reach neither AppsFlyer nor AdWords; PAID must log pay_coins 300 as af_revenue and an
     * AdWords value of 100.0.
     */
    private static void paidByTheStore()
    {
        KunlunProxy.getInstance().purchaseSuccessListener.onComplete(0, "{\"data\":{\"pay_coins\":\"300\"}}");
        assertEquals("", logs("AppsFlyerLib") + logs("AdWords"));
        KunlunProxy.getInstance().purchaseSuccessListener.onComplete(0, PAID);
        assertTrue(logs("AppsFlyerLib").contains("af_purchase {af_revenue=300}"));
        assertTrue(logs("AdWords").contains("value=100.0"));
    }

    @Test
    public void kunlunPayStartsThePurchaseAndReportsWhatIsPaid()
    {
        KunlunPlugin.KunlunPay(act, "{\"goodId\":\"g1\",\"orderId\":\"o1\"}");
        // With no ExchangeRate, KunlunProxy.purchase must not have been called.
        assertEquals("", logs("KunlunProxy"));
        KunlunPlugin.KunlunPay(act, ORDER);
        assertTrue(logs("KunlunProxy").contains("purchase goodId=g1 rate=10 orderId=o1: unpaid"));
        paidByTheStore();
    }

    @Test
    public void googlePayStartsThePurchaseAndReportsWhatIsPaid()
    {
        KunlunPlugin.GooglePay(act, "{\"goodId\":\"g1\",\"ExchangeRate\":10}");
        // Both prepareSingleChannelPurchase and googlePlayPurchase log under Kunlun, so an empty
        // log means neither ran when orderId is missing.
        assertEquals("", logs("Kunlun"));
        KunlunPlugin.GooglePay(act, ORDER);
        // googlePlayPurchase logs the orderId kept by prepareSingleChannelPurchase, so o1 here
        // shows that the prepare step ran first with this order.
        assertTrue(logs("Kunlun").contains("googlePlayPurchase goodId=g1 orderId=o1"));
        paidByTheStore();
    }

    @Test
    public void quitAsksAndOnlySalirFinishes()
    {
        KunlunPlugin.quit(act);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Seguro que quieres salir del juego?", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work posted by the button click before the finishing
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.isFinishing());
        KunlunPlugin.quit(act);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void submitRoleInfoRenamesLvAndVip()
    {
        KunlunPlugin.submitRoleInfo(act, "{\"roleId\":\"r1\"}");
        // A role without lv and vip must not be submitted, so roleInfo stays null.
        assertNull(KunlunProxy.getInstance().roleInfo);
        KunlunPlugin.submitRoleInfo(act, ROLE);
        assertEquals("12", KunlunProxy.getInstance().roleInfo.getString("roleLevel"));
        assertEquals("3", KunlunProxy.getInstance().roleInfo.getString("vipLevel"));
    }

    @Test
    public void setKunlunServerIdReachesThePlatform()
    {
        KunlunPlugin.setKunlunServerId(act, "s7");
        assertEquals("s7", KunlunProxy.getInstance().serverId);
    }

    @Test
    public void achievementsAndScoresSucceedAndOpenTheLeaderboard()
    {
        KunlunPlugin.unlockAchievements(act, "a1");
        KunlunPlugin.incrementAchievements(act, 2, "a2");
        KunlunPlugin.showAchievements(act);
        KunlunPlugin.submitScore(act, "lb", 500);
        assertTrue(logs("GAT").contains("200  succeed") && logs("GAT").contains("201  succeed"));
        // No showLeaderboards call is made here, so the leaderboard line with best=500 shows that
        // submitScore opens the leaderboard itself after the score.
        assertTrue(logs("GoogleSdk").contains("achievements unlocked=[a1] steps={a2=2}\nsubmitScore lb 500\nleaderboard lb best=500"));
        KunlunPlugin.unlockAchievements(act, "");
        // GoogleSdk answers 1 for an empty id, which must be logged last as code 200 with Fail.
        assertTrue(logs("GAT").endsWith("200  Fail\n"));
    }

    @Test
    public void initInitialisesTheSocialSdkOnce()
    {
        KunlunPlugin.Init(act);
        KunlunPlugin.Init(act);
        // Two Init calls must give one initSDK line; the second Init must not initialise the
        // social SDK again.
        assertEquals("initSDK\n", logs("KunlunSNS"));
    }

    @Test
    public void setRoleInfoSendsTheRoleAndShowsThePanel()
    {
        KunlunPlugin.Init(act);
        KunlunPlugin.setRoleInfo(act, "{\"roleId\":\"r1\"}");
        // A role without lv and vip must send nothing to KunlunSNS past initSDK.
        assertEquals("initSDK\n", logs("KunlunSNS"));
        KunlunPlugin.setRoleInfo(act, ROLE);
        String sns = logs("KunlunSNS");
        assertTrue(sns.contains("ROLE_LEVEL=12") && sns.contains("ROLE_VIP_LEVEL=3"));
        assertTrue(sns.endsWith("panel shown at LEFT_CENTER\n"));
    }

    @Test
    public void showFaceBookBeforeInitFailsAndHideFaceBookHides()
    {
        KunlunPlugin.showFaceBook(act);
        // Before Init, KunlunSNS fails the show request, and its error message must appear in the
        // GAT log.
        assertTrue(logs("GAT").contains("悬浮窗显示失败回调 KunlunSNS no inicializado"));
        KunlunPlugin.Init(act);
        KunlunPlugin.HideFaceBook();
        assertTrue(logs("KunlunSNS").endsWith("panel hidden\n"));
    }
}
