/*
 * Stand-in for the Kunlun platform SDK's Google Play games bridge (a service not rebuilt here):
 * achievements, their steps and best scores are kept in memory. Calls answer 0, or 1 for an empty
 * id; the show calls log what is held.
 */
package com.kunlun.platform.android.google;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleSdk
{
    public interface Callback
    {
        void onComplete(int retCode, String retMsg);
    }

    /**
     * These static fields last only while the process runs, so progress is lost on restart,
     * whereas Google Play Games keeps achievements and scores on its servers for the signed-in
     * player.
     */
    private static final Set<String> unlocked = new HashSet<String>();
    private static final Map<String, Integer> steps = new HashMap<String, Integer>();
    private static final Map<String, Integer> scores = new HashMap<String, Integer>();

    private static boolean rejected(String id, Callback callback)
    {
        if (id != null && !id.isEmpty()) return false;
        callback.onComplete(1, "empty id");
        return true;
    }

    public static void unlockAchievements(Activity act, String id, Callback callback)
    {
        if (rejected(id, callback)) return;
        unlocked.add(id);
        Log.i("GoogleSdk", "unlock " + id);
        callback.onComplete(0, "unlocked " + id);
    }

    public static void incrementAchievements(Activity act, String id, int count, Callback callback)
    {
        if (rejected(id, callback)) return;
        Integer before = steps.get(id);
        steps.put(id, (before == null ? 0 : before) + count);
        Log.i("GoogleSdk", "increment " + id + " -> " + steps.get(id));
        callback.onComplete(0, "steps " + steps.get(id));
    }

    public static void showAchievements(Activity act)
    {
        Log.i("GoogleSdk", "achievements unlocked=" + unlocked + " steps=" + steps);
    }

    public static void submitScore(Activity act, String id, int score, Callback callback)
    {
        if (rejected(id, callback)) return;
        Integer best = scores.get(id);
        if (best == null || score > best) scores.put(id, score);
        Log.i("GoogleSdk", "submitScore " + id + " " + score);
        callback.onComplete(0, "best " + scores.get(id));
    }

    public static void showLeaderboards(Activity act, String id)
    {
        Log.i("GoogleSdk", "leaderboard " + id + " best=" + scores.get(id));
    }
}
