// Stand-in for SuperAdapter's FooterNewBuilder: the layout of the list's footer row.
package com.jessewu.library.builder;

public interface FooterNewBuilder {
    int getFooterLayoutId();
}
