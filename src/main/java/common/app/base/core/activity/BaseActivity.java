package common.app.base.core.activity;

/**
 * The screens' base activity under the name some screens import; app.glide.BaseActivity holds it.
 */
public class BaseActivity extends app.glide.BaseActivity {
}
