package com.quabenia.astore.bean;

/**
 * One entry of newmessage. type is 1–6 (MessageFragment turns it into rows); con_txt is the
 * text shown in the row and may be replaced by the fragment before it is shown.
 */
public class MessageBean {

    public int type;

    public String con_txt;

}
