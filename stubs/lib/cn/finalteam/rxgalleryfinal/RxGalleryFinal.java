/*
 * Stand-in for RxGalleryFinal's picker and uCrop cropper. The gallery is the device's Pictures folder:
 * openGallery() takes its newest picture (there is no one here to choose), crops it to the first
 * aspect ratio asked for, writes the crop as a JPEG in the cache folder and hands its path to the
 * RxGalleryListener on the main thread.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinal {
    private final Context context;
    private boolean crop;
    private AspectRatio aspectRatio;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    /**
     * Ignored here, while in RxGalleryFinal it hides the take-a-photo entry of the picker.
     */
    public RxGalleryFinal hideCamera() {
        return this;
    }

    public RxGalleryFinal cropAspectRatioOptions(int selectedIndex, AspectRatio... ratios) {
        aspectRatio = ratios.length > selectedIndex ? ratios[selectedIndex] : null;
        return this;
    }

    /**
     * The loader type is ignored here, while RxGalleryFinal uses it to choose the library that
     * draws the picker's thumbnails.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends Object> subscriber) {
        this.subscriber = (RxBusResultDisposable<ImageRadioResultEvent>) subscriber;
        return this;
    }

    public void openGallery() {
        final File picture = newestPicture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (picture == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (subscriber != null) {
                    RxBusResultDisposable.deliver(subscriber, new ImageRadioResultEvent(picture.getAbsolutePath()));
                }
                String path = crop ? cropPicture(picture) : picture.getAbsolutePath();
                IRadioImageCheckedListener listener = RxGalleryListener.getInstance().getRadioImageCheckedListener();
                if (path != null && listener != null) {
                    listener.cropAfter(path);
                }
            }
        });
    }

    private static File newestPicture(File folder) {
        File newest = null;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (file.isFile() && image && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    private String cropPicture(File picture) {
        Bitmap source = BitmapFactory.decodeFile(picture.getAbsolutePath());
        if (source == null) {
            return null;
        }
        int width = source.getWidth(), height = source.getHeight();
        if (aspectRatio != null && aspectRatio.getAspectRatioX() > 0 && aspectRatio.getAspectRatioY() > 0) {
            float ratio = aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY();
            if (width > height * ratio) {
                width = Math.max(1, (int) (height * ratio));
            } else {
                height = Math.max(1, (int) (width / ratio));
            }
        }
        // uCrop lets the user move and scale the frame, but here the crop is always the largest
        // centred region of the ratio: a 1000 by 600 picture at 1:1 becomes the 600 by 600 square
        // starting at x 200.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
