// Stand-in for the PDF layout library's PDF document (stubs/): it joins the writer to a layout.
package c.d.b.i;

public class l {
    private final k0 writer;

    public l(k0 writer) {
        this.writer = writer;
    }

    public k0 getWriter() {
        return writer;
    }
}
