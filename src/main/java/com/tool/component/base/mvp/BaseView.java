/*
 * Empty marker interface; BaseMVPActivity calls setVM only for activities that implement it.
 */
package com.tool.component.base.mvp;

public interface BaseView {
}
