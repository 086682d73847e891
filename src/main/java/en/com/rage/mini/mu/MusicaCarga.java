/*
 * Plays a looping loading-screen track from a raw resource through one MediaPlayer held in a
 * static field. iniciar starts it at most once, and parar stops and releases it and sets terminado
 * so it can never start again. pausar and reanudar do nothing unless a player exists.
 */
package en.com.rage.mini.mu;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class MusicaCarga
{
    private static MediaPlayer mp    = null;
    /**
     * One-way latch: it is set by parar and never cleared.
     */
    private static boolean     terminado = false;

    public static void iniciar(Context contexto)
    {
        try {
            // Returns at once if a track is already playing or parar has already run.
            if (terminado || mp != null) return;

            // nombre del recurso sin extensión
            int resId = contexto.getResources()
                .getIdentifier("com.eu.piarex.v7:raw/musica_carga", null, null);
            Log.i("MusicaCarga", "iniciar");

            // getIdentifier returns 0 when the resource isn't found, and MediaPlayer.create
            // returns null on failure; either case leaves mp null without an error.
            if (resId != 0) {
                MediaPlayer nuevo = MediaPlayer.create(contexto, resId);
                if (nuevo != null) {
                    nuevo.setLooping(true);
                    nuevo.setVolume(0.7f, 0.7f);
                    nuevo.start();
                    mp = nuevo;
                    Log.i("MusicaCarga", "sonando");
                }
            }
        } catch (Throwable t) {
            Log.e("MusicaCarga", String.valueOf(t));
        }
    }

    public static void parar()
    {
        terminado = true;
        try {
            MediaPlayer m = mp;
            // mp is cleared before stop and release, so later calls see no player even if stopping
            // throws.
            mp = null;
            if (m != null) {
                m.stop();
                m.release();
            }
        } catch (Throwable t) {}
    }

    public static void pausar()
    {
        try {
            if (mp != null) mp.pause();
        } catch (Throwable t) {}
    }

    public static void reanudar()
    {
        try {
            if (mp != null) mp.start();
        } catch (Throwable t) {}
    }
}
