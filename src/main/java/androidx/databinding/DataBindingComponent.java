package androidx.databinding;

/**
 * Stands for generated code: the data-binding compiler writes this interface for each app; this
 * app binds no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
