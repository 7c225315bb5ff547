// Stand-in for the androidx data-binding runtime (not served by the registry): the component
// interface, empty as the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
