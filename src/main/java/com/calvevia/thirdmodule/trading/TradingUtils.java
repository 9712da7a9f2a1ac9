/*
 * Starts the image picker or camera for a trading request and turns the Uri that comes back into a
 * file path. The started activities are tagged PHOTO or CAMERA, and permission requests PHOTOPRESS
 * or CAMERAPRESS, which are the codes JHSdkFunction's result handlers are called with; a missing
 * permission ends the call after the request, so nothing starts until that answer is handled.
 */
package com.calvevia.thirdmodule.trading;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calvevia.thirdmodule.JHSdkFunction;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Album and camera picks for the trading requests. Each starts at once when its permissions are
 * granted, else asks for them; JHSdkFunction.tradingPermissionsResult goes on from the answer.
 */
public class TradingUtils {

    /**
     * True only when every permission is granted; the first one missing stops the check, and an
     * empty list counts as granted.
     */
    private static boolean granted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void selectFromPhotoAlbum(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (granted(activity, permissions)) {
            startSelectFromPhotoAlbum(activity);
        } else {
            activity.requestPermissions(permissions, JHSdkFunction.PHOTOPRESS);
        }
    }

    /** The camera's permission comes first, then file access, as tradingPermissionsResult reads them. */
    public static void selectFromCamera(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted(activity, permissions)) {
            // The path goes into a shared static field, since the camera result can arrive with no
            // Intent at all, as JHSdkFunctionTest delivers it.
            JHSdkFunction.trading_photo_path = startSelectFromCamera(activity);
        } else {
            activity.requestPermissions(permissions, JHSdkFunction.CAMERAPRESS);
        }
    }

    public static void startSelectFromPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, JHSdkFunction.PHOTO);
    }

    /** Returns the path of the file that the camera is asked to write. */
    public static String startSelectFromCamera(Activity activity) {
        // The timestamp keeps each capture's file name distinct inside the app's own external
        // pictures directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "trading_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, JHSdkFunction.CAMERA);
        return file.getAbsolutePath();
    }

    /** The file path of a picked file: or content: Uri, or null where the provider gives none. */
    public static String getFilePath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor; a null cursor and an empty result both give null.
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Each element goes through getString, so numbers come out as text: ["equip", 3] gives
     * {"equip", "3"}.
     */
    public static String[] JSONArray2Array(JSONArray array) throws JSONException {
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.getString(i);
        }
        return result;
    }
}
