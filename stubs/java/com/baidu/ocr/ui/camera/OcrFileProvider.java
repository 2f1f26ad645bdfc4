// Stand-in part of Baidu OCR's camera: the FileProvider that lets the camera app write the picture.
package com.baidu.ocr.ui.camera;

import androidx.core.content.FileProvider;

public class OcrFileProvider extends FileProvider {
}
