package com.hy.trading;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hy.trading.callback.BaseCallback;
import com.hy.trading.callback.InitCallback;
import com.hy.trading.callback.SendSmsCallback;
import com.hy.trading.user.callback.CheckAuthenticationCallback;
import com.hy.trading.user.callback.LoginCallback;
import com.hy.trading.user.callback.LoginOutCallback;
import com.hy.trading.user.callback.UserAuthenticationCallback;
import com.hy.trading.user.callback.UserInfoCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the trading-market SDK, a client of the market's server, which is not here. It
 * answers each call at once: onSuccess with a JSON text naming the call and its arguments in
 * order. Calls made for a trading account answer onError(401, "not logged in") until a login with
 * a non-empty token (and code) has succeeded; loginOut ends it.
 */
public class TradingSDKManager {
    public static final TradingSDKManager INSTANCE = new TradingSDKManager();
    private static final String TAG = "TradingSDKManager";
    private boolean loggedIn;

    private void answer(BaseCallback callback, String call, Object... args) {
        JSONArray list = new JSONArray();
        for (Object arg : args) {
            list.put(JSONObject.wrap(arg));
        }
        String msg;
        try {
            msg = new JSONObject().put("call", call).put("args", list).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.d(TAG, msg);
        callback.onSuccess(msg);
    }

    private void fail(BaseCallback callback, String call, int code, String msg) {
        Log.d(TAG, call + " " + code + " " + msg);
        callback.onError(code, msg);
    }

    private void forAccount(BaseCallback callback, String call, Object... args) {
        if (loggedIn) {
            answer(callback, call, args);
        } else {
            fail(callback, call, 401, "not logged in");
        }
    }

    private void login(BaseCallback callback, boolean complete, String call, Object... args) {
        if (complete) {
            loggedIn = true;
            answer(callback, call, args);
        } else {
            fail(callback, call, 400, "token and code are required");
        }
    }

    public void initSDK(String appid, String appKey, String packageName, Context context, InitCallback callback) {
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appKey)) {
            fail(callback, "initSDK", 400, "appid and appKey are required");
        } else {
            answer(callback, "initSDK", appid, appKey, packageName);
        }
    }

    public void getAppParams(String appid, String appKey, String packageName, InitCallback callback) {
        answer(callback, "getAppParams", appid, appKey, packageName);
    }

    public void sendSmsForPhoneLogin(String phone, SendSmsCallback callback) {
        answer(callback, "sendSmsForPhoneLogin", phone);
    }

    public void sendSmsForVerifyCode(String phone, SendSmsCallback callback) {
        answer(callback, "sendSmsForVerifyCode", phone);
    }

    public void gameTokenLogin(long gameId, String gameToken, String serverId, LoginCallback callback) {
        login(callback, !TextUtils.isEmpty(gameToken), "gameTokenLogin", gameId, gameToken, serverId);
    }

    public void gamePhoneLoginWithGameToken(long gameId, String phone, String code, String gameToken, String serverId,
                                            LoginCallback callback) {
        login(callback, !TextUtils.isEmpty(code) && !TextUtils.isEmpty(gameToken), "gamePhoneLoginWithGameToken",
                gameId, phone, code, gameToken, serverId);
    }

    public void loginOut(LoginOutCallback callback) {
        forAccount(callback, "loginOut");
        loggedIn = false;
    }

    public void checkAuthentication(CheckAuthenticationCallback callback) {
        forAccount(callback, "checkAuthentication");
    }

    public void userAuthentication(String firstPath, String secondPath, UserAuthenticationCallback callback) {
        forAccount(callback, "userAuthentication", firstPath, secondPath);
    }

    public void getUserInfo(UserInfoCallback callback) {
        forAccount(callback, "getUserInfo");
    }

    public void getCommodityList(long gameId, int type, String roleId, Integer roleType, Long coinConfigId, int page,
                                 int pageNum, String orderPrice, String orderLevel, String orderCoinNum, long serverId,
                                 String roleName, BaseCallback callback) {
        forAccount(callback, "getCommodityList", gameId, type, roleId, roleType, coinConfigId, page, pageNum,
                orderPrice, orderLevel, orderCoinNum, serverId, roleName);
    }

    public void getCommodityInfo(long commodityId, BaseCallback callback) {
        forAccount(callback, "getCommodityInfo", commodityId);
    }

    public void placeOrder(long commodityId, long gameId, String roleId, String role, String level, String serverName,
                           long serverId, BaseCallback callback) {
        forAccount(callback, "placeOrder", commodityId, gameId, roleId, role, level, serverName, serverId);
    }

    public void targetMineCommodity(long gameId, String uid, int page, int pageNum, String roleId, long serverId,
                                    Integer type, String orderPrice, BaseCallback callback) {
        forAccount(callback, "targetMineCommodity", gameId, uid, page, pageNum, roleId, serverId, type, orderPrice);
    }

    public void cancelOrder(String orderId, BaseCallback callback) {
        forAccount(callback, "cancelOrder", orderId);
    }

    public void saleCurrencyList(BaseCallback callback) {
        forAccount(callback, "saleCurrencyList");
    }

    public void checkConsignmentSwitch(long gameId, long serverId, BaseCallback callback) {
        forAccount(callback, "checkConsignmentSwitch", gameId, serverId);
    }

    public void verifyCodeOpenConsignmentSwitch(String code, long gameId, String gameToken, long serverId,
                                                BaseCallback callback) {
        forAccount(callback, "verifyCodeOpenConsignmentSwitch", code, gameId, gameToken, serverId);
    }

    public void sellConfig(BaseCallback callback) {
        forAccount(callback, "sellConfig");
    }

    public void checkUser(long account, BaseCallback callback) {
        forAccount(callback, "checkUser", account);
    }

    public void roleInfo(String roleName, long serverId, long gameId, BaseCallback callback) {
        forAccount(callback, "roleInfo", roleName, serverId, gameId);
    }

    public void gameCurrencyGrounding(long gameId, int kind, long serverId, String serverName, String first,
                                      String second, String price, String roleId, String role, int flag, long level,
                                      String targetRoleName, long num, long coinConfigId, BaseCallback callback) {
        forAccount(callback, "gameCurrencyGrounding", gameId, kind, serverId, serverName, first, second, price,
                roleId, role, flag, level, targetRoleName, num, coinConfigId);
    }

    public void gameRoleGrounding(int ability, long gameId, int kind, long serverId, String serverName, String price,
                                  String roleId, String role, int sex, int vip, long roleLevel, Long targetAccount,
                                  int roleType, String first, String second, int newVersion, String[] equip,
                                  String[] clothes, String[] bag, String[] status, String[] attribute, String[] skill,
                                  String[] title, String[] warehouse, String[] heroAttribute, String[] heroClothes,
                                  String[] heroBag, String[] heroStatus, String[] heroEquip, String[] heroSkill,
                                  String[] heroTitle, BaseCallback callback) {
        forAccount(callback, "gameRoleGrounding", ability, gameId, kind, serverId, serverName, price, roleId, role,
                sex, vip, roleLevel, targetAccount, roleType, first, second, newVersion, equip, clothes, bag, status,
                attribute, skill, title, warehouse, heroAttribute, heroClothes, heroBag, heroStatus, heroEquip,
                heroSkill, heroTitle);
    }

    public void publishAccountCheck(int ability, long gameId, int kind, long serverId, String serverName,
                                    String price, String roleId, String role, int sex, int vip, long roleLevel,
                                    Long targetAccount, int roleType, String first, String second, int newVersion,
                                    BaseCallback callback) {
        forAccount(callback, "publishAccountCheck", ability, gameId, kind, serverId, serverName, price, roleId, role,
                sex, vip, roleLevel, targetAccount, roleType, first, second, newVersion);
    }

    public void uploadFile(String position, String roleId, String path, BaseCallback callback) {
        forAccount(callback, "uploadFile", position, roleId, path);
    }

    public void commodityList(String uid, long gameId, int page, int pageNum, long serverId, String roleId,
                              BaseCallback callback) {
        forAccount(callback, "commodityList", uid, gameId, page, pageNum, serverId, roleId);
    }

    public void onShelf(long commodityId, BaseCallback callback) {
        forAccount(callback, "onShelf", commodityId);
    }

    public void offShelf(long commodityId, BaseCallback callback) {
        forAccount(callback, "offShelf", commodityId);
    }

    public void modifyPrice(long commodityId, int price, BaseCallback callback) {
        forAccount(callback, "modifyPrice", commodityId, price);
    }

    public void takeBackCommodity(long commodityId, BaseCallback callback) {
        forAccount(callback, "takeBackCommodity", commodityId);
    }

    public void takeBackRole(String roleId, BaseCallback callback) {
        forAccount(callback, "takeBackRole", roleId);
    }

    public void onShelfTimeLimit(BaseCallback callback) {
        forAccount(callback, "onShelfTimeLimit");
    }

    public void userMoneyBalance(BaseCallback callback) {
        forAccount(callback, "userMoneyBalance");
    }

    public void getTradeId(BaseCallback callback) {
        forAccount(callback, "getTradeId");
    }

    public void extractAccountInfo(BaseCallback callback) {
        forAccount(callback, "extractAccountInfo");
    }

    public void extractConfig(BaseCallback callback) {
        forAccount(callback, "extractConfig");
    }

    public void extractRedPoint(BaseCallback callback) {
        forAccount(callback, "extractRedPoint");
    }

    public void extractApplyFor(String account, String platform, long money, long gameId, long serverId,
                                BaseCallback callback) {
        forAccount(callback, "extractApplyFor", account, platform, money, gameId, serverId);
    }

    public void extractRecordList(int page, int pageNum, BaseCallback callback) {
        forAccount(callback, "extractRecordList", page, pageNum);
    }

    public void extractRecordDetails(int id, BaseCallback callback) {
        forAccount(callback, "extractRecordDetails", id);
    }

    public void cancelExtractApplyFor(long id, BaseCallback callback) {
        forAccount(callback, "cancelExtractApplyFor", id);
    }

    public void getFinishOrderList(int page, int pageNum, String roleId, int type, String orderPrice,
                                   BaseCallback callback) {
        forAccount(callback, "getFinishOrderList", page, pageNum, roleId, type, orderPrice);
    }

    public void payOrder(String orderId, String price, BaseCallback callback) {
        forAccount(callback, "payOrder", orderId, price);
    }

    public void orderStatus(long orderId, BaseCallback callback) {
        forAccount(callback, "orderStatus", orderId);
    }

    public void userFeedBackTypeList(BaseCallback callback) {
        forAccount(callback, "userFeedBackTypeList");
    }

    public void userFeedBack(String id, String content, BaseCallback callback) {
        forAccount(callback, "userFeedBack", id, content);
    }

    public void faqList(String keyword, BaseCallback callback) {
        forAccount(callback, "faqList", keyword);
    }
}
