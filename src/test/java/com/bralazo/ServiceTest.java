package com.bralazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bralazo.Model.Admin;
import com.bralazo.Model.Booking;
import com.bralazo.Model.House;
import com.bralazo.Model.weixin.Users;
import com.bralazo.dto.HouseSumEto;
import com.bralazo.dto.IPage;
import com.bralazo.service.AdminService;
import com.bralazo.service.BookService;
import com.bralazo.service.HouseService;
import com.bralazo.service.UserService;

import javax.annotation.Resource;

import org.junit.Test;

/**
 * Service calls that no action reaches, through the beans of applicationContext.xml.
 */
public class ServiceTest extends ActionTestSupport {

    @Resource
    private BookService bookService;

    @Resource
    private HouseService houseService;

    @Resource
    private UserService userService;

    @Resource
    private AdminService adminService;

    private void order(int id, int status, int canOrder, double paid) {
        insert("booking", "id", id, "order_num", "NO" + id, "order_status", status, "hotel_manager_id", 555,
                "hotel_is_canorder", canOrder, "pay_account", paid, "is_delete", 1);
    }

    private Object column(String column, int id) {
        return value("SELECT " + column + " FROM booking WHERE id = ?", id);
    }

    @Test
    public void cancelBookingFollowsTheOrdersStatus() throws Exception {
        order(1, 1, 1, 0);
        order(2, 2, 1, 300);
        order(3, 3, 1, 0);
        order(4, 5, 1, 300);
        order(5, 2, 2, 300);

        assertEquals("未传入订单id", bookService.cancelBooking(null));
        assertEquals("无此订单，请重新查询", bookService.cancelBooking("99"));
        assertEquals("商家设置不可取消订单，请联系商家", bookService.cancelBooking("5"));
        assertEquals("当前状态下，不可取消订单", bookService.cancelBooking("4"));

        assertNull(bookService.cancelBooking("1"));
        assertEquals(7, ((Number) column("order_status", 1)).intValue());
        assertNull(bookService.cancelBooking("2"));
        assertEquals(10, ((Number) column("order_status", 2)).intValue());
        assertEquals("微信退款", column("refund_way", 2));
        assertNull(bookService.cancelBooking("3"));
        assertEquals(10, ((Number) column("order_status", 3)).intValue());
        assertNull(column("refund_way", 3));
    }

    @Test
    public void delBookingHidesTheOrder() {
        order(1, 5, 1, 100);
        order(2, 5, 1, 200);
        assertEquals("无此订单，请重新查询", bookService.delBooking("99"));

        assertNull(bookService.delBooking("1"));
        assertEquals(0, ((Number) column("is_delete", 1)).intValue());
        assertEquals(1, bookService.queryList(" and hotel_manager_id = 555").size());
        assertNull(bookService.queryByOrder("NO1"));
        assertEquals(200, bookService.sumAccount(" and order_status = 5"), 0.001);
    }

    @Test
    public void queryByOrderFindsTheOrderByItsNumber() {
        order(1, 2, 1, 100);
        assertEquals(Integer.valueOf(1), bookService.queryByOrder("NO1").getId());
        assertNull(bookService.queryByOrder("NO2' or '1'='1"));
    }

    @Test
    public void sumAccountAddsThePaidTotal() {
        order(1, 2, 1, 100);
        order(2, 5, 1, 250.5);
        order(3, 5, 1, 300);
        assertEquals(650.5, bookService.sumAccount(""), 0.001);
        assertEquals(550.5, bookService.sumAccount(" and order_status = 5"), 0.001);
    }

    private House house(int id, String name, int rooms) {
        House house = new House();
        house.setId(id);
        house.setManagerId(5);
        house.sethName(name);
        house.sethAreas("30");
        house.setPrice(199.0);
        house.setNumber(rooms);
        assertEquals(1, houseService.insertHouse(house));
        return house;
    }

    @Test
    public void houseRoomTypesAreKept() {
        house(1, "大床房", 4);
        house(2, "双床房", 6);

        House change = new House();
        change.setId(1);
        change.setPrice(259.0);
        assertEquals(1, houseService.updateHouse(change));
        House first = houseService.getById(1);
        assertEquals("大床房", first.gethName());
        assertEquals(259.0, first.getPrice(), 0.001);
        assertEquals(Integer.valueOf(4), first.getNumber());

        assertEquals("双床房", houseService.getOen(" and h_name = '双床房'").gethName());
        IPage<House> page = houseService.queryPage(" and manager_id = 5", 1, 1);
        assertEquals(2, page.getTotal());
        assertEquals(2, page.getTotalPage());

        assertEquals(1, houseService.delHouse(2));
        assertEquals(1, houseService.queryList(" and manager_id = 5").size());
        assertEquals(Integer.valueOf(0), houseService.getById(2).getStatus());
        assertEquals(4, houseService.getHouseSum(5));
    }

    @Test
    public void queryPageHouseSumCountsTheRoomsOfADay() {
        house(1, "大床房", 10);
        house(2, "双床房", 6);
        int[][] orders = {{1, 1, 2}, {2, 2, 1}, {3, 3, 3}, {4, 4, 1}, {5, 5, 2}};
        for (int[] o : orders) {
            insert("booking", "id", o[0], "order_status", o[1], "house_id", 1, "house_order_number", o[2],
                    "hotel_manager_id", 5, "order_start_time", "2026-12-20 14:00:00", "is_delete", 1);
        }
        insert("booking", "id", 6, "order_status", 2, "house_id", 1, "house_order_number", 1,
                "hotel_manager_id", 5, "order_start_time", "2026-12-21 14:00:00", "is_delete", 1);

        IPage<HouseSumEto> page = houseService.queryPageHouseSum("2026-12-20", " and a.manager_id = 5", 1, 10);
        assertEquals(2, page.getTotal());
        int bigAt = "大床房".equals(page.getPageList().get(0).getHouseName()) ? 0 : 1;
        HouseSumEto big = page.getPageList().get(bigAt);
        assertEquals(Integer.valueOf(10), big.getHouseNum());
        assertEquals(Integer.valueOf(7), big.getHouseOrderNumber());
        assertEquals(Integer.valueOf(3), big.getHouseLockNum());
        assertEquals(Integer.valueOf(3), big.getHouseDueNum());
        assertEquals(Integer.valueOf(3), big.getHouseResidueNum());
        assertEquals(Integer.valueOf(6), page.getPageList().get(1 - bigAt).getHouseResidueNum());
    }

    @Test
    public void usersAreKeptAndFound() {
        Users user = new Users();
        user.setId(11);
        user.setUserName("赵六");
        user.setCardNumber("110101199001011234");
        user.setPhone("136");
        assertEquals(1, userService.insert(user));
        user.setId(12);
        user.setCardNumber("220");
        userService.insert(user);

        assertEquals(1, userService.updateOpenid("oid-11", "110101199001011234"));
        assertEquals(Integer.valueOf(11), userService.queryByOpenid("oid-11").getId());
        assertEquals("oid-11", userService.queryByNum("110101199001011234").getOpenid());

        user.setPhone("139");
        assertEquals(1, userService.update(user));
        assertEquals("139", userService.queryByUserId("12").getPhone());

        assertEquals(2, userService.queryUserTotal(""));
        IPage<Users> page = userService.queryUserPage(" and user_name = '赵六'", 1, 1);
        assertEquals(2, page.getTotalPage());
        assertEquals(1, page.getPageList().size());

        assertEquals(1, userService.del(11));
        assertNull(userService.queryByUserId("11"));
    }

    @Test
    public void platformAdminsAreKept() {
        Admin admin = new Admin();
        admin.setId(21);
        admin.setAdminName("root");
        admin.setPassword("Abc_12345");
        admin.setLevel(1);
        admin.setAdminPower("1,2");
        assertEquals(1, adminService.insertAdmin(admin));
        admin.setId(22);
        admin.setAdminName("ops");
        adminService.insertAdmin(admin);
        assertNotNull(adminService.getById(21).getCreateDate());

        Admin change = new Admin();
        change.setId(21);
        change.setPhone("135");
        assertEquals(1, adminService.updateAdmin(change));
        Admin changed = adminService.getById(21);
        assertEquals("135", changed.getPhone());
        assertEquals("root", changed.getAdminName());
        assertNotNull(changed.getModifyDate());

        assertEquals("ops", adminService.getOen(" and admin_name = 'ops'").getAdminName());
        IPage<Admin> page = adminService.queryPage("", 1, 1);
        assertEquals(2, page.getTotal());
        assertEquals(Integer.valueOf(22), page.getPageList().get(0).getId());

        insert("admin_power", "id", 1, "name", "订单", "status", 1);
        insert("admin_power", "id", 2, "name", "台账", "status", 0);
        assertEquals(1, adminService.queryTree(" and id in (1,2)").size());

        assertEquals(1, adminService.delAdmin(22));
        assertEquals(1, adminService.queryList("").size());
        assertEquals(Integer.valueOf(0), adminService.getById(22).getStatus());
    }
}
