/*
 * Service contract for file records, including removal of the files linked to one owner id.
 */
package com.bralazo.service;

import com.bralazo.Model.FileInfo;

import java.util.List;

public interface FileService {

    int insertFile(FileInfo file);

    int updateFile(FileInfo file);

    int delLinkFile(int linkId);

    FileInfo getById(Integer id);

    List<FileInfo> queryList(String sqlx);

}
