// Stand-in for the skin-support engine: implemented by views/fragments that can re-apply a skin.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
