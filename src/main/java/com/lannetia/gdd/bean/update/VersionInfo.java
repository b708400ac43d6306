/*
 * Holds one version-update record as four string fields with plain getters and setters. It is
 * Serializable, so an instance can be passed or stored whole, and its field names match the JSON
 * sample in the class comment.
 */
package com.lannetia.gdd.bean.update;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /**
     * 版本更新描述类
     * {"updateContent":"修复bugfix_ddddddddddd","updateType":"必须更新必达","updateUrl":" rrrrrrrrrrr","versionNum":"8.0"}
     */


    private String updateContent = "";//更新内容
    private String updateType = "";//更新类型
    private String updateUrl = "" ;//更新地址
    private String versionNum = "";//版本号

    /**
     * Every field starts as an empty string, so these getters return "" rather than null until a
     * setter runs. The setters store any value they get, null included.
     */
    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
