// Stand-in for the PDF layout library's horizontal alignment (stubs/), as OpenPDF's alignments.
package c.d.c.m;

import com.lowagie.text.Element;

public enum f_2 {
    LEFT(Element.ALIGN_LEFT), CENTER(Element.ALIGN_CENTER), RIGHT(Element.ALIGN_RIGHT);

    public final int value;

    f_2(int value) {
        this.value = value;
    }
}
