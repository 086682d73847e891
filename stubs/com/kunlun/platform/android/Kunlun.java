/*
 * Stand-in for the Kunlun platform SDK's Kunlun class (sign-in and billing are services not rebuilt
 * here): the listener types KunlunPlugin implements and the Google Play purchase entry points.
 * Billing answers unpaid; the purchase-success listener is never called.
 */
package com.kunlun.platform.android;

import android.app.Activity;
import android.util.Log;

public class Kunlun
{
    public interface initCallback
    {
        void onComplete(int reCode, Object reMsg);
    }

    public interface LoginListener
    {
        void onComplete(int retCode, String retMsg, KunlunEntity kunlunEntity);
    }

    public interface LogoutListener
    {
        void onLogout(Object reason);
    }

    public interface PurchaseListener
    {
        void onComplete(int retCode, String retMsg);
    }

    public interface PurchaseDialogListener
    {
        void onComplete(int retCode, String retMsg);
    }

    public interface ExitCallback
    {
        void onNodialog();

        void onComplete();
    }

    private static String orderId;
    private static PurchaseDialogListener dialogListener;

    public static void prepareSingleChannelPurchase(Activity act, String orderId, PurchaseDialogListener listener)
    {
        Log.i("Kunlun", "prepareSingleChannelPurchase orderId=" + orderId);
        Kunlun.orderId = orderId;
        dialogListener = listener;
    }

    public static void googlePlayPurchase(Activity act, String goodId)
    {
        Log.i("Kunlun", "googlePlayPurchase goodId=" + goodId + " orderId=" + orderId + ": unpaid");
        if (dialogListener != null) dialogListener.onComplete(1, "unpaid");
    }
}
