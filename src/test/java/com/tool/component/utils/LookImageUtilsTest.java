/*
 * Opens a document photo from the profile editor in the full-screen viewer, then closes the viewer
 * with a tap. The steps must run in order: the editor is awaited until its delete icon shows, the
 * photo row is clicked, and the dialog's 查看 entry opens ImageViewerPopupView. Only after Glide has
 * replaced the placeholder does the test tap the picture and expect the popup detached.
 */
package com.tool.component.utils;

import static com.zenrarel.imageselector.Screen.await;
import static com.zenrarel.imageselector.Screen.id;
import static com.zenrarel.imageselector.Screen.tapInDialog;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ck.driver.app.R;
import com.tool.component.view.xpopup.core.ImageViewerPopupView;
import com.tool.module_me.EditInfoActivity;
import com.zenrarel.imageselector.Screen;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookImageUtilsTest {

    @Test
    public void aDocumentPhotoOfTheProfileOpensInTheViewer() throws Exception {
        EditInfoActivity edit = Screen.editProfile();
        // The delete icon only appears once the saved photo is present, so clicking the row
        // earlier would not reach the viewer.
        await(edit, id(R.id.iv_photo_one_del));
        edit.findViewById(R.id.ll_image_sf_z).performClick();
        tapInDialog("查看");
        ImageViewerPopupView viewer = (ImageViewerPopupView) await(edit, v -> v instanceof ImageViewerPopupView);
        // The backend's picture (steel blue; the placeholder is grey) arrives through Glide.
        ImageView[] picture = new ImageView[1];
        assertTrue(Device.until(() -> {
            picture[0] = (ImageView) Screen.find(viewer, v -> v instanceof ImageView);
            Drawable d = picture[0] == null ? null : picture[0].getDrawable();
            // The placeholder is also a bitmap, so the pixel colour check is what separates the
            // placeholder from the loaded picture.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == 0xFF4682B4;
        }, 8000));
        picture[0].performClick();
        // A null parent means the popup was dismissed and removed from the window.
        assertTrue(viewer.getParent() == null);
    }
}
