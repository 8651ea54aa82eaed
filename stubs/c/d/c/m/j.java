// Stand-in for the PDF layout library's text alignment (stubs/), as OpenPDF's alignments.
package c.d.c.m;

import com.lowagie.text.Element;

public enum j {
    LEFT(Element.ALIGN_LEFT), CENTER(Element.ALIGN_CENTER), RIGHT(Element.ALIGN_RIGHT), JUSTIFIED(Element.ALIGN_JUSTIFIED);

    public final int value;

    j(int value) {
        this.value = value;
    }
}
