/*
 * Serializable bundle that groups one UserSet with lists of Templets and Contacts entries.
 */
package com.app.fire.person.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一键求助model
 */

public class HelpSettingModel implements Serializable {

    public UserSet userSet;
    public List<Templets> templets;
    public List<Contacts> contacts;

}
