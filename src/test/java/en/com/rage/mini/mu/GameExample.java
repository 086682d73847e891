/*
 * Runs one game session through KunlunPlugin in the order the game's scripts would call it:
 * launch, init and login, server and role, the Facebook panel, both payment paths, Google Play
 * games calls, re-login and quit. It asserts nothing; its result is the printed log of the player
 * and SDK classes. Init must come before Login and showFaceBook, because KunlunPluginTest expects
 * both to fail without it.
 */
package en.com.rage.mini.mu;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start (README): Robolectric launches UnityPlayerNativeActivity as Android would, then this
 * does the game scripts' part, calling KunlunPlugin as they do, and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
    @Test
    public void run()
    {
        // Sends every android.util.Log line to standard output, which is the whole visible result
        // of this run.
        ShadowLog.stream = System.out;
        // the host has no audio decoder: tell it how long the loading track is
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when the name is not found, so the URI would end in /0.
        int id = app.getResources().getIdentifier("com.eu.piarex.v7:raw/musica_carga", null, null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // setup() runs the activity through create, start and resume, so the player view is in
        // place and the loading track has started before any plugin call.
        Activity act = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();

        KunlunPlugin.Init(act);
        KunlunPlugin.Login(act);
        KunlunPlugin.setKunlunServerId(act, "1001");
        String role = "{\"roleId\":\"r1\",\"roleName\":\"Ana\",\"lv\":\"12\",\"rolePower\":\"900\",\"vip\":\"3\"}";
        KunlunPlugin.submitRoleInfo(act, role);
        KunlunPlugin.setRoleInfo(act, role);
        // Stops the loading track. UnityPlayerNativeActivityTest expects parar to be final, so no
        // later call restarts it.
        MusicaCarga.parar();
        KunlunPlugin.showFaceBook(act);
        KunlunPlugin.HideFaceBook();
        // An order needs goodId, ExchangeRate and orderId; KunlunPluginTest expects a KunlunPay
        // order without ExchangeRate, or a GooglePay order without orderId, to start nothing.
        KunlunPlugin.KunlunPay(act, "{\"goodId\":\"gem_300\",\"ExchangeRate\":100,\"orderId\":\"o-1\"}");
        KunlunPlugin.GooglePay(act, "{\"goodId\":\"gem_300\",\"ExchangeRate\":100,\"orderId\":\"o-2\"}");
        KunlunPlugin.unlockAchievements(act, "first_login");
        KunlunPlugin.incrementAchievements(act, 1, "ten_battles");
        KunlunPlugin.showAchievements(act);
        KunlunPlugin.submitScore(act, "power", 900);
        KunlunPlugin.showLeaderboards(act, "power");
        KunlunPlugin.ReLogin(act);
        // quit only opens the confirmation dialog; nothing here presses a button, so the activity
        // keeps running.
        KunlunPlugin.quit(act);
    }
}
