/*
 * Two read-only strings, rid and regName, with no code field and no data wrapper.
 */
package com.app.fire.known.model;

public class FvfaguiModel {
    private String rid;
    private String regName;

    public String getRid() {
        return rid;
    }

    public String getRegName() {
        return regName;
    }
}
