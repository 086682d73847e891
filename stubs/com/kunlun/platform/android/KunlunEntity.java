/*
 * Stand-in for the Kunlun platform SDK's login result: the session token of a signed-in user.
 */
package com.kunlun.platform.android;

public class KunlunEntity
{
    private final String klsso;

    public KunlunEntity(String klsso)
    {
        this.klsso = klsso;
    }

    public String getKLSSO()
    {
        return klsso;
    }
}
