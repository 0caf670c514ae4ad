package androidx.lifecycle;

/**
 * Implementers must supply all six no-argument methods on top of LifecycleObserver.
 */
public interface q extends LifecycleObserver {
    void b();

    void c();

    void d();

    void g();

    void j();

    void l();
}
