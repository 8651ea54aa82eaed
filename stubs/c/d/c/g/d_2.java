// Stand-in for the PDF layout library's table cell (stubs/), handed on to OpenPDF's PdfPCell.
package c.d.c.g;

import com.lowagie.text.pdf.PdfPCell;

public class d_2 {
    private final PdfPCell cell = new PdfPCell();

    public d_2 V(j paragraph) {
        cell.setPhrase(paragraph.toParagraph());
        return this;
    }

    public d_2 H(c.d.b.c.m background) {
        cell.setBackgroundColor(background.toColor());
        return this;
    }

    public d_2 U(float height) {
        cell.setFixedHeight(height);
        return this;
    }

    public d_2 O(c.d.c.m.f_2 alignment) {
        cell.setHorizontalAlignment(alignment.value);
        return this;
    }

    public PdfPCell toCell() {
        return cell;
    }
}
