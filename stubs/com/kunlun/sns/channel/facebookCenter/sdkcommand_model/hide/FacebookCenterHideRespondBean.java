/*
 * Stand-in for the Kunlun social SDK's answer to the hide request.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

public class FacebookCenterHideRespondBean
{
}
