// Stand-in for the androidx data binding runtime: base class of the app's binding classes.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Holds only the root, unlike androidx, which also offers executePendingBindings and
     * setLifecycleOwner.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
