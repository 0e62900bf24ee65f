/*
 * Forwards file operations to FileDao unchanged, except that getById answers null for a null id
 * instead of calling the DAO, which takes an int.
 */
package com.bralazo.service.impl;

import com.bralazo.Model.FileInfo;
import com.bralazo.dao.FileDao;
import com.bralazo.service.FileService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("FileService")
public class FileImplService implements FileService {

    @Resource
    public FileDao fileDao;

    @Override
    public int insertFile(FileInfo file) {
        return fileDao.insertFile(file);
    }

    @Override
    public int updateFile(FileInfo file) {
        return fileDao.updateFile(file);
    }

    @Override
    public int delLinkFile(int linkId) {
        return fileDao.delLinkFile(linkId);
    }

    /**
     * 尚未入库的附件没有id，返回 null
     */
    @Override
    public FileInfo getById(Integer id) {
        // The DAO takes a primitive int, so unboxing a null here would throw a
        // NullPointerException.
        if (id == null) {
            return null;
        }
        return fileDao.getById(id);
    }

    @Override
    public List<FileInfo> queryList(String sqlx) {
        return fileDao.queryList(sqlx);
    }

}
