/*
 * LitePal-stored record holding a message id and a type, both as plain strings, with simple
 * getters and setters.
 */
package com.zennolor.panasonic.database.table;

import org.litepal.crud.LitePalSupport;

public class read_message extends LitePalSupport {
    private String Msg_id;
    private String type;

    public String getMsg_id() {
        return Msg_id;
    }
    public void setMsg_id(String msg_id) {
        Msg_id = msg_id;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
}
