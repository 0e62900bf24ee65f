/*
 * Pairs each status constant with a numeric code and a message, and toString renders that pair as
 * a JSON failure body with data null and ok false. Codes are not unique: QUIT and OK share 200,
 * and BAD_REQUEST and CANNTBOOKING share 400. So a code alone cannot be mapped back to one
 * constant.
 */
package com.bralazo.constant;

/**
 *  json 返回 code
 *  防止键盘误差引发的问题
 *  1维护 status
 */
    public  enum ResultStatusCode {


        /**
         * 200 成功
         * 400 错
         * 5000 用户信息
         */
        QUIT(200,"退出成功"),
        OK(200, "OK"),
        TIME_OUT(130, "访问超时"),
        BAD_REQUEST(400, "参数解析失败"),
        CANNTBOOKING(400, "无法订房"),
        NOT_EXIST(404, "记录不存在"),
        METHOD_NOT_ALLOWED(405, "不支持当前请求方法"),
        SYSTEM_ERR(500, "服务器运行异常"),

        /**
         * 用户
         */
        NOT_EXIST_USER_OR_ERROR_PWD(10000, "该用户不存在或账号密码错误"),
        LOGINED_IN(10001, "该用户已登录"),
        LOGINED_IN2(10002, "该用户不存在"),
        LOGINED_IN3(100021, "该用户登录已失效"),
        SHIRO_ERROR(10003, "登录异常"),
        UNAUTHO_ERROR(10004, "您没有该权限"),
        BIND_PHONE(10010, "请绑定手机号"),

        //<!--20000-->上传异常
        UPLOAD_ERROR(20000, "上传文件异常"),

        /**
         *<! --验证码-->
         */
        INVALID_CAPTCHA(30005, "无效的验证码"),


        //<!--40000-->用户异常
        USER_FROZEN(40000, "该用户已被冻结"),

        USER_NOT_WX_OAUTH(40004, "该用户未进行微信授权"),
        //<!--微信绑定5000
        USER_NOT_BIND_WX(5000, "该用户未绑定微信号"),

        USER_BIND_WX_OK(5005, "该用户成功绑定微信号"),

        DEPARTMENT_EXIT(5006, "该部门已存在"),

        USER_EXIST(6000,"该用户已存在"),
        USERACCOUNT_EXIST(6002,"该账号已存在"),

        PARTYDUES_USER_NOEXIT(6003,"缴费用户信息不存在"),

        PARTYDUES_NOEXIT(6004,"费用信息不存在"),

        PARTYDUES_OK(6005,"费用已支付"),

        PARTYDUES_ERR(6009,"费用支付失败")
;

        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        /**
         * Enum constants are single shared instances, so this setter, like setMsg, changes the
         * value that every user of the constant sees from then on.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        ResultStatusCode(int code, String msg) {
            this.status = code;
            this.msg = msg;
        }

    /**
     * 根据code值返回数据异常时包装后的数据格式
     * @return
     */
    @Override
    public String toString() {
        // For OK this yields {"status":200,"msg":"OK","data": null, "ok": false}; ok is false for
        // every constant, and msg is inserted as-is.
        return "{\"status\":"+this.status+",\"msg\":\""+this.msg+"\",\"data\": null, \"ok\": false}";
    }


}
