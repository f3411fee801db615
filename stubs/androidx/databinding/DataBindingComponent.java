// Stand-in for the DataBindingComponent that the data binding compiler generates for an app; the
// app's layouts use no instance binding adapters, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
