/*
 * Stand-in for the Unity engine's player view, which is not rebuilt here: a plain view that logs
 * what the game's scripts would receive and the pause / resume / quit calls of its activity.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View
{
    public UnityPlayer(Context context)
    {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }

    public void pause()
    {
        Log.i("UnityPlayer", "pause");
    }

    public void resume()
    {
        Log.i("UnityPlayer", "resume");
    }

    public void quit()
    {
        Log.i("UnityPlayer", "quit");
    }
}
