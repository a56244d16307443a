/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's ProviderDelegate: the providers by view type. */
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    /** The first provider registered for a view type keeps it. */
    public void registerProvider(BaseItemProvider provider) {
        if (providers.get(provider.viewType()) == null) {
            providers.put(provider.viewType(), provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}
