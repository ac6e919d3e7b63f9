// Stand-in for AndroidPdfViewer (com.github.barteksc, not served by the registry here): the page callback the app implements.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
