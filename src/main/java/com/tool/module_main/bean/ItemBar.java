package com.tool.module_main.bean;

import lombok.Getter;

/**
 * One bottom tab: its title, the icon shown when selected and when not, and the fragment class it
 * shows.
 */
@Getter
public class ItemBar {

    private String title;
    private int selectedIcon;
    private int normalIcon;
    private Class<?> fragmentClass;

    public ItemBar(String title, int selectedIcon, int normalIcon, Class<?> fragmentClass) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        this.fragmentClass = fragmentClass;
    }
}
