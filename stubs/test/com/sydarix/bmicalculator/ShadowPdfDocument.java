// Stand-in for the PDF renderer behind android.graphics.pdf.PdfDocument, which Robolectric does not
// implement: a shadow of its natives that gives each page a canvas and writes a minimal valid PDF
// of one blank page, as large as the last page started, and counts the documents left open.
// Registered for every test in robolectric.properties.
package com.sydarix.bmicalculator;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final AtomicLong nextDocument = new AtomicLong(1);
    /** Width and height of the last page started in each open document. */
    private static final Map<Long, int[]> pageSizes = new ConcurrentHashMap<>();

    @Implementation
    protected long nativeCreateDocument() {
        return nextDocument.getAndIncrement();
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
                                          int left, int top, int right, int bottom) {
        pageSizes.put(document, new int[]{width, height});
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                ClassParameter.from(long.class, 0L));
    }

    /**
     * Keeps nothing drawn on the page's canvas, whereas the real PdfDocument writes each finished
     * page into the document.
     */
    @Implementation
    protected void nativeFinishPage(long document) { }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        int[] size = pageSizes.get(document);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size[0] + " " + size[1] + "] >>"
        };
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xrefOffset = pdf.size();
        write(pdf, xref + "trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void nativeClose(long document) {
        pageSizes.remove(document);
    }

    /** Documents with a page started and not yet closed. */
    public static int openDocuments() {
        return pageSizes.size();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
