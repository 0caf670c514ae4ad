package androidx.lifecycle;

/**
 * Implementers must supply all six no-argument methods on top of y.
 */
public interface q extends y {
    void b();

    void c();

    void d();

    void g();

    void j();

    void l();
}
