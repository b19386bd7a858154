package androidx.databinding;

/**
 * Written by hand: the Android Gradle plugin generates this interface in a normal build. The app
 * declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
