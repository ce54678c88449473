// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
// (Component, under the shrunk package s6.) a is the name, f the factory; b to e and g are carried as given.
package s6;

public class b_2<T> {
    public final String a;
    public final Object b, c, d, e, g;
    public final e f;

    public b_2(String a, Object b, Object c, Object d, Object e, e f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
