// Stand-in for SuperAdapter's HeaderBuilder: the layout of the list's header row and its binding.
package com.jessewu.library.builder;

import com.jessewu.library.view.ViewHolder;

public interface HeaderBuilder {
    int getHeaderLayoutId();

    void bindHeaderView(ViewHolder holder);
}
