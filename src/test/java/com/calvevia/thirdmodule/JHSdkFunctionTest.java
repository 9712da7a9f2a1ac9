/*
 * Tests JHSdkFunction's three services, the jl event calls, the trading bridge and the RTC
 * voice-room calls, by reading what their dependencies log through ShadowLog or what the trading
 * listener collects in replies. Trading tests follow init, then login, then the request under
 * test, each reply checked as a whole string by index. Picks are driven by hand in the order a
 * device would: the permission answer through tradingPermissionsResult, the picker or camera
 * result through tradingActivityResult, then tradingWindowFocusChanged, which is when the pick's
 * reply is sent. The RTC and jl tests also check that calls made before their init leave no log.
 */
package com.calvevia.thirdmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.calvevia.thirdmodule.trading.TradingCallBack;
import com.hy.trading.TradingSDKManager;
import com.hy.trading.user.callback.LoginOutCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JHSdkFunctionTest {
    /**
     * Every listener call in order, as "index ok msg" or "index fail code msg", so each test
     * compares whole strings.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * Made with new for each test instead of getInstance, so instance fields never carry over
     * between tests.
     */
    private final JHSdkFunction fn = new JHSdkFunction();
    private Activity activity;

    /** The device's media scanner: Android turns the camera's file Uri into a content Uri through it. */
    public static class MediaScanner extends ContentProvider {
        /**
         * The arg of the last call; static because Robolectric builds the provider itself, and the
         * camera tests expect the reply path to equal it.
         */
        static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            // Whatever is asked, the answer is this one content Uri under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Joins the messages logged under one tag with newlines, in logged order, giving the empty
     * string when nothing was logged.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TradingSDKManager.INSTANCE is one object for the whole run, so a login left by an
        // earlier test is undone here before each test.
        TradingSDKManager.INSTANCE.loginOut(new LoginOutCallback() {
            public void loginOutSuccess(boolean result) { }
            public void onSuccess(String msg) { }
            public void onError(Integer errorCode, String errMsg) { }
        });
        fn.setTradingListener(new TradingCallBack() {
            public void successCallBack(String msg, int index) {
                replies.add(index + " ok " + msg);
            }

            public void failCallBack(Integer code, String msg, int index) {
                replies.add(index + " fail " + code + " " + msg);
            }
        });
    }

    private void request(String action, int index, JSONObject params) throws JSONException {
        fn.startTrading(activity, new JSONObject().put("action", action).put("index", index).put("params", params));
    }

    /**
     * Fails with IndexOutOfBoundsException if no reply has come yet.
     */
    private String lastReply() {
        return replies.get(replies.size() - 1);
    }

    /**
     * A non-empty appId lets init succeed; the login reply then takes index 1.
     */
    private void readyAndLoggedIn() throws JSONException {
        fn.initTrading(activity, "app1", "key1");
        request("login", 1, new JSONObject().put("gameToken", "tok").put("server_id", "s1").put("game_id", 7));
    }

    @Test
    public void juliangEventsReachAppLogOnlyAfterInit() throws JSONException {
        // Sent before init, this event logs nothing under AppLog.
        fn.jlRegisterEvent("phone");
        assertEquals("", logs("AppLog"));
        fn.initJuliangSDK(activity, "jl1", "ch1");
        fn.jlRegisterEvent("phone");
        // Purchase mapping: o9 becomes name, gems id, "6" channel and 2 amount, with num 1,
        // currency CNY and is_success true added.
        fn.jlPayEvent("o9", "gems", "6", 2);
        fn.jlCustomEvent("level_up", new JSONObject().put("level", 5));
        String log = logs("AppLog");
        assertTrue(log.contains("init InitConfig{appId=jl1, channel=ch1,"));
        assertTrue(log.contains("onEventV3 register {\"method\":\"phone\",\"is_success\":true}"));
        assertTrue(log.contains("onEventV3 purchase {\"type\":\"custom\",\"name\":\"o9\",\"id\":\"gems\",\"num\":1,"
                + "\"channel\":\"6\",\"currency\":\"CNY\",\"is_success\":true,\"amount\":2}"));
        assertTrue(log.contains("onEventV3 level_up {\"level\":5}"));
        // Custom events are also logged under the sdkiiiiijuliang tag.
        assertTrue(logs("sdkiiiiijuliang").contains("onEventV3 level_up"));
    }

    @Test
    public void tradingBeforeReadyRetriesInitAndAnswersMinusOne() throws JSONException {
        fn.setIs_debug(true);
        // An empty appId makes init fail with 400, logged under sdkiiiii with debug on.
        fn.initTrading(activity, "", "key1");
        assertTrue(logs("sdkiiiii").contains("trading init fail code = 400"));
        // While init has not succeeded, requests answer -1 with a fixed message; a later
        // successful init clears this, after which the same request reaches the manager and
        // answers 401.
        request("coinType", 4, new JSONObject());
        assertEquals("4 fail -1 交易行初始化未完成,请稍后再试", lastReply());
        fn.initTrading(activity, "app1", "key1");
        request("coinType", 5, new JSONObject());
        assertEquals("5 fail 401 not logged in", lastReply());
    }

    @Test
    public void tradingAccountRequests() throws JSONException {
        fn.initTrading(activity, "app1", "key1");
        // An empty gameToken answers 400 before any login happens.
        request("login", 1, new JSONObject().put("gameToken", "").put("server_id", "s1").put("game_id", 7));
        assertEquals("1 fail 400 token and code are required", lastReply());
        // Arguments go out as game_id, phone, code, gameToken, server_id.
        request("PhoneLogin", 2, new JSONObject().put("game_id", 7).put("phone", "138").put("code", "1234")
                .put("gameToken", "tok").put("server_id", "s1"));
        assertEquals("2 ok {\"call\":\"gamePhoneLoginWithGameToken\",\"args\":[7,\"138\",\"1234\",\"tok\",\"s1\"]}",
                lastReply());
        request("userAuthentication", 3, new JSONObject().put("path1", "/a").put("path2", "/b"));
        // The two paths are passed in reverse: path2 "/b" first, then path1 "/a".
        assertEquals("3 ok {\"call\":\"userAuthentication\",\"args\":[\"\\/b\",\"\\/a\"]}", lastReply());
        // After loginOut, userInfo answers 401 as before any login.
        request("loginOut", 4, new JSONObject());
        request("userInfo", 5, new JSONObject());
        assertEquals("5 fail 401 not logged in", lastReply());
    }

    @Test
    public void tradingMarketRequests() throws JSONException {
        readyAndLoggedIn();
        // Only four keys are given; the expected args fill the rest with two nulls, the numbers 1
        // and 10, and empty strings, with server_id 3 third from the end.
        request("commodityList", 6, new JSONObject().put("game_id", 7).put("type", 1).put("role_id", "r1")
                .put("server_id", 3));
        assertEquals("6 ok {\"call\":\"getCommodityList\",\"args\":[7,1,\"r1\",null,null,1,10,\"\",\"\",\"\",3,\"\"]}",
                lastReply());
        request("targetCommodity", 7, new JSONObject().put("uid", "u").put("role_id", "r1").put("server_id", 3)
                .put("game_id", 7).put("type", 2));
        // targetCommodity calls targetMineCommodity, placing uid second and adding 1, 10 and a
        // trailing null.
        assertEquals("7 ok {\"call\":\"targetMineCommodity\",\"args\":[7,\"u\",1,10,\"r1\",3,2,null]}", lastReply());
    }

    @Test
    public void tradingSellingRequests() throws JSONException {
        readyAndLoggedIn();
        JSONObject p = new JSONObject().put("ablity", 1).put("game_id", 7).put("server_id", 3)
                .put("server_name", "s").put("price", "99").put("role_id", "r1").put("role", "hero").put("sex", 1)
                .put("vip", 2).put("role_level", 50).put("role_type", 1).put("new_version", 1)
                .put("hero_title", new JSONArray().put("t"));
        // Each of the eight list keys gets a two-element array whose number 3 comes back as the
        // string "3", while hero_title passes through as ["t"].
        for (String key : new String[]{"equip", "clothes", "bag", "status", "attribute", "skill", "title", "warehouse"}) {
            p.put(key, new JSONArray().put(key).put(3));
        }
        request("sellAccount", 8, p);
        assertEquals("8 ok {\"call\":\"gameRoleGrounding\",\"args\":[1,7,1,3,\"s\",\"99\",\"r1\",\"hero\",1,2,50,null,1,"
                + "\"\",\"\",1,[\"equip\",\"3\"],[\"clothes\",\"3\"],[\"bag\",\"3\"],[\"status\",\"3\"],"
                + "[\"attribute\",\"3\"],[\"skill\",\"3\"],[\"title\",\"3\"],[\"warehouse\",\"3\"],"
                + "null,null,null,null,null,null,[\"t\"]]}", lastReply());
        // In the expected args, price "10" follows two empty strings, a 0 follows role, and
        // coin_num 500 and coin_id 2 come last.
        request("sellCoin", 9, new JSONObject().put("game_id", 7).put("server_id", 3).put("server_name", "s")
                .put("price", "10").put("role_id", "r1").put("role", "hero").put("role_level", 50).put("coin_num", 500)
                .put("coin_id", 2));
        assertEquals("9 ok {\"call\":\"gameCurrencyGrounding\",\"args\":[7,1,3,\"s\",\"\",\"\",\"10\",\"r1\",\"hero\",0,"
                + "50,null,500,2]}", lastReply());
    }

    @Test
    public void tradingWalletRequests() throws JSONException {
        readyAndLoggedIn();
        // 0.29 × 100 in double arithmetic is 28.999999999999996, so expecting 29 checks that the
        // conversion does not truncate that product; "android" is inserted as the second argument.
        request("extractApplyFor", 10, new JSONObject().put("account", "acc").put("money", 0.29).put("game_id", 7)
                .put("server_id", 3));
        assertEquals("10 ok {\"call\":\"extractApplyFor\",\"args\":[\"acc\",\"android\",29,7,3]}", lastReply());
    }

    @Test
    public void tradingSupportRequests() throws JSONException {
        readyAndLoggedIn();
        request("faqList", 11, new JSONObject().put("keyword", "refund"));
        assertEquals("11 ok {\"call\":\"faqList\",\"args\":[\"refund\"]}", lastReply());
    }

    @Test
    public void albumPickAnswersThePickedPathOnce() throws JSONException {
        readyAndLoggedIn();
        // With the permission already granted, the request starts the picker at once, with no
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        request("selectFromPhotoAlbum", 12, new JSONObject());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JHSdkFunction.PHOTO, started.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        fn.tradingActivityResult(activity, JHSdkFunction.PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        // The reply waits for a focus change; the second change sends nothing more, so replies
        // hold only the login reply and this one.
        fn.tradingWindowFocusChanged(activity, true);
        fn.tradingWindowFocusChanged(activity, true);
        // A file: Uri's path comes back unchanged as data, with code 200.
        assertEquals("12 ok {\"data\":\"\\/sdcard\\/DCIM\\/a.jpg\",\"code\":200}", lastReply());
        assertEquals(2, replies.size());
    }

    @Test
    public void pickDenialCancelAndCamera() throws JSONException {
        readyAndLoggedIn();
        // Registers MediaScanner under MediaStore.AUTHORITY, so the camera result's file can be
        // scanned into a content Uri.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        request("selectFromPhotoAlbum", 13, new JSONObject());
        assertEquals(JHSdkFunction.PHOTOPRESS, shadowOf(activity).getLastRequestedPermission().requestCode);
        // permissions may be null here: the denial is judged from grantResults, answering -1.
        fn.tradingPermissionsResult(activity, JHSdkFunction.PHOTOPRESS, null, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("13 fail -1 请同意访问文件权限后重试", lastReply());
        // A cancelled album pick answers -2 at the next focus change, under the index of the last
        // pick request.
        fn.tradingActivityResult(activity, JHSdkFunction.PHOTO, Activity.RESULT_CANCELED, null);
        fn.tradingWindowFocusChanged(activity, true);
        assertEquals("13 fail -2 获取照片失败", lastReply());

        request("selectFromCamera", 14, new JSONObject());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(JHSdkFunction.CAMERAPRESS, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // An empty grantResults counts as denial for the camera too, with its own -1 message.
        fn.tradingPermissionsResult(activity, JHSdkFunction.CAMERAPRESS, asked.requestedPermissions, new int[0]);
        assertEquals("14 fail -1 请同意相机和访问文件权限后重试", lastReply());
        fn.tradingPermissionsResult(activity, JHSdkFunction.CAMERAPRESS, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(JHSdkFunction.CAMERA, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A camera result with null data still succeeds; the reply data is the path that was
        // handed to MediaScanner.
        fn.tradingActivityResult(activity, JHSdkFunction.CAMERA, Activity.RESULT_OK, null);
        fn.tradingWindowFocusChanged(activity, true);
        assertEquals("14 ok " + new JSONObject().put("data", MediaScanner.scanned).put("code", 200), lastReply());
        // A cancelled camera answers -3, unlike the album's -2, still under index 14.
        fn.tradingActivityResult(activity, JHSdkFunction.CAMERA, Activity.RESULT_CANCELED, null);
        fn.tradingWindowFocusChanged(activity, true);
        assertEquals("14 fail -3 获取照片失败", lastReply());

        // Granting both permissions ahead lets request 15 start the camera directly; scanned is
        // cleared so a path left from request 14 cannot satisfy the check.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        MediaScanner.scanned = null;
        request("selectFromCamera", 15, new JSONObject());
        fn.tradingActivityResult(activity, JHSdkFunction.CAMERA, Activity.RESULT_OK, null);
        fn.tradingWindowFocusChanged(activity, true);
        assertEquals("15 ok " + new JSONObject().put("data", MediaScanner.scanned).put("code", 200), lastReply());
    }

    @Test
    public void voiceRoomCallsReachRTCOnlyAfterInit() throws JSONException {
        JSONObject member = new JSONObject().put("uniqueId", "un").put("userId", "u1").put("roleId", 4);
        // Before initRTCSDK, these guild and exit calls log nothing under RTCRoomManager.
        fn.changeGuild(new JSONObject(member.toString()).put("operatorType", "1"));
        fn.exitGameScene();
        assertEquals("", logs("RTCRoomManager"));
        // Init logs its options with defaults for keys not sent (boxUserId 0, guildNumber 0, empty
        // guildId, guildName and account) and userId as originUserId; a guildCreateTime of ""
        // becomes 0.
        fn.initRTCSDK(activity, new JSONObject().put("enterType", 2).put("GameInfo", new JSONObject()
                .put("gameId", 7).put("gameName", "g").put("gameServer", "gs").put("guildCreateTime", "")
                .put("headImg", "h").put("roleId", 4).put("serverId", "12").put("teamId", 5).put("teamRoleId", "")
                .put("uniqueId", "un").put("userId", "u1").put("userName", "n")));
        // Keys missing from a call print as empty fields, hence the double spaces, while
        // guildCreateTime "1700" appears as given.
        fn.changeGuild(new JSONObject(member.toString()).put("operatorType", "1").put("guildId", "g1")
                .put("guildCreateTime", "1700"));
        fn.changeGuildRole(member);
        fn.teamOperate(new JSONObject(member.toString()).put("operatorType", 2));
        fn.exitGameScene();
        assertEquals("init RTCOptions{boxUserId=0, enterType=2, gameInfo=GameInfo{gameId=7, gameName=g, gameServer=gs,"
                + " guildId=, guildNumber=0, guildName=, headImg=h, roleId=4, serverId=12, uniqueId=un,"
                + " originUserId=u1, userName=n, account=, guildCreateTime=0, teamId=5}, entranceForm=true}\n"
                + "guildHandle 1 g1  un u1 1700\n"
                + "guildRoleChange  4 un u1\n"
                + "teamHandle  2 4 un u1\n"
                + "exitGame", logs("RTCRoomManager"));
    }
}
