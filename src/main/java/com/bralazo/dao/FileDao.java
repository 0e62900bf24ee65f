/*
 * Data access for file records: single-row changes, removal of the files linked to one id, and
 * lookups by id or by a caller-built condition.
 */
package com.bralazo.dao;

import com.bralazo.Model.FileInfo;

import java.util.List;

public interface FileDao {

	int insertFile(FileInfo file);

	int updateFile(FileInfo file);

	int delFile(int id);

	int delLinkFile(int linkId);

	FileInfo getById(int id);

	List<FileInfo> queryPage(String condition, int page, int rows);

	int queryTotal(String condition);

	List<FileInfo> queryList(String condition);
}
