// Stand-in for the PDF layout library's paragraph (stubs/), handed on to OpenPDF's Paragraph.
package c.d.c.g;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

/**
 * Stores text styling and builds an OpenPDF Paragraph in toParagraph(), using Helvetica when no
 * font was set.
 */
public class j {
    private final String text;
    private c.d.c.m.j alignment = c.d.c.m.j.LEFT;
    private c.d.b.f.g_2 font;
    private float size = Font.DEFAULTSIZE;
    private c.d.b.c.m color;

    public j(String text) {
        this.text = text;
    }

    public j P(c.d.c.m.j alignment) {
        this.alignment = alignment;
        return this;
    }

    public j K(c.d.b.f.g_2 font) {
        this.font = font;
        return this;
    }

    public j N(float size) {
        this.size = size;
        return this;
    }

    public j L(c.d.b.c.m color) {
        this.color = color;
        return this;
    }

    public Paragraph toParagraph() {
        Font f = font == null ? new Font(Font.HELVETICA, size) : new Font(font.getBaseFont(), size);
        if (color != null) f.setColor(color.toColor());
        Paragraph paragraph = new Paragraph(text, f);
        paragraph.setAlignment(alignment.value);
        return paragraph;
    }
}
