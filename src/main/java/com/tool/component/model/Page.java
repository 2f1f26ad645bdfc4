package com.tool.component.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of a paged list: content is the JSON text of the page's items, totalElements the size
 * of the whole list.
 */
@Getter
@Setter
public class Page {

    private String content;
    private long totalElements;
}
