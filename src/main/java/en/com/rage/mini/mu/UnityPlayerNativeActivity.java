/*
 * The launcher activity: hosts the Unity player view and plays the loading track through
 * MusicaCarga while the game loads. _BackUnityObject and _unityLoginFunc name the game object and
 * method that KunlunPlugin.Login sends the login answer to.
 */
package en.com.rage.mini.mu;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends Activity
{
    public static String _BackUnityObject = "KunlunSDK";
    public static String _unityLoginFunc  = "OnLogin";

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        MusicaCarga.iniciar(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        MusicaCarga.pausar();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MusicaCarga.reanudar();
    }

    @Override
    protected void onDestroy()
    {
        mUnityPlayer.quit();
        MusicaCarga.parar();
        super.onDestroy();
    }
}
