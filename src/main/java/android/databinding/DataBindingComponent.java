package android.databinding;

/**
 * The app's binding adapters are all static (ImageBindingAdapter.setImageUrl), so the component
 * the data-binding compiler makes for the app has no getters.
 */
public interface DataBindingComponent {
}
