// Stand-in for androidx.databinding.DataBindingComponent (androidx data-binding runtime): the
// generated code passes it around; this app declares no binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
