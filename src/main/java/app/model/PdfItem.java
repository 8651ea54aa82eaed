/*
 * Holds the title shown for one row of the list in PdfListAdapter.
 */
package app.model;

public final class PdfItem {
    private String title;



    public String getTitle() {
        return this.title;
    }

    public PdfItem(Integer pdfImage, String title) {

        this.title = title;
    }
}
