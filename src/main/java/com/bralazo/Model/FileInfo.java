/*
 * Carries one row of file, an attachment with a URL and name, as a plain bean. Its linkId holds
 * the id of the account it belongs to, which is how entries in AdminManager's fileInfoList relate
 * to that account.
 */
package com.bralazo.Model;

/**
 * 附件，表 file
 */
public class FileInfo {

    private Integer id;

    // 关联的账号id
    private Integer linkId;

    private String fileUrl;

    private String fileName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
