// Stand-in for PdfView (com.pdfview, not served by the registry here): a plain View that holds the
// file it is given and shows its name; it renders no pages.
package com.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(36f);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView show() {
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (file != null) canvas.drawText(file.getName(), 16f, 48f, paint);
    }
}
