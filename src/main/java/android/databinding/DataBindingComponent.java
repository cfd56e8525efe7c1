package android.databinding;

/**
 * The data-binding component interface that the annotation processor would generate. Every
 * binding adapter of this app is static, so it declares no getter.
 */
public interface DataBindingComponent {
}
