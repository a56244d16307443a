/*
 * Keeps a list whose size is capped and which lasts across restarts, by Java-serialising it to one
 * file per key. The constructor loads any saved list. add, addAll and remove change only memory
 * and report each element added or dropped to the optional callback. solidify writes the whole
 * list back, so the elements must be Serializable.
 */
package com.drabenia.customlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list kept in a file of its own under the app's files folder. It holds at most maxSize elements: adding
 * past that drops the oldest. Changes reach the file on solidify().
 */
public class DeadList<E> {
    private final File file;
    private final int maxSize;
    private final DeadListCallback<E> callback;
    private final ArrayList<E> list = new ArrayList<>();

    public interface DeadListCallback<E> {
        void onAdd(E e);

        void onRemove(E e);
    }

    @SuppressWarnings("unchecked")
    public DeadList(Context context, String key, int maxSize, DeadListCallback<E> callback) {
        // The file name comes only from the key, so two lists built with the same key share one
        // file.
        this.file = new File(context.getFilesDir(), "deadlist_" + key);
        this.maxSize = maxSize;
        this.callback = callback;
        // With no file the list starts empty; a file that cannot be read or cast is treated the
        // same way, and any partly added contents are cleared.
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // The loaded list is not trimmed to maxSize; trimming happens only on the next
                // add.
                list.addAll((List<E>) in.readObject());
            } catch (Exception e) {
                list.clear();
            }
        }
    }

    /**
     * Returns the live backing list, not a copy; changes made through it skip both the size cap
     * and the callback.
     */
    public List<E> getList() {
        return list;
    }

    public void add(E e) {
        list.add(e);
        if (callback != null) {
            callback.onAdd(e);
        }
        // Drops elements from the front. For example, with maxSize 3 holding a, b, c, add(d) calls
        // onAdd(d) and then onRemove(a), leaving b, c, d. With maxSize 0 or less, each added
        // element is removed at once.
        while (list.size() > maxSize) {
            E removed = list.remove(0);
            if (callback != null) {
                callback.onRemove(removed);
            }
        }
    }

    public void addAll(Collection<? extends E> elements) {
        for (E e : elements) {
            add(e);
        }
    }

    public void remove(E e) {
        if (list.remove(e) && callback != null) {
            callback.onRemove(e);
        }
    }

    /**
     * Unlike remove, clear calls no callback.
     */
    public void clear() {
        list.clear();
    }

    public void solidify() {
        // A failed write is only logged, so the caller is never told the list was not saved.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // A copy is written so that the stored object is always a plain ArrayList.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            LogUtils.e("DeadList", "solidify failed: " + e);
        }
    }
}
