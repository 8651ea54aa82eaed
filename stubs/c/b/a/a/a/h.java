// Stand-in for the billing client's product listing (stubs/): p is its price text.
package c.b.a.a.a;

public class h {
    public final String p;

    public h(String p) {
        this.p = p;
    }
}
