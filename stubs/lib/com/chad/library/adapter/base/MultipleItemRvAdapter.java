/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter: each item type is drawn by the
 * provider registered for it.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mProviderDelegate.getItemProviders().get(viewType).layout(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        // Only convert is called on the provider here, while the library also routes item clicks
        // and long clicks to the provider's onClick and onLongClick.
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = mContext;
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
