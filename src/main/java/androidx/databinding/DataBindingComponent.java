package androidx.databinding;

/** What the data-binding compiler generates in every app: the component interface (no binding adapters here). */
public interface DataBindingComponent {}
