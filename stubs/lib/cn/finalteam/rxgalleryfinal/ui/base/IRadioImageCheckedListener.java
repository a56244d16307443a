/* Stand-in for RxGalleryFinal's IRadioImageCheckedListener: hears of the cropped picture. */
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
