// Stand-in for the PDF layout library's table (stubs/), handed on to OpenPDF's PdfPTable.
package c.d.c.g;

import com.lowagie.text.pdf.PdfPTable;

public class k {
    private final PdfPTable table;
    private final int columns;
    private int cells;

    public k(int columns) {
        this.columns = columns;
        table = new PdfPTable(columns);
        table.setWidthPercentage(100);
    }

    public k V(d_2 cell) {
        table.addCell(cell.toCell());
        cells++;
        return this;
    }

    public int b0() {
        return columns;
    }

    public int c0() {
        return cells / columns;
    }

    public PdfPTable toTable() {
        return table;
    }
}
