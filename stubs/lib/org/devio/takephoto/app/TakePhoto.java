// Replaces TakePhoto 4.1.0 org.devio.takephoto.app.TakePhoto: the photo-taking calls UserActivity makes, and their result listener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Camera photo into outPutUri, then cropped. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** A gallery image (one, whatever the limit), then cropped. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
