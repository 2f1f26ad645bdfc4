/*
 * Checks, under Robolectric, that OCRFrameLayout places its child over the layout's full measured
 * size in the layout's own coordinates, however the layout itself is placed.
 */
package com.baidu.ocr.ui.crop;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OCRFrameLayoutTest {

    @Test
    public void childrenFillTheLayoutWhereverItIsPlaced() {
        OCRFrameLayout layout = new OCRFrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        layout.addView(child);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The layout sits at (30, 40). The child ending at 0 0 100 200 shows its bounds are local
        // and not shifted by that offset.
        layout.layout(30, 40, 130, 240);
        assertEquals("0 0 100 200", child.getLeft() + " " + child.getTop() + " " + child.getRight() + " " + child.getBottom());
    }
}
