/*
 * Stand-in for the Kunlun social SDK's answer to the role-info request.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo;

public class FacebookCenterUpdateRoleInfoRespondBean
{
}
