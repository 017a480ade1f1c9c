/*
 * Static wrappers around Android's Trace that open and close a named section; each begin needs a
 * matching end on the same thread.
 */
package app.tracing;

import android.os.Trace;

public abstract class TraceSections {
    public static void endTrace() {
        Trace.endSection();
    }

    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
