// Stand-in for Pgyer's release record, read from the update check's JSON answer
// {"versionName", "versionCode", "releaseNote", "downloadURL"}.
package com.pgyersdk.javabean;

import lombok.Getter;

@Getter
public class AppBean {
    private String versionName;
    private int versionCode;
    private String releaseNote;
    private String downloadURL;
}
