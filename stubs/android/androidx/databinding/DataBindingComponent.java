// Stand-in for the interface the data-binding compiler generates in each app (empty here, as no
// binding adapter needs an instance). ViewDataBinding and DataBindingUtil refer to it; this build
// runs no data-binding compiler. Needed by databinding/ButtonLayoutBinding.
package androidx.databinding;

public interface DataBindingComponent {
}
