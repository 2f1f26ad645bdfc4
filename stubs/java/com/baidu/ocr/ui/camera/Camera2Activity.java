// Stand-in for Baidu OCR's certificate camera screen: takes the picture with the device's camera
// app (MediaStore.ACTION_IMAGE_CAPTURE) into FileUtil.getSaveFile and returns that file's path.
// The mask type only shaped the OCR camera's frame; the picture goes through OcrFileProvider
// (authority <package>.ocr.fileprovider).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tool.component.utils.FileUtil;

import java.io.File;

public class Camera2Activity extends Activity {
    public static final String KEY_MASK_TYPE = "maskTypeId";
    public static final String KEY_RESULT_PATH = "resultPath";
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_OPEN = 0xC2;
    private File output;

    public static void openCertificateCamera(Activity activity, int maskTypeId) {
        activity.startActivityForResult(new Intent(activity, Camera2Activity.class).putExtra(KEY_MASK_TYPE, maskTypeId), REQUEST_OPEN);
    }

    public static String getResult(Intent data) {
        return data.getStringExtra(KEY_RESULT_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = FileUtil.getSaveFile(this);
        if (savedInstanceState != null) {
            return;
        }
        output.getParentFile().mkdirs();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".ocr.fileprovider", output);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && output.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT_PATH, output.getAbsolutePath()));
        } else {
            setResult(resultCode == RESULT_OK ? RESULT_FIRST_USER : RESULT_CANCELED);
        }
        finish();
    }
}
