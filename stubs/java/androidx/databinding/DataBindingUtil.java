// Stand-in for the androidx data binding runtime: inflates a layout and wraps it in the
// app's hand-written binding class, found by the layout's name ("fra_main_one" -> FraMainOneBinding).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // No parent here, so the root's layout_ sizes are lost; the library inflates into the
        // content frame and keeps them.
        View root = activity.getLayoutInflater().inflate(layoutId, null, false);
        activity.setContentView(root);
        return bind(root, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        String entry = root.getResources().getResourceEntryName(layoutId);
        String simpleName = toClassName(entry);
        // The app's bindings sit in "<package>.databinding", the package being the application
        // class's or one above it
        String pkg = root.getContext().getApplicationContext().getClass().getPackage().getName();
        // Bindings are found by name through reflection, walking up from the application class's
        // package, not through the library's generated mapper.
        while (!pkg.isEmpty()) {
            Class<?> cls = load(pkg + ".databinding." + simpleName);
            if (cls != null) {
                try {
                    return (T) cls.getConstructor(View.class).newInstance(root);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + cls.getName(), e);
                }
            }
            int dot = pkg.lastIndexOf('.');
            pkg = dot < 0 ? "" : pkg.substring(0, dot);
        }
        throw new IllegalStateException("No binding class " + simpleName + " for layout " + entry);
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String toClassName(String entry) {
        StringBuilder sb = new StringBuilder();
        for (String part : entry.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }
}
