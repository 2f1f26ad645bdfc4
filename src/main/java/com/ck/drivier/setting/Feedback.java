package com.ck.drivier.setting;

import com.tool.component.model.Image;

import lombok.Setter;

/**
 * A feedback or complaint: its kinds as title, the text, contact details, an optional order number
 * and up to three photos. Fields left unset are not sent.
 */
@Setter
public class Feedback {

    private String title;
    private String content;
    private String contact;
    private String phone;
    private String orderNum;
    private Image imgOne;
    private Image imgTwo;
    private Image imgThree;
}
