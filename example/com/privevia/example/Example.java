/*
 * Runs both halves of the SDK once, in order, under Robolectric: the channel plug-in from init
 * through login, role upload, pay, logout and exit, then JHSdkFunction through its jl event,
 * trading and RTC voice-room calls. Plug-in results are posted to the main looper, so idle()
 * follows each asynchronous call before its outcome is printed. On the trading side, initTrading
 * and the listener come before the first request, and the album pick moves on only as the
 * permission answer, the activity result and a focus change are fed in turn.
 */
package com.privevia.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.calvevia.sdk.config.Configurationer;
import com.calvevia.thirdmodule.JHSdkFunction;
import com.calvevia.thirdmodule.trading.TradingCallBack;
import com.privevia.SHSdkApplication;
import com.privevia.sdk.PluginActivity;
import com.privevia.sdk.SdkEnginePlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The example, run by the README's start command; it asserts nothing. Robolectric stands in for
 * Android and starts SHSdkApplication and an Activity. This class then does the aggregator's part
 * (PluginActivity, SdkEnginePlugin) and the game's part (JHSdkFunction, TradingCallBack). What comes
 * back is printed, and the stand-ins' logs go to standard output as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SHSdkApplication.class)
public class Example {

    /**
     * Runs every task queued on the main looper; plug-in callbacks posted there run only when this
     * is called, so a result read before it may not be there yet.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the envelope startTrading reads: action picks the request, index comes back unchanged
     * in the TradingCallBack reply, and params carries the request's arguments.
     */
    private static void trading(JHSdkFunction game, Activity activity, String action, int index, JSONObject params)
            throws JSONException {
        game.startTrading(activity, new JSONObject().put("action", action).put("index", index).put("params", params));
    }

    @Test
    public void run() throws JSONException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== aggregator: channel plug-in ==");
        // Set before the plug-in is used; getLoginExt copies channel_sdk_version from this config,
        // so it prints 1.0.0 here.
        Configurationer.setChannelConf(new JSONObject().put("channel_sdk_version", "1.0.0"));
        PluginActivity pluginActivity = new PluginActivity(activity);
        pluginActivity.onStart();
        pluginActivity.onResume();
        SdkEnginePlugin plugin = new SdkEnginePlugin();
        // Login needs this init to have finished: without it the login answers not init, as
        // SdkEnginePluginTest.loginFailures shows.
        plugin.initActivity(activity);
        idle();
        plugin.login(activity);
        idle();
        System.out.println("getLoginData: " + plugin.getLoginData());
        // type create is sent as submitType 1; level is also kept for the pay that follows, which
        // reports it as roleLevel.
        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        role.put("role_id", "r1");
        role.put("role_name", "hero");
        role.put("level", "12");
        role.put("server_id", "9");
        plugin.uploadRole(role);
        // amount must be a whole-number string: 6 becomes propsPrice 600 and count 6, while 6.00
        // would throw NumberFormatException.
        plugin.pay(new JSONObject().put("order", "o1").put("product_id", "p1").put("product_name", "gems")
                .put("amount", "6").put("extend", "x").put("server_name", "s9").put("role_name", "hero")
                .put("server_id", "9").put("role_id", "r1"));
        idle();
        System.out.println("getLoginExt: " + plugin.getLoginExt());
        plugin.logout();
        idle();
        plugin.onExit(() -> System.out.println("exit confirmed"));
        idle();
        pluginActivity.onPause();
        pluginActivity.onStop();
        pluginActivity.onDestroy();

        System.out.println("== game: third module ==");
        JHSdkFunction game = JHSdkFunction.getInstance();
        // jl events sent before this init are not logged at all, so init comes first.
        game.initJuliangSDK(activity, "jl-app", "example");
        game.jlRegisterEvent("phone");
        game.jlPayEvent("o1", "gems", "6", 6);
        game.jlCustomEvent("level_up", new JSONObject().put("level", 12));

        game.initTrading(activity, "trading-app", "trading-key");
        // Set before any request, since every reply, success or failure, is delivered to this
        // listener under the request's index.
        game.setTradingListener(new TradingCallBack() {
            @Override
            public void successCallBack(String msg, int index) {
                System.out.println("trading reply " + index + ": " + msg);
            }

            @Override
            public void failCallBack(Integer code, String msg, int index) {
                System.out.println("trading failure " + index + ": " + code + " " + msg);
            }
        });
        trading(game, activity, "userInfo", 1, new JSONObject());
        trading(game, activity, "login", 2, new JSONObject().put("gameToken", "tok").put("server_id", "9")
                .put("game_id", 7));
        trading(game, activity, "commodityList", 3, new JSONObject().put("game_id", 7).put("type", 1)
                .put("role_id", "r1").put("server_id", 9));
        // money is sent in hundredths: 12.5 goes out as 1250, as 0.29 goes out as 29 in
        // JHSdkFunctionTest.
        trading(game, activity, "extractApplyFor", 4, new JSONObject().put("account", "acc").put("money", 12.5)
                .put("game_id", 7).put("server_id", 9));
        trading(game, activity, "faqList", 5, new JSONObject().put("keyword", "refund"));
        // The fresh activity lacks the read permission, so this only asks for it under PHOTOPRESS;
        // the next two calls grant it and pass on the answer, which starts the picker under PHOTO.
        trading(game, activity, "selectFromPhotoAlbum", 6, new JSONObject());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        game.tradingPermissionsResult(activity, JHSdkFunction.PHOTOPRESS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0});
        System.out.println("picker started for request code "
                + shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The picked path is held until the focus change below, which is when the reply for index
        // 6 reaches the listener.
        game.tradingActivityResult(activity, JHSdkFunction.PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/id_card.jpg")));
        game.tradingWindowFocusChanged(activity, true);

        // Guild and team calls made before this init are not logged, so it must come first.
        game.initRTCSDK(activity, new JSONObject().put("enterType", 1).put("GameInfo", new JSONObject()
                .put("gameId", 7).put("gameName", "game").put("gameServer", "s9").put("headImg", "h.png")
                .put("roleId", 1).put("serverId", "9").put("teamId", 3).put("teamRoleId", "1")
                .put("uniqueId", "un1").put("userId", "u1").put("userName", "hero")));
        // Shared member fields; each call below adds its keys to a copy made through toString, so
        // member itself never gains operatorType or guildName.
        JSONObject member = new JSONObject().put("uniqueId", "un1").put("userId", "u1").put("roleId", 1)
                .put("guildId", "g1");
        game.changeGuild(new JSONObject(member.toString()).put("operatorType", "1").put("guildName", "guild"));
        game.changeGuildRole(member);
        game.teamOperate(new JSONObject(member.toString()).put("operatorType", 2));
        game.exitGameScene();
    }
}
