/*
 * Bridges a Unity game to the Kunlun platform SDK, the Kunlun social SDK and Google Play games
 * services through static methods that each take the current Activity. Most entry points move onto
 * the UI thread with runOnUiThread before calling an SDK. Results come back through listeners that
 * log, show a toast, or pass data to Unity with UnitySendMessage. Init must run first. Login
 * stores its listener in a static field that ReLogin reuses. Each payment method registers a
 * purchase-success listener on the shared KunlunProxy instance before it starts a purchase.
 */
package en.com.rage.mini.mu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.kunlun.platform.android.Kunlun;
import com.kunlun.platform.android.KunlunEntity;
import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.platform.android.KunlunToastUtil;
import com.kunlun.platform.android.KunlunUtil;
import com.kunlun.platform.android.google.GoogleSdk;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterPositionEnum;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRespondBean;
import com.kunlun.sns.core.KunlunSNS;
import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;
import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunPlugin {

    /**
     * Log tag used by most log calls in this class.
     */
    static String TAG = "GAT";

	/**
	 * Built by Login and reused by ReLogin, so it stays null until Login has run at least once.
	 */
	private static Kunlun.LoginListener loginListener;
	
    public static void Init(final Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                KunlunProxy.getInstance().init(act, new Kunlun.initCallback() {

                    @Override
                    public void onComplete(int reCode, Object reMsg) {
                    	
                        // A code of 0 is the only success case, and the social SDK is initialised
                        // only after it. The hasInited check keeps a repeated Init call from
                        // initialising the social SDK again.
                        if(reCode == 0){
                        	Log.d(TAG, "昆仑平台SDK初始化成功");
                        	KunlunSNS klSNSInstance = KunlunSNS.getInstance;
                        	//是否已经初始化成功,否则进行初始化
                        	if(!klSNSInstance.hasInited()){
                        	    //进行社交SDK初始化
                        		klSNSInstance.initSDK(act, new IRespondBeanAsyncResponseListener<String>() {
                					
                					@Override
                					public void onSuccess(String respondBean) {

                                            Log.d(TAG, "昆仑社交SDK初始化成功");
                					}
                					
                					@Override
                					public void onFailure(KunlunSNSErrorBean errorBean) {

                    					// Failures use the "Debug" tag rather than TAG and log
                    					// both the error code and the message.
                    					Log.e("Debug", "昆仑社交SDK初始化失败,原因----->\ncode: "+errorBean.getCode()+"\nmsg:"+errorBean.getMsg());
                					}	
                				});
                        	}
                        }else{

                        	Log.d(TAG, "昆仑平台SDK初始化失败");
                        }
                    }
                    
                });
            }
        });
    }

    
    /**
     * Registers a logout listener that only shows a toast, then builds the shared loginListener
     * and starts the login flow, all inside one UI-thread task.
     */
    public static void Login(final Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            	KunlunProxy.getInstance().setLogoutListener(new Kunlun.LogoutListener(){      
                       //退出登录会执行该函数的内容  

            		@Override
            		public void onLogout(Object reason) {
            			KunlunToastUtil.showMessage(act, "用户已退出登录");
            			
            		}  
                });  
                    
                    
              loginListener = new Kunlun.LoginListener() {
                    public void onComplete(int retCode, String retMsg, KunlunEntity kunlunEntity) {

                        Log.e(TAG, retCode+"   "+retMsg);

                        // On success the KLSSO token is wrapped as a single-key JSON object; for
                        // example, token "abc" is sent to Unity as {"sid":"abc"}. The target
                        // object and method names come from UnityPlayerNativeActivity.
                        if (retCode == 0) {



                            String klsso = kunlunEntity.getKLSSO();
                            Log.d(TAG, klsso);

                            JSONObject js= new JSONObject();
                            try {
								js.put("sid",klsso);
							} catch (JSONException e) {
								e.printStackTrace();
							}
                            Log.d("denglu", js.toString());
                            UnityPlayer.UnitySendMessage(UnityPlayerNativeActivity._BackUnityObject,UnityPlayerNativeActivity._unityLoginFunc,js.toString());

                        }
                        else {
                            // On any non-zero code the SDK's message is shown as a toast and
                            // nothing is sent to Unity.
                            KunlunToastUtil.showMessage(act, retMsg);

                        }

                
                    }
                };
                KunlunProxy.getInstance().doLogin(act, loginListener);
            }
        });
    }

    /**
     * Runs on the caller's thread, not through runOnUiThread, and passes the listener stored by
     * Login; if Login was never called, that listener is null.
     */
    public static void ReLogin(final Activity act) {
    	KunlunProxy.getInstance().reLogin(act, loginListener);
    }

    static String itemName;

    private static String serverId;
    /**
     * Forwards the id to KunlunProxy on the UI thread and logs it before and after the call.
     */
    public static void setKunlunServerId(final Activity act, final String id) {
        Log.d(TAG, " ID1 ==  "+id);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, " ID1 ==  "+id);
                KunlunProxy.getInstance().setKunlunServerId(id);

                Log.d(TAG, " ID2 ==  "+id);
            }
        });


    }
    /*
     * 支付接口 json 包含商品ID、汇率和订单号
     */
    public static void KunlunPay(final Activity act,String json) {
        
	    //充值监听, 监听支付的状态
	    KunlunProxy.getInstance().setPurchaseSuccessListener(new Kunlun.PurchaseListener(){
	
	   		// Only a code of 0 is handled. The JSON in retMsg must hold data.pay_coins, which goes
	   		// to ADManager.AFPay and to AdWords as a purchase worth pay_coins divided by 3; for
	   		// example, "300" is reported as 100.0. Any JSONException here silently skips the
	   		// reporting.
	   		public void onComplete(int retCode, String retMsg) {
	   			if(retCode==0) {
	
	   				try {
	   					JSONObject result = KunlunUtil.parseJson(retMsg);
	   					JSONObject data = result.getJSONObject("data");
	   					// The value of pay_amount is discarded, but the call still requires the
	   					// key; without it the JSONException skips the reporting.
	   					data.getString("pay_amount");
	   					String pay_coins = data.getString("pay_coins");
	                    
	                    ADManager.AFPay(act, pay_coins);
                            Log.d(TAG, "pay_coins == "+pay_coins);

                            Map<String, Object> params = new HashMap<String, Object>();
                                params.put("action_type", "purchase");
                                    params.put("value", Float.parseFloat(pay_coins) / 3.0F);
                                AdWordsRemarketingReporter.reportWithConversionId(act, "YOUR_CONVERSION_ID", params);

                            
	                        
	   				} catch (JSONException e) {
	   				}
	   			}
	
	   		}
	   	});

    // Unlike GooglePay, this registration and purchase run on the calling thread. The input must
    // hold goodId, an integer ExchangeRate and orderId, for example
    // {"goodId":"g1","ExchangeRate":10,"orderId":"o1"}. A missing key aborts before purchase is
    // called and only prints a stack trace.
    try {
		JSONObject order = new JSONObject(json);
		
		String goodId = order.getString("goodId");	
        Log.d(TAG, goodId);
        int rate = order.getInt("ExchangeRate");
        Log.d(TAG, rate+"");
        String orderId = order.getString("orderId");
        Log.d(TAG, orderId);

        
        // The dialog listener does nothing; a successful purchase is seen only through the success
        // listener registered above.
        KunlunProxy.getInstance().purchase(act, goodId, 0, rate, orderId , new Kunlun.PurchaseDialogListener() {

			@Override
			public void onComplete(int retCode, String retMsg) {

			}
		});
		
	} catch (JSONException e) {

		e.printStackTrace();
	}
       
    }
/*
 * 谷歌支付
 */
    public static void GooglePay(final Activity act,String args) {

        // Listener registration, JSON parsing and both purchase calls all happen inside one
        // UI-thread task.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KunlunProxy.getInstance().setPurchaseSuccessListener(new Kunlun.PurchaseListener() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        if(retCode==0) {

                            try {
                                JSONObject result = KunlunUtil.parseJson(retMsg);
                                JSONObject data = result.getJSONObject("data");
                                data.getString("pay_amount");
                                String pay_coins = data.getString("pay_coins");

                                ADManager.AFPay(act, pay_coins);
                                Log.d(TAG, "pay_coins == "+pay_coins);
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("action_type", "purchase");
                                params.put("value", Float.parseFloat(pay_coins) / 3.0F);
                                AdWordsRemarketingReporter.reportWithConversionId(act, "YOUR_CONVERSION_ID", params);
                            } catch (JSONException e) {
                            }
                        }
                    }
                });

                try {
                    JSONObject order = new JSONObject(args);
                    String goodId = order.getString("goodId");
                    String orderId = order.getString("orderId");
                    // ExchangeRate is only logged, yet getInt still requires it to be present as
                    // an integer, or no purchase starts.
                    String exchangeRate = order.getInt("ExchangeRate") + "";

                    Log.d(TAG, goodId);
                    Log.d(TAG, orderId);
                    Log.d(TAG, exchangeRate);
                    // The order id goes only to prepareSingleChannelPurchase and the goods id only
                    // to googlePlayPurchase; both are called in this order within the same task.
                    Kunlun.prepareSingleChannelPurchase(act, orderId, new Kunlun.PurchaseDialogListener() {
                        @Override
                        public void onComplete(int retCode, String retMsg) {

                        }
                    });

                    Kunlun.googlePlayPurchase(act, goodId);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
        });

    }

    /*
     * 退出游戏
     */
    public static void quit(final Activity act) {
        // exit either finishes through onComplete or calls onNodialog. In that case a Spanish
        // confirmation dialog is shown: Cancelar has no listener and only dismisses, while Salir
        // finishes the activity.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                KunlunProxy.getInstance().exit(act, new Kunlun.ExitCallback() {
                    @Override
                    public void onNodialog() {


                        new AlertDialog.Builder(act).setTitle("¿Seguro que quieres salir del juego?")
                                .setNegativeButton("Cancelar", null)
                                .setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        act.finish();
                                    }
                                }).create().show();

                    }

                    @Override
                    public void onComplete() {
                        act.finish();
                    }
                });

            }
        });
    }

    /**
     * Runs on the caller's thread. The JSON keys lv and vip are renamed to roleLevel and vipLevel
     * in the Bundle. Any missing key aborts before anything is submitted.
     */
    public static void submitRoleInfo(Activity act,String json) {
        try {
        	JSONObject js = new JSONObject(json);
			Bundle gameRoleInfo = new Bundle();


            gameRoleInfo.putString("roleId",js.getString("roleId"));
            gameRoleInfo.putString("roleName",js.getString("roleName"));
			gameRoleInfo.putString("roleLevel",js.getString("lv"));
			gameRoleInfo.putString("rolePower", js.getString("rolePower"));
			gameRoleInfo.putString("vipLevel",js.getString("vip"));

			KunlunProxy.getInstance().submitRoleInfo(act, gameRoleInfo);

		} catch (JSONException e) {

			e.printStackTrace();
		}


    }

    public static void unlockAchievements(final Activity act,final  String id) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The result is only logged; the "200" text in the log messages does not depend on
                // retCode.
                GoogleSdk.unlockAchievements(act, id, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.unlockAchievements", "retCode:" + retCode + "|retMsg:" + retMsg);

                        if (retCode == 0) {
                            Log.d(TAG, "200  succeed");
                        } else {
                            Log.d(TAG, "200  Fail");
                        }
                    }
                });

            }
        });
    }

    /**
     * The parameters arrive as (index, id) but are passed to GoogleSdk as (id, index).
     */
    public static void incrementAchievements(final Activity act, final int index, final  String id) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.incrementAchievements(act, id, index, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.incrementAchievements", "retCode:" + retCode + "|retMsg:" + retMsg);
                        Log.d(TAG, "retCode:" + retCode + "|retMsg:" + retMsg);

                        if (retCode == 0) {
                            Log.d(TAG, "201  succeed");
                        } else {
                            Log.d(TAG, "201 Fail");

                        }
                    }
                });
            }
        });
    }

    public static void showAchievements(final Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.showAchievements(act);
            }
        });
    }

    public static void submitScore(final Activity act, final String id, final int index) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After each successful submission the leaderboard for the same id opens, so
                // callers get a UI screen on every success.
                GoogleSdk.submitScore(act, id, index, new GoogleSdk.Callback() {
                    @Override
                    public void onComplete(int retCode, String retMsg) {
                        KunlunUtil.logd("kunlun.googlesdk.submitScore", "retCode:" + retCode + "|retMsg:" + retMsg);
                        if (retCode == 0) {
                            showLeaderboards(act, id);
                        }
                    }
                });
            }
        });
    }

    public static void showLeaderboards(final Activity act, final String id) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleSdk.showLeaderboards(act, id);
            }
        });
    }


    /**
     * Reads the same JSON keys as submitRoleInfo but sends them to the social SDK. On success it
     * shows the floating Facebook panel; a failure is ignored.
     */
    public static void setRoleInfo(final Activity act, String json) {
        try {
            JSONObject js = new JSONObject(json);

            Map<KunlunSNSRoleInfoEnum, String> roleInfos = new HashMap<KunlunSNSRoleInfoEnum, String>();

            //游戏玩家ID
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_ID, js.getString("roleId"));
            
            // 玩家等级
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_LEVEL, js.getString("lv"));
            // 玩家名称
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_NAME, js.getString("roleName"));
            // 玩家战力
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_POWER, js.getString("rolePower"));
            //玩家VIP
            roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_VIP_LEVEL, js.getString("vip"));

            FacebookCenterUpdateRoleInfoRequestBean updateRoleInfoRequestBean = new FacebookCenterUpdateRoleInfoRequestBean(roleInfos);


            KunlunSNS.getInstance.requestCommand(updateRoleInfoRequestBean, new IRespondBeanAsyncResponseListener<FacebookCenterUpdateRoleInfoRespondBean>() {

                @Override
                public void onSuccess(final FacebookCenterUpdateRoleInfoRespondBean respondBean) {

                    showFaceBook(act);
                }

                @Override
                public void onFailure(final KunlunSNSErrorBean errorBean) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void showFaceBook(final Activity act) {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The panel is always placed at LEFT_CENTER; the outcome is only logged.
                FacebookCenterShowRequestBean requestBean = new FacebookCenterShowRequestBean(act, FacebookCenterPositionEnum.LEFT_CENTER);

                KunlunSNS.getInstance.requestCommand(requestBean, new IRespondBeanAsyncResponseListener<FacebookCenterShowRespondBean>() {

                    @Override
                    public void onSuccess(final FacebookCenterShowRespondBean respondBean) {
                        Log.d(TAG, "悬浮窗显示成功回调");
                    }

                    @Override
                    public void onFailure(final KunlunSNSErrorBean errorBean) {
                        Log.d(TAG, "悬浮窗显示失败回调 " + errorBean.getMsg());
                    }

                });
            }
        });

    }

    /**
     * Runs on the caller's thread, and both the success and failure results are ignored.
     */
    public static void HideFaceBook() {
        FacebookCenterHideRequestBean requestBean = new FacebookCenterHideRequestBean();
        KunlunSNS.getInstance.requestCommand(requestBean, new IRespondBeanAsyncResponseListener<FacebookCenterHideRespondBean>() {

            @Override
            public void onSuccess(final FacebookCenterHideRespondBean respondBean) {

            }

            @Override
            public void onFailure(final KunlunSNSErrorBean errorBean) {
            }
        });
    }
}
