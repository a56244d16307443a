/* Stand-in for RxGalleryFinal's ImageLoaderType (not served by any registry here). */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO, GLIDE, FRESCO, UNIVERSAL
}
