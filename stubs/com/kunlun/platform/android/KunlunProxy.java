/*
 * Stand-in for the Kunlun platform SDK's KunlunProxy (sign-in and billing are services not rebuilt
 * here). Login hands out a fresh session token once init has run; purchases answer unpaid and never
 * reach the purchase-success listener; exit has no dialog of its own. Each call logs what it got.
 */
package com.kunlun.platform.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class KunlunProxy
{
    private static KunlunProxy instance;

    private boolean inited;
    private Kunlun.LogoutListener logoutListener;
    public Kunlun.PurchaseListener purchaseSuccessListener;
    public String serverId;
    public Bundle roleInfo;

    public static synchronized KunlunProxy getInstance()
    {
        if (instance == null) instance = new KunlunProxy();
        return instance;
    }

    public void init(Activity act, Kunlun.initCallback callback)
    {
        inited = true;
        Log.i("KunlunProxy", "init");
        callback.onComplete(0, "init ok");
    }

    public void setLogoutListener(Kunlun.LogoutListener listener)
    {
        logoutListener = listener;
    }

    public void doLogin(Activity act, Kunlun.LoginListener listener)
    {
        if (!inited) {
            Log.i("KunlunProxy", "doLogin before init");
            listener.onComplete(-1, "SDK no inicializado", null);
            return;
        }
        // The session token is a random UUID made on the device, so no server issues or checks it,
        // unlike a real platform sign-in, whose token comes from the platform's servers.
        String klsso = UUID.randomUUID().toString();
        Log.i("KunlunProxy", "doLogin KLSSO=" + klsso);
        listener.onComplete(0, "login ok", new KunlunEntity(klsso));
    }

    public void reLogin(Activity act, Kunlun.LoginListener listener)
    {
        Log.i("KunlunProxy", "reLogin");
        if (logoutListener != null) logoutListener.onLogout("reLogin");
        doLogin(act, listener);
    }

    public void setKunlunServerId(String id)
    {
        serverId = id;
        Log.i("KunlunProxy", "setKunlunServerId " + id);
    }

    public void setPurchaseSuccessListener(Kunlun.PurchaseListener listener)
    {
        purchaseSuccessListener = listener;
    }

    public void purchase(Activity act, String goodId, int price, int rate, String orderId, Kunlun.PurchaseDialogListener listener)
    {
        Log.i("KunlunProxy", "purchase goodId=" + goodId + " rate=" + rate + " orderId=" + orderId + ": unpaid");
        listener.onComplete(1, "unpaid");
    }

    public void exit(Activity act, Kunlun.ExitCallback callback)
    {
        Log.i("KunlunProxy", "exit");
        callback.onNodialog();
    }

    public void submitRoleInfo(Activity act, Bundle info)
    {
        roleInfo = info;
        Log.i("KunlunProxy", "submitRoleInfo " + info);
    }
}
