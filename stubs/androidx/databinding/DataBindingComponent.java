// Stand-in for the androidx data-binding runtime, which no registry here serves: only what this project calls.
package androidx.databinding;

/** Hands binding adapters to a binding; this project has none. */
public interface DataBindingComponent {
}
