/*
 * Stand-in for the Kunlun social SDK's request to hide the floating Facebook panel.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

public class FacebookCenterHideRequestBean
{
}
