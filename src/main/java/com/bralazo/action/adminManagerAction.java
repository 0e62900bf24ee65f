/*
 * Serves admin-account endpoints for a Struts2 app: login, creating top-level and sub-accounts,
 * updates, delete, password reset, freeze and thaw, paged search, single lookup and the menu tree.
 * Simple inputs arrive in public fields that Struts binds from request parameters, while insert
 * and update methods parse the request body through GetHttpParam and Gson into an AdminManager.
 * Methods build SQL condition fragments that start with " and ...", hand them to service query
 * methods, and write a JSON reply with message and code (plus data when present) through ResUtil.
 * Every action method returns null, so Struts renders no view. An account whose id equals its
 * managerId is treated as a hotel's top account; delete, freeze and thaw pass its status change on
 * to that hotel and to its level 1 accounts.
 */
package com.bralazo.action;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralazo.Model.AdminManager;
import com.bralazo.Model.AdminPower;
import com.bralazo.Model.FileInfo;
import com.bralazo.Model.Hotel;
import com.bralazo.Until.GetHttpParam;
import com.bralazo.Until.PwdDefind;
import com.bralazo.Until.ResUtil;
import com.bralazo.Until.UUIDUtil;
import com.bralazo.dto.IPage;
import com.bralazo.service.AdminManagerService;
import com.bralazo.service.AdminService;
import com.bralazo.service.FileService;
import com.bralazo.service.HotelService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Per-request action; Struts binds same-named request parameters into the public fields below
 * before the action method runs.
 */
public class adminManagerAction extends ActionSupport implements ServletRequestAware {
    /**
     * Stored by setServletRequest; the four insert/update methods read their JSON input from it
     * through GetHttpParam.
     */
    private HttpServletRequest request;

    public HttpServletResponse response;

    /**
     * Only getIndexList uses this service, to load the permission menu tree.
     */
    @Resource

    public AdminService adminService;

    @Resource
    public AdminManagerService adminManagerService;

    @Resource
    public HotelService hotelService;

    @Resource
    public FileService fileService;

    /**
     * Login user name in loginAdmin, and the free-text keyword in queryPage, where it is matched
     * against four columns.
     */
    public String adminName;

    /**
     * Plain password from the login form; it is passed through PwdDefind.encode before it is
     * compared with the stored value.
     */
    public String password;

    public String hotelTownship;

    /**
     * Optional queryPage filter; it is an Integer, so it is appended to the SQL without quotes.
     */
    public Integer managerId;

    /**
     * Target account for delAdmin, removePwd, freezeAdmin, thawAdmin, getById and getIndexList;
     * each of them answers code 500 when it is null.
     */
    public Integer id;

    public String level;

    /**
     * Primitive int, so it is 0 when the parameter is absent; it goes to queryPage unchanged, like
     * rows.
     */
    public int page;

    public int rows;

    /**
     * JSON array of FileInfo that insertAdmin and updateAdmin attach to the account by setting
     * each file's linkId; when it is absent or empty, no file rows are touched.
     */
    public String fileListJson;

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * Struts calls this through ServletRequestAware before the action method, which is what lets
     * GetHttpParam read the live request.
     */
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    /**
     * Uses two lookups: the first, by name alone, finds the account and its id, and that id is an
     * input to PwdDefind.encode; the second, by name plus encoded password, confirms the
     * credentials. The checks run in order: existence, password, frozen status, then hotel
     * linkage. Every failure answers code 205, and success answers 200.
     */
    public String loginAdmin() {
        JSONObject resultJson = new JSONObject();
        StringBuilder getOneSqlx=new StringBuilder("");

        // escapeSql doubles single quotes, so a name like O'Neil is sent as O''Neil and stays
        // inside the literal.
        getOneSqlx.append(" and admin_name = '").append(escapeSql(adminName)).append("'");

        AdminManager login =adminManagerService.getOen(getOneSqlx.toString());

        StringBuilder getOneSqlx1=new StringBuilder("");

        getOneSqlx1.append(" and admin_name = '").append(escapeSql(adminName)).append("'");
        // When the name is unknown, encode receives a null id, but login1 is then never consulted,
        // because the else branch below handles the missing account.
        getOneSqlx1.append(" and password = '").append(escapeSql(PwdDefind.encode(login == null ? null : login.getId(), password))).append("'");

        AdminManager login1 =adminManagerService.getOen(getOneSqlx1.toString());
        //首先判断该管理员是否存在
        if (login != null){
            //存在判断用户名密码是否正确，不正确直接返回
            if (login1 == null){
                resultJson.put("message", "用户名或密码错误");

                resultJson.put("code", 205);

                ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());

                return null;
            }
            //用户名与密码正确，判断账号是否已冻结
            if (login.getStatus() == 2){

                resultJson.put("message", "账号已冻结请联系管理员");

                resultJson.put("code", 205);

                ResUtil.writeJson(ServletActionContext.getResponse(),resultJson.toString());

                return null;
            }
            // Looks up the hotel owned by this account's managerId; the number is concatenated
            // without quotes.
            Hotel hotel =hotelService.getOen("and manager_id = "+login.getManagerId()+"");

            //level为2且尚无关联民宿时，isLogin返回1
            if (hotel == null && "2".equals(login.getLevel())){
                resultJson.put("isLogin",1);
            }else{
                resultJson.put("isLogin",0);
            }
            // The stored password value is masked before the record is serialised into data, so it
            // is not sent back.
            login.setPassword("********");

            resultJson.put("message","登录成功");

            resultJson.put("code", 200);

            resultJson.put("data", login);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());

            return null;



        }else {
            resultJson.put("message","该账户不存在");

            resultJson.put("code", 205);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());

            return null;

        }
    }

    /**
     * Creates a top-level account: parse the body, require the name, hotel and contact fields,
     * check the password rule, reject a duplicate name, assign a fresh id, link uploaded files,
     * then insert. Any exception is caught and answered with code 205.
     */
    public String insertAdmin(){
        JSONObject resultJson = new JSONObject();
        Gson gson = new Gson();

        com.alibaba.fastjson.JSONObject json = GetHttpParam.getRequestParameters(request);
        if (json == null) {
            resultJson.put("message", "请传入参数");
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        try {
            AdminManager admin = null;

            admin = gson.fromJson(json.toString(), new TypeToken<AdminManager>() {
            }.getType());

            if (admin == null) {
                resultJson.put("message", "数据为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            // Unlike updateAdmin, creation requires hotelName rather than corpnName.
            if (admin.getAdminName() == null||admin.getHotelName() == null|| admin.getHotelTownship()== null||
                    admin.getLevel()== null
                    || admin.getCardName() == null|| admin.getCorpnPhone()== null) {
                resultJson.put("message", "各参数不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (!PwdDefind.vertify(admin.getPassword())){
                resultJson.put("message", "密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            }
            StringBuilder getOneSqlx=new StringBuilder("");

            getOneSqlx.append(" and admin_name = '").append(escapeSql(admin.getAdminName())).append("'");

            AdminManager listc =adminManagerService.getOen(getOneSqlx.toString());

            // A name that already exists rejects the request with code 500 before any id is
            // generated or any file is written.
            if (listc != null){
                resultJson.put("message", "该用户已存在");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            // Math.toIntExact throws ArithmeticException when the generated id does not fit in an
            // int; the outer catch then turns that into code 205.
            admin.setId(Math.toIntExact(UUIDUtil.generateID()));

            //新建账号以自身id作为managerId
            admin.setManagerId(admin.getId());

            // Each listed file gets linkId set to the new account id and is updated when its id
            // already exists, otherwise inserted; this happens before the account row itself is
            // inserted.
            List<FileInfo> fileInfoList=com.alibaba.fastjson.JSONArray.parseArray(fileListJson,FileInfo.class);

            if (fileInfoList != null&&fileInfoList.size()>0){
                for (FileInfo file : fileInfoList){
                    FileInfo fileInfo =fileService.getById(file.getId());
                    file.setLinkId(admin.getId());
                    if (fileInfo==null){
                        fileService.insertFile(file);
                    }else{
                        fileService.updateFile(file);
                    }
                }
            }

            // The service returns an affected-row count: above 0 means code 200, otherwise 502.
            int m =adminManagerService.insertAdmin(admin);

            if (m > 0) {
                resultJson.put("message", "添加成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            } else {
                resultJson.put("message", "添加失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }


        } catch (Exception e) {
            e.printStackTrace();
            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
    }

    /**
     * Edits an account by id. It requires corpnName instead of hotelName, treats the password as
     * optional, checks name uniqueness against other rows only, and replaces the linked files when
     * a new list is sent.
     */
    public String updateAdmin() {
        JSONObject resultJson = new JSONObject();
        Gson gson = new Gson();

        com.alibaba.fastjson.JSONObject json = GetHttpParam.getRequestParameters(request);
        if (json == null) {
            resultJson.put("message", "请传入参数");
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        try {
            AdminManager admin = null;

            admin = gson.fromJson(json.toString(), new TypeToken<AdminManager>() {
            }.getType());

            if (admin == null) {
                resultJson.put("message", "数据为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (admin.getId() == null) {
                resultJson.put("message", "修改用户Id不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (admin.getAdminName() == null||admin.getCorpnName() == null|| admin.getHotelTownship()== null||
                    admin.getLevel()== null
                    || admin.getCardName() == null|| admin.getCorpnPhone()== null) {
                resultJson.put("message", "各参数不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            // A null or empty password skips the rule check, so an update without a new password
            // still passes validation.
            if (admin.getPassword() != null&&!"".equals(admin.getPassword())){
                if (!PwdDefind.vertify(admin.getPassword())){
                    resultJson.put("message", "密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位");
                    resultJson.put("code", 500);
                    ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                    return null;
                }
            }

            StringBuilder getOneSqlx=new StringBuilder("");

            getOneSqlx.append(" and admin_name = '").append(escapeSql(admin.getAdminName())).append("'");

            // Excluding the account's own id lets it keep its current name without counting as a
            // duplicate.
            getOneSqlx.append(" and a.id != '").append(admin.getId()).append("'");

            AdminManager listc =adminManagerService.getOen(getOneSqlx.toString());

            if (listc != null){
                resultJson.put("message", "该用户已存在");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            List<FileInfo> fileInfoList=com.alibaba.fastjson.JSONArray.parseArray(fileListJson,FileInfo.class);

            if (fileInfoList != null&&fileInfoList.size()>0){
                // Old links are cleared only when a non-empty list arrives, so an absent or empty
                // fileListJson leaves existing attachments in place; id is already known to be
                // non-null here.
                if (admin.getId() != null){
                    fileService.delLinkFile(admin.getId());
                }
                for (FileInfo file : fileInfoList){
                    FileInfo fileInfo =fileService.getById(file.getId());
                    file.setLinkId(admin.getId());
                    if (fileInfo==null){
                        fileService.insertFile(file);
                    }else{
                        fileService.updateFile(file);
                    }
                }
            }

            // Same row-count rule as insert: above 0 gives 200, otherwise 502.
            int m =adminManagerService.updateAdmin(admin);

            if (m > 0) {
                resultJson.put("message", "修改成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            } else {
                resultJson.put("message", "修改失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }


        } catch (Exception e) {
            e.printStackTrace();
            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
    }

    /**
     * Creates a sub-account under an existing top account whose id the client supplies as
     * managerId. Unlike insertAdmin, no id is generated here and no files are handled, and the
     * password must be present before the rule check runs.
     */
    public String insertAdminManager(){
        JSONObject resultJson = new JSONObject();
        Gson gson = new Gson();

        com.alibaba.fastjson.JSONObject json = GetHttpParam.getRequestParameters(request);
        if (json == null) {
            resultJson.put("message", "请传入参数");
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        try {
            AdminManager admin = null;

            admin = gson.fromJson(json.toString(), new TypeToken<AdminManager>() {
            }.getType());

            if (admin == null) {
                resultJson.put("message", "数据为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (admin.getAdminName() == null||admin.getCorpnName() == null|| admin.getCorpnPhone()== null||
                    admin.getLevel()== null|| admin.getPassword()== null ) {
                resultJson.put("message", "各参数不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            // managerId ties the sub-account to its top account; the delete, freeze and thaw
            // cascades find sub-accounts by manager_id together with level 1.
            if (admin.getManagerId() == null){
                resultJson.put("message", "民宿超级管理员Id不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (!PwdDefind.vertify(admin.getPassword())){
                resultJson.put("message", "密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            }

            StringBuilder getOneSqlx=new StringBuilder("");

            getOneSqlx.append(" and admin_name = '").append(escapeSql(admin.getAdminName())).append("'");

            AdminManager listc =adminManagerService.getOen(getOneSqlx.toString());

            if (listc != null){
                resultJson.put("message", "该用户已存在");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            int m =adminManagerService.insertAdmin(admin);

            if (m > 0) {
                resultJson.put("message", "添加成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            } else {
                resultJson.put("message", "添加失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }


        } catch (Exception e) {
            e.printStackTrace();
            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
    }

    /**
     * Sub-account edit: only id is mandatory, and the password is checked only when it is
     * non-empty.
     */
    public String updateAdminManager(){
        JSONObject resultJson = new JSONObject();
        Gson gson = new Gson();

        com.alibaba.fastjson.JSONObject json = GetHttpParam.getRequestParameters(request);
        if (json == null) {
            resultJson.put("message", "请传入参数");
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        try {
            AdminManager admin = null;

            admin = gson.fromJson(json.toString(), new TypeToken<AdminManager>() {
            }.getType());

            if (admin == null) {
                resultJson.put("message", "数据为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (admin.getId() == null){
                resultJson.put("message", "用户主键不能为空");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            if (admin.getPassword() != null&&!"".equals(admin.getPassword())) {
                if (!PwdDefind.vertify(admin.getPassword())) {
                    resultJson.put("message", "密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位");
                    resultJson.put("code", 500);
                    ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                    return null;
                }
            }


            StringBuilder getOneSqlx=new StringBuilder("");

            // adminName is not required here; when it is null, escapeSql returns null and
            // StringBuilder.append writes the text "null", so the condition becomes admin_name =
            // 'null'.
            getOneSqlx.append(" and admin_name = '").append(escapeSql(admin.getAdminName())).append("'");

            getOneSqlx.append(" and a.id != '").append(admin.getId()).append("'");

            AdminManager listc =adminManagerService.getOen(getOneSqlx.toString());

            if (listc != null){
                resultJson.put("message", "该用户已存在");
                resultJson.put("code", 500);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

            int m =adminManagerService.updateAdmin(admin);

            if (m > 0) {
                resultJson.put("message", "修改成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;

            } else {
                resultJson.put("message", "修改失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }


        } catch (Exception e) {
            e.printStackTrace();
            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
    }

    /**
     * Deletes an account by id. When the deleted account was a top account, it sets its hotel and
     * its level 1 sub-accounts to status 0; a sub-account's deletion changes nothing else.
     */
    public String delAdmin(){
        JSONObject resultJson = new JSONObject();


        if (id == null){
            resultJson.put("message", "请传入id");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }


        // The record is read before deletion so its id and managerId are still available for the
        // cascade below.
        AdminManager admin =adminManagerService.getById(id);

        int m =adminManagerService.delAdmin(id);

        if (m > 0){
            if (admin.getId().equals(admin.getManagerId())){
                //将该民宿及其所有子账号的状态置为0
                Hotel hotel =hotelService.getByManagerId(admin.getManagerId());

                if (hotel != null){
                    hotel.setStatus(0);
                    hotelService.updateHotel(hotel);

                }

                StringBuilder  managersql=new StringBuilder("");

                managersql.append(" and manager_id = '").append(admin.getManagerId()).append("'");

                // Only level 1 rows under this manager are cascaded; the level is written here as
                // an unquoted number.
                managersql.append(" and level = 1 ");

                List<AdminManager> managerList =adminManagerService.queryList(managersql.toString());

                if (managerList != null){
                    // The row counts of these per-account updates are ignored; the reply depends
                    // only on the delete count.
                    for (AdminManager manager:managerList){
                        manager.setStatus(0);
                        adminManagerService.updateAdmin(manager);
                    }
                }

            }
            resultJson.put("message", "删除成功");
            resultJson.put("code", 200);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }else {
            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
    }

    /**
     * Replaces an account's password with a generated one and returns it in the reply; a missing
     * account answers 205.
     */
    public String removePwd(){
        JSONObject resultJson = new JSONObject();

        if (id == null){
            resultJson.put("message", "请传入id");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        AdminManager admin =adminManagerService.getById(id);

        if (admin != null&&!"".equals(admin)){

            // UUID.toString gives 36 characters; removing the 4 dashes leaves 32 hex digits, of
            // which the first 12 follow the fixed 5-character prefix, so the result is always 17
            // characters.
            String newPassword = "Jams_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            admin.setPassword(newPassword);

            int m =adminManagerService.updateAdmin(admin);

            if (m >0){
                resultJson.put("message", "重置成功");
                resultJson.put("code", 200);
                // The reply is the only place the generated password is reported back to the
                // caller.
                resultJson.put("password", newPassword);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }else {
                resultJson.put("message", "重置失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }


        }else {

            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;

        }
    }

    /**
     * 冻结账号
     */
    public String freezeAdmin(){
        // Sets status 2 on the account. For a top account it first sets status 2 on its hotel and
        // on every level 1 sub-account under the same manager_id.
        JSONObject resultJson = new JSONObject();

        if (id == null){
            resultJson.put("message", "请传入id");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        AdminManager admin =adminManagerService.getById(id);

        if (admin != null&&!"".equals(admin)){

            // id equal to managerId identifies a top account; a sub-account freezes only itself.
            if (admin.getId().equals(admin.getManagerId())){
                //冻结该民宿及该民宿的所有子账号
                Hotel hotel =hotelService.getByManagerId(admin.getManagerId());

                if (hotel != null){
                    hotel.setStatus(2);
                    hotelService.updateHotel(hotel);
                }
                StringBuilder  managersql=new StringBuilder("");

                managersql.append(" and manager_id = '").append(admin.getManagerId()).append("'");

                managersql.append(" and level = 1 ");

                List<AdminManager> managerList =adminManagerService.queryList(managersql.toString());

                if (managerList != null){
                    for (AdminManager manager:managerList){
                        manager.setStatus(2);
                        // Each sub-account is saved separately and its result is ignored; the
                        // reply is decided only by the update of the target account below.
                        adminManagerService.updateAdmin(manager);
                    }
                }

            }

            //管理员账号冻结
            admin.setStatus(2);

            // Above 0 gives 200, otherwise 502; cascade updates already done are not undone on
            // failure.
            int m =adminManagerService.updateAdmin(admin);

            if (m >0){
                resultJson.put("message", "冻结成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }else {
                resultJson.put("message", "冻结失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

        }else {

            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;

        }

    }

    /**
     * 解冻
     */
    public String thawAdmin(){
        // Mirror of freezeAdmin with status 1: for a top account it restores the hotel and its
        // level 1 sub-accounts first, then the account itself.
        JSONObject resultJson = new JSONObject();

        if (id == null){
            resultJson.put("message", "请传入id");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }
        AdminManager admin =adminManagerService.getById(id);

        if (admin != null&&!"".equals(admin)){

            if (admin.getId().equals(admin.getManagerId())){
                //解冻该民宿及该民宿的所有子账号
                Hotel hotel =hotelService.getByManagerId(admin.getManagerId());

                if (hotel != null){
                    hotel.setStatus(1);
                    hotelService.updateHotel(hotel);
                }
                StringBuilder  managersql=new StringBuilder("");

                managersql.append(" and manager_id = '").append(admin.getManagerId()).append("'");

                managersql.append(" and level = 1 ");

                List<AdminManager> managerList =adminManagerService.queryList(managersql.toString());

                if (managerList != null){
                    for (AdminManager manager:managerList){
                        manager.setStatus(1);
                        adminManagerService.updateAdmin(manager);
                    }
                }

            }

            // Status 1 is what loginAdmin accepts, since it rejects only 2.
            admin.setStatus(1);

            int m =adminManagerService.updateAdmin(admin);

            if (m >0){
                resultJson.put("message", "解冻成功");
                resultJson.put("code", 200);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }else {
                resultJson.put("message", "解冻失败");
                resultJson.put("code", 502);
                ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
                return null;
            }

        }else {

            resultJson.put("message", "未知异常");
            resultJson.put("code", 205);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;

        }


    }

    /**
     * Builds an optional filter and returns one page of accounts. For example, adminName "li" with
     * level "2" yields " and ( admin_name like '%li%' or hotel_name like '%li%' or corpn_name like
     * '%li%' or corpn_phone like '%li%') and level = '2'".
     */
    public String queryPage(){
        JSONObject resultJson = new JSONObject();

        StringBuilder s1  =new StringBuilder("");

        if (adminName != null){
            String name = escapeSql(adminName);
            // The parentheses keep the four ORs in one group, so they do not override the AND
            // conditions appended later; % and _ in the keyword still act as LIKE wildcards,
            // because escapeSql only handles quotes and backslashes.
            s1.append(" and ( admin_name like '%").append(name).append("%'");
            s1.append(" or hotel_name like '%").append(name).append("%'");
            s1.append(" or corpn_name like '%").append(name).append("%'");
            s1.append(" or corpn_phone like '%").append(name).append("%')");


        }

        if (hotelTownship != null){
            s1.append(" and hotel_township = '").append(escapeSql(hotelTownship)).append("'");
        }

        if(managerId != null){
            s1.append(" and manager_id = ").append(managerId);
        }

        if (level != null){
            s1.append(" and level = '").append(escapeSql(level)).append("'");
        }

        // page and rows go to the service as bound, including 0 when they were not sent.
        IPage<AdminManager> adminIPage =adminManagerService.queryPage(s1.toString(),page,rows);

        if (adminIPage != null&&!"".equals(adminIPage)){
            resultJson.put("message", "查询分页成功");
            resultJson.put("code", 200);
            resultJson.put("data", adminIPage);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());

        }else {
            resultJson.put("message", "查询分页失败");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
        }

        return null;
    }

    /**
     * Returns one account with its attached files; the file query runs on link_id even when the
     * account turns out not to exist.
     */
    public String getById(){
        JSONObject resultJson = new JSONObject();

        if (id == null) {
            resultJson.put("message", "请传入id");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }

        AdminManager admin =adminManagerService.getById(id);

        //查询相关联的附件
        List<FileInfo> fileInfoList =fileService.queryList("and link_id ='"+id+"'");

        // Files are attached only to an existing record; a missing one answers code 500.
        if (admin != null) {
            admin.setFileInfoList(fileInfoList);
        }

        if (admin != null) {
            resultJson.put("message", "查询成功");
            resultJson.put("code", 200);
            resultJson.put("data", admin);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        } else {
            resultJson.put("message", "未查到用户信息");
            resultJson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultJson.toString());
            return null;
        }

    }

    /**
     * Loads the menu tree for an account's permissions: its adminPower holds a comma-separated id
     * list, which toSqlIdList turns into an IN list for adminService.queryTree.
     */
    public String getIndexList(){
        JSONObject resultjson = new JSONObject();

        StringBuilder s1=new StringBuilder("");

        if (id == null){
            resultjson.put("message", "请传入用户Id");
            resultjson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
            return null;
        }

        AdminManager admin =adminManagerService.getById(id);

        if (admin == null){
            resultjson.put("message", "未查到用户信息");
            resultjson.put("code", 500);
            ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
            return null;
        }

        //按用户的权限id列表查询菜单树
        String ids =admin.getAdminPower();

        // For adminPower "3, 5,'x'" this appends " and id in (3,5,'x') "; when adminPower is null,
        // toSqlIdList returns null and the text becomes "in (null)".
        s1.append(" and id in (").append(toSqlIdList(ids)).append(") ");

        List<AdminPower> lpower =adminService.queryTree(s1.toString());

        // A non-null list, even an empty one, counts as success with code 200.
        if (lpower != null){
            resultjson.put("message", "返回成功");
            resultjson.put("code", 200);
            resultjson.put("data",lpower);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());
            return null;
        }else {
            resultjson.put("message", "数据为空");
            resultjson.put("code", 205);

            ResUtil.writeJson(ServletActionContext.getResponse(), resultjson.toString());

            return null;
        }

    }

    /**
     * 转义拼入SQL字符串常量中的反斜杠和单引号，null原样返回
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and quotes are doubled: a\b'c becomes a\\b''c, which keeps the
        // value inside one quoted literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 将逗号分隔的id列表转换为SQL IN列表：数字原样保留，其余作为转义后的字符串常量，null原样返回
     */
    private static String toSqlIdList(String ids) {
        if (ids == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // String.split drops trailing empty parts, so "1,2," gives two tokens, but "1,,2" keeps an
        // empty middle token, which becomes '' below; an empty string as input yields exactly ''.
        for (String part : ids.split(",")) {
            String token = part.trim();
            // A comma is written before every token except the first.
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Tokens made only of digits go in unquoted, so numeric ids compare as numbers.
            if (token.matches("\\d+")) {
                sb.append(token);
            } else {
                // One surrounding pair of quotes is removed before escaping, so 'a7' comes out as
                // 'a7' instead of having its own quotes doubled into '''a7'''.
                if (token.length() >= 2 && token.startsWith("'") && token.endsWith("'")) {
                    token = token.substring(1, token.length() - 1);
                }
                sb.append("'").append(escapeSql(token)).append("'");
            }
        }
        return sb.toString();
    }
}
