// Stand-in for the PDF layout library's layout document (stubs/): it gathers tables and
// paragraphs and, on close(), writes them with OpenPDF at the writer's path, page size and margins.
package c.d.c;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects paragraphs and tables, then in close() opens the writer's path and lays them out with
 * OpenPDF, using the page size and the margins last set.
 */
public class a_2 {
    private final c.d.b.i.l pdf;
    private final c.d.b.g.d_2 size;
    private float top, right, bottom, left;
    private final List<Element> elements = new ArrayList<>();

    public a_2(c.d.b.i.l pdf, c.d.b.g.d_2 size) {
        this.pdf = pdf;
        this.size = size;
    }

    public void Z(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    public a_2 T(c.d.c.g.j paragraph) {
        elements.add(paragraph.toParagraph());
        return this;
    }

    public a_2 T(c.d.c.g.k table) {
        elements.add(table.toTable());
        return this;
    }

    public void close() throws IOException {
        Document document = new Document(new Rectangle(size.k(), size.g()), left, right, top, bottom);
        try (OutputStream out = new FileOutputStream(pdf.getWriter().getPath())) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (Element element : elements) document.add(element);
            document.close();
        }
    }
}
