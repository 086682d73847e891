/*
 * Stand-in for the Kunlun social SDK's answer to the show request.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

public class FacebookCenterShowRespondBean
{
}
