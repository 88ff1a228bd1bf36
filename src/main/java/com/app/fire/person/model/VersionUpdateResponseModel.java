/*
 * Holds one ClientUpgrade that describes a client version: download location, size, version code
 * and name, description, package and channel. Unlike the other response classes here, it does not
 * extend BaseModel, so it has no code or msg fields.
 */
package com.app.fire.person.model;

public class VersionUpdateResponseModel {

    public ClientUpgrade clientUpgrade;

    public class ClientUpgrade {

        private int lowestVersion;
        public String downloadUrl;
        public String size;
        public String versionCode;
        public String name;
        public String versionName;
        public String versionDesc;
        public String packageName;
        public String channelId;
        public boolean isVersion;
        public long fileSize;

        public String download_src;
        public String upgrades;

    }
}
