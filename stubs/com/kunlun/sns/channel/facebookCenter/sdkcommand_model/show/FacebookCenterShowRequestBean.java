/*
 * Stand-in for the Kunlun social SDK's request to show the floating Facebook panel.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

import android.app.Activity;

public class FacebookCenterShowRequestBean
{
    private final FacebookCenterPositionEnum position;

    public FacebookCenterShowRequestBean(Activity act, FacebookCenterPositionEnum position)
    {
        this.position = position;
    }

    public FacebookCenterPositionEnum getPosition()
    {
        return position;
    }
}
