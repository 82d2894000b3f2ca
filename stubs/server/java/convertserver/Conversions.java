// Stand-in for the app's conversion server (not to be had): the conversions themselves, done with
// PDFBox and Apache POI (PDF -> JPEG zip / docx / txt, images -> PDF, Word / PowerPoint / Excel -> PDF).
package convertserver;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

final class Conversions {
    /** Fonts of text PDFs, first choice first: DejaVu Sans, then Droid Sans Fallback for Chinese. */
    private static final String[] TTF = {"/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
            "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf"};

    /** Type 0: every PDF page as JPEG (about 100 dpi, RGB), page_001.jpg.. in a zip
     *  (zero-padded, so that the app's by-name listing keeps the page order). */
    static void pdfToJpegZip(byte[] pdf, File out) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf);
             ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out.toPath()))) {
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                BufferedImage img = renderer.renderImageWithDPI(i, 100, ImageType.RGB);
                ByteArrayOutputStream jpg = new ByteArrayOutputStream();
                if (!ImageIO.write(img, "jpg", jpg)) throw new IOException("no JPEG writer");
                zip.putNextEntry(new ZipEntry(String.format("page_%03d.jpg", i + 1)));
                zip.write(jpg.toByteArray());
                zip.closeEntry();
            }
        }
    }

    static String pdfText(byte[] pdf) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    static int pageCount(byte[] pdf) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return doc.getNumberOfPages();
        }
    }

    /** Type 1: the PDF text as a .docx, one paragraph per line. */
    static void pdfToDocx(byte[] pdf, File out) throws IOException {
        String text = pdfText(pdf);
        try (XWPFDocument docx = new XWPFDocument(); OutputStream os = Files.newOutputStream(out.toPath())) {
            for (String line : lines(text)) docx.createParagraph().createRun().setText(line);
            docx.write(os);
        }
    }

    /** Type 2: the PDF text as UTF-8 .txt. */
    static void pdfToTxt(byte[] pdf, File out) throws IOException {
        Files.write(out.toPath(), pdfText(pdf).getBytes(StandardCharsets.UTF_8));
    }

    /** Type 3: one PDF page per image, each page the size of its image. */
    static void imagesToPdf(List<byte[]> images, File out) throws IOException {
        if (images.isEmpty()) throw new IOException("没有图片");
        try (PDDocument doc = new PDDocument()) {
            for (byte[] data : images) {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
                if (img == null) throw new IOException("无法读取图片");
                boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
                PDImageXObject x = jpeg ? JPEGFactory.createFromByteArray(doc, data) : LosslessFactory.createFromImage(doc, img);
                addImagePage(doc, x, img.getWidth(), img.getHeight());
            }
            doc.save(out);
        }
    }

    /** Type 4: .doc or .docx text as PDF (content decides, not the extension). */
    static void wordToPdf(byte[] data, File out) throws IOException {
        String text;
        try (XWPFDocument d = new XWPFDocument(new ByteArrayInputStream(data));
             XWPFWordExtractor ex = new XWPFWordExtractor(d)) {
            text = ex.getText();
        } catch (Exception notOoxml) {
            try (HWPFDocument d = new HWPFDocument(new ByteArrayInputStream(data));
                 WordExtractor ex = new WordExtractor(d)) {
                text = ex.getText();
            }
        }
        // Only the extracted text reaches the PDF in this stub, so the Word file's layout, images
        // and tables are dropped.
        textToPdf(lines(text), out);
    }

    /** Type 5: .ppt or .pptx, each slide drawn into an image, one PDF page per slide. */
    static void slidesToPdf(byte[] data, File out) throws IOException {
        SlideShow<?, ?> show;
        try {
            show = new XMLSlideShow(new ByteArrayInputStream(data));
        } catch (Exception notOoxml) {
            show = new HSLFSlideShow(new ByteArrayInputStream(data));
        }
        try (SlideShow<?, ?> s = show; PDDocument doc = new PDDocument()) {
            Dimension size = s.getPageSize();
            double scale = 2;
            for (Slide<?, ?> slide : s.getSlides()) {
                BufferedImage img = new BufferedImage((int) (size.width * scale), (int) (size.height * scale), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setPaint(java.awt.Color.WHITE);
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                g.scale(scale, scale);
                slide.draw(g);
                g.dispose();
                addImagePage(doc, LosslessFactory.createFromImage(doc, img), size.width, size.height);
            }
            if (doc.getNumberOfPages() == 0) throw new IOException("演示文稿没有幻灯片");
            doc.save(out);
        }
    }

    /** Type 6: .xls or .xlsx as PDF text: a header per sheet, one line per row. */
    static void sheetsToPdf(byte[] data, File out) throws IOException {
        List<String> lines = new ArrayList<>();
        DataFormatter fmt = new DataFormatter();
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(data))) {
            FormulaEvaluator eval = wb.getCreationHelper().createFormulaEvaluator();
            for (Sheet sheet : wb) {
                if (!lines.isEmpty()) lines.add("");
                lines.add("[" + sheet.getSheetName() + "]");
                for (Row row : sheet) {
                    StringBuilder sb = new StringBuilder();
                    for (int c = 0; c < Math.max(0, row.getLastCellNum()); c++) {
                        Cell cell = row.getCell(c);
                        if (c > 0) sb.append("    ");
                        if (cell != null) sb.append(fmt.formatCellValue(cell, eval));
                    }
                    lines.add(sb.toString().stripTrailing());
                }
            }
        }
        textToPdf(lines, out);
    }

    private static void addImagePage(PDDocument doc, PDImageXObject x, float w, float h) throws IOException {
        PDPage page = new PDPage(new PDRectangle(w, h));
        doc.addPage(page);
        try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
            cs.drawImage(x, 0, 0, w, h);
        }
    }

    static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String l : text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) out.add(l);
        while (!out.isEmpty() && out.get(out.size() - 1).isBlank()) out.remove(out.size() - 1);
        return out;
    }

    /**
     * Writes lines on A4 pages, each character in the first font of TTF present that has it (Helvetica
     * when none is present), wrapping long lines.
     */
    static void textToPdf(List<String> lines, File out) throws IOException {
        float size = 11, leading = 15, margin = 50;
        PDRectangle a4 = PDRectangle.A4;
        float width = a4.getWidth() - 2 * margin;
        try (PDDocument doc = new PDDocument()) {
            Fonts fonts = new Fonts();
            for (String ttf : TTF) {
                if (new File(ttf).isFile()) fonts.list.add(PDType0Font.load(doc, new File(ttf)));
            }
            if (fonts.list.isEmpty()) fonts.list.add(new PDType1Font(Standard14Fonts.FontName.HELVETICA));
            List<String> wrapped = new ArrayList<>();
            for (String line : lines) wrapped.addAll(wrap(encodable(fonts, line), fonts, size, width));
            if (wrapped.isEmpty()) wrapped.add("");
            int perPage = (int) ((a4.getHeight() - 2 * margin) / leading);
            for (int i = 0; i < wrapped.size(); i += perPage) {
                PDPage page = new PDPage(a4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setLeading(leading);
                    cs.newLineAtOffset(margin, a4.getHeight() - margin - size);
                    for (String l : wrapped.subList(i, Math.min(wrapped.size(), i + perPage))) {
                        // runs of characters that take the same font
                        int from = 0;
                        while (from < l.length()) {
                            PDFont font = fonts.of(l.codePointAt(from));
                            int to = from;
                            while (to < l.length() && fonts.of(l.codePointAt(to)) == font) {
                                to += Character.charCount(l.codePointAt(to));
                            }
                            cs.setFont(font, size);
                            cs.showText(l.substring(from, to));
                            from = to;
                        }
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
        }
    }

    /** The fonts of one text PDF, first choice first; remembers the font each character takes. */
    private static final class Fonts {
        final List<PDFont> list = new ArrayList<>();
        private final Map<Integer, PDFont> chosen = new HashMap<>();

        /** The first font that can encode the character, or null. */
        PDFont of(int cp) {
            return chosen.computeIfAbsent(cp, c -> {
                for (PDFont font : list) {
                    try {
                        font.encode(new String(Character.toChars(c)));
                        return font;
                    } catch (Exception cannot) {
                        // next font
                    }
                }
                return null;
            });
        }
    }

    /** Tabs become spaces; characters no font can encode are dropped. */
    private static String encodable(Fonts fonts, String line) {
        StringBuilder sb = new StringBuilder();
        line.replace("\t", "    ").codePoints().forEach(cp -> {
            if (!Character.isISOControl(cp) && fonts.of(cp) != null) sb.appendCodePoint(cp);
        });
        return sb.toString();
    }

    private static float widthOf(String text, Fonts fonts, float size) throws IOException {
        float w = 0;
        for (int cp : text.codePoints().toArray()) {
            w += fonts.of(cp).getStringWidth(new String(Character.toChars(cp))) / 1000 * size;
        }
        return w;
    }

    private static List<String> wrap(String line, Fonts fonts, float size, float width) throws IOException {
        List<String> out = new ArrayList<>();
        String rest = line;
        while (widthOf(rest, fonts, size) > width) {
            int cut = 1;
            while (cut < rest.length() && widthOf(rest.substring(0, cut + 1), fonts, size) <= width) cut++;
            int space = rest.lastIndexOf(' ', cut);
            if (space > 0 && space > cut / 2) cut = space;
            if (Character.isHighSurrogate(rest.charAt(cut - 1))) cut++;
            out.add(rest.substring(0, cut));
            rest = rest.substring(cut).stripLeading();
        }
        out.add(rest);
        return out;
    }
}
