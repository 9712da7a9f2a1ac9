/*
 * Bridges a channel plugin protocol to the XGApi SDK. initActivity has to run first: it stores the
 * activity that later calls pass to XGApi, and it registers the privacy, init, login, pay, logout
 * and exit listeners. Those listeners turn XGApi result codes into ChannelSdkManager or
 * ChannelListenerContainer callbacks. They also record isInit, uid and token, which login and
 * getLoginData read later. uploadRole caches level, power, partyname and vip, and pay attaches
 * them to each order.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;

import com.mch.baselibrary.XGApi;
import com.mch.baselibrary.entity.GamePropsInfo;
import com.mch.baselibrary.entity.RolesInfo;
import com.mch.baselibrary.entity.SdkInitResult;
import com.mch.baselibrary.entity.SdkLoginResult;
import com.mch.baselibrary.entity.SdkPayResult;
import com.mch.baselibrary.event.ISdkExitListener;
import com.mch.baselibrary.event.ISdkInitListener;
import com.mch.baselibrary.event.ISdkLoginListener;
import com.mch.baselibrary.event.ISdkLogoutListener;
import com.mch.baselibrary.event.ISdkPayListener;
import com.mch.baselibrary.event.ISdkPrivacyAgreementListener;
import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.callback.OnSplashFinishListener;
import com.calvevia.sdk.callback.RealNameCallBack;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.plugin.PluginProtocol;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkEnginePlugin implements PluginProtocol {
    private Activity activity;
    private String uid;
    private String token;
    /**
     * Set only by the init listener. It is true when XGApi reports error code 0, and login refuses
     * to start until then.
     */
    private boolean isInit;
    private RealNameCallBack realNameCallBack;
    /**
     * Role level and VIP level start at "0" so pay has a value before any uploadRole; power and
     * partyname stay null until uploadRole runs.
     */
    private String level = "0";
    private String power;
    private String partyname;
    private String vip = "0";
    /**
     * Supplied by onExit. When it is null, a confirmed exit kills the process instead of calling
     * it.
     */
    private ExitListener exitListener;
    private String accountNo;
    private String ext;

    @Override
    public void initApplication(Context context) {

    }

    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void splashAction(Context context, OnSplashFinishListener onSplashFinishListener) {

    }

    @Override
    public void initActivity(Context context) {
        // The context is cast, so it must be an Activity. This stored activity is what pay,
        // uploadRole, onExit and logout pass to XGApi.
        activity = (Activity) context;

        // Registered before privacyAuthorization is called. A result of 0 starts XGApi init with
        // false as its second argument; any other result exits the JVM with status 0.
        XGApi.getInstance().setSdkPrivacyAgreementListener(new ISdkPrivacyAgreementListener() {
            @Override
            public void privacyAgreementResult(int i) {
                if (i == 0){
                    XGApi.getInstance().init(activity, false);

                }else{
                    System.exit(0);
                }
            }
        });
        XGApi.getInstance().privacyAuthorization(activity);

        XGApi.getInstance().setSdkInitListener(new ISdkInitListener() {
            @Override
            public void initResult(SdkInitResult sdkInitResult) {
                // A null result leaves isInit unchanged. Error code 0 sets it true, and a later
                // non-zero code clears it again.
                if(sdkInitResult != null){
                    isInit = sdkInitResult.getErrorCode() == 0;
                }
            }
        });
        XGApi.getInstance().setSdkLoginListener(new ISdkLoginListener() {
            @Override
            public void loginResult(SdkLoginResult loginResult) {
                // Code 0 stores uid and token for getLoginData and reports status 1 to the channel
                // manager. Any other code reports status 2, and a null result reports nothing.
                if(loginResult != null){
                    if(loginResult.getErrorCode() == 0){
                        uid = loginResult.getUserId();
                        token = loginResult.getToken();
                        ChannelSdkManager.getInstance().onChannelLogined(1,"login success",null);
                    }else{
                        ChannelSdkManager.getInstance().onChannelLogined(2,"login failed",null);
                    }
                }
            }
        });
        XGApi.getInstance().setSdkPayListener(new ISdkPayListener() {
            @Override
            public void payResult(SdkPayResult payResult) {
                // Same mapping as login: code 0 becomes channel status 1, any other code status 2,
                // and null is ignored.
                if(payResult != null){
                    if(payResult.getErrorCode() == 0){
                        ChannelSdkManager.getInstance().onChannelPay(1,"pay success",null);
                    }else{
                        ChannelSdkManager.getInstance().onChannelPay(2,"pay failed",null);
                    }
                }
            }
        });
        XGApi.getInstance().setSdkLogoutListener(new ISdkLogoutListener() {
            @Override
            public void logoutResult(int logoutResult) {
                // Logout results go to ChannelListenerContainer rather than ChannelSdkManager,
                // with 0 mapped to result code 7 and anything else to 8.
                if(logoutResult == 0){
                    ChannelListenerContainer.getInstance().onResult(7,"logout",null);
                }else{
                    ChannelListenerContainer.getInstance().onResult(8,"logout failed",null);
                }
            }
        });
        XGApi.getInstance().setSdkExitListener(new ISdkExitListener() {
            @Override
            public void exitResult(int exitResult) {
                // Non-zero exit results are ignored. On 0, the listener from onExit confirms, or
                // with no listener the process is killed directly.
                if (exitResult == 0) {
                    if (exitListener != null) {
                        exitListener.onConfirm();
                    } else {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            }
        });

    }



    @Override
    public void login(Context context) {
        // Before a successful init, the channel gets status 2 "not init" and XGApi login is never
        // called. The overload ignores its int argument.
        if (isInit){
            login(context,0);
        }else {
            ChannelSdkManager.getInstance().onChannelLogined(2,"not init",null);
        }
    }

    @Override
    public void login(Context context, int i) {
        // The context is cast, so a non-Activity context throws ClassCastException here.
        XGApi.getInstance().login((Activity) context);

    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void pay(JSONObject jsonObject) throws JSONException {
        GamePropsInfo gamePropsInfo = new GamePropsInfo();
        // Every field is read with getString, which throws JSONException for a missing key. So
        // order, product_id, product_name, amount, extend, server_name, role_name, server_id and
        // role_id are all required, and product_name also fills the description.
        gamePropsInfo.setGameOrderId(jsonObject.getString("order"));
        gamePropsInfo.setPropsId(jsonObject.getString("product_id"));
        gamePropsInfo.setPropsName(jsonObject.getString("product_name"));
        gamePropsInfo.setPropsDesc(jsonObject.getString("product_name"));
        // amount must be a whole-number string. Multiplying by 100 gives the price, e.g. "6" gives
        // 600, while setCount keeps the raw 6. A decimal such as "6.00" makes parseInt throw
        // NumberFormatException, and amounts above 21474836 overflow int when multiplied.
        gamePropsInfo.setPropsPrice(Integer.parseInt(jsonObject.getString("amount"))*100);
        gamePropsInfo.setPropsNumber(1);
        gamePropsInfo.setExtend(jsonObject.getString("extend"));
        gamePropsInfo.setServerName(jsonObject.getString("server_name"));
        gamePropsInfo.setRoleName(jsonObject.getString("role_name"));
        gamePropsInfo.setServerId(jsonObject.getString("server_id"));
        gamePropsInfo.setRoleId(jsonObject.getString("role_id"));
        // These role values come from the most recent uploadRole call, or the field defaults if
        // none has run.
        gamePropsInfo.setRoleLevel(level);
        gamePropsInfo.setRoleVipLevel(vip);
        gamePropsInfo.setPartyName(partyname);
        gamePropsInfo.setRoleBalance(power);
        gamePropsInfo.setCount(Integer.parseInt(jsonObject.getString("amount")));
        XGApi.getInstance().pay(activity, gamePropsInfo);

    }

    @Override
    public void uploadRole(Map map) {
        // These four values are sent now and also cached for later pay calls; a missing key or a
        // null value falls back to "0".
        level = safelyGet(map,"level","0");
        power = safelyGet(map,"power","0");
        partyname = safelyGet(map,"partyname","0");
        vip = safelyGet(map,"vip","0");
        String type = safelyGet(map,"type","0");
        RolesInfo rolesInfo = new RolesInfo();
        // create, start, upgrade and quit map to submit types "1" to "4"; anything else, including
        // a missing type, becomes "0".
        if(type.equals("create")){
            rolesInfo.setSubmitType("1");
        }else if(type.equals("start")){
            rolesInfo.setSubmitType("2");
        }else if(type.equals("upgrade")){
            rolesInfo.setSubmitType("3");
        }else if(type.equals("quit")){
            rolesInfo.setSubmitType("4");
        }else {
            rolesInfo.setSubmitType("0");
        }
        rolesInfo.setRoleId(safelyGet(map,"role_id","0"));
        rolesInfo.setRoleName(safelyGet(map,"role_name","default"));
        rolesInfo.setLeval(level);
        rolesInfo.setBalance(safelyGet(map,"balancenum","0"));
        rolesInfo.setRoleCombat(power);
        rolesInfo.setVipLevel(vip);
        rolesInfo.setZoneId(safelyGet(map,"server_id","0"));
        rolesInfo.setZoneName(safelyGet(map,"server_name","default"));
        rolesInfo.setGuildName(partyname);
        rolesInfo.setRoleGender(safelyGet(map,"gender","default"));
        rolesInfo.setPartyId(safelyGet(map,"partyid","0"));
        // The party role name and party role id reuse the role_name and role_id keys.
        rolesInfo.setPartyRoleName(safelyGet(map,"role_name","default"));
        rolesInfo.setPartyRoleId(safelyGet(map,"role_id","0"));
        rolesInfo.setProfessionId(safelyGet(map,"professionid","0"));
        rolesInfo.setProfession(safelyGet(map,"profession","default"));
        rolesInfo.setFriendList("default");//用户好友关系，没有可给"default"
        // Integer division drops the milliseconds, e.g. 1700000000123 / 1000 gives 1700000000
        // before it is turned into a string.
        rolesInfo.setRoleCreateTime(safelyGet(map,"create_time",""+ System.currentTimeMillis()/1000));//如果没有创建时间，可给当前时间，单位：秒
        XGApi.getInstance().submitRoleInfo(activity, rolesInfo);
    }

    @Override
    public void onDestory(Context context) {
        XGApi.getInstance().onDestroy((Activity) context);
    }

    @Override
    public void onExit(ExitListener exitListener) {
        // The listener is stored before exit is requested, so the exit listener registered in
        // initActivity can find it when the result arrives.
        this.exitListener = exitListener;
        XGApi.getInstance().exit(activity);
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> result = new HashMap<>();
        try {
            // The configured value is converted with toString. A JSONException only prints a stack
            // trace, and the map is returned empty.
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            result.put("channel_sdk_version",version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> result = new HashMap<>();
        try {
            // Same lookup as getLoginExt, so login and pay carry the same channel_sdk_version
            // entry.
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            result.put("channel_sdk_version",version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public JSONObject getLoginData() {
        // uid and token are null until a successful login. JSONObject.put with a null value
        // removes the key rather than storing it, so before login the object comes back empty.
        JSONObject result = new JSONObject();
        try {
            result.put("uid",uid);
            result.put("token",token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;//厂商返回数据
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;//厂商返回数据
    }

    @Override
    public void passPayInfo(Map map) {

    }

    @Override
    public void logout() {
        XGApi.getInstance().logout(activity);//可选方法
    }

    @Override
    public void ownLogined(JSONObject jsonObject) {
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }

    @Override
    public boolean isSupportLogout() {
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        return false;
    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {
        this.realNameCallBack = realNameCallBack;
    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {

    }


    /**
     * Returns defaultValue when the key is missing, maps to null, or maps to empty text.
     * String.valueOf(null) yields "null", so {level=null} gives "0" for level, and a stored string
     * "null" counts as missing too. Any exception, such as from a null map, also yields the
     * default.
     */
    private String safelyGet(Map map,String key,String defaultValue){
        String result = defaultValue;
        try {
            result = String.valueOf(map.get(key));
            if (result.equals("") || result.equals("null")) {
                result = defaultValue;
            }
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

}
