/*
 * Stores and reads hotel rows through Spring's NamedParameterJdbcTemplate, which is injected by
 * field and can be replaced through the setter. Inserts bind every column and force status to 1.
 * Updates are built from only the fields that are set, through appendValue, so a partial Hotel
 * leaves the other columns unchanged. Deletion is a soft delete that sets status to 0, and most
 * reads keep only status 1 rows. The paging and count methods append a caller-built SQL fragment
 * after the status filter, so a page query and its total must be given the same fragment.
 */
package com.bralazo.dao.impl;

import com.bralazo.Model.Hotel;
import com.bralazo.Until.Func;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dao.HotelDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("HotelDao")
public class HotelImplDao implements HotelDao {

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
        return namedParameterJdbcTemplate;
    }

    public void setNamedParameterJdbcTemplate(NamedParameterJdbcTemplate namedParameterJdbcTemplate) {
        this.namedParameterJdbcTemplate = namedParameterJdbcTemplate;
    }


    @Override
    public int insertHotel(Hotel hotel) {
        int num = 0;
        String sql = "INSERT INTO hotel (id, manager_id,cover_img, hname, hposition, hposition_wens, htype, hstatus, open_time, fitup_time, live_time, leave_time, room_number, remark, hconfig, is_order, is_checkout, lock_time, is_canorder, create_id, create_date, status) VALUES (:id,:manager_id,:cover_img,:hname,:hposition,:hposition_wens,:htype,:hstatus,:open_time,:fitup_time,:live_time,:leave_time,:room_number,:remark,:hconfig,:is_order,:is_checkout,:lock_time,:is_canorder, :create_id, :create_date, :status)";
        MapSqlParameterSource sps = new MapSqlParameterSource();

        sps.addValue("manager_id", hotel.getManagerId());

        sps.addValue("cover_img", hotel.getCoverImg());

        sps.addValue("hname", hotel.getHname());

        sps.addValue("hposition", hotel.getHposition());

        sps.addValue("hposition_wens", hotel.getHpositionWens());

        sps.addValue("htype", hotel.getHtype());

        sps.addValue("hstatus", hotel.getHstatus());

        sps.addValue("open_time", hotel.getOpenTime());

        sps.addValue("fitup_time", hotel.getFitupTime());

        sps.addValue("live_time", hotel.getLiveTime());

        sps.addValue("leave_time", hotel.getLeaveTime());

        sps.addValue("room_number", hotel.getRoomNumber());

        sps.addValue("remark", hotel.getRemark());

        sps.addValue("hconfig", hotel.getHconfig());

        sps.addValue("is_order", hotel.getIsOrder());

        sps.addValue("is_checkout", hotel.getIsCheckout());

        sps.addValue("lock_time", hotel.getLockTime());

        sps.addValue("is_canorder", hotel.getIsCanorder());

        sps.addValue("create_id", hotel.getCreateId());

        // The creation time comes from UUIDUtil.getNewDate(), not from the Hotel, so any date the
        // caller set is ignored.
        sps.addValue("create_date", UUIDUtil.getNewDate());

        // New rows always start active, since the reads filter on status 1 and delHotel sets
        // status back to 0.
        sps.addValue("status", 1);


        // The caller's id is kept when present. A new one comes from UUIDUtil.generateID() only
        // when the id is null.
        if (hotel.getId() == null) {
            sps.addValue("id", UUIDUtil.generateID());
        } else {
            sps.addValue("id", hotel.getId());
        }


        try {
            num = namedParameterJdbcTemplate.update(sql, sps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    @Override
    public int updateHotel(Hotel hotel) {
        int num = 0;
        StringBuffer stringBuffer = new StringBuffer(" update `hotel` set  ");
        MapSqlParameterSource sps = new MapSqlParameterSource();

        // This must run before the WHERE clause is appended, because it writes the SET list and
        // ends it with modify_date.
        appendValue(hotel, stringBuffer, sps);


        stringBuffer.append("  where id=:id  ");
        sps.addValue("id", hotel.getId());

        try {
            num = namedParameterJdbcTemplate.update(stringBuffer.toString(), sps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    @Override
    public int delHotel(int id) {
        int num = 0;
        String sql = "update `hotel` set status=0 where id=:id";
        MapSqlParameterSource sps = new MapSqlParameterSource();
        sps.addValue("id", id);
        try {
            num = namedParameterJdbcTemplate.update(sql, sps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    @Override
    public Hotel getById(int id) {
        String sql = " SELECT   a.*, c.manager_phone, b.hotel_township_name  FROM `hotel` a   LEFT JOIN (SELECT   manager_id, corpn_phone manager_phone, hotel_township FROM  admin_manager  GROUP BY  manager_id) c ON a.manager_id = c.manager_id  " +
                "LEFT JOIN (  SELECT  id,name as hotel_township_name  FROM  hotel_dict GROUP BY  id) b ON b.id = c.hotel_township    WHERE  a.STATUS = 1  AND a.id =  :id ";
        MapSqlParameterSource sps = new MapSqlParameterSource();
        sps.addValue("id", id);
        List<Hotel> list = null;
        try {
            list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Hotel>(Hotel.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public Hotel getByManagerId(int id) {
        String sql = " SELECT   a.*, c.manager_phone, b.hotel_township_name  FROM `hotel` a   LEFT JOIN (SELECT   manager_id, corpn_phone manager_phone, hotel_township FROM  admin_manager  GROUP BY  manager_id) c ON a.manager_id = c.manager_id  " +
                "LEFT JOIN (  SELECT  id,name as hotel_township_name  FROM  hotel_dict GROUP BY  id) b ON b.id = c.hotel_township    WHERE  a.STATUS != 0  AND a.manager_id =  :manager_id ";
        MapSqlParameterSource sps = new MapSqlParameterSource();
        sps.addValue("manager_id", id);
        List<Hotel> list = null;
        try {
            list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Hotel>(Hotel.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<Hotel> queryPage(String sqlx, int page, int rows) {
        int start = (page - 1) * rows;
        String sql = "SELECT * FROM `hotel` WHERE status=1 " + sqlx + " ORDER BY id DESC limit :start,:rows ";
        MapSqlParameterSource sps = new MapSqlParameterSource();
        sps.addValue("start", start);
        sps.addValue("rows", rows);
        List<Hotel> list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Hotel>(Hotel.class));
        if (null != list && list.size() > 0) {
            return list;
        }
        return null;
    }

    @Override
    public List<Hotel> queryPagePrice(String sqlx, int page, int rows) {
        int start = (page - 1) * rows;
        String sql = "SELECT a.*,b.min_price,c.hotel_township , d.hotel_township_name , e.h_type_name FROM `hotel` a " +
                "left join (select manager_id,min(price) min_price from house group by manager_id) b " +
                "on a.manager_id = b.manager_id " +
                "left join (select manager_id,hotel_township hotel_township from admin_manager group by manager_id) c " +
                "on a.manager_id = c.manager_id " +
                "LEFT JOIN (  SELECT  id,name as hotel_township_name  FROM  hotel_dict GROUP BY  id) d ON d.id = c.hotel_township " +
                "LEFT JOIN (  SELECT  id,name as h_type_name  FROM  hotel_dict GROUP BY  id) e ON e.id = a.htype  " +
                "     WHERE status=1 " + sqlx +
                " ORDER BY id DESC limit :start,:rows ";
        MapSqlParameterSource sps = new MapSqlParameterSource();
        sps.addValue("start", start);
        sps.addValue("rows", rows);
        List<Hotel> list = namedParameterJdbcTemplate.query(sql, sps, new BeanPropertyRowMapper<Hotel>(Hotel.class));
        if (null != list && list.size() > 0) {
            return list;
        }
        return null;
    }

    @Override
    public int queryTotalPrice(String sqlx) {
        String sql = "SELECT count(*) FROM `hotel` a " +
                "left join (select manager_id,min(price) min_price from house group by manager_id) b " +
                "on a.manager_id = b.manager_id " +
                "left join (select manager_id,hotel_township hotel_township from admin_manager group by manager_id) c " +
                "on a.manager_id = c.manager_id " +
                "LEFT JOIN (  SELECT  id,name as hotel_township_name  FROM  hotel_dict GROUP BY  id) d ON d.id = c.hotel_township " +
                " WHERE status=1 " + sqlx;
        MapSqlParameterSource sps = new MapSqlParameterSource();
        return namedParameterJdbcTemplate.queryForInt(sql, sps);
    }

    @Override
    public int queryTotal(String sqlx) {
        String sql = "SELECT count(*) FROM`hotel` where status=1 " + sqlx;
        MapSqlParameterSource sps = new MapSqlParameterSource();
        return namedParameterJdbcTemplate.queryForInt(sql, sps);
    }

    @Override
    public List<Hotel> queryList(String sqlx) {
        String sql = "SELECT * FROM `hotel` WHERE status=1 " + sqlx;
        List<Hotel> list = null;
        try {
            list = namedParameterJdbcTemplate.query(sql, new BeanPropertyRowMapper<Hotel>(Hotel.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != list && list.size() > 0) {
            return list;
        }
        return null;
    }


    /**
     * Appends "column=:column ," for each field that Func.checkNull does not reject, and binds the
     * same value under the same name. Numeric fields go through String.valueOf before the check.
     * modify_date is always written last and has no trailing comma, so it closes the SET list even
     * when no other field passes. For example, with only hname set the text becomes " hname=:hname
     * , modify_date=:modify_date ".
     */
    public void appendValue(Hotel hotel, StringBuffer stringBuffer,
                            MapSqlParameterSource sps) {


        if (!Func.checkNull(String.valueOf(hotel.getManagerId()))) {
            stringBuffer.append(" manager_id=:manager_id ,");
            sps.addValue("manager_id", hotel.getManagerId());
        }

        if (!Func.checkNull(hotel.getHname())) {
            stringBuffer.append(" hname=:hname ,");
            sps.addValue("hname", hotel.getHname());
        }

        if (!Func.checkNull(hotel.getCoverImg())) {
            stringBuffer.append(" cover_img=:cover_img ,");
            sps.addValue("cover_img", hotel.getCoverImg());
        }

        if (!Func.checkNull(hotel.getHposition())) {
            stringBuffer.append(" hposition=:hposition ,");
            sps.addValue("hposition", hotel.getHposition());
        }

        if (!Func.checkNull(hotel.getHpositionWens())) {
            stringBuffer.append(" hposition_wens=:hposition_wens ,");
            sps.addValue("hposition_wens", hotel.getHpositionWens());
        }

        if (!Func.checkNull(hotel.getHtype())) {
            stringBuffer.append(" htype=:htype ,");
            sps.addValue("htype", hotel.getHtype());
        }

        if (!Func.checkNull(String.valueOf(hotel.getHstatus()))) {
            stringBuffer.append(" hstatus=:hstatus ,");
            sps.addValue("hstatus", hotel.getHstatus());
        }

        if (!Func.checkNull(hotel.getOpenTime())) {
            stringBuffer.append(" open_time=:open_time ,");
            sps.addValue("open_time", hotel.getOpenTime());
        }

        if (!Func.checkNull(hotel.getFitupTime())) {
            stringBuffer.append(" fitup_time=:fitup_time ,");
            sps.addValue("fitup_time", hotel.getFitupTime());
        }

        if (!Func.checkNull(hotel.getLiveTime())) {
            stringBuffer.append(" live_time=:live_time ,");
            sps.addValue("live_time", hotel.getLiveTime());
        }

        if (!Func.checkNull(hotel.getLeaveTime())) {
            stringBuffer.append(" leave_time=:leave_time ,");
            sps.addValue("leave_time", hotel.getLeaveTime());
        }

        if (!Func.checkNull(String.valueOf(hotel.getRoomNumber()))) {
            stringBuffer.append(" room_number=:room_number ,");
            sps.addValue("room_number", hotel.getRoomNumber());
        }

        if (!Func.checkNull(hotel.getRemark())) {
            stringBuffer.append(" remark=:remark ,");
            sps.addValue("remark", hotel.getRemark());
        }

        if (!Func.checkNull(hotel.getHconfig())) {
            stringBuffer.append(" hconfig=:hconfig ,");
            sps.addValue("hconfig", hotel.getHconfig());
        }

        if (!Func.checkNull(String.valueOf(hotel.getIsOrder()))) {
            stringBuffer.append(" is_order=:is_order ,");
            sps.addValue("is_order", hotel.getIsOrder());
        }

        if (!Func.checkNull(String.valueOf(hotel.getIsCheckout()))) {
            stringBuffer.append(" is_checkout=:is_checkout ,");
            sps.addValue("is_checkout", hotel.getIsCheckout());
        }

        if (!Func.checkNull(hotel.getLockTime())) {
            stringBuffer.append(" lock_time=:lock_time ,");
            sps.addValue("lock_time", hotel.getLockTime());
        }

        if (!Func.checkNull(String.valueOf(hotel.getIsCanorder()))) {
            stringBuffer.append(" is_canorder=:is_canorder ,");
            sps.addValue("is_canorder", hotel.getIsCanorder());
        }

        // status is also updatable here, so an update can restore or hide a row without calling
        // delHotel.
        if (!Func.checkNull(String.valueOf(hotel.getStatus()))) {
            stringBuffer.append(" status=:status ,");
            sps.addValue("status", hotel.getStatus());
        }
        stringBuffer.append(" modify_date=:modify_date ");
        sps.addValue("modify_date", UUIDUtil.getNewDate());
    }


}
