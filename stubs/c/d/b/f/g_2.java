// Stand-in for the PDF layout library's font lookup (stubs/): one of the 14 standard PDF fonts,
// handed on to OpenPDF's BaseFont.
package c.d.b.f;

import com.lowagie.text.pdf.BaseFont;

public class g_2 {
    private final BaseFont font;

    private g_2(BaseFont font) {
        this.font = font;
    }

    public static g_2 e(String name) {
        try {
            return new g_2(BaseFont.createFont(name, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED));
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown font: " + name, e);
        }
    }

    public BaseFont getBaseFont() {
        return font;
    }
}
