// Stand-in for the skin-support engine: no resources are swapped, so a skin load only
// reports success; the app itself stores the chosen skin and draws its colours.
package skin.support;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always calls onStart then onSuccess at once, unlike skin-support, which loads the skin
     * asynchronously and can call onFailed.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
    }

    public void setSkinAllActivityEnable(boolean enable) {
    }
}
