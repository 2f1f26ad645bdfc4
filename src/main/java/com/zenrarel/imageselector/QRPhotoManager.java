/*
 * A caller first sets the activity and callback with with() and setCallback(), then calls
 * takePhoto. takePhoto stores the mode, the flag and a copy of the earlier paths, then starts one
 * of two things. The camera writes into a fresh file that FileProvider exposes; the album path
 * starts a picker. The host activity must forward its onActivityResult here. A matching result is
 * turned into a path, either the camera file or the picked Uri resolved or copied by toPath. That
 * path is appended to the earlier paths and handed to onCompleted. Cancels, other result codes,
 * exceptions and empty results go to onCancel or onError.
 */
package com.zenrarel.imageselector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes a photo with the camera app or picks one from the album and reports its file path. One
 * instance serves the process: with() and setCallback() replace the previous caller, and only the
 * request code of the last start is answered in onActivityResult.
 */
public class QRPhotoManager extends IQRSreanStrategy {
    public static final int MODE_CAMERA = 0;
    public static final int MODE_ALBUM = 1;
    private static final int DEFAULT_CODE = 0x5A1;
    private static QRPhotoManager instance;

    private Activity activity;
    private OnQRPotoScanCallback<ArrayList<String>> callback;
    /**
     * -1 means nothing is pending. Android only returns results for non-negative request codes, so
     * -1 never matches a real result.
     */
    private int requestCode = -1;
    private int mode;
    private boolean flag;
    private ArrayList<String> selected = new ArrayList<>();
    private File cameraFile;

    private QRPhotoManager() {
    }

    /**
     * synchronized so that two threads asking for the first instance at the same time still share
     * one.
     */
    public static synchronized QRPhotoManager getInstance() {
        if (instance == null) {
            instance = new QRPhotoManager();
        }
        return instance;
    }

    public QRPhotoManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public QRPhotoManager setCallback(OnQRPotoScanCallback<ArrayList<String>> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Picks one image from the album.
     */
    public void takePhoto() {
        takePhoto(DEFAULT_CODE, null, MODE_ALBUM, false);
    }

    /**
     * mode 0 opens the camera, 1 the album. selected holds paths chosen before, which lead the
     * list handed to the callback; flag is handed on as onCompleted's second argument.
     */
    public void takePhoto(int requestCode, ArrayList<String> selected, int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        // Copied, so a caller that changes its list afterwards does not change what gets reported.
        this.selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        try {
            if (mode == MODE_CAMERA) {
                startPhotoCamera(requestCode);
            } else {
                startPhotograph(requestCode);
            }
        } catch (RuntimeException e) {
            // If the start throws, the pending code is cleared so a late result is not taken as
            // this request's answer. Causes include a missing picture folder, no matching
            // FileProvider path, or no app for the intent.
            this.requestCode = -1;
            if (callback != null) callback.onError(e);
        }
    }

    @Override
    void startPhotoCamera(int code) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When external storage is unavailable, getExternalFilesDir returns null, and the picture
        // folder is made in internal storage instead.
        if (dir == null) dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("no picture folder");
        // The timestamped name gives each capture its own file, so paths from earlier photos keep
        // pointing at their images.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus .fileprovider. The app must declare a provider
        // with that authority and a path covering this folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write the image behind the content Uri, which it could
        // not reach otherwise.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        requestCode = code;
        activity.startActivityForResult(intent, code);
    }

    @Override
    void startPhotograph(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // If no app handles ACTION_PICK for images, GET_CONTENT with CATEGORY_OPENABLE asks any
        // document provider for an openable image. If neither resolves, startActivityForResult
        // throws and takePhoto reports the error.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        requestCode = code;
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests of the same activity pass through untouched. The code is
        // cleared before any callback, so a second delivery of the same result is ignored.
        if (requestCode != this.requestCode) return;
        this.requestCode = -1;
        // With no callback the result is dropped, though the pending code is already cleared.
        if (callback == null) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onError(new Throwable("result code " + resultCode));
            return;
        }
        String path = null;
        try {
            if (mode == MODE_CAMERA) {
                // A camera app that reports OK without writing leaves a zero-length file. That
                // case gives a null path and ends as the no-image error below.
                if (cameraFile != null && cameraFile.length() > 0) path = cameraFile.getAbsolutePath();
            } else if (data != null && data.getData() != null) {
                path = toPath(data.getData());
            }
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        if (path == null) {
            callback.onError(new Throwable("no image returned"));
            return;
        }
        // Earlier paths come first and the new one last. For example, selected [a, b] and a new c
        // give [a, b, c].
        ArrayList<String> paths = new ArrayList<>(selected);
        paths.add(path);
        callback.onCompleted(paths, flag);
    }

    /**
     * A file Uri gives its path, a media Uri the path in its DATA column; any other content is
     * copied into the app's cache folder.
     */
    private String toPath(Uri uri) throws Exception {
        // A file Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = activity.getContentResolver();
        // The cursor is closed by try-with-resources. A DATA path is used only if the file there
        // can be read; otherwise the content is copied.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
            // Providers without a DATA column: the content is copied below.
        }
        // The copy goes into the cache folder under a timestamped name, so it does not overwrite
        // earlier copies.
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null here becomes the no-image error in onActivityResult.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return file.getAbsolutePath();
    }
}
