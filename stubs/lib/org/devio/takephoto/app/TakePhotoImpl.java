// Replaces TakePhoto 4.1.0 org.devio.takephoto.app.TakePhotoImpl: camera or gallery image, centre-cropped to the aspect and JPEG-compressed into the cache dir.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int MAX_DECODE_SIDE = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putSerializable("takephoto.cropOptions", cropOptions);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_CAPTURE);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.cropOptions = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(TImage.of(null)), "No app to take the photo");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? outPutUri : data == null ? null : data.getData();
        String path = null;
        try {
            path = source == null ? null : process(source);
        } catch (Exception e) {
            // reported below
        }
        if (path == null) {
            listener.takeFail(TResult.of(TImage.of(null)), "Could not read the image");
        } else {
            listener.takeSuccess(TResult.of(TImage.of(path)));
        }
    }

    /** Copies the image into the cache dir, crops and compresses it there; returns the JPEG's path or null. */
    private String process(Uri source) throws Exception {
        File dir = activity.getCacheDir();
        File copy = new File(dir, "takephoto_source");
        try (InputStream in = activity.getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(copy.getPath(), options);
        copy.delete();
        if (bitmap == null) return null;
        // The crop is a fixed centre crop with no crop screen. The library opens a crop activity,
        // its own or the system's, where the user picks the area.
        if (cropOptions != null) bitmap = centreCrop(bitmap, cropOptions.getAspectX(), cropOptions.getAspectY());
        byte[] jpeg = compress(bitmap);
        File result = new File(dir, "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(result)) {
            out.write(jpeg);
        }
        return result.getPath();
    }

    private static Bitmap centreCrop(Bitmap bitmap, int aspectX, int aspectY) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (aspectX <= 0 || aspectY <= 0) return bitmap;
        int cropWidth = width, cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /** JPEG at lower and lower quality, then at smaller scales, until it fits the compress max size. */
    private byte[] compress(Bitmap bitmap) {
        int maxSize = compressConfig == null ? Integer.MAX_VALUE : compressConfig.getMaxSize();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxSize || bitmap.getWidth() < 16 || bitmap.getHeight() < 16) return out.toByteArray();
            if (quality > 30) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
            }
        }
    }
}
