package app.client.core.shared.base;

/**
 * The screens' base activity under the name some screens import; app.glide.BaseActivity holds it.
 */
public class BaseGlideActivity extends app.glide.BaseActivity {
}
