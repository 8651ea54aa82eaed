// Stand-in for the PDF layout library's rectangle (stubs/): a plain width and height in points.
package c.d.b.g;

public class f_2 {
    private float width;
    private float height;

    public f_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float k() {
        return width;
    }

    public float g() {
        return height;
    }
}
