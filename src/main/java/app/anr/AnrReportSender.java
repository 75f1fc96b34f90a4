/*
 * Collects saved report files from the CrashUtils reports directory and parses each one into
 * InstrumentData. It keeps the valid ones, sorts them with SessionComparator(11) and uploads up to
 * five as a JSON array under the "anr_reports" key. CrashShield guards the whole method: it
 * returns at once if CrashShield has flagged this class, and any throwable goes to CrashShield
 * instead of propagating.
 */
package app.anr;

import loader.AdConfig;

import codeless.listeners.CrashUtils;

import sorting.SessionComparator;

import com.facebook.internal.instrument.InstrumentData;
import session.AppComponent;

import ranges.SelectionMode;

import app.crash2.CrashShield;

import com.facebook.internal.c0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.json.JSONArray;

public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendAnrReports()  {


        // Returns immediately when CrashShield reports this class as flagged.
        if (CrashShield.isCrashed(AnrReportSender.class)) {
            return;
        }

        try {
            if (c0_2.y()) {
                return;
            }

            File anrRecordDir = CrashUtils.getReportsDirectory() ;


            // A null directory and a null listFiles result both become an empty array.
            // File.listFiles returns null on an I/O error. With an empty array the loops run zero
            // times and an empty JSON array is passed to sendReports.
            File[] reportFiles = anrRecordDir == null ?
                            new File[0] :
                            anrRecordDir.listFiles(
                                    new AppComponent(1)
                            );
            if (reportFiles == null) {
                reportFiles = new File[0];
            }

            ArrayList reports = new ArrayList(reportFiles.length);
            int fileCount = reportFiles.length;

            for (int fileIndex = 0; fileIndex < fileCount; ++fileIndex) {
                File r = reportFiles[fileIndex];
                InstrumentData reportFile;
                reportFile = AdConfig.fromFile(r);
                reports.add(reportFile);
            }

            Collection validReports = new ArrayList();
            Iterator reportIterator = reports.iterator();

            while (reportIterator.hasNext()) {
                Object element = reportIterator.next();
                InstrumentData it = (InstrumentData) element;
                // Invalid entries are dropped before sorting, so the five-report cap counts only
                // valid ones.
                if (it.isValid()) {
                    validReports.add(
                            element
                    );
                }
            }

            List filteredReports = CollectionsKt.sortedWith(validReports, new SessionComparator(11));
            JSONArray reportsArray = new JSONArray();
            // at most 5 reports are sent
            IntIterator indexIterator = (IntIterator) SelectionMode.range(
                    0, Math.min(filteredReports.size(), 5)
            ).iterator();

            // Example: with 8 valid reports the bound is min(8, 5) = 5, so the first five of the
            // sorted list are added; with 3 reports the bound is 3.
            while (indexIterator.hasNext()) {
                int index = indexIterator.nextInt();
                reportsArray.put(filteredReports.get(index));
            }

            // The callback receives the whole sorted list, not only the five that were put into
            // the array.
            CrashUtils.sendReports("anr_reports", reportsArray, new Session2(filteredReports, 0));
        } catch (Throwable throwable) {
            CrashShield.reportThrowable(AnrReportSender.class, throwable);
            return;
        }
    }
}
