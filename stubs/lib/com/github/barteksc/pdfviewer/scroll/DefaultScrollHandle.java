// Stand-in for AndroidPdfViewer (com.github.barteksc, not served by the registry here): the scroll handle the app passes in; it does nothing here.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) { }
}
