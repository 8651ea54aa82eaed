// Stand-in for the PDF layout library's writer (stubs/): it keeps the path the PDF is written to.
package c.d.b.i;

public class k0 {
    private final String path;

    public k0(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
