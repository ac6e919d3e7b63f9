// Stand-in for AndroidPdfViewer (com.github.barteksc, not served by the registry here): a plain View that holds the document's Uri and shows its name; it renders no pages. The
// metadata and bookmark types come from the real pdfium-android.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Uri uri;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(36f);
    }

    public Configurator fromUri(Uri uri) { return new Configurator(uri); }

    public PdfDocument.Meta getDocumentMeta() { return new PdfDocument.Meta(); }

    public List<PdfDocument.Bookmark> getTableOfContents() { return new ArrayList<>(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the Uri's last path segment is drawn; AndroidPdfViewer renders the document's
        // pages.
        if (uri != null) canvas.drawText(String.valueOf(uri.getLastPathSegment()), 16f, 48f, paint);
    }

    public class Configurator {
        private final Uri target;

        Configurator(Uri uri) { target = uri; }

        public Configurator defaultPage(int page) { return this; }

        public Configurator enableSwipe(boolean enabled) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator onPageChange(OnPageChangeListener listener) { return this; }

        public Configurator enableAnnotationRendering(boolean enabled) { return this; }

        /**
         * The listener is dropped and never called; AndroidPdfViewer calls loadComplete once the
         * document has loaded.
         */
        public Configurator onLoad(OnLoadCompleteListener listener) { return this; }

        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }

        public void load() {
            uri = target;
            invalidate();
        }
    }
}
