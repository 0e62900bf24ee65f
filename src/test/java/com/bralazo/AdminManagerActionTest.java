/*
 * Drives the adminManager actions through Struts and checks both their JSON answers and the rows
 * they leave in the database. The merchant helper creates a level-2 merchant account, and the
 * staff helper creates a level-1 sub-account under one. Both work through the actions themselves
 * and then look the new id up by name, so each test starts from accounts made the way the
 * application makes them. The base class empties the tables before each test, which lets tests use
 * fixed ids and names.
 */
package com.bralazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class AdminManagerActionTest extends ActionTestSupport {

    /**
     * Meets the password rule the actions enforce: upper and lower case letters, digits and a
     * symbol, in 9 characters.
     */
    private static final String PASSWORD = "Abc_12345";

    /** a level 2 merchant account made through insertAdmin, the fields in more given first; answers its id */
    private int merchant(String name, Object... more) throws Exception {
        // Defaults for every field insertAdmin requires; hotelTownship 101 matches the dictionary
        // row that queryPageFiltersAndNamesTheTownship inserts.
        Object[] fields = {"adminName", name, "password", PASSWORD, "hotelName", name + "民宿", "hotelTownship", 101,
                "level", 2, "cardName", "张三", "corpnPhone", "13800000000", "corpnName", "张三"};
        // with(more, fields) puts the overrides first, so when a name repeats the action takes the
        // override, as the township 102 case in queryPageFiltersAndNamesTheTownship shows.
        assertEquals("添加成功", call("/adminManager_insertAdmin", with(more, fields)).getString("message"));
        // The id is read back by name, which insertAdmin keeps unique.
        return ((Number) value("SELECT id FROM admin_manager WHERE admin_name = ?", name)).intValue();
    }

    /**
     * Creates a level-1 sub-account under managerId through insertAdminManager and answers its id.
     */
    private int staff(int managerId, String name) throws Exception {
        assertEquals("添加成功", call("/adminManager_insertAdminManager", "adminName", name, "password", PASSWORD,
                "corpnName", "王五", "corpnPhone", "137", "level", 1, "managerId", managerId).getString("message"));
        return ((Number) value("SELECT id FROM admin_manager WHERE admin_name = ?", name)).intValue();
    }

    private String login(String name, String password) throws Exception {
        return call("/adminManager_loginAdmin", "adminName", name, "password", password).getString("message");
    }

    /**
     * Reads the status column; the tests show 1 for active, 2 for frozen and 0 for deleted.
     */
    private int status(String table, int id) {
        return ((Number) value("SELECT status FROM " + table + " WHERE id = ?", id)).intValue();
    }

    @Test
    public void loginAnswersEachCase() throws Exception {
        int id = merchant("m1");
        // The stored password differs from the one sent.
        assertNotEquals(PASSWORD, value("SELECT password FROM admin_manager WHERE id = ?", id));
        assertEquals("该账户不存在", login("nobody", PASSWORD));
        assertEquals("用户名或密码错误", login("m1", "Wrong_1234"));

        JSONObject ok = call("/adminManager_loginAdmin", "adminName", "m1", "password", PASSWORD);
        assertEquals("登录成功", ok.getString("message"));
        // A successful login masks the password in its data as eight asterisks.
        assertEquals("********", ok.getJSONObject("data").getString("password"));
        assertEquals(1, ok.getIntValue("isLogin"));

        // Once the merchant has a hotel row, isLogin turns from 1 to 0.
        insert("hotel", "id", 1, "manager_id", id, "hname", "h", "status", 1);
        assertEquals(0, call("/adminManager_loginAdmin", "adminName", "m1", "password", PASSWORD).getIntValue("isLogin"));

        // Status 2 is what freezeAdmin writes; login then refuses with the frozen-account message.
        jdbc.getJdbcOperations().update("UPDATE admin_manager SET status = 2 WHERE id = ?", id);
        assertEquals("账号已冻结请联系管理员", login("m1", PASSWORD));
    }

    @Test
    public void insertAdminChecksItsFieldsAndLinksFiles() throws Exception {
        // A file row that exists before the account, id 77, to check that listed ids are updated
        // rather than inserted.
        insert("file", "id", 77, "file_url", "/old.jpg", "file_name", "old.jpg");
        int id = merchant("m1", "fileListJson",
                "[{\"fileUrl\":\"/new.jpg\",\"fileName\":\"new.jpg\"},{\"id\":77,\"fileUrl\":\"/kept.jpg\",\"fileName\":\"kept.jpg\"}]");

        // A merchant's manager_id is its own id, which is why queryPage by managerId also finds
        // the merchant.
        assertEquals(id, ((Number) value("SELECT manager_id FROM admin_manager WHERE id = ?", id)).intValue());
        // Both the new file and file 77 are linked to the account, and 77 takes the URL from the
        // list.
        assertEquals(2, ((Number) value("SELECT count(*) FROM file WHERE link_id = ?", id)).intValue());
        assertEquals("/kept.jpg", value("SELECT file_url FROM file WHERE id = 77"));

        // Missing required fields, a password without an upper-case letter or a symbol, and a
        // taken name each give their own message.
        assertEquals("各参数不能为空", call("/adminManager_insertAdmin", "adminName", "m2", "password", PASSWORD)
                .getString("message"));
        assertEquals("密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位", call("/adminManager_insertAdmin",
                "adminName", "m2", "password", "abc12345678", "hotelName", "h", "hotelTownship", 101, "level", 2,
                "cardName", "c", "corpnPhone", "1").getString("message"));
        assertEquals("该用户已存在", call("/adminManager_insertAdmin", "adminName", "m1", "password", PASSWORD,
                "hotelName", "h", "hotelTownship", 101, "level", 2, "cardName", "c", "corpnPhone", "1").getString("message"));
    }

    @Test
    public void updateAdminRefusesAnotherAccountsNameAndReplacesFiles() throws Exception {
        int id = merchant("m1", "fileListJson", "[{\"fileUrl\":\"/a.jpg\",\"fileName\":\"a.jpg\"}]");
        merchant("m2");
        Object[] fields = {"id", id, "corpnName", "李四", "hotelTownship", 102, "level", 2, "cardName", "李四",
                "corpnPhone", "139"};

        // Without an id the update is refused.
        assertEquals("修改用户Id不能为空", call("/adminManager_updateAdmin", "adminName", "m1").getString("message"));
        // m2 belongs to another account, so renaming m1 to it is refused.
        assertEquals("该用户已存在", call("/adminManager_updateAdmin", with(fields, "adminName", "m2")).getString("message"));
        assertEquals("密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位",
                call("/adminManager_updateAdmin", with(fields, "adminName", "m1", "password", "short")).getString("message"));

        // A new fileListJson replaces the account's files: the single-row query below would throw
        // if /a.jpg were still linked.
        assertEquals("修改成功", call("/adminManager_updateAdmin", with(fields, "adminName", "m1b",
                "fileListJson", "[{\"fileUrl\":\"/b.jpg\",\"fileName\":\"b.jpg\"}]")).getString("message"));
        assertEquals("李四", value("SELECT corpn_name FROM admin_manager WHERE id = ?", id));
        assertEquals("/b.jpg", value("SELECT file_url FROM file WHERE link_id = ?", id));
    }

    /**
     * Joins two field arrays with fields first; call reads them as name, value pairs.
     */
    private static Object[] with(Object[] fields, Object... more) {
        Object[] all = new Object[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    @Test
    public void insertAdminManagerAddsASubAccount() throws Exception {
        int managerId = merchant("m1");
        // A sub-account needs managerId.
        assertEquals("民宿超级管理员Id不能为空", call("/adminManager_insertAdminManager", "adminName", "s1",
                "password", PASSWORD, "corpnName", "王五", "corpnPhone", "137", "level", 1).getString("message"));

        int id = staff(managerId, "s1");
        // The sub-account's manager_id points at the merchant, and the sub-account can log in on
        // its own.
        assertEquals(managerId, ((Number) value("SELECT manager_id FROM admin_manager WHERE id = ?", id)).intValue());
        assertEquals("登录成功", login("s1", PASSWORD));
    }

    @Test
    public void updateAdminManagerChecksIdAndName() throws Exception {
        int managerId = merchant("m1");
        int id = staff(managerId, "s1");
        staff(managerId, "s2");

        // An id is required, a sibling's name is refused, and keeping the account's own name is
        // allowed.
        assertEquals("用户主键不能为空", call("/adminManager_updateAdminManager", "adminName", "s1").getString("message"));
        assertEquals("该用户已存在", call("/adminManager_updateAdminManager", "id", id, "adminName", "s2").getString("message"));
        assertEquals("修改成功", call("/adminManager_updateAdminManager", "id", id, "adminName", "s1",
                "corpnPhone", "188").getString("message"));
        assertEquals("188", value("SELECT corpn_phone FROM admin_manager WHERE id = ?", id));
    }

    @Test
    public void freezeThawAndDeleteReachHotelAndSubAccounts() throws Exception {
        int id = merchant("m1");
        int staffId = staff(id, "s1");
        // A hotel owned by the merchant, with status 1, to see whether freezes reach it.
        insert("hotel", "id", 1, "manager_id", id, "hname", "h", "status", 1);

        // Freezing a merchant sets status 2 on it, its sub-accounts and its hotel; thawing sets
        // all three back to 1.
        assertEquals("冻结成功", call("/adminManager_freezeAdmin", "id", id).getString("message"));
        assertEquals(2, status("admin_manager", id));
        assertEquals(2, status("admin_manager", staffId));
        assertEquals(2, status("hotel", 1));
        assertEquals("账号已冻结请联系管理员", login("m1", PASSWORD));

        assertEquals("解冻成功", call("/adminManager_thawAdmin", "id", id).getString("message"));
        assertEquals(1, status("admin_manager", id));
        assertEquals(1, status("admin_manager", staffId));
        assertEquals(1, status("hotel", 1));
        assertEquals("登录成功", login("m1", PASSWORD));

        call("/adminManager_freezeAdmin", "id", id);
        // Deleting sets status 0 rather than removing rows, since status still reads them; without
        // an id, delAdmin answers a message.
        assertEquals("删除成功", call("/adminManager_delAdmin", "id", id).getString("message"));
        assertEquals(0, status("admin_manager", id));
        assertEquals(0, status("admin_manager", staffId));
        assertEquals(0, status("hotel", 1));
        assertEquals("请传入id", call("/adminManager_delAdmin").getString("message"));
    }

    @Test
    public void freezeAndDeleteOfASubAccountLeaveHotelAndOtherSubAccounts() throws Exception {
        int id = merchant("m1");
        int staffId = staff(id, "s1");
        int otherId = staff(id, "s2");
        insert("hotel", "id", 1, "manager_id", id, "hname", "h", "status", 1);

        // Freezing or deleting a sub-account changes only that account's status; the merchant, the
        // other sub-account and the hotel stay at 1.
        assertEquals("冻结成功", call("/adminManager_freezeAdmin", "id", staffId).getString("message"));
        assertEquals(2, status("admin_manager", staffId));
        assertEquals(1, status("admin_manager", otherId));
        assertEquals(1, status("hotel", 1));

        assertEquals("删除成功", call("/adminManager_delAdmin", "id", staffId).getString("message"));
        assertEquals(0, status("admin_manager", staffId));
        assertEquals(1, status("admin_manager", otherId));
        assertEquals(1, status("admin_manager", id));
        assertEquals(1, status("hotel", 1));
    }

    @Test
    public void removePwdSetsANewPasswordForEachReset() throws Exception {
        int id = merchant("m1");
        // The reset answers the new password in plain text; afterwards neither the old password
        // nor a fixed literal one works.
        JSONObject reset = call("/adminManager_removePwd", "id", id);
        assertEquals("重置成功", reset.getString("message"));
        assertEquals("用户名或密码错误", login("m1", PASSWORD));
        assertEquals("用户名或密码错误", login("m1", "Jams_123456"));
        assertEquals("登录成功", login("m1", reset.getString("password")));
        // Two resets give different passwords.
        assertNotEquals(reset.getString("password"), call("/adminManager_removePwd", "id", id).getString("password"));
    }

    @Test
    public void queryPageFiltersAndNamesTheTownship() throws Exception {
        // Dictionary row that gives township 101 its name.
        insert("hotel_dict", "id", 101, "name", "青山镇", "code", 10);
        int m1 = merchant("m1");
        merchant("m2", "hotelTownship", 102);
        staff(m1, "s1");

        // Of m1 at 101, m2 at 102 and the level-1 s1, only m1 matches township 101 and level 2,
        // and the answer carries the township name from hotel_dict.
        JSONObject page = call("/adminManager_queryPage", "page", 1, "rows", 10, "hotelTownship", 101, "level", 2)
                .getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals("青山镇", page.getJSONArray("pageList").getJSONObject(0).getString("hotelTownshipName"));

        // managerId m1 matches m1 itself and s1.
        assertEquals(2, call("/adminManager_queryPage", "page", 1, "rows", 10, "managerId", m1)
                .getJSONObject("data").getIntValue("total"));
        assertEquals("m2", call("/adminManager_queryPage", "page", 1, "rows", 10, "adminName", "m2")
                .getJSONObject("data").getJSONArray("pageList").getJSONObject(0).getString("adminName"));
        // Three accounts with rows 2: page 2 holds one account, and totalPage is 2.
        JSONObject second = call("/adminManager_queryPage", "page", 2, "rows", 2).getJSONObject("data");
        assertEquals(2, second.getIntValue("totalPage"));
        assertEquals(1, second.getJSONArray("pageList").size());
    }

    @Test
    public void getByIdAnswersTheAccountWithItsFiles() throws Exception {
        int id = merchant("m1", "fileListJson", "[{\"fileUrl\":\"/a.jpg\",\"fileName\":\"a.jpg\"}]");
        // getById answers the account with its linked files in fileInfoList, while id 1 gives the
        // not-found message.
        JSONObject data = call("/adminManager_getById", "id", id).getJSONObject("data");
        assertEquals("m1", data.getString("adminName"));
        assertEquals("a.jpg", data.getJSONArray("fileInfoList").getJSONObject(0).getString("fileName"));
        assertEquals("未查到用户信息", call("/adminManager_getById", "id", 1).getString("message"));
    }

    @Test
    public void getIndexListAnswersTheAccountsPowers() throws Exception {
        insert("admin_power", "id", 1, "name", "订单", "status", 1);
        insert("admin_power", "id", 2, "name", "台账", "status", 1);
        insert("admin_power", "id", 3, "name", "设置", "status", 1);
        // adminPower "1,3" grants powers 1 and 3.
        int id = merchant("m1", "adminPower", "1,3");

        // Only the granted powers come back, in either order, so the test checks just that power 2
        // is absent.
        JSONArray powers = call("/adminManager_getIndexList", "id", id).getJSONArray("data");
        assertEquals(2, powers.size());
        assertNotEquals(2, powers.getJSONObject(0).getIntValue("id"));
        assertNotEquals(2, powers.getJSONObject(1).getIntValue("id"));
        // No id gives a message, and an unknown id gives no data.
        assertEquals("请传入用户Id", call("/adminManager_getIndexList").getString("message"));
        assertNull(call("/adminManager_getIndexList", "id", 1).get("data"));
    }
}
