/*
 * Holds one row of an id, a name and a step count. The count is a String, so sorting by it
 * compares text, and "900" ranks above "1000" because '9' follows '1'; parse it to a number first.
 */
package com.app.fire.known.model;

public class PaihangModel {
    private String oid;
    private String o_name;
    private String steps;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getO_name() {
        return o_name;
    }

    public void setO_name(String o_name) {
        this.o_name = o_name;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
