package android.databinding;

/**
 * The component interface that the data binding compiler generates per app. This app binds no
 * adapters, so it declares none; the library only passes instances of it along.
 */
public interface DataBindingComponent {
}
