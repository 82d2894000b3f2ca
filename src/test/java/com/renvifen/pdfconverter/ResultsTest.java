/*
 * Checks the saved-results list in MainActivity's records tab and in ResultActivity. makeResults
 * writes one zip, docx, pdf and txt under FileUtils.FILE_SAVE_PATH and stores their paths in
 * "fpath_set"; the screens then list, filter and open them. Opening depends on the extension: pdf
 * and txt go to X5OpenFileActivity, a zip is unpacked for UnzipImgActivity, and a docx gets an
 * ACTION_VIEW Intent through the FileProvider. ConvertDocumentTest reuses setUpDevice and
 * openFromRecords. The h1000dp qualifier makes the screen 1000dp tall, and shown reads only
 * laid-out rows.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.activity.UnzipImgActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.activity.unless.ResultActivity;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;


import org.apache.pdfbox.pdmodel.PDDocument;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** J6 records tab and J14 ResultActivity: saved results listed, searched and opened by extension. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ResultsTest {
    /**
     * The order matters: the lists must show the files in this order, which is the order
     * makeResults stores them in.
     */
    static final List<String> NAMES = Arrays.asList("scan_1.zip", "report_1.docx", "book_1.pdf", "notes_1.txt");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        setUpDevice();
    }

    /**
     * Storage access granted; FileUtils fixes its paths (and the FileProvider its roots) once per JVM,
     * so each test's device storage is put there, as on a phone.
     */
    static void setUpDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage root is taken as two levels above FILE_SAVE_PATH, so the save folder ends up
        // inside external storage.
        File sd = new File(FileUtils.FILE_SAVE_PATH).getParentFile().getParentFile();
        sd.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
    }

    /** Results as a conversion saves them (zip of two JPEG pages, docx, pdf, txt), stored in fpath_set. */
    static List<String> makeResults(Context context) throws IOException {
        File dir = new File(FileUtils.FILE_SAVE_PATH);
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (String name : NAMES) {
            paths.add(new File(dir, name).getAbsolutePath());
        }
        // The zip holds two 16 × 16 JPEGs named page_1.jpg and page_2.jpg, which opening it must
        // unpack.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(paths.get(0)))) {
            for (int i = 1; i <= 2; i++) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
                zip.putNextEntry(new ZipEntry("page_" + i + ".jpg"));
                zip.write(jpeg.toByteArray());
                zip.closeEntry();
            }
        }
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(paths.get(1))) {
            doc.createParagraph().createRun().setText("report");
            doc.write(out);
        }
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(new File(paths.get(2)));
        }
        Files.writeString(new File(paths.get(3)).toPath(), "notes");
        // A LinkedHashSet keeps insertion order, so the stored list follows NAMES.
        SharedPreferencesUtil.putList(context, "fpath_set", new LinkedHashSet<>(paths));
        return paths;
    }

    /** The names a list shows (text of nameId in each row). */
    static List<String> shown(RecyclerView list, int nameId) {
        // Idling first applies pending list updates, such as a new filter. Only rows that are laid
        // out as children are read.
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /** Types into a search box and returns what the list shows then. */
    static List<String> search(Activity screen, int searchId, RecyclerView list, int nameId, String text) {
        ((EditText) screen.findViewById(searchId)).setText(text);
        return shown(list, nameId);
    }

    /** Taps the row showing name and returns the Intent the screen starts. */
    static Intent tap(Activity screen, RecyclerView list, int nameId, String name) {
        // The index in the shown names equals the child index, because both come from the same
        // children.
        int row = shown(list, nameId).indexOf(name);
        assertTrue(name + " is shown", row >= 0);
        list.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The main screen switched to the records tab (lin_3). */
    static Activity recordsTab(ActivityController<MainActivity> controller) {
        Activity main = controller.setup().get();
        // lin_3 switches to the records tab; idling lets the switch and the click debounce finish.
        main.findViewById(R.id.lin_3).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** What the records tab starts for a tap on one of the results of makeResults. */
    static Intent openFromRecords(String name) {
        Activity main = recordsTab(Robolectric.buildActivity(MainActivity.class));
        return tap(main, main.findViewById(R.id.result_recycler), R.id.re_file_name, name);
    }

    @Test
    public void recordsTabListsSearchesAndOpensByExtension() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        Activity main = recordsTab(controller);
        RecyclerView list = main.findViewById(R.id.result_recycler);
        // With no saved results, the tab shows the empty layout and hides the list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        List<String> paths = makeResults(context);
        // Results written after the tab was created appear only once the activity is paused and
        // resumed.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        AppTestSupport.show(main);
        assertEquals(View.GONE, main.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(NAMES, shown(list, R.id.re_file_name));
        // The filter matches inside names: "ok_1" appears only in "book_1.pdf".
        assertEquals(Arrays.asList("book_1.pdf"), search(main, R.id.result_search, list, R.id.re_file_name, "ok_1"));

        Intent other = tap(main, list, R.id.re_file_name, "book_1.pdf");
        assertEquals(X5OpenFileActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(paths.get(2), other.getStringExtra("x5path"));
        // Clearing the search brings back all four rows in their order.
        assertEquals(NAMES, search(main, R.id.result_search, list, R.id.re_file_name, ""));

        Intent zip = tap(main, list, R.id.re_file_name, "scan_1.zip");
        // A zip is unpacked into UNZIP_PATH plus its base name and a slash, for example "scan_1/"
        // for scan_1.zip.
        String unzipped = FileUtils.UNZIP_PATH + "scan_1/";
        assertEquals(UnzipImgActivity.class.getName(), zip.getComponent().getClassName());
        assertEquals(paths.get(0), zip.getStringExtra("zip"));
        assertEquals(unzipped, zip.getStringExtra("zip_path"));
        assertTrue(new File(unzipped, "page_1.jpg").isFile() && new File(unzipped, "page_2.jpg").isFile());

        Intent doc = tap(main, list, R.id.re_file_name, "report_1.docx");
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        // The docx goes out with the "application/msword" type and a content Uri from the app's
        // FileProvider.
        assertEquals("application/msword", doc.getType());
        assertEquals("content", doc.getData().getScheme());
        assertEquals(context.getPackageName() + ".fileprovider", doc.getData().getAuthority());
        // With activity checks on, starting an Intent that no installed app handles fails, so the
        // second tap shows the "no app found to open this file" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main, list, R.id.re_file_name, "report_1.docx");
        assertEquals("没有找到打开该文件的应用程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultScreenListsTheSameResults() throws Exception {
        List<String> paths = makeResults(context);
        Activity screen = Robolectric.buildActivity(ResultActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.result_recycler);
        assertEquals(NAMES, shown(list, R.id.re_file_name));
        // "notes" matches only notes_1.txt, and tapping a txt row opens the viewer with its path
        // in "x5path".
        assertEquals(Arrays.asList("notes_1.txt"), search(screen, R.id.result_search, list, R.id.re_file_name, "notes"));
        assertEquals(paths.get(3), tap(screen, list, R.id.re_file_name, "notes_1.txt").getStringExtra("x5path"));
    }
}
