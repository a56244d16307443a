/* Stand-in for RxGalleryFinal's RxBusResultDisposable: receives the picker's result event. */
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    public static <T> void deliver(RxBusResultDisposable<T> subscriber, T t) {
        try {
            subscriber.onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
