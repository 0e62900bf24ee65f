package com.bralazo.Until;

public class PwdDefind {

    /**
     * 密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位
     */
    public static boolean vertify(String password) {
        if (password == null || password.length() <= 8 || password.length() >= 20) {
            return false;
        }
        return password.matches(".*[a-z].*") && password.matches(".*[A-Z].*")
                && password.matches(".*[0-9].*") && password.matches(".*[^a-zA-Z0-9].*");
    }
}
