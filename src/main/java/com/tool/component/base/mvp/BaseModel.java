/*
 * Empty marker interface used as the bound for BaseMVPActivity's model type.
 */
package com.tool.component.base.mvp;

public interface BaseModel {
}
