/*
 * Draws a single-page health report from a HealthResult onto an Android PdfDocument and writes it
 * to a new timestamp-named file under the app's internal reports folder, then returns that file.
 * The page must be finished before the document is written, and any drawing or write failure
 * propagates to the caller.
 */
package com.sydarix.bmicalculator.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.sydarix.bmicalculator.model.HealthResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class PdfExporter {

    /**
     * Creates a simple PDF file and returns it.
     * Uses android.graphics.pdf.PdfDocument (no external libraries).
     * Save location: app internal files dir (/files/reports).
     */
    public static File exportHealthReport(Context ctx, HealthResult r) throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = doc.startPage(info);
        Canvas c = page.getCanvas();

        Paint title = new Paint();
        title.setTextSize(20f);
        title.setFakeBoldText(true);

        Paint text = new Paint();
        text.setTextSize(14f);

        // Y values are text baselines: the title sits at 70, there is a 40 gap below the title,
        // and each later line moves down 26.
        int x = 40, y = 70;
        c.drawText("Health Report", x, y, title); y += 40;
        c.drawText("BMI: " + fmt2(r.bmi), x, y, text); y += 26;
        c.drawText("BMR: " + fmt0(r.bmr) + " kcal/day", x, y, text); y += 26;
        c.drawText("Body Fat: " + fmt2(r.bodyFatPercent) + " %", x, y, text); y += 26;
        c.drawText("Ideal Weight: " + fmt2(r.idealWeightKg) + " kg", x, y, text); y += 26;
        c.drawText("Category: " + r.category, x, y, text);

        doc.finishPage(page);

        File out = new File(ctx.getFilesDir(), "reports");
        if (!out.exists()) out.mkdirs();
        // The millisecond timestamp gives each export its own file name instead of replacing an
        // earlier report.
        File file = new File(out, "health_report_" + System.currentTimeMillis() + ".pdf");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            doc.writeTo(fos);
        } finally {
            // Releases the document's native resources, also when the file can't be written.
            doc.close();
        }
        return file;
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; for example,
     * 22.857 becomes "22.86" and fmt0 turns 1648.75 into "1649".
     */
    private static String fmt2(double v){ return String.format(Locale.US,"%.2f", v); }
    private static String fmt0(double v){ return String.format(Locale.US,"%.0f", v); }
}
