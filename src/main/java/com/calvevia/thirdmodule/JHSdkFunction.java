/*
 * Connects a caller to three SDKs through one shared instance: the AppLog analytics SDK for
 * registration, purchase and custom events, a trading SDK driven by JSON commands, and an RTC
 * voice-room manager. Trading commands enter startTrading as an object with action, params and
 * index. Each action calls one TradingSDKManager method and reports that callback's message string
 * to the registered TradingCallBack, tagged with the same index. Image picks span several calls
 * that must come in order: startTrading stores the index, the host Activity then forwards
 * permission results, activity results and focus changes, and the stored result is sent only when
 * focus is regained. Each SDK has its own init flag, and the methods that depend on it are skipped
 * or fail until it is set.
 */
package com.calvevia.thirdmodule;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.hy.trading.TradingSDKManager;
import com.hy.trading.bean.AppParamDataBean;
import com.hy.trading.callback.BaseCallback;
import com.hy.trading.callback.InitCallback;
import com.hy.trading.callback.SendSmsCallback;
import com.hy.trading.user.bean.LoginDataBean;
import com.hy.trading.user.bean.UserDataBean;
import com.hy.trading.user.callback.CheckAuthenticationCallback;
import com.hy.trading.user.callback.LoginCallback;
import com.hy.trading.user.callback.LoginOutCallback;
import com.hy.trading.user.callback.UserAuthenticationCallback;
import com.hy.trading.user.callback.UserInfoCallback;
import com.calvevia.thirdmodule.trading.TradingCallBack;
import com.calvevia.thirdmodule.trading.TradingUtils;
import com.xqhy.rtc.RTCRoomManager;
import com.xqhy.rtc.entity.GameInfo;
import com.xqhy.rtc.entity.RTCOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * All SDK state lives in instance fields: flags, credentials, listener and pending pick results.
 * Callers should therefore go through getInstance, because an object built with the public
 * constructor would carry its own separate copy of that state.
 */
public class JHSdkFunction {
    /**
     * Read only by showLog. Other logging in this class writes to logcat whatever its value.
     */
    public boolean is_debug;
    public JHSdkFunction(){

    }
    private static JHSdkFunction instance;
    /**
     * Creates the shared instance lazily. The outer null check skips locking once the instance
     * exists. The second check inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static JHSdkFunction getInstance(){
        if (instance == null) {
            synchronized (JHSdkFunction.class) {
                if (instance == null) {
                    instance = new JHSdkFunction();
                }
            }
        }
        return instance;
    }

    public boolean getIs_debug() {
        return is_debug;
    }

    public void setIs_debug(boolean _is_debug) {
        this.is_debug = _is_debug;
    }

    //初始化巨量SDK
    public void initJuliangSDK(Activity activity,String AppID,String channel){
        // Builds the config from the app id and channel, turns off IMEI, MAC and Android id
        // collection and local log printing, turns on auto tracking, and then initialises AppLog.
        // init_juliang is raised last, so the jl* methods stay no-ops until this method returns.
        final InitConfig config = new InitConfig(AppID, channel);
        config.setUriConfig(0);
// 关闭imei, 不采集imei字段
        config.setImeiEnable(false);
// 开启自动采集事件
        config.setAutoTrackEnabled(true);
// 关闭Logcat日志打印
        config.setLogEnable(false);
// 关闭mac地址采集功能
        config.setMacEnable(false);
// 关闭Android id采集功能
        config.setAndroidIdEnabled(false);

        config.setEnablePlay(true);
// 日志输出监听
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable throwable) {
                // Sends every SDK log message to logcat under TAG plus a fixed suffix. The
                // throwable argument is dropped.
                Log.d(TAG + "juliang", msg);
            }
        });
// 数据加密传输
        AppLog.setEncryptAndCompress(true);
// 初始化sdk
        AppLog.init(activity, config, activity);
        // Set only after AppLog.init returns. If init throws, the flag stays false and events keep
        // being ignored.
        init_juliang = true;
    }

    /**
     * Checked by jlRegisterEvent, jlPayEvent and jlCustomEvent. It stays false until
     * initJuliangSDK completes, and nothing in this class clears it again.
     */
    private boolean init_juliang = false;
    //记录注册事件
    public void jlRegisterEvent(String method){
        // Events sent before initialisation are dropped, not queued. The registration method
        // string is passed through together with a fixed true flag.
        if(init_juliang) {
            GameReportHelper.onEventRegister(method, true);
        }
    }

    //记录支付事件
    public void jlPayEvent(String order,String item_name,String amount,int num){
        // Only order, item_name, amount and num come from the caller. The literals "custom", 1,
        // "CNY" and true are the same for every purchase event, and amount is passed on as the
        // caller's string without parsing.
        if(init_juliang)
        GameReportHelper.onEventPurchase("custom", order, item_name, 1, amount, "CNY", true, num);
    }

    public void jlCustomEvent(String _action,JSONObject _event_data){
        // Sends _event_data as it is, under the event name _action. Like the other jl* methods, it
        // sends nothing before initialisation.
        if(init_juliang)
        AppLog.onEventV3(_action,_event_data);
    }
    //交易行SDK


    private boolean init_trading = false;
    /**
     * Index of the latest image-pick request. The permission, activity-result and focus handlers
     * all report under it, so starting a second pick before the first one is delivered takes over
     * this index.
     */
    private int trading_index = 0;
    /**
     * Log tag shared by trading debug output and, with a suffix, by the AppLog logger.
     */
    private final String TAG = "sdkiiiii";
    /**
     * Saved by initTrading, together with trading_appid, so startTrading can re-run initialisation
     * and chargeState can pass the same credentials to getAppParams.
     */
    private String trading_appkey;
    private String trading_appid;
    /**
     * Pending album result, written by tradingActivityResult and sent then nulled on the next
     * focus gain. Non-null means a result is waiting, whether it succeeded or failed.
     */
    private JSONObject trading_photo_json;
    private JSONObject trading_camera_json;
    /**
     * Tells the focus handler whether the pending album JSON is sent as a success or reported as
     * failure -2.
     */
    private boolean trading_photo_success;
    /**
     * Same role for the camera result. A false value is reported as failure -3.
     */
    private boolean trading_camera_success;
    /**
     * Path returned by TradingUtils.startSelectFromCamera when the camera is launched, and read
     * back when the CAMERA result arrives. Because it is static, every instance sees the same
     * value.
     */
    public static String trading_photo_path;
    /**
     * Receives every trading reply. It has to be set through setTradingListener before any trading
     * call, because startTrading, the permission handler and the focus handler all call it
     * directly.
     */
    private TradingCallBack tradingCallBack;
    /**
     * Assigned in initTrading before the SDK is asked to initialise. startTrading uses it only
     * once init_trading is true, and only initTrading's callbacks set that flag.
     */
    private TradingSDKManager tradingSDKManager;
    // 从相册选择
    public static final int PHOTO = 20;
    // 拍照
    public static final int CAMERA = 10;
    // 相册选择权限
    public static final int PHOTOPRESS = 40;
    // 拍照权限
    public static final int CAMERAPRESS = 30;
    /**
     * Saves the credentials first so a later retry from startTrading can reuse them, then passes
     * them with the package name to the SDK. Either success callback marks the SDK ready. An error
     * is only logged, and only when is_debug is set, which leaves init_trading false so the next
     * startTrading call tries again.
     */
    public void initTrading(Activity activity,String appid,String appKey){
        trading_appid = appid;
        trading_appkey = appKey;
        tradingSDKManager = TradingSDKManager.INSTANCE;
        tradingSDKManager.initSDK(appid, appKey, activity.getPackageName(), activity, new InitCallback() {
            @Override
            public void initSuccess(@NonNull AppParamDataBean data) {
                // initSuccess and onSuccess raise the same flag, so whichever one the SDK calls is
                // enough.
                init_trading = true;
            }

            @Override
            public void onSuccess(@NonNull String msg) {
                init_trading = true;
            }

            @Override
            public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                // String.format prints "null" for a null errorCode or errMsg rather than failing.
                showLog(String.format("trading init fail code = %d & msg = %s", errorCode, errMsg));
            }
        });
    }

    /**
     * Replaces any earlier listener. Requests already in flight reply to whichever listener is set
     * when their callback fires, because the callbacks read this field at that time.
     */
    public void setTradingListener(TradingCallBack _tradingCallBack){
        tradingCallBack = _tradingCallBack;

    }
    public TradingCallBack getTradingListener(){
        return tradingCallBack;
    }
    /**
     * Dispatches one command object. Each branch reads its own params, calls one SDK method, sends
     * onSuccess messages to successCallBack and onError code and message to failCallBack, and
     * passes back the caller's index so replies can be matched to requests. The typed success
     * callbacks are left empty. An action that matches no branch gets no reply.
     */
    public void startTrading(Activity activity, JSONObject msgJson){
        // A null command is ignored with no reply.
        if(msgJson==null)return;
        String action = null;
        try {
            // action, params and index are read for every command, so params must be present as an
            // object even for actions that read nothing from it.
            action = msgJson.getString("action");

        JSONObject params = msgJson.getJSONObject("params");
        int index = msgJson.getInt("index");
        // Not ready yet: initialisation is retried with the stored credentials and this request
        // fails at once with -1. Nothing is queued, so the caller has to send the command again
        // later.
        if(!init_trading){
            initTrading(activity,trading_appid,trading_appkey);
            tradingCallBack.failCallBack(-1,"交易行初始化未完成,请稍后再试",index);
            return;
        }
        // Uses the app id and key saved by initTrading instead of taking them from params. Only
        // the string message is forwarded.
        if(action.equals("chargeState")){
            //查询是否收费
            tradingSDKManager.getAppParams(trading_appid, trading_appkey, activity.getPackageName(), new InitCallback() {
                @Override
                public void initSuccess(@NonNull AppParamDataBean data) {

                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg,index);
                }

                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode,errMsg,index);
                }
            });
        }else if(action.equals("login")){
            //游戏登入
            String gameToken = params.getString("gameToken");
            String server_id = params.getString("server_id");
            long game_id = params.getLong("game_id");
            tradingSDKManager.gameTokenLogin(game_id, gameToken, server_id, new LoginCallback() {
                @Override
                public void loginSuccess(@NonNull LoginDataBean loginDataBean) {

                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    // Logs the login reply under TAG whatever is_debug is, unlike showLog.
                    Log.d(TAG, "gameTokenLogin  onSuccess: " + msg);
                    tradingCallBack.successCallBack(msg,index);

                }

                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode,errMsg,index);
                }
            });
        }else if (action.equals("login_get_phone_code")) {
            // 用户登入获取验证码
            String phone = params.getString("phone");
            // The login SMS goes through sendSmsForPhoneLogin. The get_phone_code action below
            // calls sendSmsForVerifyCode instead, so the two actions are not interchangeable.
            tradingSDKManager.sendSmsForPhoneLogin(phone, new SendSmsCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        } else if (action.equals("get_phone_code")) {
            //SDK注册获取验证码
            String phone = params.getString("phone");
            tradingSDKManager.sendSmsForVerifyCode(phone, new SendSmsCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }
                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        } else if (action.equals("PhoneLogin")) {
            //手机号登入
            long game_id = params.getLong("game_id");
            String phone = params.getString("phone");
            String code = params.getString("code");
            String game_token = params.getString("gameToken");
            String server_id = params.getString("server_id");
            // All five keys are required. The SMS code, the game token and the server id go to the
            // SDK together in a single call.
            tradingSDKManager.gamePhoneLoginWithGameToken(game_id, phone, code,game_token,server_id, new LoginCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }
                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

                @Override
                public void loginSuccess(@NonNull LoginDataBean loginDataBean) {

                }
            });

        }else if (action.equals("checkAuthentication")) {
            //实名认证状态查询
            tradingSDKManager.checkAuthentication(new CheckAuthenticationCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

                @Override
                public void checkSuccess(boolean result) {

                }
            });

        }else if (action.equals("selectFromPhotoAlbum")){
            //相册
            trading_index = index;
           TradingUtils.selectFromPhotoAlbum(activity);
        }
        else if (action.equals("selectFromCamera")){
            //打开相机
            trading_index = index;
            TradingUtils.selectFromCamera(activity);
        }
        else if (action.equals("userAuthentication")){
            //用户提交实名信息
            String path1 = params.getString("path1");
            String path2 = params.getString("path2");
            // path2 is passed to the SDK before path1.
            tradingSDKManager.userAuthentication(path2, path1, new UserAuthenticationCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

                @Override
                public void authenticationSuccess(boolean result) {

                }
            });
        }
        else if (action.equals("userInfo")){
            //获取用户信息
            tradingSDKManager.getUserInfo(new UserInfoCallback() {
                @Override
                public void userInfoSuccess(@NonNull UserDataBean data) {

                }
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("commodityList")){
            //商品列表
            long game_id = params.getLong("game_id");
            int type = params.getInt("type");
            String role_id = params.getString("role_id");
            long server_id = params.getLong("server_id");
            // An explicit role_type of -1 is treated the same as a missing one, because the
            // sentinel value is checked, not the presence of the key.
            int role_type = params.has("role_type") ? params.getInt("role_type") : -1;
            long coin_type = params.has("coin_config_id") ? params.getLong("coin_config_id") : -1;
            int page = params.has("page") ? params.getInt("page") : 1;
            int pagenum = params.has("pagenum") ? params.getInt("pagenum") : 10;
            String order_price = params.has("order_price") ? params.getString("order_price") : "";
            String order_level = params.has("order_level") ? params.getString("order_level") : "";
            String order_coin_num = params.has("order_coin_num") ? params.getString("order_coin_num") : "";
            String role_name = params.has("role_name") ? params.getString("role_name") : "";

            // Each conditional boxes the value, so the SDK gets an Integer or a Long, or null when
            // the sentinel was seen.
            tradingSDKManager.getCommodityList(game_id, type, role_id, role_type == -1 ? null : role_type,
                    coin_type == -1 ? null : coin_type, page, pagenum, order_price, order_level, order_coin_num, server_id, role_name, new BaseCallback() {
                        @Override
                        public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                            tradingCallBack.failCallBack(errorCode, errMsg, index);
                        }

                        @Override
                        public void onSuccess(@NonNull String msg) {
                            tradingCallBack.successCallBack(msg, index);
                        }

                    });
        }
        else if (action.equals("commodityInfo")){
            //商品详情
            long commodity_id = params.getLong("commodity_id");
            tradingSDKManager.getCommodityInfo(commodity_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("orderPlace")){
            //下单
            long commodity_id = params.getLong("commodity_id");
            long game_id = params.getLong("game_id");
            String role_id = params.getString("role_id");
            String role = params.getString("role");
            String level = params.getString("level");
            String server_name = params.getString("server_name");
            long server_id = params.getLong("server_id");

            tradingSDKManager.placeOrder(commodity_id, game_id, role_id, role, level, server_name, server_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("targetCommodity")) {
            //我的商品
            String uid = params.getString("uid");
            String role_id = params.getString("role_id");
            long server_id = params.getLong("server_id");
            long game_id = params.getLong("game_id");
            int type = params.has("type") ? params.getInt("type") : -1;
            int page = params.has("page") ? params.getInt("page") : 1;
            int pagenum = params.has("pagenum") ? params.getInt("pagenum") : 10;
            String order_price = params.has("order_price") ? params.getString("order_price") : null;

            // The SDK takes its arguments in a different order from the keys read above: game_id,
            // uid, page, pagenum, role_id, server_id, type, order_price.
            tradingSDKManager.targetMineCommodity(game_id, uid

                    , page,pagenum
                    ,role_id, server_id,type == -1 ? null : type,order_price,   new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("cancelPay")){
            //取消订单
            String order_id = params.getString("order_id");
            tradingSDKManager.cancelOrder(order_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("coinType")){
            //游戏币种列表
            tradingSDKManager.saleCurrencyList( new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("checkConsignmentSwitch")){
            //是否开启免费寄售
            long game_id = params.getLong("game_id");
            long server_id = params.getLong("server_id");
            tradingSDKManager.checkConsignmentSwitch(game_id,server_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("sellConfig")){
            //允许出售的配置列表
            tradingSDKManager.sellConfig( new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("checkUser")) {
            //检查转让账号
            long account = params.getLong("account");
            tradingSDKManager.checkUser(account, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("roleInfo")){
            //查询角色信息
            String role_name = params.getString("role_name");
            long server_id = params.getLong("server_id");
            long game_id = params.getLong("game_id");
            tradingSDKManager.roleInfo(role_name,server_id,game_id , new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("sellCoin")){
            //出售游戏币
            long game_id = params.getLong("game_id");
            long server_id = params.getLong("server_id");
            String server_name = params.getString("server_name");
            String price = params.getString("price");
            String role_id = params.getString("role_id");
            String role = params.getString("role");
            long level = params.getLong("role_level");
            String target_rolename = params.has("target_rolename") ? params.getString("target_rolename") : null;
            long  num = params.getLong("coin_num");
            long coin_config_id = params.getLong("coin_id");

            // The literals 1, "", "" and 0 are the same for every coin listing. Only the values
            // read above vary.
            tradingSDKManager.gameCurrencyGrounding(game_id, 1, server_id, server_name, "",
                    "", price, role_id, role, 0, level, target_rolename, num,coin_config_id, new BaseCallback() {
                        @Override
                        public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                            tradingCallBack.failCallBack(errorCode, errMsg, index);
                        }

                        @Override
                        public void onSuccess(@NonNull String msg) {
                            tradingCallBack.successCallBack(msg, index);
                        }

                    });
        }else if (action.equals("sellAccount")){
            //出售账号
            int ability = params.getInt("ablity");
            long game_id = params.getLong("game_id");
            long server_id = params.getLong("server_id");
            String server_name = params.getString("server_name");
            String price = params.getString("price");
            // Logs the price whatever is_debug is.
            Log.d(TAG, "GN_TradingBank_Interface: " + price);
            String role_id = params.getString("role_id");
            String role = params.getString("role");
            int  sex = params.getInt("sex");
            int vip = params.getInt("vip");
            long role_level = params.getLong("role_level");
            // A missing target_account becomes -1 and is then passed as null. An explicit -1 is
            // treated the same way.
            long target_account= params.has("target_account") ? params.getLong("target_account") : -1;

            int role_type = params.getInt("role_type");
            int  new_version = params.getInt("new_version");

            // The eight main-role arrays are required. A missing one throws before the listing is
            // sent.
            String[] equip = TradingUtils.JSONArray2Array(params.getJSONArray("equip"));
            String[] clothes = TradingUtils.JSONArray2Array(params.getJSONArray("clothes"));
            String[] bag = TradingUtils.JSONArray2Array(params.getJSONArray("bag"));
            String[] status = TradingUtils.JSONArray2Array(params.getJSONArray("status"));
            String[] attribute = TradingUtils.JSONArray2Array(params.getJSONArray("attribute"));
            String[] skill = TradingUtils.JSONArray2Array(params.getJSONArray("skill"));
            String[] title = TradingUtils.JSONArray2Array(params.getJSONArray("title"));
            String[] warehouse = TradingUtils.JSONArray2Array(params.getJSONArray("warehouse"));

            //hero
            String[] hero_attribute = params.has("hero_attribute") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_attribute")) : null;
            String[] hero_clothes = params.has("hero_clothes") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_clothes")) : null;
            String[] hero_bag = params.has("hero_bag") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_bag")) : null;
            String[] hero_status = params.has("hero_status") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_status")) : null;
            String[] hero_equip = params.has("hero_equip") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_equip")) : null;
            String[] hero_skill = params.has("hero_skill") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_skill")) : null;
            String[] hero_title = params.has("hero_title") ? TradingUtils.JSONArray2Array(params.getJSONArray("hero_title")) : null;

            // Uses the same fixed literals, 1, "" and "", as publishAccountCheck in the matching
            // positions.
            tradingSDKManager.gameRoleGrounding(ability, game_id, 1, server_id, server_name, price, role_id,
                    role, sex, vip, role_level, target_account == -1 ? null : target_account, role_type, "", "", new_version, equip
                    , clothes, bag, status, attribute, skill, title, warehouse, hero_attribute, hero_clothes, hero_bag, hero_status, hero_equip, hero_skill, hero_title,

                    new BaseCallback() {
                        @Override
                        public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                            tradingCallBack.failCallBack(errorCode, errMsg, index);
                        }

                        @Override
                        public void onSuccess(@NonNull String msg) {
                            tradingCallBack.successCallBack(msg, index);
                        }

                    });
        }else if (action.equals("publishAccountCheck")){
            //出售账号时价格检查
            String role_id = params.getString("role_id");

            int ability = params.getInt("ablity");
            long game_id = params.getLong("game_id");
            long server_id = params.getLong("server_id");
            String server_name = params.getString("server_name");
            String price = params.getString("price");
            Log.d(TAG, "GN_TradingBank_Interface: " + price);
            String role = params.getString("role");
            int sex = params.getInt("sex");
            int vip = params.getInt("vip");
            long role_level = params.getLong("role_level");
            long target_account = params.has("target_account") ? params.getLong("target_account") : -1;
            int role_type = params.getInt("role_type");
            int new_version = params.getInt("new_version");
            tradingSDKManager.publishAccountCheck(ability, game_id, 1, server_id, server_name, price,
                    role_id, role, sex, vip, role_level, target_account == -1 ? null : target_account, role_type, "", "", new_version, new BaseCallback() {
                        @Override
                        public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                            tradingCallBack.failCallBack(errorCode, errMsg, index);
                        }

                        @Override
                        public void onSuccess(@NonNull String msg) {
                            tradingCallBack.successCallBack(msg, index);
                        }

                    });
        }
        else if (action.equals("uploadImg")) {
            //有卖家游戏内截图审核上传图片
            String position = params.getString("position");
            String role_id = params.getString("role_id");
            String path = params.getString("path");
            // position, role_id and path are passed to uploadFile as given. path is a string and
            // is not checked here.
            tradingSDKManager.uploadFile(position, role_id, path, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("myCommodity")) {
            //外部商品列表
            String uid = params.getString("uid");
            String role_id = params.getString("role_id");
            long server_id = params.getLong("server_id");
            int page = params.has("page") ? params.getInt("page") : 1;
            int pagenum = params.has("pagenum") ? params.getInt("pagenum") : 10;
            long game_id = params.getLong("game_id");
            // uid is required here. Paging defaults to page 1 with 10 per page, as in the other
            // list actions.
            tradingSDKManager.commodityList(uid, game_id, page, pagenum, server_id, role_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("onShelf")) {
            //上架
            long commodity_id = params.getLong("commodity_id");
            tradingSDKManager.onShelf(commodity_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("downShelf")) {
            //下架商品
            long commodity_id = params.getLong("commodity_id");
            // The downShelf action maps to the SDK's offShelf.
            tradingSDKManager.offShelf(commodity_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("modifyPrice")) {
            //修改商品价格
            long commodity_id = params.getLong("commodity_id");
            // price is read as an int here, while sellCoin, sellAccount, publishAccountCheck and
            // payOrder read price as a string.
            int price = params.getInt("price");
            tradingSDKManager.modifyPrice(commodity_id, price, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("takeBack")) {
            //发回商品
            long commodity_id = params.getLong("commodity_id");
            // Takes the commodity back by its id. takeBackRole below uses the role id string
            // instead.
            tradingSDKManager.takeBackCommodity(commodity_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("takeBackRole")) {
            //召回角色
            String role_id = params.getString("role_id");
            tradingSDKManager.takeBackRole(role_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("onShelfLimit")) {
            //是否有商品重新时间上架限制
            tradingSDKManager.onShelfTimeLimit(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });

        }else if (action.equals("verifyCodeOpenConsignmentSwitch")) {
            //开启免费寄售
            long game_id = params.getLong("game_id");
            String code = params.getString("code");
            String gameToken = params.getString("gameToken");
            long server_id = params.getLong("server_id");
            // The SMS code is the first argument, ahead of game_id, gameToken and server_id.
            tradingSDKManager.verifyCodeOpenConsignmentSwitch(code, game_id, gameToken, server_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        else if (action.equals("userMoneyBalance")){
            //获取钱包余额
            tradingSDKManager.userMoneyBalance(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }
                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("getTradeId")) {
            //获取交易订单id
            tradingSDKManager.getTradeId(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractAccountInfo")) {
            //用户提现账号信息
            tradingSDKManager.extractAccountInfo(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractConfig")) {
            //提现配置
            tradingSDKManager.extractConfig(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractRedPoint")) {
            //提现红点
            tradingSDKManager.extractRedPoint(new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractApplyFor")) {
            //提现申请
            String account = params.getString("account");
            // A missing or non-numeric money value throws here, before any conversion.
            double money = params.getDouble("money");
            long game_id = params.getLong("game_id");
            long server_id = params.getLong("server_id");
            // money is scaled to hundredths from its decimal form, and longValue truncates toward
            // zero: 12.5 becomes 1250, 0.29 becomes 29, and anything below a hundredth is dropped.
            long money_cents = BigDecimal.valueOf(money).movePointRight(2).longValue();

            // The literal "android" is sent with every withdrawal request, together with the
            // amount in hundredths.
            tradingSDKManager.extractApplyFor(account, "android", money_cents, game_id, server_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractRecordList")) {
            //提现记录列表
            int page = params.has("page") ? params.getInt("page") : 1;
            int pagenum = params.has("pagenum") ? params.getInt("pagenum") : 10;
            tradingSDKManager.extractRecordList(page,pagenum,new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("extractRecordDetails")) {
            //提现记录详情
            int tx_id = params.getInt("id");
            tradingSDKManager.extractRecordDetails(tx_id,new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("cancelExtractApplyFor")) {
            //提现取消申请
            long tx_id = params.getLong("id");
            tradingSDKManager.cancelExtractApplyFor(tx_id,new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }

        else if (action.equals("getFinishOrderList")) {
            //订单列表
            String role_id = params.getString("role_id");
            int type = params.getInt("type");
            int page = params.has("page") ? params.getInt("page") : 1;
            int pagenum = params.has("pagenum") ? params.getInt("pagenum") : 10;
            String orderPrice = params.has("orderPrice") ? params.getString("orderPrice") : null;
            tradingSDKManager.getFinishOrderList(page, pagenum, role_id, type,orderPrice, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("payOrder")) {
            //支付订单
            String order_id = params.getString("order_id");
            // price is passed on as text, unparsed.
            String price = params.getString("price");
            tradingSDKManager.payOrder(order_id, price, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("orderStatus")) {
            //订单状态
            long order_id = params.getLong("order_id");
            tradingSDKManager.orderStatus(order_id, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("userFeedBackTypeList")) {
            //用户反馈类型列表
            tradingSDKManager.userFeedBackTypeList( new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("userFeedBack")) {
            //提交反馈
            String id = params.getString("id");
            String content = params.getString("content");
            tradingSDKManager.userFeedBack(id,content, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("faqList")) {
            //获取常见问题
            String keyword = params.getString("keyword");
            tradingSDKManager.faqList(keyword, new BaseCallback() {
                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }else if (action.equals("loginOut")) {
            //登出交易行
            tradingSDKManager.loginOut(new LoginOutCallback() {
                @Override
                public void loginOutSuccess(boolean result) {

                }

                @Override
                public void onError(@Nullable Integer errorCode, @Nullable String errMsg) {
                    tradingCallBack.failCallBack(errorCode, errMsg, index);
                }

                @Override
                public void onSuccess(@NonNull String msg) {
                    tradingCallBack.successCallBack(msg, index);
                }

            });
        }
        } catch (JSONException e) {
            // Any JSON error in the command, including a missing key inside a branch, escapes as
            // an unchecked exception on the caller's thread. No SDK call is made for that command
            // and no failCallBack is sent.
            throw new RuntimeException(e);
        }
    }
    /**
     * Call from the Activity's onRequestPermissionsResult. PHOTOPRESS needs one grant; CAMERAPRESS
     * needs the first two results granted, in that order. Any denial, or an interrupted request
     * with no results, fails the pending pick with -1 under trading_index, and other request
     * codes are ignored.
     */
    public void tradingPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == PHOTOPRESS) { // 相册选择权限结果回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 如果同意权限
                // This handler sends no success reply. The pick is reported only after a PHOTO
                // result is forwarded to tradingActivityResult and focus returns.
                TradingUtils.startSelectFromPhotoAlbum(activity); // 相册选择
            } else { // 拒绝权限
                tradingCallBack.failCallBack(-1,"请同意访问文件权限后重试", trading_index);
            }
        } else if (requestCode == CAMERAPRESS) { // 拍照权限结果回调
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) { // 如果同意权限
                // Keeps the path returned at launch so the CAMERA result can report it. Each
                // launch replaces the previous path.
                trading_photo_path = TradingUtils.startSelectFromCamera(activity); // 拍照
            } else { // 拒绝权限
                tradingCallBack.failCallBack(-1,"请同意相机和访问文件权限后重试", trading_index);
            }
        }
    }


    /**
     * Sends no reply directly. It stores a pending JSON and a success flag for each request code,
     * and tradingWindowFocusChanged sends and clears them. Request codes other than PHOTO and
     * CAMERA are ignored.
     */
    public void tradingActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO) {// 相册选择结果
            // The JSON is stored even when the result is not OK, so a cancelled pick is still
            // reported on the next focus gain, as failure -2.
            JSONObject json = new JSONObject();
            if (resultCode == Activity.RESULT_OK) {
                try {
                    //回调图片地址
                    json.put("data", TradingUtils.getFilePath(activity,data.getData()));
                    json.put("code", 200);
                    trading_photo_success = true;
                } catch (JSONException e) {
                    // A failed put still leaves the JSON stored, but flagged as failed, so it is
                    // reported as -2 and not sent as data.
                    trading_photo_success = false;
                }
            } else {
                trading_photo_success = false;
            }
            trading_photo_json = json;
        } else if (requestCode == CAMERA) {// 拍照结果
            JSONObject json = new JSONObject();
            Log.d(TAG, "onActivityResult: CAMERA");
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "ok____");
                try {
                    //回调图片地址
                    json.put("data", trading_photo_path);
                    json.put("code", 200);
                    trading_camera_success = true;
                } catch (JSONException e) {
                    trading_camera_success = false;
                }
            } else {
                trading_camera_success = false;
            }
            trading_camera_json = json;
        }
    }

    /**
     * When focus returns, sends any stored album result and then any stored camera result, using
     * -2 and -3 to tell their failures apart. Losing focus does nothing, so results wait for the
     * next focus gain.
     */
    public void tradingWindowFocusChanged(Activity activity, boolean hasFocus){
        if (hasFocus) {
            if (trading_photo_json != null) {
                if (trading_photo_success) {
                    tradingCallBack.successCallBack(trading_photo_json.toString(),trading_index);
                } else {
                    tradingCallBack.failCallBack(-2,"获取照片失败",trading_index);
                }
                // Cleared after sending so a later focus change does not report the same pick
                // twice.
                trading_photo_json = null;
            }
            if (trading_camera_json != null) {
                if (trading_camera_success) {
                    tradingCallBack.successCallBack(trading_camera_json.toString(),trading_index);
                } else {
                    tradingCallBack.failCallBack(-3,"获取照片失败",trading_index);
                }
                trading_camera_json = null;
            }
        }
    }


    //语音房sdk
    private boolean init_yuyin = false;
    /**
     * Copies enterType, the optional boxUserId and the nested GameInfo object into RTCOptions,
     * then starts the room manager. Optional guild and account fields default to empty text or
     * zero. A missing required key is caught and logged and leaves init_yuyin false, so the guild,
     * team and exit methods stay no-ops.
     */
    public void initRTCSDK(Activity activity, JSONObject params){
        RTCOptions options = new RTCOptions();
        GameInfo info = new GameInfo();
        try {
            int entertype = params.getInt("enterType");
            // boxUserId is optional and stays 0 when the key is absent.
            int boxuserid = 0;
            if(params.has("boxUserId")){
                boxuserid = params.getInt("boxUserId");
            }
            JSONObject gameInfo = params.getJSONObject("GameInfo");

            int gameId = gameInfo.getInt("gameId");

            String gamename = gameInfo.getString("gameName");
            String gameServer = gameInfo.getString("gameServer");
            String guildId = gameInfo.has("guildId") ? gameInfo.getString("guildId"):"";
            int guildNumber = gameInfo.has("guildNumber") ? gameInfo.getInt("guildNumber"):0;
            String guildName = gameInfo.has("guildName") ? gameInfo.getString("guildName"):"";
            long guildCreateTime = 0;
            // guildCreateTime must be numeric text, and an empty or missing value keeps 0.
            // Example: "12345" becomes 12345L. Non-numeric text throws NumberFormatException,
            // which the JSONException catch below does not handle.
            if(gameInfo.has("guildCreateTime")&& !gameInfo.getString("guildCreateTime").isEmpty()){
                guildCreateTime = Long.parseLong(gameInfo.getString("guildCreateTime"));
            }

            String account = gameInfo.has("account") ? gameInfo.getString("account"):"";
            String headImg = gameInfo.getString("headImg");
            int roleId = gameInfo.getInt("roleId");
            String serverId = gameInfo.getString("serverId");
            int teamId = gameInfo.getInt("teamId");
            String teamroleid = gameInfo.getString("teamRoleId");
            String uniqueId = gameInfo.getString("uniqueId");
            String originUserId = gameInfo.getString("userId");
            String userName = gameInfo.getString("userName");

            info.setGameId(gameId);
            info.setGameName(gamename);
            info.setGameServer(gameServer);
            info.setGuildId(guildId);
            info.setGuildNumber(guildNumber);
            info.setGuildName(guildName);
            info.setHeadImg(headImg);
            info.setRoleId(roleId);
            // serverId arrives as text and is converted with Integer.valueOf, so "12" becomes 12.
            // Non-numeric text throws NumberFormatException, which is outside the catch below.
            info.setServerId(Integer.valueOf(serverId));
            info.setUniqueId(uniqueId);
            info.setOriginUserId(originUserId);
            info.setUserName(userName);
            info.setAccount(account);
            info.setGuildCreateTime(guildCreateTime);
            // teamRoleId is still a required key, but an empty value leaves the team role unset.
            if(!teamroleid.isEmpty())
            info.setTeamRoleId(Integer.valueOf(teamroleid));
            // teamId is read as a number and handed on as text. Example: 7 becomes "7".
            info.setTeamId(String.valueOf(teamId));

            options.setBoxUserId(boxuserid);
            options.setEnterType(entertype);
            options.setGameInfo(info);
            options.setEntranceForm(true);
            RTCRoomManager.init(activity,options);
            // Set only after RTCRoomManager.init returns, so a throw during init leaves the flag
            // unchanged.
            init_yuyin = true;
        } catch (JSONException e) {
            e.printStackTrace();
            // Cleared here as well, so a failed re-initialisation turns the voice-room methods off
            // even after an earlier call succeeded.
            init_yuyin = false;
        }
    }


    /**
     * Skipped until initRTCSDK has succeeded. operatorType is read as text and parsed with
     * Integer.parseInt, whereas teamOperate reads it with getInt. guildCreateTime follows the same
     * empty-means-0 rule as initRTCSDK.
     */
    public void changeGuild(JSONObject params){
        if(!init_yuyin){
            return;
        }
        try {
                String operatorType = params.getString("operatorType");
                String uniqueId = params.getString("uniqueId");
                        String originUserId =  params.getString("userId");
                            String guildId = params.has("guildId") ? params.getString("guildId"):"";
                            String guildName = params.has("guildName") ? params.getString("guildName"):"";
                            long guildCreateTime = 0;
                            if(params.has("guildCreateTime")){
                            String guildCreateTimeStr =  params.getString("guildCreateTime");
                            if(!guildCreateTimeStr.isEmpty()){
                            guildCreateTime = Long.parseLong(guildCreateTimeStr);
                            }
                            }
                        // A missing required key is caught above and the call is skipped.
                        // Non-numeric operatorType or guildCreateTime text throws
                        // NumberFormatException, which the catch does not handle.
                        RTCRoomManager.guildHandle(Integer.parseInt(operatorType), guildId, guildName, uniqueId,originUserId, guildCreateTime);
            } catch (JSONException e) {
                    e.printStackTrace();
                }
    }


    /**
     * Skipped until initRTCSDK has succeeded. A missing guildId is sent as an empty string, and
     * roleId must be a number.
     */
    public void changeGuildRole(JSONObject params){
        if(!init_yuyin){
            return;
        }
        try {
            String uniqueId = params.getString("uniqueId");
            String originUserId =  params.getString("userId");
            String guildId = params.has("guildId") ? params.getString("guildId"):"";
            int roleId = params.getInt("roleId");
            RTCRoomManager.guildRoleChange(guildId,roleId, uniqueId, originUserId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Skipped until initRTCSDK has succeeded. guildId is passed first, and operatorType is read as
     * a number here.
     */
    public void teamOperate(JSONObject params){
        if(!init_yuyin){
            return;
        }
        try {
            int operatorType = params.getInt("operatorType");
            String uniqueId = params.getString("uniqueId");
            String originUserId =  params.getString("userId");
            String guildId = params.has("guildId") ? params.getString("guildId"):"";
            int roleId = params.getInt("roleId");
            RTCRoomManager.teamHandle(guildId, operatorType, roleId, uniqueId, originUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Does not clear init_yuyin, so the guild and team methods keep calling the room manager after
     * exit.
     */
    public void  exitGameScene(){
        if(!init_yuyin){
            return;
        }
        RTCRoomManager.exitGame();
    }

    /**
     * Logs only when is_debug is set. In this class only initTrading's error callback uses it.
     */
    private void showLog(String msg){
        if(this.is_debug) {
            Log.d(TAG, msg);
        }
    }

}
