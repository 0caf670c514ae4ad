package androidx.databinding;

/**
 * The data-binding compiler generates this interface with one getter per instance binding
 * adapter. The app declares no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
