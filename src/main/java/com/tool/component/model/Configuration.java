package com.tool.component.model;

/**
 * The app configuration fetched at login and kept in MMKV.
 */
public class Configuration {
}
