/*
 * Stores and reads rows of the file table, each holding an id, a link_id, a file URL and a file
 * name. Writes bind FileInfo properties into a MapSqlParameterSource and return the affected-row
 * count, or 0 after a printed exception. delLinkFile removes every row sharing one link_id in a
 * single statement. Reads use BeanPropertyRowMapper, and the list queries return null when empty,
 * with filters given as raw SQL appended after WHERE 1=1.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.FileInfo;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.FileDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 服务接口实现
 *
 */
 @Repository("FileDao")
 public class FileImplDao implements FileDao{

	/**
	 * 数据库连接对象
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return namedParameterJdbcTemplate;
	}

	public void setNamedParameterJdbcTemplate(
			NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
		this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
	}

    @Override
    public int insertFile(FileInfo file) {
      String sql = "INSERT INTO file (id, link_id, file_url, file_name) VALUES (:id, :link_id, :file_url, :file_name)";
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("link_id",file.getLinkId());
	  sps.addValue("file_url",file.getFileUrl());
	  sps.addValue("file_name",file.getFileName());
	  
	  // A null id gets UUIDUtil.generateID(); otherwise the caller's id is stored, so uniqueness
	  // is the caller's duty.
	  if(file.getId() == null )
	  {
		sps.addValue("id", UUIDUtil.generateID());
	  }
	  else
	  {
		sps.addValue("id", file.getId());
	  }
	  
	  // Left at 0 if update throws, so 0 means either a failure or no row inserted.
	  int num = 0;
	  try
	  {
		num = namedParameterJdbcTemplate.update(sql,sps);
	  }
	  catch (Exception e)
	  {
		e.printStackTrace();
	  }
	  
	  return num;
    }

    @Override
    public int updateFile(FileInfo file) {
		// SET id = :id writes back the same value matched in WHERE, so the row's id never changes
		// here; a null id matches no row and returns 0.
		String sql = "UPDATE file SET id = :id, link_id = :link_id, file_url = :file_url, file_name = :file_name WHERE id = :id";
	
	  MapSqlParameterSource sps = new MapSqlParameterSource();
	
	  sps.addValue("link_id",file.getLinkId());
	  sps.addValue("file_url",file.getFileUrl());
	  sps.addValue("file_name",file.getFileName());
	  sps.addValue("id",file.getId());
	  
	  int num = 0;
	  try
	  {
		num = namedParameterJdbcTemplate.update(sql,sps);
	  }
	  catch (Exception e)
	  {
		e.printStackTrace();
	  }
	  
	  return num;
    }

	/**
	 * 根据ID删除
	 */
	
	@Override
	public int delFile(int id) {
		String sql = "DELETE FROM `file` WHERE id = :id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return num;
	}

	/**
	 * 删除关联到 link_id 的全部附件
	 */

	@Override
	public int delLinkFile(int linkId) {
		// Deletes every row carrying this link_id and returns how many were removed; 0 means none
		// matched or the statement failed.
		String sql = "DELETE FROM `file` WHERE link_id = :link_id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("link_id", linkId);
		int num = 0;
		try {
			num = namedParameterJdbcTemplate.update(sql, sps);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return num;
	}

	/**
	 * 根据ID获取对象
	 */

	@Override
	public FileInfo getById(int id) {
		String sql = "SELECT * FROM `file` WHERE id = :id ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("id", id);

		List<FileInfo> list = null;
		try {
			list = namedParameterJdbcTemplate.query(sql, sps,
					new BeanPropertyRowMapper(FileInfo.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the first mapped row, or null when the id matches nothing or the query threw.
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 分页查询
	 */

	@Override
	public List<FileInfo> queryPage(String sqlx, int page, int rows) {
		// Offset from a 1-based page: page 4 with rows 5 gives start 15, so LIMIT 15,5 returns the
		// 16th to 20th rows by descending id.
		int start = (page - 1) * rows;
		String sql = "SELECT * FROM `file` WHERE 1=1 " + sqlx
				+ " ORDER BY id DESC limit :start,:rows ";

		MapSqlParameterSource sps = new MapSqlParameterSource();
		sps.addValue("start", start);
		sps.addValue("rows", rows);

		// Not wrapped in try/catch, so query errors reach the caller.
		List<FileInfo> list = namedParameterJdbcTemplate.query(sql, sps,
				new BeanPropertyRowMapper(FileInfo.class));
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	@Override
	public int queryTotal(String sqlx) {
		// Shares the raw sqlx filter with queryPage so page counts line up; no values are bound.
		String sql = "SELECT count(*) FROM`file` where 1=1 " + sqlx;

		MapSqlParameterSource sps = new MapSqlParameterSource();

		return namedParameterJdbcTemplate.queryForInt(sql, sps);
	}

	@Override
	public List<FileInfo> queryList(String sqlx) {
		String sql = "SELECT * FROM `file` WHERE 1=1 " + sqlx;
		List<FileInfo> list = null;
		try {
			// No parameter source is passed, so sqlx cannot use :name placeholders, and rows come
			// back unordered and unlimited.
			list = namedParameterJdbcTemplate.query(sql,
					new BeanPropertyRowMapper(FileInfo.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

}
