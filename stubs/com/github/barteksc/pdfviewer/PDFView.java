// Stand-in for the PDF viewer view (stubs/): it renders nothing. Loading reads the PDF through the
// ContentResolver, counts its pages with OpenPDF and reports page 0 of that count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lowagie.text.pdf.PdfReader;

import java.io.InputStream;

public class PDFView extends View {
    private OnTapListener tapListener;

    public interface OnDrawListener {
        void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
    }

    public interface OnErrorListener {
        void onError(Throwable error);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnTapListener {
        boolean onTap(MotionEvent event);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift counts as a tap here, even at the end of a drag, whereas the library
        // reports only confirmed single taps.
        if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null) return tapListener.onTap(event);
        return true;
    }

    public class Configurator {
        private final Uri uri;
        private OnErrorListener errorListener;
        private OnPageChangeListener pageListener;
        private OnTapListener onTap;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) { return this; }

        public Configurator enableAnnotationRendering(boolean annotations) { return this; }

        public Configurator enableAntialiasing(boolean antialiasing) { return this; }

        public Configurator enableDoubletap(boolean doubleTap) { return this; }

        public Configurator enableSwipe(boolean swipe) { return this; }

        public Configurator onDraw(OnDrawListener listener) { return this; }

        public Configurator onDrawAll(OnDrawListener listener) { return this; }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public Configurator password(String password) { return this; }

        public Configurator scrollHandle(Object scrollHandle) { return this; }

        public Configurator spacing(int spacing) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        /**
         * Unlike the library, which opens the document in the background, this stub reads it on
         * the calling thread before load() returns; defaultPage and password are ignored, so the
         * page reported is always 0.
         */
        public void load() {
            tapListener = onTap;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                PdfReader reader = new PdfReader(in);
                int pages = reader.getNumberOfPages();
                reader.close();
                if (pageListener != null) pageListener.onPageChanged(0, pages);
            } catch (Exception e) {
                if (errorListener != null) errorListener.onError(e);
            }
        }
    }
}
