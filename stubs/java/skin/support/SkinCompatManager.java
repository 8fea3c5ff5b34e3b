// Stand-in for the skin-support engine: it only remembers the current skin's name and
// reports success; no resources are swapped.
package skin.support;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private String skinName = "";
    private boolean skinAllActivityEnable = true;

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        this.skinName = skinName;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        skinName = "";
    }

    public void setSkinAllActivityEnable(boolean enable) {
        skinAllActivityEnable = enable;
    }
}
