/*
 * Stand-in for the Kunlun social SDK (a social service not rebuilt here). initSDK marks it inited;
 * before that every request fails. After it, the role-info request's map is kept, the show request
 * shows the floating Facebook panel at its position and the hide request hides it, each logged.
 */
package com.kunlun.sns.core;

import android.app.Activity;
import android.util.Log;

import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRespondBean;
import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;
import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;

import java.util.Map;

public class KunlunSNS
{
    public static KunlunSNS getInstance = new KunlunSNS();

    private boolean inited;
    private Map<KunlunSNSRoleInfoEnum, String> roleInfo;

    public boolean hasInited()
    {
        return inited;
    }

    public void initSDK(Activity act, IRespondBeanAsyncResponseListener<String> listener)
    {
        inited = true;
        Log.i("KunlunSNS", "initSDK");
        listener.onSuccess("inited");
    }

    @SuppressWarnings("unchecked")
    public <T> void requestCommand(Object request, IRespondBeanAsyncResponseListener<T> listener)
    {
        if (!inited) {
            Log.i("KunlunSNS", "requestCommand before initSDK");
            listener.onFailure(new KunlunSNSErrorBean(-1, "KunlunSNS no inicializado"));
            return;
        }
        Object respond;
        if (request instanceof FacebookCenterUpdateRoleInfoRequestBean) {
            roleInfo = ((FacebookCenterUpdateRoleInfoRequestBean) request).getRoleInfos();
            Log.i("KunlunSNS", "role info " + roleInfo);
            respond = new FacebookCenterUpdateRoleInfoRespondBean();
        } else if (request instanceof FacebookCenterShowRequestBean) {
            // Nothing is drawn here: the position is only logged, while the social SDK puts a
            // floating panel on the screen.
            Log.i("KunlunSNS", "panel shown at " + ((FacebookCenterShowRequestBean) request).getPosition());
            respond = new FacebookCenterShowRespondBean();
        } else {
            Log.i("KunlunSNS", "panel hidden");
            respond = new FacebookCenterHideRespondBean();
        }
        listener.onSuccess((T) respond);
    }
}
