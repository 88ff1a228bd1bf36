/*
 * Loosely typed payload shared by several response classes, including ArticleRespModel,
 * CheckCodeRespModel, UpgradeRespModel and the collection and picture lists. It is one flat set of
 * public fields, mostly strings, covering upgrade info, credentials, location, files, an embedded
 * Article and collection entries. Any field that is not set keeps its Java default of null.
 */
package com.app.fire.person.model;

import java.util.List;

public class BaseDataModel {

    public String app_name;
    public String download_src;
    public String upgrade_content;

    public String value;

    public String type;

    public String password;
    public String username;

    public String id;
    public String address;
    public List<String> fileList;
    public String city;
    public String area;
    public String cid;

    public String files;
    public String province;

    public String thumb;

    public Article article;

    public String title;

    public String status;

    public String sid;
    public String imgpath;
    public String collectType;
    public String collectFrom;
    public String describe;
    public String showTime;
    public String created;

    public String version_number;

    public String file_name;

    public String uid;
}
