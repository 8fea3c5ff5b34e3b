// Stand-in for the skin-support engine's AppCompat delegate: hands out one plain
// AppCompatDelegate per activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Context, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Context context, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(context);
            if (delegate == null) {
                // A plain AppCompat delegate, without skin-support's skin-aware view inflation.
                delegate = AppCompatDelegate.create((Activity) context, callback);
                DELEGATES.put(context, delegate);
            }
            return delegate;
        }
    }
}
