// Stand-in for SuperAdapter's FooterBuilder: a footer row with a callback per loading state. The
// adapter has no loading state of its own, so a bound footer is in the normal state.
package com.jessewu.library.builder;

import com.jessewu.library.view.ViewHolder;

public interface FooterBuilder extends FooterNewBuilder {
    void onNormal(ViewHolder holder);

    void onLoading(ViewHolder holder);

    void onNoMoreData(ViewHolder holder);

    void onLoadingFailure(ViewHolder holder, String failureMessage);
}
