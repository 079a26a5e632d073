// Replaces TakePhoto 4.1.0 org.devio.takephoto.permission.PermissionManager: runtime permissions for the camera and gallery calls.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /**
     * onPickFromCaptureWithCrop needs CAMERA, both pick calls need WRITE_EXTERNAL_STORAGE below
     * Android 10; other calls need nothing. Missing ones are requested (REQUEST_CODE) and WAIT is
     * returned.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        boolean capture = "onPickFromCaptureWithCrop".equals(name);
        if (!capture && !"onPickMultipleWithCrop".equals(name)) return TPermissionType.NOT_NEED;
        List<String> needed = new ArrayList<>();
        if (capture) needed.add(Manifest.permission.CAMERA);
        // Storage is requested only below Android 10 here, while TakePhoto 4.1.0 requests it on
        // every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        if (grantResults.length == 0) return TPermissionType.DENIED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** GRANTED makes the held call; DENIED reports takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            if (invokeParam == null) return;
            try {
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(TResult.of(TImage.of(null)), e.toString());
            }
        } else if (type == TPermissionType.DENIED) {
            Toast.makeText(activity, "没有权限", Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(TImage.of(null)), "permission denied");
        }
    }
}
