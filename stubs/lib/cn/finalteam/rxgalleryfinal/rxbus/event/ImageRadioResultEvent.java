/* Stand-in for RxGalleryFinal's ImageRadioResultEvent: the one picture chosen. */
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {
    final String originalPath;

    public ImageRadioResultEvent(String originalPath) {
        this.originalPath = originalPath;
    }
}
