/*
 * Stand-in for the Kunlun social SDK's role-info request.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo;

import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;

import java.util.Map;

public class FacebookCenterUpdateRoleInfoRequestBean
{
    private final Map<KunlunSNSRoleInfoEnum, String> roleInfos;

    public FacebookCenterUpdateRoleInfoRequestBean(Map<KunlunSNSRoleInfoEnum, String> roleInfos)
    {
        this.roleInfos = roleInfos;
    }

    public Map<KunlunSNSRoleInfoEnum, String> getRoleInfos()
    {
        return roleInfos;
    }
}
