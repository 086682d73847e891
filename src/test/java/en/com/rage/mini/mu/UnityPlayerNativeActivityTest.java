/*
 * Checks that the launcher activity shows a UnityPlayer and that the loading track follows its
 * lifecycle: it plays looped after launch, stops on pause, plays on resume, and is released on
 * destroy. Also checks that MusicaCarga keeps a single player and that parar is final.
 * MusicaCarga's private statics mp and terminado are read and reset by reflection through static_,
 * which KunlunPluginTest also uses to reset KunlunProxy.
 */
package en.com.rage.mini.mu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerTrack() throws Exception
    {
        // MusicaCarga keeps its player and latch in statics that outlive one test
        static_(MusicaCarga.class, "terminado").set(null, false);
        // Clearing both fields returns MusicaCarga to its never-started state, so a parar in one
        // test cannot stop iniciar in the next.
        static_(MusicaCarga.class, "mp").set(null, null);
        int id = app.getResources().getIdentifier("com.eu.piarex.v7:raw/musica_carga", null, null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * getDeclaredField also finds private fields, and setAccessible opens them; get(null) and
     * set(null, v) work only because the fields used are static. A wrong name throws
     * NoSuchFieldException.
     */
    static Field static_(Class<?> c, String name) throws Exception
    {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static MediaPlayer player() throws Exception
    {
        return (MediaPlayer) static_(MusicaCarga.class, "mp").get(null);
    }

    @Test
    public void launchShowsThePlayerAndTheTrackFollowsTheActivity() throws Exception
    {
        ActivityController<UnityPlayerNativeActivity> c = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        ViewGroup content = c.get().findViewById(android.R.id.content);
        // setContentView puts the UnityPlayer as the only child of the content frame.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        MediaPlayer mp = player();
        assertTrue(mp.isPlaying());
        assertTrue(mp.isLooping());
        c.pause();
        assertFalse(mp.isPlaying());
        c.resume();
        assertTrue(mp.isPlaying());
        // The full teardown must both drop the static reference and release the player, which
        // leaves its shadow in the END state.
        c.pause().stop().destroy();
        assertNull(player());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void iniciarStartsOnePlayerAndPararIsFinal() throws Exception
    {
        MusicaCarga.iniciar(app);
        MediaPlayer first = player();
        MusicaCarga.iniciar(app);
        assertSame(first, player());
        MusicaCarga.parar();
        MusicaCarga.iniciar(app);
        // Only registerTrack's reset before the next test lets the track start again after this
        // parar.
        assertNull(player());
    }
}
