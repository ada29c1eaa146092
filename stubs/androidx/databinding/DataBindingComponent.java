// Stands in for the data-binding runtime's DataBindingComponent: the (empty) type of the binding component.
package androidx.databinding;

public interface DataBindingComponent {
}
