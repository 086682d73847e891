/*
 * Stand-in for the Kunlun social SDK's role-info keys.
 */
package com.kunlun.sns.core.channel;

public enum KunlunSNSRoleInfoEnum
{
    ROLE_ID, ROLE_LEVEL, ROLE_NAME, ROLE_POWER, ROLE_VIP_LEVEL
}
