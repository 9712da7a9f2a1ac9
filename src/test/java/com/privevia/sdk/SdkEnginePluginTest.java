/*
 * Tests SdkEnginePlugin, PluginActivity and SHSdkApplication against XGApi, whose public result
 * codes the tests set to choose each outcome and whose calls appear under the XGApi log tag.
 * Results come back on the main looper, so each asynchronous call is followed by idle() before the
 * ChannelSdkManager or ChannelListenerContainer log is read. setUp resets the codes because
 * XGApi.getInstance returns one object that every test shares.
 */
package com.privevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;


import com.calvevia.sdk.config.Configurationer;
import com.mch.baselibrary.XGApi;
import com.privevia.SHSdkApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = SHSdkApplication.class)
public class SdkEnginePluginTest {
    private final XGApi xg = XGApi.getInstance();
    private Activity activity;
    private SdkEnginePlugin plugin;

    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Chained assignment: all five codes 0, the success value the tests rely on; payCode alone
        // starts at -1, a failing pay.
        xg.privacyCode = xg.initCode = xg.loginCode = xg.logoutCode = xg.exitCode = 0;
        xg.payCode = -1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new SdkEnginePlugin();
    }

    private void initPlugin() {
        plugin.initActivity(activity);
        // The init result is posted to the main looper, so login must wait for this idle.
        idle();
    }

    private JSONObject order(String amount) throws JSONException {
        return new JSONObject().put("order", "o1").put("product_id", "p1").put("product_name", "gems")
                .put("amount", amount).put("extend", "x").put("server_name", "s1").put("role_name", "hero")
                .put("server_id", "9").put("role_id", "r1");
    }

    @Test
    public void applicationHandsItsLifecycleToXGApi() {
        // attachBaseContext and initApplication were logged when Robolectric created the
        // application; the other two are called here, each logged with the application as first
        // argument.
        SHSdkApplication app = (SHSdkApplication) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        String log = logs("XGApi");
        for (String call : new String[]{"attachBaseContext", "initApplication", "onConfigurationChanged", "onTerminate"}) {
            assertTrue(call, log.contains(call + " [" + app));
        }
    }

    @Test
    public void loginAfterInitKeepsUidAndToken() throws JSONException {
        initPlugin();
        assertTrue(logs("XGApi").contains("init ["));
        plugin.login(activity);
        idle();
        // A successful login answers code 1 with message login success.
        assertEquals("onChannelLogined 1 login success null", logs("ChannelSdkManager"));
        JSONObject data = plugin.getLoginData();
        assertTrue(data.getString("uid").startsWith("xg"));
        assertFalse(data.getString("token").isEmpty());
    }

    @Test
    public void loginFailures() {
        // Three failures, one idle: login before any init, login after an init that got initCode
        // 1, both answering 2 not init, then loginCode 5 answering 2 login failed; no login data
        // is kept.
        plugin.login(activity);
        xg.initCode = 1;
        initPlugin();
        plugin.login(activity);
        xg.initCode = 0;
        initPlugin();
        xg.loginCode = 5;
        plugin.login(activity);
        idle();
        assertEquals("onChannelLogined 2 not init null\nonChannelLogined 2 not init null\n"
                + "onChannelLogined 2 login failed null", logs("ChannelSdkManager"));
        assertEquals(0, plugin.getLoginData().length());
    }

    @Test
    public void payHandsXGApiTheComputedOrder() throws JSONException {
        initPlugin();
        Map<String, Object> role = new HashMap<>();
        role.put("level", "12");
        role.put("vip", "3");
        role.put("partyname", "guild");
        role.put("power", "900");
        // Role fields from uploadRole feed the pay: level 12 to roleLevel, vip 3 to roleVipLevel,
        // partyname to partyName, power 900 to roleBalance.
        plugin.uploadRole(role);
        // The first pay, with payCode -1, answers 2 pay failed; the second, with 0, answers 1 pay
        // success; amount "6" gives propsPrice 600 and count 6.
        plugin.pay(order("6"));
        idle();
        xg.payCode = 0;
        plugin.pay(order("6"));
        idle();
        assertTrue(logs("XGApi").contains("GamePropsInfo{gameOrderId=o1, propsId=p1, propsName=gems, propsDesc=gems,"
                + " propsPrice=600, propsNumber=1, extend=x, serverName=s1, roleName=hero, serverId=9, roleId=r1,"
                + " roleLevel=12, roleVipLevel=3, partyName=guild, roleBalance=900, count=6}"));
        assertEquals("onChannelPay 2 pay failed null\nonChannelPay 1 pay success null", logs("ChannelSdkManager"));
    }

    @Test
    public void payAmountRules() throws JSONException {
        initPlugin();
        plugin.pay(order("6"));
        // Without uploadRole the role fields log as 0 and null.
        assertTrue(logs("XGApi").contains("roleLevel=0, roleVipLevel=0, partyName=null, roleBalance=null"));
        // Both errors are thrown by pay itself: "6.00" fails an integer parse, and a missing
        // amount fails the JSON read.
        assertThrows(NumberFormatException.class, () -> plugin.pay(order("6.00")));
        JSONObject noAmount = order("6");
        noAmount.remove("amount");
        assertThrows(JSONException.class, () -> plugin.pay(noAmount));
    }

    @Test
    public void uploadRoleMapsTypeAndDefaults() {
        initPlugin();
        // Type to submitType: create 1, start 2, upgrade 3, quit 4, any other 0.
        String[][] cases = {{"create", "1"}, {"start", "2"}, {"upgrade", "3"}, {"quit", "4"}, {"levelup", "0"}};
        for (String[] c : cases) {
            Map<String, Object> role = new HashMap<>();
            role.put("type", c[0]);
            role.put("role_name", "");
            // Empty strings and the text "null" fall back too: role_name "" gives default and
            // level "null" gives leval 0; create_time passes through as given.
            role.put("level", "null");
            role.put("create_time", "1700000000");
            plugin.uploadRole(role);
            assertTrue(c[0], logs("XGApi").contains("RolesInfo{submitType=" + c[1] + ", roleId=0, roleName=default,"
                    + " leval=0, balance=0, roleCombat=0, vipLevel=0, zoneId=0, zoneName=default, guildName=0,"
                    + " roleGender=default, partyId=0, partyRoleName=default, partyRoleId=0, professionId=0,"
                    + " profession=default, friendList=default, roleCreateTime=1700000000}"));
        }
    }

    @Test
    public void logoutAnswersSevenOrEight() {
        initPlugin();
        plugin.logout();
        idle();
        xg.logoutCode = 1;
        plugin.logout();
        idle();
        // Logout results go to ChannelListenerContainer: 7 on success, 8 when logoutCode is
        // non-zero.
        assertEquals("onResult 7 logout null\nonResult 8 logout failed null", logs("ChannelListenerContainer"));
    }

    @Test
    public void exitConfirmsOnlyOnZero() {
        initPlugin();
        int[] confirmed = {0};
        xg.exitCode = 1;
        plugin.onExit(() -> confirmed[0]++);
        idle();
        assertEquals(0, confirmed[0]);
        xg.exitCode = 0;
        plugin.onExit(() -> confirmed[0]++);
        idle();
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void extrasCarryTheChannelSdkVersion() throws JSONException {
        // No init is needed: the extras come straight from the channel config, empty when it has
        // no channel_sdk_version.
        Configurationer.setChannelConf(new JSONObject());
        assertTrue(plugin.getLoginExt().isEmpty());
        Configurationer.setChannelConf(new JSONObject().put("channel_sdk_version", "3.2.1"));
        assertEquals("3.2.1", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("3.2.1", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void pluginActivityForwardsLifecycle() {
        PluginActivity pa = new PluginActivity(activity);
        pa.onStart();
        pa.onRestart();
        pa.onResume();
        pa.onPause();
        pa.onStop();
        pa.onDestroy();
        pa.onActivityResult(3, Activity.RESULT_OK, null);
        // onNewIntent is logged as handleIntent, and each forward carries the activity as first
        // argument.
        pa.onNewIntent(new Intent("x"));
        pa.onConfigurationChanged(new Configuration());
        pa.onRequestPermissionsResult(4, new String[]{"p"}, new int[]{0});
        plugin.onDestory(activity);
        String log = logs("XGApi");
        for (String call : new String[]{"onStart", "onRestart", "onResume", "onPause", "onStop", "handleIntent",
                "onConfigurationChanged"}) {
            assertTrue(call, log.contains(call + " [" + activity));
        }
        assertTrue(log.contains("onActivityResult [" + activity + ", 3, -1, null]"));
        assertTrue(log.contains("onRequestPermissionsResult [" + activity + ", 4, [p], [0]]"));
        // onDestroy is logged twice, once from PluginActivity and once from plugin.onDestory;
        // splitting yields one more piece than there are matches.
        assertEquals(2, log.split("onDestroy \\[").length - 1);
    }
}
