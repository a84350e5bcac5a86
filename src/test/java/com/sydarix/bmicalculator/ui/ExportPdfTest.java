/*
 * Drives MainActivity's PDF export button through three cases. With no result yet, it only shows a
 * warning. After a metric calculation, it writes one PDF under files/reports and opens a share
 * chooser for it through a content URI. When the folder cannot be made, it shows the error and
 * leaves no PDF document open.
 */
package com.sydarix.bmicalculator.ui;

import static com.sydarix.bmicalculator.ui.Screens.calculateMetric;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.ShadowPdfDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportPdfTest {

    private MainActivity activity;
    private File reports;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folder is only checked here, never created; the first test needs it to be absent
        // after a press with no result.
        reports = new File(activity.getFilesDir(), "reports");
    }

    @Test
    public void exportBeforeAnyResultOnlyShowsAToast() {
        activity.findViewById(R.id.btnExportPdf).performClick();

        assertEquals("Calculate first to export PDF.", ShadowToast.getTextOfLatestToast());
        assertFalse(reports.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exportWritesThePdfAndSharesIt() throws Exception {
        calculateMetric(activity, "70");
        activity.findViewById(R.id.btnExportPdf).performClick();

        File[] pdfs = reports.listFiles();
        assertEquals(1, pdfs.length);
        // The name must be health_report_, then digits, then .pdf. The file must start with the
        // bytes %PDF, which shows a PDF was written and not an empty file.
        assertTrue(pdfs[0].getName().matches("health_report_\\d+\\.pdf"));
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), "US-ASCII").startsWith("%PDF"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Report", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is the package's provider authority, then a reports path segment, then
        // the file name. The read grant flag checked above is what lets the receiving app open it.
        assertEquals("content://com.sydarix.bmicalculator.provider/reports/" + pdfs[0].getName(),
                uri.toString());
    }

    @Test
    public void exportThatCannotWriteTheFileShowsTheErrorAndClosesTheDocument() throws Exception {
        calculateMetric(activity, "70");
        assertTrue(reports.createNewFile()); // a file where the reports folder belongs
        // Counting open PdfDocuments before and after the press checks that the failed export
        // still closes the document it opened.
        int open = ShadowPdfDocument.openDocuments();
        activity.findViewById(R.id.btnExportPdf).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PDF export failed: "));
        assertEquals(open, ShadowPdfDocument.openDocuments());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
