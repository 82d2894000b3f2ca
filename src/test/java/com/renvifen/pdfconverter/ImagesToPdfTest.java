/*
 * Tests the image-to-PDF flow. Home grid item 3 opens BatchCameraActivity, where pages come from
 * the album picker or the camera. The finish button passes their paths to BatchActivity, which
 * uploads and converts them, records the PDF in "fpath_set" and starts the viewer. The second test
 * checks that an empty capture adds no page and that finishing with no pages only shows a toast.
 * setUp starts the server and grants camera and storage permissions before any screen is built.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.BatchActivity;
import com.renvifen.pdfconverter.activity.BatchCameraActivity;
import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** J5: home grid item 3 → BatchCameraActivity (album / camera pages) → BatchActivity → PDF in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImagesToPdfTest {
    /**
     * The application context, used to read back the saved-paths preference.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        // Granting these permissions up front lets the camera screen's permission checks pass
        // without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks home grid item 3 (图片转PDF) and starts the screen it opens. */
    private BatchCameraActivity openCameraScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.home_recycler);
        // The grid is measured and laid out at 1080 × 4000 so that position 3 has a view holder;
        // an unlaid-out grid can return null for it.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BatchCameraActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BatchCameraActivity.class, next).setup().get();
    }

    /**
     * Writes a blank RGB image of w × h pixels in the given format to a temporary file that is
     * deleted when the JVM exits.
     */
    private static File image(String name, String format, int w, int h) throws Exception {
        File f = File.createTempFile(name, "." + format);
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, f);
        return f;
    }

    @Test
    public void twoAlbumImagesBecomeATwoPagePdfThatIsRecordedAndOpened() throws Exception {
        BatchCameraActivity camera = openCameraScreen();
        // The album button must start an ACTION_GET_CONTENT picker.
        camera.findViewById(R.id.btn_pis_aca).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Multiple selection comes back as ClipData with one item per image. The sizes 40 × 30 and
        // 30 × 50 let the page heights below tell which image became which page.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("page1", "png", 40, 30)));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("page2", "jpg", 30, 50))));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, answer);
        // The counter shows how many pages have been collected, here "2".
        assertEquals("2", ((TextView) camera.findViewById(R.id.take_over_img_count)).getText().toString());

        camera.findViewById(R.id.batch_btn_over).performClick();
        Intent toBatch = shadowOf(camera).getNextStartedActivity();
        assertEquals(BatchActivity.class.getName(), toBatch.getComponent().getClassName());
        // BatchActivity gets type 3 and both image paths in "pathList".
        assertEquals(3, toBatch.getIntExtra("type", -1));
        assertEquals(2, toBatch.getStringArrayListExtra("pathList").size());

        BatchActivity batch = Robolectric.buildActivity(BatchActivity.class, toBatch).setup().get();
        // Conversion can start only after the upload, which is signalled by the upload-success
        // toast.
        AppTestSupport.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.show(batch);
        batch.findViewById(R.id.batch_convert).performClick();
        // BatchActivity finishes after starting the viewer, so isFinishing marks the end of the
        // conversion.
        AppTestSupport.waitUntil("the viewer", batch::isFinishing);
        Intent toViewer = shadowOf(batch).getNextStartedActivity();
        assertEquals(X5OpenFileActivity.class.getName(), toViewer.getComponent().getClassName());
        String pdf = toViewer.getStringExtra("x5path");
        assertTrue(pdf, pdf.endsWith(".pdf"));
        // The PDF's path is the first entry of "fpath_set", the same path the viewer receives.
        assertEquals(pdf, SharedPreferencesUtil.getList(context, "fpath_set").get(0));
        try (PDDocument doc = Loader.loadPDF(new File(pdf))) {
            assertEquals(2, doc.getNumberOfPages());
            // Each page's height equals its image's height in points (30, then 50), so pages
            // follow the order of the clip items; the tolerance is 0.5.
            assertEquals(30f, doc.getPage(0).getMediaBox().getHeight(), 0.5f);
            assertEquals(50f, doc.getPage(1).getMediaBox().getHeight(), 0.5f);
        }
    }

    @Test
    public void aCaptureWithoutBytesAddsNoPageAndNoPagesGiveAToast() {
        BatchCameraActivity camera = openCameraScreen();
        // Robolectric's camera is the device: its jpeg callback fires with an empty byte array.
        camera.findViewById(R.id.btn_photo_aca).performClick();
        // The failure toast appears, and the counter stays hidden because no page was added.
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, camera.findViewById(R.id.take_over_img_count).getVisibility());

        // With no pages, finishing only shows a toast: nothing is started and the screen stays
        // open.
        camera.findViewById(R.id.batch_btn_over).performClick();
        assertEquals("请先拍照或选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertFalse(camera.isFinishing());
    }
}
