// Stand-in for the billing client's purchase details (stubs/); the app reads none of it.
package c.b.a.a.a;

public class i {
}
