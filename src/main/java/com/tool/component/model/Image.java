package com.tool.component.model;

import com.tool.component.base.BaseApp;
import com.tool.component.utils.FilesUtils;
import com.tool.component.utils.Luban;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

/**
 * An image as the server takes it: base64 content, file name and extension.
 */
@Getter
@Setter
public class Image {

    private String content;
    private String filename;
    private String type;

    /**
     * Compresses the file with Luban and wraps it as base64 content plus file name and extension.
     * The extension is the text after the last dot ("a.b.jpg" gives "jpg"; no dot gives the whole
     * name).
     */
    public static Image getImage(String path) {
        File compressed = Luban.get(BaseApp.getInstance()).load(new File(path)).launch();
        String name = compressed.getName();
        Image image = new Image();
        image.setContent(FilesUtils.fileToBase64(compressed));
        image.setFilename(name);
        image.setType(name.substring(name.lastIndexOf(".") + 1));
        return image;
    }
}
