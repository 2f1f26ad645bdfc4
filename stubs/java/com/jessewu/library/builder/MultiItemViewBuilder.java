// Stand-in for SuperAdapter's MultiItemViewBuilder: a row type per item and a layout per row type.
package com.jessewu.library.builder;

public interface MultiItemViewBuilder<T> {
    int getLayoutId(int type);

    int getItemType(int position, T data);
}
