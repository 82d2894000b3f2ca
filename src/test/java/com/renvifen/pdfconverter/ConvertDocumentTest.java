/*
 * Drives each document conversion end to end under Robolectric. A test opens a home grid item,
 * picks or locates a source file, waits for the upload and download steps, saves the result and
 * checks the saved file with PDFBox or POI. It then checks which screen the app starts next. The
 * helpers chain as fromHome, then pick, then click, then uploadLoadSave. uploadLoadSave expects
 * exactly one path in the "fpath_set" preference, so a test may save only one result. setUp starts
 * the test server and prepares device storage before any activity is built.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.activity.UnzipImgActivity;
import com.renvifen.pdfconverter.activity.UpLoadActivity;
import com.renvifen.pdfconverter.activity.WxQqFileActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/** J4: home grid → UpLoadActivity → pick → convert → load → save → the result's viewer. */
@RunWith(RobolectricTestRunner.class)
public class ConvertDocumentTest {
    /**
     * Gives each test new, empty files that JUnit deletes afterwards; the PDFs and docx files
     * handed to the picker are created here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The server is started before anything else so the upload and download steps have
        // something to answer them. setUpDevice then grants storage permissions and puts external
        // storage under FileUtils' save path.
        AppTestSupport.server();
        ResultsTest.setUpDevice();
    }

    /**
     * type is the adapter position of the home grid item, as the tests use it: 0 is PDF to images,
     * 1 PDF to Word, 2 PDF to text, 4 Word to PDF and 6 Excel.
     */
    private UpLoadActivity fromHome(int type) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.home_recycler);
        // The grid is not measured here, so the position must already have a view holder after
        // setup; otherwise findViewHolderForAdapterPosition returns null and this line throws.
        grid.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.item_layout).performClick();
        // The click only records the Intent. The upload screen is then built from that same
        // Intent, so whatever extras it carries reach UpLoadActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpLoadActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UpLoadActivity.class, next).setup().get();
    }

    private static void pick(Activity up, File f) {
        click(up, R.id.btn_file);
        Intent request = shadowOf(up).getNextStartedActivityForResult().intent;
        shadowOf(up).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** ButterKnife's clicks stay blocked until its re-enable task has run on the main looper. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The wait ends only when the success panel is visible and the progress layout is gone, so it
     * cannot pass while progress is still showing. The broken-file test also uses it, so
     * upload_success appears on failure as well, and tv_tips tells which outcome it was.
     */
    private static void waitForUpload(Activity up) {
        AppTestSupport.waitUntil("upload", () -> up.findViewById(R.id.upload_success).getVisibility() == View.VISIBLE
                && up.findViewById(R.id.prog_layout).getVisibility() == View.GONE);
    }

    /** Waits for the upload answer, then loads the result and saves it; returns the saved path. */
    private static String uploadLoadSave(Activity up) {
        waitForUpload(up);
        // Stops here when the upload failed, before btn_convert is pressed a second time.
        assertEquals("上传成功!", text(up, R.id.tv_tips));
        // After a successful upload, this press of btn_convert fetches the converted file;
        // convert_success becomes visible once it has been downloaded.
        click(up, R.id.btn_convert);
        AppTestSupport.waitUntil("download", () -> up.findViewById(R.id.convert_success).getVisibility() == View.VISIBLE);
        AppTestSupport.show(up);
        click(up, R.id.btn_save);
        // Saving records the file's path in the "fpath_set" list. One entry means this test saved
        // exactly one result.
        List<String> saved = SharedPreferencesUtil.getList(up, "fpath_set");
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    /**
     * Writes a PDF with one page per argument, each holding that string in 14 pt Helvetica at (72,
     * 700). For example, pdf("first page", "second page") gives two pages. The standard Helvetica
     * font cannot encode characters such as Chinese, so showText would throw on them and arguments
     * must stay in Latin text.
     */
    private File pdf(String... pages) throws IOException {
        File f = tmp.newFile();
        try (PDDocument d = new PDDocument()) {
            for (String line : pages) {
                PDPage p = new PDPage();
                d.addPage(p);
                try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(line);
                    cs.endText();
                }
            }
            d.save(f);
        }
        return f;
    }

    /**
     * Returns the document's text in page order; callers trim it because the stripper adds line
     * breaks.
     */
    private static String pdfText(String path) throws IOException {
        try (PDDocument d = Loader.loadPDF(new File(path))) {
            return new PDFTextStripper().getText(d);
        }
    }

    @Test
    public void pdfToImagesSavesZipAndShowsItsPages() throws Exception {
        UpLoadActivity up = fromHome(0);
        pick(up, pdf("first page", "second page"));
        // The page-count label is filled in asynchronously, so the test waits for the page
        // character before checking the full sentence for 2 pages.
        AppTestSupport.waitUntil("page count", () -> text(up, R.id.tv_name2).contains("页"));
        assertTrue(text(up, R.id.tv_name2), text(up, R.id.tv_name2).contains("当前文件页数为2页"));
        assertEquals("确认转换", text(up, R.id.btn_convert));
        // This first press uploads the picked PDF; uploadLoadSave waits for that upload and
        // presses again to get the result.
        click(up, R.id.btn_convert);
        String zip = uploadLoadSave(up);
        assertTrue(zip, zip.endsWith(".zip"));
        try (ZipFile z = new ZipFile(zip)) {
            // The zip holds one JPEG per page, named with three-digit numbers. A default PDFBox
            // page is 612 points wide, so a width above 800 px means the page was rendered at more
            // than about 94 dpi (800 / 612 × 72).
            assertEquals(2, z.size());
            for (String page : new String[]{"page_001.jpg", "page_002.jpg"}) {
                assertTrue(page, ImageIO.read(z.getInputStream(z.getEntry(page))).getWidth() > 800);
            }
        }
        // After saving, the screen starts UnzipImgActivity with zip_path pointing inside
        // FileUtils.UNZIP_PATH.
        Intent next = shadowOf(up).getNextStartedActivity();
        assertEquals(UnzipImgActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("zip_path").startsWith(FileUtils.UNZIP_PATH));
        Activity images = Robolectric.buildActivity(UnzipImgActivity.class, next).setup().get();
        AppTestSupport.waitUntil("images", () -> true);
        AppTestSupport.show(images);
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.wx_recyclerview)).getAdapter().getItemCount());

        // the downloaded zip lies where the FileProvider shares it: a member shares it from the records tab
        ViewersTest.installWeChat();
        Activity saved = ViewersTest.open(UnzipImgActivity.class, ResultsTest.openFromRecords(new File(zip).getName()), "13800000061", "1");
        saved.findViewById(R.id.Image).performClick();
        ViewersTest.choose("分享所有图片的压缩包到微信");
        // The shared stream's last path segment is the saved zip's name, so the share sends the
        // file that was downloaded.
        Uri uri = ViewersTest.next(saved, Intent.ACTION_SEND, "*/*").getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(zip).getName(), uri.getLastPathSegment());
    }

    @Test
    public void pdfToWordSavesDocxAndShowsTheMenu() throws Exception {
        UpLoadActivity up = fromHome(1);
        pick(up, pdf("Hello Word"));
        String docx = uploadLoadSave(up);
        assertTrue(docx, docx.endsWith(".docx"));
        // The docx text must equal the single page's text; it is trimmed because the extractor
        // ends paragraphs with line breaks.
        try (XWPFWordExtractor ex = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(docx)))) {
            assertEquals("Hello Word", ex.getText().trim());
        }
        // The last popup shown after saving must hold exactly three items, in this order: share to
        // WeChat, share to QQ, open with another app.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        String[] titles = {"分享到微信", "分享到QQ", "使用其他应用打开"};
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        // Opening the docx from the records tab must produce ACTION_VIEW with a content Uri whose
        // authority is the package name plus ".fileprovider".
        Intent open = ResultsTest.openFromRecords(new File(docx).getName());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(up.getPackageName() + ".fileprovider", open.getData().getAuthority());
    }

    @Test
    public void wordToPdfSavesPdfAndOpensItInTheViewer() throws Exception {
        // Two paragraphs, the second mixing Chinese and Latin text. The check below requires both
        // to survive the conversion in order, separated by exactly one newline.
        File docx = tmp.newFile();
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream os = new FileOutputStream(docx)) {
            d.createParagraph().createRun().setText("Word line one");
            d.createParagraph().createRun().setText("第二段 second paragraph 中文内容");
            d.write(os);
        }
        UpLoadActivity up = fromHome(4);
        pick(up, docx);
        String pdf = uploadLoadSave(up);
        assertTrue(pdf, pdf.endsWith(".pdf"));
        assertEquals("Word line one\n第二段 second paragraph 中文内容", pdfText(pdf).trim());
        // The Word-to-PDF result opens in X5OpenFileActivity, which gets the saved path in
        // "x5path".
        Intent next = shadowOf(up).getNextStartedActivity();
        assertEquals(X5OpenFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf, next.getStringExtra("x5path"));
    }

    @Test
    public void excelFromQqFolderFoundBySearchIsConverted() throws Exception {
        // The spreadsheets are written straight into the WeChat and QQ folders that FileUtils
        // names: the xlsx goes to the WeChat folder and the xls to the QQ folder.
        File xlsx = new File(FileUtils.WX_FILE_PATH, "wx_book.xlsx");
        File xls = new File(FileUtils.QQ_FILE_PATH, "qq_book.xls");
        // Each pair is a workbook type and its target file, so both formats get the same row. The
        // formula B1+C1 is 3 + 5.5 = 8.5, and the converted PDF must show that value.
        for (Object[] f : new Object[][]{{new XSSFWorkbook(), xlsx}, {new HSSFWorkbook(), xls}}) {
            ((File) f[1]).getParentFile().mkdirs();
            try (Workbook wb = (Workbook) f[0]; FileOutputStream os = new FileOutputStream((File) f[1])) {
                Row row = wb.createSheet("Stock库存").createRow(0);
                row.createCell(0).setCellValue(((File) f[1]).getName() + " 中文");
                row.createCell(1).setCellValue(3);
                row.createCell(2).setCellValue(5.5);
                row.createCell(3).setCellFormula("B1+C1");
                wb.write(os);
            }
        }
        // A one-byte PDF in the WeChat folder. The Excel scan below lists only 2 items, so this
        // file must not be counted.
        Files.write(new File(FileUtils.WX_FILE_PATH, "other.pdf").toPath(), new byte[]{1});

        UpLoadActivity up = fromHome(6);
        click(up, R.id.btn_wx_file);
        IntentForResult request = shadowOf(up).getNextStartedActivityForResult();
        // The scan screen is requested with code 5, and the screen's file_type 6 is passed along
        // in the Intent.
        assertEquals(5, request.requestCode);
        assertEquals(6, request.intent.getIntExtra("file_type", -1));
        WxQqFileActivity files = Robolectric.buildActivity(WxQqFileActivity.class, request.intent).setup().get();
        AppTestSupport.waitUntil("scan", () -> true);
        RecyclerView list = files.findViewById(R.id.wx_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        ((TextView) files.findViewById(R.id.wx_search)).setText("QQfile_recv");
        AppTestSupport.waitUntil("filter", () -> true);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list screen answers with result code 5 rather than RESULT_OK, and puts the chosen
        // file's absolute path in "path".
        assertEquals(5, shadowOf(files).getResultCode());
        Intent result = shadowOf(files).getResultIntent();
        assertEquals(xls.getAbsolutePath(), result.getStringExtra("path"));

        // The answer goes back to the upload screen with that same code 5 and is followed by the
        // usual upload, load and save.
        shadowOf(up).receiveResult(request.intent, 5, result);
        String pdf = uploadLoadSave(up);
        // The saved PDF's name starts with the source file's base name followed by "_".
        assertTrue(pdf, new File(pdf).getName().startsWith("qq_book_"));
        // Expected text layout: the sheet name in brackets, then each cell of the row separated by
        // four spaces, with the formula shown as its computed value 8.5.
        assertTrue(pdfText(pdf), pdfText(pdf).contains("[Stock库存]\nqq_book.xls 中文    3    5.5    8.5"));

        // A scan with file_type 5 finds none of the three files written above, so the empty layout
        // shows and the list is hidden.
        Intent none = new Intent(up, WxQqFileActivity.class).putExtra("file_type", 5);
        WxQqFileActivity empty = Robolectric.buildActivity(WxQqFileActivity.class, none).setup().get();
        AppTestSupport.waitUntil("scan", () -> true);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.wx_recyclerview).getVisibility());
    }

    @Test
    public void brokenFileFailsThenRestartConvertsPdfToText() throws Exception {
        // Position 2 is the PDF-to-text item.
        UpLoadActivity up = fromHome(2);
        File broken = tmp.newFile();
        // The bytes are not a PDF, so the upload is reported as failed with a "file damaged"
        // message; waitForUpload still returns because the panels change the same way.
        Files.write(broken.toPath(), "not a pdf".getBytes());
        pick(up, broken);
        waitForUpload(up);
        AppTestSupport.show(up);
        assertEquals("上传失败!", text(up, R.id.tv_tips));
        assertEquals("当前文件损坏，请选择其他文件重新上传！", text(up, R.id.tv_name2));

        // Restart brings back upload_layout on the same screen, so a new file can be picked
        // without rebuilding the activity.
        click(up, R.id.btn_restart);
        assertEquals(View.VISIBLE, up.findViewById(R.id.upload_layout).getVisibility());
        pick(up, pdf("Plain text page"));
        String txt = uploadLoadSave(up);
        // The saved txt file is read as UTF-8, and its trimmed content must equal the page's text.
        assertEquals("Plain text page", new String(Files.readAllBytes(new File(txt).toPath()), "UTF-8").trim());
    }
}
