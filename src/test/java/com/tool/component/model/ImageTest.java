/*
 * Checks that a picked picture is sent as a compressed JPEG copy in Base64, together with that
 * copy's file name and type. It does this through both Image.getImage and Utils.getImageHashMap.
 * Both calls take a path and read from disk, so the test first writes a PNG into the app's files
 * directory. It also checks that FilesUtils.fileToBase64 returns null for a file that does not
 * exist.
 */
package com.tool.component.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.tool.component.utils.FilesUtils;
import com.tool.component.utils.Utils;
import com.zenrarel.imageselector.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    @Test
    public void aPictureIsSentAsItsCompressedCopyInBase64WithNameAndType() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File png = new File(dir, "photo.png");
        Files.write(png.toPath(), Screen.PNG);
        Image image = Image.getImage(png.getPath());
        // The copy is found by the filename the image reports. The Base64 comparison below
        // therefore proves the content is that exact compressed file and not the source PNG.
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "luban/" + image.getFilename());
        assertEquals("jpg", image.getType());
        assertTrue(compressed.length() > 0);
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), Base64.decode(image.getContent(), Base64.NO_WRAP));

        HashMap<String, String> map = Utils.getImageHashMap(png.getPath());
        assertEquals("jpg", map.get("type"));
        // The second call is resolved by its own returned filename rather than reusing the first
        // file, so a differently named copy still passes.
        File again = new File(compressed.getParentFile(), map.get("filename"));
        assertArrayEquals(Files.readAllBytes(again.toPath()), Base64.decode(map.get("content"), Base64.NO_WRAP));
        assertNull(FilesUtils.fileToBase64(new File(dir, "missing.png")));
    }
}
