// Stand-in for the PDF layout library's page size (stubs/): A0..A10 (f..p) and B0..B10 (q..A),
// in points, taken from OpenPDF's own sizes.
package c.d.b.g;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class d_2 extends f_2 {
    public static final d_2 f = of(PageSize.A0), g = of(PageSize.A1), h = of(PageSize.A2),
            i = of(PageSize.A3), j = of(PageSize.A4), k = of(PageSize.A5), l = of(PageSize.A6),
            m = of(PageSize.A7), n = of(PageSize.A8), o = of(PageSize.A9), p = of(PageSize.A10),
            q = of(PageSize.B0), r = of(PageSize.B1), s = of(PageSize.B2), t = of(PageSize.B3),
            u = of(PageSize.B4), v = of(PageSize.B5), w = of(PageSize.B6), x = of(PageSize.B7),
            y = of(PageSize.B8), z = of(PageSize.B9), A = of(PageSize.B10);

    public d_2(float width, float height) {
        super(width, height);
    }

    private static d_2 of(Rectangle size) {
        return new d_2(size.getWidth(), size.getHeight());
    }
}
