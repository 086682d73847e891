/*
 * Stand-in for the Kunlun social SDK's panel positions; KunlunPlugin uses LEFT_CENTER.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

public enum FacebookCenterPositionEnum
{
    LEFT_CENTER
}
