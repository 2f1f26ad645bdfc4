package com.tool.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * An uploaded image: base64 content, file name and extension.
 */
@Getter
@Setter
public class UploadImage implements Serializable {

    private String content;
    private String filename;
    private String type;
}
