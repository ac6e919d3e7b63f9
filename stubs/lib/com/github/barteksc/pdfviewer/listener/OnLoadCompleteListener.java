// Stand-in for AndroidPdfViewer (com.github.barteksc, not served by the registry here): the load callback the app implements.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
