/*
 * Holds the authorized user for the current thread in one static TransmittableThreadLocal: callers
 * put a user when work starts, read it through get or currentUser, and call clearContext when
 * done.
 */
package com.calnelor.tenant.security.core.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;

/**
 * User information Api
 */
public class UserInfoHolder {
    /**
     * A pooled thread keeps its value until clearContext runs.
     */
    private static TransmittableThreadLocal<IAuthorizedUser> contextThreadLocal = new TransmittableThreadLocal<>();

    /**
     * 判断当前上下文是否有用户信息
     */
    public static boolean available() {
        return contextThreadLocal.get() != null;
    }

    public static void put(IAuthorizedUser userInfo) {
        contextThreadLocal.set(userInfo);
    }

    public static IAuthorizedUser get() {
        return contextThreadLocal.get();
    }

    /**
     * 获取当前访问用户信息
     */
    public static IAuthorizedUser currentUser() {
        IAuthorizedUser authorizedUser = contextThreadLocal.get();
        if (authorizedUser == null) {
            // Unlike get, which returns null when no user is set, this throws.
            throw new IllegalArgumentException("没有合法的用户上下文");
        }
        return authorizedUser;
    }

    public static void clearContext() {
        contextThreadLocal.remove();
    }
}
