/* Stand-in for youth Banner's OnBannerListener: the tapped picture's 0-based position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
